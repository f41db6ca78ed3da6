/*
 * Runs a prepared query against a ChannelTransactionDao's database and maps every result row to a
 * MyGenreModel, returning them in cursor order. An empty result gives an empty list, never null.
 * Columns are looked up by name. The cursor and statement are freed in a finally block, so an
 * instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GenreListQuery implements Callable<List<MyGenreModel>> {
  public final RoomSQLiteQuery statement;

  public final ChannelTransactionDao dao;

  public GenreListQuery(final ChannelTransactionDao dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<MyGenreModel> call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // A column missing from the query's result throws IllegalArgumentException here, before any
      // row is read.
      final int column_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int column_connection_id = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int column_profile_id = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      final int column_genre_name = CursorUtil.getColumnIndexOrThrow(cursor, "genreName");
      final int column_content_id = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
      final int column_stream_type = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
      // Capacity is sized from the row count, so the list does not regrow while it fills.
      final List<MyGenreModel> genreList = new ArrayList<MyGenreModel>(cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row, including the
      // first.
      while (cursor.moveToNext()) {
        final long item_uid;
        // uid and connectionId are primitives read with no null check; each of the four text
        // columns below may be null.
        item_uid = cursor.getLong(column_uid);
        final long item_connection_id;
        item_connection_id = cursor.getLong(column_connection_id);
        final String item_profile_id;
        if (cursor.isNull(column_profile_id)) {
          item_profile_id = null;
        } else {
          item_profile_id = cursor.getString(column_profile_id);
        }
        final String item_genre_name;
        if (cursor.isNull(column_genre_name)) {
          item_genre_name = null;
        } else {
          item_genre_name = cursor.getString(column_genre_name);
        }
        final String item_content_id;
        if (cursor.isNull(column_content_id)) {
          item_content_id = null;
        } else {
          item_content_id = cursor.getString(column_content_id);
        }
        final String item_stream_type;
        if (cursor.isNull(column_stream_type)) {
          item_stream_type = null;
        } else {
          item_stream_type = cursor.getString(column_stream_type);
        }
        // Argument order must match the model constructor, because the four text fields share one
        // type and a swap would compile silently.
        final MyGenreModel item = new MyGenreModel(item_uid, item_connection_id, item_profile_id, item_genre_name, item_content_id, item_stream_type);
        genreList.add(item);
      }
      return genreList;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
