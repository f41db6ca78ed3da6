/*
 * Runs a prepared Room query and maps every row into a LiveChannelModel, returned as a list in
 * cursor order. call() opens a cursor on the DAO's database and resolves all 31 column positions
 * by name. For each row it reads counters as primitives, nullable text as a String or null, and
 * seven integer flag columns as booleans. Unlike the history mapping in this package, stream_type
 * stays plain text here and no converter is touched. The finally block closes the cursor and
 * releases the query, so each instance serves one call().
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelListQuery3 implements Callable {
  public final RoomSQLiteQuery query;

  // Only its database field is used; the cursor is opened on it.
  public final LiveChannelDaoImpl database;

  public LiveChannelListQuery3(final LiveChannelDaoImpl database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    // false keeps the cursor uncopied and null passes no cancellation signal. Closing the cursor
    // is left to the finally block.
    final Cursor _cursor = DBUtil.query(database.database, query, false, null);
    try {
      // getColumnIndexOrThrow throws if any of the 31 columns is missing from the result, so the
      // query must select them all. The failure comes before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfChannelIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfPsArchiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_id");
      final int _cursorIndexOfArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfIsArchive_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfIsChanArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_archive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUId");
      // The list is sized from getCount. An empty result skips the loop and returns an empty list,
      // never null.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        final long _tmpUid;
        // uid, connectionId and num are longs, and the two per-group counters below are ints. All
        // of them are read with no null check.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        final int _tmpChannelCountPerGroup;
        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreamType;
        // stream_type is kept as raw text here rather than parsed into an enum.
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        }
        final String _tmpStreamLogo;
        if (_cursor.isNull(_cursorIndexOfStreamLogo)) {
          _tmpStreamLogo = null;
        } else {
          _tmpStreamLogo = _cursor.getString(_cursorIndexOfStreamLogo);
        }
        final String _tmpChannelIdentifier;
        if (_cursor.isNull(_cursorIndexOfChannelIdentifier)) {
          _tmpChannelIdentifier = null;
        } else {
          _tmpChannelIdentifier = _cursor.getString(_cursorIndexOfChannelIdentifier);
        }
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        // added is read as text, not as a number, so its format is whatever the row stores.
        final String _tmpAddedAt;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmpAddedAt = null;
        } else {
          _tmpAddedAt = _cursor.getString(_cursorIndexOfAddedAt);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpDirectSource;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirectSource = null;
        } else {
          _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        }
        final String _tmpIsArchive;
        // tv_archive is read as text into the first archive value, whereas the archive column
        // further down is an integer flag. The two are separate constructor arguments and must not
        // be swapped.
        if (_cursor.isNull(_cursorIndexOfIsArchive)) {
          _tmpIsArchive = null;
        } else {
          _tmpIsArchive = _cursor.getString(_cursorIndexOfIsArchive);
        }
        final String _tmpPsArchiveId;
        if (_cursor.isNull(_cursorIndexOfPsArchiveId)) {
          _tmpPsArchiveId = null;
        } else {
          _tmpPsArchiveId = _cursor.getString(_cursorIndexOfPsArchiveId);
        }
        final String _tmpArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfArchiveDuration)) {
          _tmpArchiveDuration = null;
        } else {
          _tmpArchiveDuration = _cursor.getString(_cursorIndexOfArchiveDuration);
        }
        final boolean _tmpIsAdult;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
        // Flags use the integer rule: 0 is false and any other value, such as 1 or 2, is true. The
        // six flags that follow work the same way.
        _tmpIsAdult = _tmp != 0;
        final boolean _tmpParentalControl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParentalControl = _tmp_1 != 0;
        final boolean _tmpIsFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_2 != 0;
        final boolean _tmpSetAsDefault;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSetAsDefault = _tmp_3 != 0;
        final boolean _tmpIsHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_4 != 0;
        final boolean _tmpIsArchive_1;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsArchive_1);
        _tmpIsArchive_1 = _tmp_5 != 0;
        final boolean _tmpIsChanArchive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsChanArchive);
        _tmpIsChanArchive = _tmp_6 != 0;
        final String _tmpLinkM3u8;
        if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
        }
        final String _tmpLinkTS;
        if (_cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpProfileUId;
        // profileUId is a primitive long with no null check, unlike the text profileId above it.
        _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
        // All 31 arguments are positional, and many share the String type, so a mistaken order
        // would compile and silently put values in the wrong fields.
        _item = new LiveChannelModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCountryCode,_tmpCategoryId,_tmpCategoryName,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamLogo,_tmpChannelIdentifier,_tmpUserAgent,_tmpAddedAt,_tmpSid,_tmpDirectSource,_tmpIsArchive,_tmpPsArchiveId,_tmpArchiveDuration,_tmpIsAdult,_tmpParentalControl,_tmpIsFavourite,_tmpSetAsDefault,_tmpIsHidden,_tmpIsArchive_1,_tmpIsChanArchive,_tmpLinkM3u8,_tmpLinkTS,_tmpProfileId,_tmpProfileUId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the query, both on a normal return and on any
      // exception from a column lookup or read.
      _cursor.close();
      query.release();
    }
  }
}
