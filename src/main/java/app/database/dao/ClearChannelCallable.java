/*
 * Executes the argument-free statement held in the DAO's profileRefreshAdapter inside one database
 * transaction and returns Unit, so the write can be run wherever a Callable is accepted.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearChannelCallable implements Callable {
   public final UserProfileDao dao;


   public ClearChannelCallable(UserProfileDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      // acquire hands out the shared compiled statement; the finally block releases it and ends
      // the transaction, and if executeUpdateDelete throws, success is never marked, so the change
      // rolls back.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.profileRefreshAdapter.acquire();
      this.dao.database.beginTransaction();

      Unit statement1;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.profileRefreshAdapter.release(statement);
      }

      return statement1;
   }
}
