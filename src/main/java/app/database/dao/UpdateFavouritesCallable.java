package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the favourite flag for many streams at once, building an IN list sized to the input.
 */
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
      // Placeholders 1 and 2 are fixed, so stream ids start at index 3.
      StringBuilder builder = StringBuilders.buildString("UPDATE LiveChannelModel SET favourite = ", "?", " WHERE connectionId = ", "?", " AND stream_id IN (");
      // Appends one placeholder per stream id; e.g. 3 ids give "?,?,?", bound at indices 3, 4 and
      // 5.
      androidx.room.util.StringUtil.appendPlaceholders(builder, this.$streamIds.size());
      builder.append(")");
      String sql = builder.toString();
      // The statement is compiled freshly because the SQL text changes with the list size, so it
      // is not released to a shared adapter.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.this$0.database.h(sql);
      statement.X1(1, (long)(this.$favourite ? 1 : 0));
      statement.X1(2, this.$connectionId);
      int index = 3;

      for(Object streamId : this.$streamIds) {
         if (streamId == null) {
            // A null id is bound as NULL, and it never matches in an IN test.
            statement.x2(index);
         } else {
            statement.A1(index, (String)streamId);
         }

         ++index;
      }

      this.this$0.database.e();

      Unit statement1;
      try {
         statement.a0();
         this.this$0.database.Q();
         statement1 = Unit.INSTANCE;
      } finally {
         this.this$0.database.k();
      }

      return statement1;
   }
}
