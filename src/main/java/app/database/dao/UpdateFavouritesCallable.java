/*
 * Builds and runs an UPDATE on LiveChannelModel that sets favourite for every listed stream_id
 * within one connectionId, inside a transaction, and returns Unit. The SQL is rebuilt on each call
 * because the IN list needs one placeholder per stream id.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateFavouritesCallable implements Callable {
   public final long $connectionId;
   public final boolean $favourite;
   public final List $streamIds;
   public final LiveChannelDaoImpl this$0;


   public UpdateFavouritesCallable(LiveChannelDaoImpl dao, List streamIds, boolean favourite, long connectionId) {
      this.this$0 = dao;
      this.$streamIds = streamIds;
      this.$favourite = favourite;
      this.$connectionId = connectionId;
   }

   @Override
   public final Object call() {
      // The two ? pieces become placeholders 1 and 2 for favourite and connectionId, which is why
      // the list binding below starts at index 3.
      StringBuilder builder = StringBuilders.buildString("UPDATE LiveChannelModel SET favourite = ", "?", " WHERE connectionId = ", "?", " AND stream_id IN (");
      // One placeholder is added per stream id. Example: three ids give IN (?,?,?), bound at
      // indexes 3, 4 and 5; an empty list gives IN (), which SQLite accepts and which matches no
      // row.
      androidx.room.util.StringUtil.appendPlaceholders(builder, this.$streamIds.size());
      builder.append(")");
      String sql = builder.toString();
      androidx.sqlite.db.SupportSQLiteStatement statement = this.this$0.database.compileStatement(sql);
      // The flag is stored as 1 for true and 0 for false.
      statement.bindLong(1, this.$favourite ? 1 : 0);
      statement.bindLong(2, this.$connectionId);
      int index = 3;

      for(Object streamId : this.$streamIds) {
         // Each element is cast to String, so a non-String element throws ClassCastException; a
         // null element binds NULL, which no stream_id equals under IN.
         if (streamId == null) {
            statement.bindNull(index);
         } else {
            statement.bindString(index, (String)streamId);
         }

         ++index;
      }

      this.this$0.database.beginTransaction();

      Unit statement1;
      try {
         statement.executeUpdateDelete();
         this.this$0.database.setTransactionSuccessful();
         statement1 = Unit.INSTANCE;
      } finally {
         this.this$0.database.endTransaction();
      }

      return statement1;
   }
}
