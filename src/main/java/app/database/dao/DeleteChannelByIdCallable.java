/*
 * Binds a captured long id as the first argument of the statement held in the DAO's vodAdapter and
 * runs it inside a single transaction, returning Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteChannelByIdCallable implements Callable {
   public final ConnectionInfoDao dao;
   public final long $id;


   public DeleteChannelByIdCallable(ConnectionInfoDao dao, long id) {
      this.dao = dao;
      this.$id = id;
   }

   @Override
   public final Object call() {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.vodAdapter.acquire();
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
      // rolls the change back, and the statement is still released.
      statement.bindLong(1, this.$id);
      this.dao.database.beginTransaction();

      Unit statement1;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.vodAdapter.release(statement);
      }

      return statement1;
   }
}
