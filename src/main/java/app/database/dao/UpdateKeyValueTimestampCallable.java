/*
 * Binds a key, a name and a timestamp to the statement held in dao.profileUpdateAdapter and runs
 * it as an update-or-delete inside a transaction, returning Unit. The statement is acquired first
 * and released in finally once the transaction has ended.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateKeyValueTimestampCallable implements Callable {
   public final String name;
   public final long timestamp;
   public final String key;
   public final UserProfileDao dao;

   public UpdateKeyValueTimestampCallable(UserProfileDao dao, String key, String name, long timestamp) {
      this.dao = dao;
      this.key = key;
      this.name = name;
      this.timestamp = timestamp;
   }

   @Override
   public final Object call() {
      // Parameter numbers must line up with the statement's placeholders; the key is 1 and the
      // timestamp is 4.
      SupportSQLiteStatement statement = this.dao.profileUpdateAdapter.acquire();
      if (this.key == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, this.key);
      }

      // the name fills both the second and the third parameter
      if (this.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, this.name);
      }

      if (this.name == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, this.name);
      }

      statement.bindLong(4, this.timestamp);
      this.dao.database.beginTransaction();

      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the change back.
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
         this.dao.profileUpdateAdapter.release(statement);
      }

      return Unit.INSTANCE;
   }
}
