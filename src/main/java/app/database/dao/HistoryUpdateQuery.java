/*
 * Supplies a reusable Room UPDATE for the HistoryModel row keyed by uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class HistoryUpdateQuery extends SharedSQLiteStatement {
   public HistoryUpdateQuery(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Bind order is current_length, last_watch_at, stream_id, then uid as the fourth argument.
      return "UPDATE HistoryModel SET current_length = ?, last_watch_at = ?, stream_id = ? WHERE uid = ?";
   }
}
