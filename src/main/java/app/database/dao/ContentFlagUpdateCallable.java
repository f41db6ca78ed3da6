/*
 * Runs the dao's connectionDeleter statement with two ids bound to its first and second
 * placeholders inside its own transaction, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ContentFlagUpdateCallable implements Callable {
   public final ConnectionRepositoryImpl dao;
   public final long firstId;
   public final long secondId;

   public ContentFlagUpdateCallable(ConnectionRepositoryImpl dao, long firstId, long secondId) {
      this.dao = dao;
      this.firstId = firstId;
      this.secondId = secondId;
   }

   @Override
   public final Object call() {
      SupportSQLiteStatement delete = this.dao.connectionDeleter.acquire();
      delete.bindLong(1, this.firstId);
      delete.bindLong(2, this.secondId);
      this.dao.database.beginTransaction();

      Object result;
      try {
         delete.execute();
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.connectionDeleter.release(delete);
      }

      return result;
   }
}
