/*
 * Executes the argument-free statement held in the DAO's deleteAdapter inside one transaction and
 * returns Unit for Callable-based callers.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TruncateCallable implements Callable {
   public final XstreamUserInfoDao dao;


   public TruncateCallable(XstreamUserInfoDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      // acquire and the matching release in the finally block keep the shared statement reusable;
      // an exception leaves the transaction unmarked, so nothing is committed.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
      this.dao.database.beginTransaction();

      Unit statement1;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.deleteAdapter.release(statement);
      }

      return statement1;
   }
}
