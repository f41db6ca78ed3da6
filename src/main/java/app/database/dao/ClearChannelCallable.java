package app.database.dao;

import java.util.concurrent.Callable;

import xo.y2_2;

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
      ga.i_2 statement = this.dao.profileRefreshAdapter.b();
      this.dao.database.e();

      y2_2 statement1;
      try {
         // A failure skips the commit mark, so ending the transaction rolls back.
         statement.a0();
         this.dao.database.Q();
         statement1 = y2_2.a;
      } finally {
         this.dao.database.k();
         this.dao.profileRefreshAdapter.h(statement);
      }

      return statement1;
   }
}
