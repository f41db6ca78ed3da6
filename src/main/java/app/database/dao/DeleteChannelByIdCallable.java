package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the adapter's statement with the given id in one transaction.
 */
public final class DeleteChannelByIdCallable implements Callable {
   public final ConnectionInfoDao dao;
   public final long $id;


   public DeleteChannelByIdCallable(ConnectionInfoDao dao, long id) {
      this.dao = dao;
      this.$id = id;
   }

   @Override
   public final Object call() {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.vodAdapter.b();
      statement.X1(1, this.$id);
      // The finally block always ends the transaction and returns the statement, committing only
      // if Q ran.
      this.dao.database.e();

      Unit statement1;
      try {
         statement.a0();
         this.dao.database.Q();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.k();
         this.dao.vodAdapter.h(statement);
      }

      return statement1;
   }
}
