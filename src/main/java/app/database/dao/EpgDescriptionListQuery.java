/*
 * Runs a prepared Room query and turns each result row into an EPGModelDescription, returning the
 * results as an ArrayList in cursor order. Column indexes are looked up by name once, and every
 * row is then read through them. The cursor is closed and the query released in finally, so both
 * happen even when mapping fails.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EpgDescriptionListQuery implements Callable {
   public final RoomSQLiteQuery query;
   public final ConnectionRepositoryImpl dao;

   public EpgDescriptionListQuery(ConnectionRepositoryImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // false means the cursor is not copied into memory first, and null passes no cancellation
      // signal.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         // getColumnIndexOrThrow throws if the result lacks the named column, so a query without
         // any one of these eight fails before a row is read; their order in the SELECT does not
         // matter.
         int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
         int programmeDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programme_date");
         int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
         int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
         int programmeTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
         int programmeDescColumn = CursorUtil.getColumnIndexOrThrow(cursor, "programme_desc");
         // Sized from getCount so the list does not grow while filling; no rows gives an empty
         // list, not null.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            // The four numeric columns are read without a null check, unlike the four text
            // columns.
            long uid = cursor.getLong(uidColumn);
            long connectionId = cursor.getLong(connectionIdColumn);
            String epgChannelId;
            // Text columns are tested with isNull first, so a SQL NULL reaches the model as a Java
            // null.
            if (cursor.isNull(epgChannelIdColumn)) {
               epgChannelId = null;
            } else {
               epgChannelId = cursor.getString(epgChannelIdColumn);
            }

            String programmeDate;
            if (cursor.isNull(programmeDateColumn)) {
               programmeDate = null;
            } else {
               programmeDate = cursor.getString(programmeDateColumn);
            }

            long startTime = cursor.getLong(startTimeColumn);
            long endTime = cursor.getLong(endTimeColumn);
            String programmeTitle;
            if (cursor.isNull(programmeTitleColumn)) {
               programmeTitle = null;
            } else {
               programmeTitle = cursor.getString(programmeTitleColumn);
            }

            String programmeDesc;
            if (cursor.isNull(programmeDescColumn)) {
               programmeDesc = null;
            } else {
               programmeDesc = cursor.getString(programmeDescColumn);
            }

            // Arguments follow the constructor's parameter order; adding a column means changing
            // both the index lookup above and this call.
            EPGModelDescription description = new EPGModelDescription(uid, connectionId, epgChannelId, programmeDate, startTime, endTime, programmeTitle, programmeDesc);
            list.add(description);
         }
      } finally {
         cursor.close();
         this.query.release();
      }

      return list;
   }
}
