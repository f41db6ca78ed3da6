/*
 * Runs a prepared Room query and maps every row it returns into a ContentHistoryModel, collected
 * in a list in cursor order. call() opens a cursor on the store's database, resolves all 16 column
 * positions by name, then walks the rows with moveToNext, turning each nullable column into null
 * and the rest into primitive values. The finally block closes the cursor and releases the query,
 * so an instance is good for one call().
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentHistoryListQuery2 implements Callable {
  public final RoomSQLiteQuery query;

  // Only the database field of this store is used; no converter is needed because no column is
  // turned into an enum.
  public final ContentHistoryStore database;

  public ContentHistoryListQuery2(final ContentHistoryStore database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    // false leaves the cursor uncopied and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database.database, query, false, null);
    try {
      // getColumnIndexOrThrow throws if any of the 16 columns is missing from the result, before
      // any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfSkipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "skipTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTimeStampAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampAt");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfContentImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageUrl");
      final int _cursorIndexOfLastWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchTime");
      final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUId");
      // The list is sized from getCount so it does not grow while filling. An empty result leaves
      // it empty, and that empty list, not null, is returned.
      final List<ContentHistoryModel> _result = new ArrayList<ContentHistoryModel>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once, in the order the
      // query produced them.
      while (_cursor.moveToNext()) {
        final ContentHistoryModel _item;
        final long _tmpId;
        // uid, connectionId and profileUId are read as primitive longs with no null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpSkipTime;
        if (_cursor.isNull(_cursorIndexOfSkipTime)) {
          _tmpSkipTime = null;
        } else {
          _tmpSkipTime = _cursor.getString(_cursorIndexOfSkipTime);
        }
        final Integer _tmpProgress;
        // progress is boxed as Integer so a NULL column stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final String _tmpTimeStampAt;
        if (_cursor.isNull(_cursorIndexOfTimeStampAt)) {
          _tmpTimeStampAt = null;
        } else {
          _tmpTimeStampAt = _cursor.getString(_cursorIndexOfTimeStampAt);
        }
        final String _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getString(_cursorIndexOfHistoryId);
        }
        final String _tmpSeason;
        if (_cursor.isNull(_cursorIndexOfSeason)) {
          _tmpSeason = null;
        } else {
          _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
        }
        final String _tmpEpisode;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmpEpisode = null;
        } else {
          _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
        }
        final String _tmpContentImageUrl;
        if (_cursor.isNull(_cursorIndexOfContentImageUrl)) {
          _tmpContentImageUrl = null;
        } else {
          _tmpContentImageUrl = _cursor.getString(_cursorIndexOfContentImageUrl);
        }
        final Long _tmpLastWatchTime;
        // lastWatchTime is boxed as Long for the same reason. skipTime, timeStampAt, season and
        // episode are kept as text.
        if (_cursor.isNull(_cursorIndexOfLastWatchTime)) {
          _tmpLastWatchTime = null;
        } else {
          _tmpLastWatchTime = _cursor.getLong(_cursorIndexOfLastWatchTime);
        }
        final long _tmpProfileUId;
        _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
        // Constructor arguments are positional, and most are Strings, so a reordering here would
        // compile and misplace values.
        _item = new ContentHistoryModel(_tmpId,_tmpConnectionId,_tmpProfileId,_tmpPlaylistId,_tmpContentId,_tmpContentType,_tmpContentUrl,_tmpSkipTime,_tmpProgress,_tmpTimeStampAt,_tmpHistoryId,_tmpSeason,_tmpEpisode,_tmpContentImageUrl,_tmpLastWatchTime,_tmpProfileUId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query on a normal return and on exceptions alike.
      _cursor.close();
      query.release();
    }
  }
}
