package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the shared delete-all statement inside one transaction.
 */
public final class DeleteAllCallable implements Callable {
   public final VodDao dao;

   public DeleteAllCallable(VodDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      SupportSQLiteStatement statement = this.dao.deleteAllStatement.b();
      this.dao.database.e();

      try {
         statement.executeUpdateDelete();
         // The transaction is marked successful only after the statement has run. If it throws,
         // the end call rolls it back.
         this.dao.database.Q();
      } finally {
         this.dao.database.k();
         // The statement is handed back to its owner even on failure, so it can be reused.
         this.dao.deleteAllStatement.h(statement);
      }

      return Unit.INSTANCE;
   }
}
