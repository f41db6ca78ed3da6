/*
 * Runs a prepared query against the database held by a LiveChannelDaoImpl and turns every result
 * row into a LiveChannelModel, returning them all as a list. The dao supplies only its database.
 * The query arrives already built with its arguments bound. Because the class is a Callable, the
 * caller chooses the thread or executor it runs on. call() looks up each column index by name
 * once, walks the cursor from the first row to the last, and maps each row field by field. It then
 * closes the cursor and releases the query whether it returns or throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LiveChannelListQuery4 implements Callable<List<LiveChannelModel>> {
  /**
   * Only its database field is read, as the target of the query.
   */
  public final LiveChannelDaoImpl dao;
  /**
   * The prepared statement with its arguments already bound. It is released in call()'s finally
   * block, so each instance supports a single call.
   */
  public final RoomSQLiteQuery _query;

  public LiveChannelListQuery4(LiveChannelDaoImpl dao, RoomSQLiteQuery _query) {
    this.dao = dao;
    this._query = _query;
  }

  @Override
  public List<LiveChannelModel> call() {
    // Passing false for maybeCopy keeps the cursor exactly as the query returns it, which is
    // enough because the rows are read in one forward pass. The null cancellation signal means
    // this call cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(this.dao.database, this._query, false, null);
    try {
      // Indexes are resolved by column name once, before the loop, so the SELECT may list its
      // columns in any order. A column missing from the result makes this throw before any row is
      // read. The finally block still closes the cursor and releases the query in that case.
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
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfTvArchiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_id");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_archive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUId");
      // The list is sized from getCount() so it does not grow while rows are added. An empty
      // result gives an empty list, never null.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0. The loop
      // ends after the last row, giving one model per row in cursor order.
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        final long _tmpUid;
        // The numeric columns are read with no NULL check, so these fields are primitives and can
        // never carry null into the model.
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
        // Each text column is checked with isNull first, so a SQL NULL reaches the model as a Java
        // null instead of depending on what getString returns for NULL.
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
        final String _tmpStreamIcon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStreamIcon = null;
        } else {
          _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        final String _tmpEpgChannelId;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpgChannelId = null;
        } else {
          _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final String _tmpAdded;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        }
        final String _tmpCustomSid;
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _tmpCustomSid = null;
        } else {
          _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        final String _tmpDirectSource;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirectSource = null;
        } else {
          _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        }
        final String _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getString(_cursorIndexOfTvArchive);
        }
        final String _tmpTvArchiveId;
        if (_cursor.isNull(_cursorIndexOfTvArchiveId)) {
          _tmpTvArchiveId = null;
        } else {
          _tmpTvArchiveId = _cursor.getString(_cursorIndexOfTvArchiveId);
        }
        final String _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        }
        final boolean _tmpIsAdult;
        final int _tmp;
        // Flags are stored as integers and any nonzero value counts as true. For example, 1 or 2
        // give true and only 0 gives false. Each of the seven flags below follows the same rule.
        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp != 0;
        final boolean _tmpParentalControl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParentalControl = _tmp_1 != 0;
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        final boolean _tmpSetAsDefault;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSetAsDefault = _tmp_3 != 0;
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final boolean _tmpArchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_5 != 0;
        final boolean _tmpChannelArchive;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfChannelArchive);
        _tmpChannelArchive = _tmp_6 != 0;
        final String _tmpM3u8Link;
        if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpM3u8Link = null;
        } else {
          _tmpM3u8Link = _cursor.getString(_cursorIndexOfLinkM3u8);
        }
        final String _tmpTsLink;
        if (_cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpTsLink = null;
        } else {
          _tmpTsLink = _cursor.getString(_cursorIndexOfLinkTS);
        }
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpProfileUId;
        // profileUId is read as a primitive long with no NULL check, unlike profileId just above,
        // which stays a nullable String.
        _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
        // The arguments are positional and many of them are consecutive Strings, so their order
        // must match the LiveChannelModel constructor exactly. Swapping two String columns, say
        // category_id and category_name, would still compile and quietly put each value in the
        // wrong field.
        _item = new LiveChannelModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCountryCode, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpEpgChannelId, _tmpUserAgent, _tmpAdded, _tmpCustomSid, _tmpDirectSource, _tmpTvArchive, _tmpTvArchiveId, _tmpTvArchiveDuration, _tmpIsAdult, _tmpParentalControl, _tmpFavourite, _tmpSetAsDefault, _tmpHidden, _tmpArchive, _tmpChannelArchive, _tmpM3u8Link, _tmpTsLink, _tmpProfileId, _tmpProfileUId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query is then handed back with release(), both on
      // success and on any exception. After this point the instance's _query must not be run
      // again.
      _cursor.close();
      this._query.release();
    }
  }
}
