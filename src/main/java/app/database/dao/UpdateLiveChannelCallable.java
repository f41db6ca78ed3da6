/*
 * Binds a favourite flag, a connection id and a possibly null stream id into the shared statement
 * held in the DAO's keywordQueryDao, then executes it in one transaction and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLiveChannelCallable implements Callable {
   public final boolean $favourite;
   public final String $streamId;
   public final VodDao dao;
   public final long $connectionId;


   public UpdateLiveChannelCallable(VodDao dao, boolean favourite, long connectionId, String streamId) {
      this.dao = dao;
      this.$favourite = favourite;
      this.$connectionId = connectionId;
      this.$streamId = streamId;
   }

   @Override
   public final Object call() {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.keywordQueryDao.acquire();

      // The statement's placeholder order is fixed: 1 takes the flag as 1 or 0, 2 the connection
      // id, and 3 the stream id.
      statement.bindLong(1, this.$favourite ? 1 : 0);
      statement.bindLong(2, this.$connectionId);
      String streamId = this.$streamId;
      // A null stream id is bound as SQL NULL instead of being passed to bindString.
      if (streamId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, this.$streamId);
      }

      this.dao.database.beginTransaction();

      Unit statement1;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // Releasing in the finally block returns the shared statement even when the update
         // throws, so later calls can acquire it again.
         this.dao.keywordQueryDao.release(statement);
      }

      return statement1;
   }
}
