/*
 * Runs the VOD DAO's shared delete-all statement inside a transaction and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
   public final VodDao dao;

   public DeleteAllCallable(VodDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      // The statement is acquired before the transaction and released in the finally after
      // endTransaction, so it goes back to the DAO even when the delete throws.
      SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
      this.dao.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
         this.dao.deleteAllStatement.release(statement);
      }

      return Unit.INSTANCE;
   }
}
