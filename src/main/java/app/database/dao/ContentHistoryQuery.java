/*
 * Runs a prepared Room query on the database held by the given ContentHistoryStore and turns the
 * first result row into a ContentHistoryModel. It returns null when the query yields no rows. Each
 * column is found by name, read with the type the model expects, and passed to the model
 * constructor in a fixed order. The cursor and statement are freed in a finally block, so each
 * instance answers a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ContentHistoryQuery implements Callable<ContentHistoryModel> {
  /**
   * The caller binds this query before construction; it is released at the end of call, so it must
   * not be reused afterwards.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Source of the database the query runs against.
   */
  public final ContentHistoryStore dao;

  public ContentHistoryQuery(final ContentHistoryStore dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public ContentHistoryModel call() {
    // The false flag asks Room not to copy the cursor, and no cancellation signal is given, so the
    // query runs to completion once started.
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Columns are resolved by name rather than position, so the SELECT may list them in any
      // order. A missing column throws IllegalArgumentException before any row is read.
      final int column_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int column_connection_id = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int column_profile_id = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      final int column_playlist_id = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
      final int column_content_id = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
      final int column_content_type = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
      final int column_content_url = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
      final int column_skip_time = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
      final int column_progress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
      final int column_time_stamp_at = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
      final int column_history_id = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
      final int column_season = CursorUtil.getColumnIndexOrThrow(cursor, "season");
      final int column_episode = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
      final int column_content_image_url = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
      final int column_last_watch_time = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
      final int column_profile_uid_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
      final ContentHistoryModel model;
      // Only the first row is used; any further rows the query returns are ignored.
      if (cursor.moveToFirst()) {
        final long item_uid;
        // uid and connectionId are read as primitives with no null check, unlike the text columns
        // below.
        item_uid = cursor.getLong(column_uid);
        final long item_connection_id;
        item_connection_id = cursor.getLong(column_connection_id);
        final String item_profile_id;
        if (cursor.isNull(column_profile_id)) {
          item_profile_id = null;
        } else {
          item_profile_id = cursor.getString(column_profile_id);
        }
        final String item_playlist_id;
        if (cursor.isNull(column_playlist_id)) {
          item_playlist_id = null;
        } else {
          item_playlist_id = cursor.getString(column_playlist_id);
        }
        final String item_content_id;
        if (cursor.isNull(column_content_id)) {
          item_content_id = null;
        } else {
          item_content_id = cursor.getString(column_content_id);
        }
        final String item_content_type;
        if (cursor.isNull(column_content_type)) {
          item_content_type = null;
        } else {
          item_content_type = cursor.getString(column_content_type);
        }
        final String item_content_url;
        if (cursor.isNull(column_content_url)) {
          item_content_url = null;
        } else {
          item_content_url = cursor.getString(column_content_url);
        }
        final String item_skip_time;
        if (cursor.isNull(column_skip_time)) {
          item_skip_time = null;
        } else {
          item_skip_time = cursor.getString(column_skip_time);
        }
        // progress is boxed, so a NULL column stays distinct from a stored 0.
        final Integer item_progress;
        if (cursor.isNull(column_progress)) {
          item_progress = null;
        } else {
          item_progress = cursor.getInt(column_progress);
        }
        final String item_time_stamp_at;
        if (cursor.isNull(column_time_stamp_at)) {
          item_time_stamp_at = null;
        } else {
          item_time_stamp_at = cursor.getString(column_time_stamp_at);
        }
        final String item_history_id;
        if (cursor.isNull(column_history_id)) {
          item_history_id = null;
        } else {
          item_history_id = cursor.getString(column_history_id);
        }
        final String item_season;
        if (cursor.isNull(column_season)) {
          item_season = null;
        } else {
          item_season = cursor.getString(column_season);
        }
        final String item_episode;
        if (cursor.isNull(column_episode)) {
          item_episode = null;
        } else {
          item_episode = cursor.getString(column_episode);
        }
        final String item_content_image_url;
        if (cursor.isNull(column_content_image_url)) {
          item_content_image_url = null;
        } else {
          item_content_image_url = cursor.getString(column_content_image_url);
        }
        // lastWatchTime likewise stays null instead of defaulting when the column is NULL.
        final Long item_last_watch_time;
        if (cursor.isNull(column_last_watch_time)) {
          item_last_watch_time = null;
        } else {
          item_last_watch_time = cursor.getLong(column_last_watch_time);
        }
        final long item_profile_uid;
        // profileUId is read as a primitive long, with no null check.
        item_profile_uid = cursor.getLong(column_profile_uid_1);
        // Sixteen arguments follow the model constructor's positional order. Swapping two String
        // fields here would still compile but would store the values in the wrong properties.
        model = new ContentHistoryModel(item_uid, item_connection_id, item_profile_id, item_playlist_id, item_content_id, item_content_type, item_content_url, item_skip_time, item_progress, item_time_stamp_at, item_history_id, item_season, item_episode, item_content_image_url, item_last_watch_time, item_profile_uid);
      } else {
        // When no row matched, the caller receives null rather than an empty model.
        model = null;
      }
      return model;
    } finally {
      // The cursor is closed and the statement released even when a read throws; release returns
      // the statement to Room's shared pool.
      cursor.close();
      statement.release();
    }
  }
}
