package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the adapter's parameterless statement once in its own transaction.
 */
public final class ClearChannelCallable implements Callable {
   public final UserProfileDao dao;


   public ClearChannelCallable(UserProfileDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.profileRefreshAdapter.b();
      this.dao.database.e();

      Unit statement1;
      try {
         // A failure skips the commit mark, so ending the transaction rolls back.
         statement.a0();
         this.dao.database.Q();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.k();
         this.dao.profileRefreshAdapter.h(statement);
      }

      return statement1;
   }
}
