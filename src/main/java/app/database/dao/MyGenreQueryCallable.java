/*
 * Executes a caller-supplied Room query and maps only the first result row, if there is one, to a
 * MyGenreModel. It returns null when the query yields no rows. The cursor and query are freed in a
 * finally block once mapping ends, including when it throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MyGenreQueryCallable implements Callable {
   public final ChannelTransactionDao dao;
   public final RoomSQLiteQuery query;

   public MyGenreQueryCallable(ChannelTransactionDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // Stays null when the cursor is empty, and call() then returns that null.
      MyGenreModel model = null;
      Cursor cursor = DBUtil.query(dao.database, query, false, null);
      try {
         // A missing column throws IllegalArgumentException here, before the cursor moves.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
         int genreNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genreName");
         int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
         int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
         // Only the first row is read; any further matching rows are ignored.
         if (cursor.moveToFirst()) {
            long uid = cursor.getLong(uidIndex);
            long connectionId = cursor.getLong(connectionIdIndex);
            String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
            String genreName = cursor.isNull(genreNameIndex) ? null : cursor.getString(genreNameIndex);
            String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
            String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
            model = new MyGenreModel(uid, connectionId, profileId, genreName, contentId, streamType);
         }
      } finally {
         // Runs even if a required column is missing, returning the query to Room's pool.
         cursor.close();
         query.release();
      }

      return model;
   }
}
