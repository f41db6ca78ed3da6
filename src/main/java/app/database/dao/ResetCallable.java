/*
 * Executes the argument-free statement held in the DAO's upsertAdapter inside one transaction and
 * returns Unit, so the work can be passed around as a Callable.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ResetCallable implements Callable {
   public final EpgDao dao;


   public ResetCallable(EpgDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      // The shared statement is released in the finally block even when execution throws; a
      // failure skips setTransactionSuccessful, so the change is rolled back.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.upsertAdapter.acquire();
      this.dao.database.beginTransaction();

      Unit statement1;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.upsertAdapter.release(statement);
      }

      return statement1;
   }
}
