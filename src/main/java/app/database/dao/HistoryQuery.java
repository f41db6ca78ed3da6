/*
 * Runs a prepared query on a HistoryDao's database and converts the first result row into a
 * HistoryModel, or returns null when there are no rows. Column names here are snake_case apart
 * from uid and connectionId. The stored stream type text becomes a PSStreamType through
 * EnumParsersKt.parseStreamType, and every other value is passed on as read. The cursor and
 * statement are freed in finally, so one instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoryQuery implements Callable<HistoryModel> {
  /**
   * The caller binds this query; it is released after call, so it cannot be run twice.
   */
  public final RoomSQLiteQuery statement;

  public final HistoryDao dao;

  public HistoryQuery(final HistoryDao dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public HistoryModel call() {
    // No cursor copy and no cancellation signal are requested.
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Resolving each column by name throws IllegalArgumentException if the query does not select
      // it.
      final int column_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int column_connection_id = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      // stream_type is read as text first and converted further down.
      final int column_stream_type = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
      final int column_stream_id = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
      final int column_series_id = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
      final int column_play_name = CursorUtil.getColumnIndexOrThrow(cursor, "play_name");
      final int column_first_watch_at = CursorUtil.getColumnIndexOrThrow(cursor, "first_watch_at");
      final int column_last_watch_at = CursorUtil.getColumnIndexOrThrow(cursor, "last_watch_at");
      final int column_total_length = CursorUtil.getColumnIndexOrThrow(cursor, "total_length");
      final int column_current_length = CursorUtil.getColumnIndexOrThrow(cursor, "current_length");
      final int column_playing_url = CursorUtil.getColumnIndexOrThrow(cursor, "playing_url");
      final int column_player_type = CursorUtil.getColumnIndexOrThrow(cursor, "player_type");
      final int column_category_id = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      final HistoryModel model;
      // Only the first row is read; any extra rows are ignored.
      if (cursor.moveToFirst()) {
        final long item_uid;
        // uid and connectionId are read as primitive longs with no null check.
        item_uid = cursor.getLong(column_uid);
        final long item_connection_id;
        item_connection_id = cursor.getLong(column_connection_id);
        final String _tmp;
        if (cursor.isNull(column_stream_type)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(column_stream_type);
        }
        dao.converters.getClass();
        // The raw text, possibly null, is parsed into the enum here instead of being kept as a
        // String like the other columns.
        final PSStreamType item_stream_type = EnumParsersKt.parseStreamType(_tmp);
        final String item_stream_id;
        if (cursor.isNull(column_stream_id)) {
          item_stream_id = null;
        } else {
          item_stream_id = cursor.getString(column_stream_id);
        }
        final String item_series_id;
        if (cursor.isNull(column_series_id)) {
          item_series_id = null;
        } else {
          item_series_id = cursor.getString(column_series_id);
        }
        final String item_play_name;
        if (cursor.isNull(column_play_name)) {
          item_play_name = null;
        } else {
          item_play_name = cursor.getString(column_play_name);
        }
        final String item_first_watch_at;
        if (cursor.isNull(column_first_watch_at)) {
          item_first_watch_at = null;
        } else {
          item_first_watch_at = cursor.getString(column_first_watch_at);
        }
        final String item_last_watch_at;
        if (cursor.isNull(column_last_watch_at)) {
          item_last_watch_at = null;
        } else {
          item_last_watch_at = cursor.getString(column_last_watch_at);
        }
        // Lengths and watch times stay as text; nothing in this class parses them as numbers.
        final String item_total_length;
        if (cursor.isNull(column_total_length)) {
          item_total_length = null;
        } else {
          item_total_length = cursor.getString(column_total_length);
        }
        final String item_current_length;
        if (cursor.isNull(column_current_length)) {
          item_current_length = null;
        } else {
          item_current_length = cursor.getString(column_current_length);
        }
        final String item_playing_url;
        if (cursor.isNull(column_playing_url)) {
          item_playing_url = null;
        } else {
          item_playing_url = cursor.getString(column_playing_url);
        }
        final String item_player_type;
        if (cursor.isNull(column_player_type)) {
          item_player_type = null;
        } else {
          item_player_type = cursor.getString(column_player_type);
        }
        final String item_category_id;
        if (cursor.isNull(column_category_id)) {
          item_category_id = null;
        } else {
          item_category_id = cursor.getString(column_category_id);
        }
        // Thirteen values go in the constructor's positional order. Most are Strings, so a swap
        // would compile silently.
        model = new HistoryModel(item_uid, item_connection_id, item_stream_type, item_stream_id, item_series_id, item_play_name, item_first_watch_at, item_last_watch_at, item_total_length, item_current_length, item_playing_url, item_player_type, item_category_id);
      } else {
        // An empty result yields null instead of an empty model.
        model = null;
      }
      return model;
    } finally {
      // Runs even if a read throws, returning the statement to Room's pool.
      cursor.close();
      statement.release();
    }
  }
}
