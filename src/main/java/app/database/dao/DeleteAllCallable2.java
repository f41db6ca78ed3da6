/*
 * Executes the argument-free statement held in the DAO's deleteRecordingSchedulesStatement inside
 * one transaction and returns Unit, for callers that run database work through a Callable.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable2 implements Callable {
   public final DatabaseDaos dao;


   public DeleteAllCallable2(DatabaseDaos dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      // The shared statement is released in the finally block so later callers can reuse it even
      // if execution throws; an exception also leaves the transaction unmarked, so it rolls back.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteRecordingSchedulesStatement.acquire();
      this.dao.database.beginTransaction();

      Unit statement1;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.deleteRecordingSchedulesStatement.release(statement);
      }

      return statement1;
   }
}
