/*
 * Binds one long id into the DAO's deleteByConnectionStatement and executes it inside a
 * transaction, returning Unit; the id is captured when the callable is built so the work can run
 * later.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable3 implements Callable {
   public final long $id;
   public final LiveChannelDaoImpl this$0;


   public DeleteByIdCallable3(LiveChannelDaoImpl dao, long id) {
      this.this$0 = dao;
      this.$id = id;
   }

   @Override
   public final Object call() {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.this$0.deleteByConnectionStatement.acquire();
      // The id fills placeholder 1 of the shared statement and must be bound after acquire and
      // before execution; release in the finally block returns the statement for reuse.
      statement.bindLong(1, this.$id);
      this.this$0.database.beginTransaction();

      Unit statement1;
      try {
         statement.executeUpdateDelete();
         this.this$0.database.setTransactionSuccessful();
         statement1 = Unit.INSTANCE;
      } finally {
         this.this$0.database.endTransaction();
         this.this$0.deleteByConnectionStatement.release(statement);
      }

      return statement1;
   }
}
