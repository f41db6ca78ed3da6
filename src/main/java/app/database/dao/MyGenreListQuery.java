/*
 * Runs a Room query on the genre dao's database and maps each row to a MyGenreModel, returning an
 * empty list when nothing matches. Six column positions are resolved by name first; each row then
 * yields two numeric ids and four nullable strings, passed positionally to the constructor. The
 * cursor is closed and the query released in a finally block.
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

/**
 * The unchecked warning comes from the raw ArrayList assigned to the typed list.
 */
@SuppressWarnings("unchecked")
public final class MyGenreListQuery implements Callable<List<MyGenreModel>> {
  public final RoomSQLiteQuery query;

  public final GenreDao dao;

  public MyGenreListQuery(final GenreDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<MyGenreModel> call() {
    final Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      // A column missing from the result makes this throw before any row is read; the finally
      // block still closes the cursor.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(cursor, "genreName");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
      // The list is presized to the row count; zero rows leave it empty, not null.
      final List<MyGenreModel> _result = new ArrayList(cursor.getCount());
      while(cursor.moveToNext()) {
        final MyGenreModel _item;
        final long _tmpUid;
        // uid and connectionId are read with getLong, so a NULL in either becomes 0.
        _tmpUid = cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpProfileId;
        if (cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpGenreName;
        if (cursor.isNull(_cursorIndexOfGenreName)) {
          _tmpGenreName = null;
        } else {
          _tmpGenreName = cursor.getString(_cursorIndexOfGenreName);
        }
        final String _tmpContentId;
        if (cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpStreamType;
        if (cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = cursor.getString(_cursorIndexOfStreamType);
        }
        // The argument order must match the constructor: the two ids first, then profileId,
        // genreName, contentId and streamType.
        _item = new MyGenreModel(_tmpUid,_tmpConnectionId,_tmpProfileId,_tmpGenreName,_tmpContentId,_tmpStreamType);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
