/*
 * Loads live channels together with their EPG descriptions. Each row of a prepared query becomes a
 * LiveChannelWithEpgDescModel that pairs a LiveChannelModel with the description list for that
 * row's epg_channel_id. The loader reads the same cursor twice. The first pass gathers the
 * distinct non-null epg_channel_id values into a map of empty lists and hands that map to the
 * DAO's relationship fetch. The cursor is then rewound, and the second pass builds one item per
 * row, taking each row's list from the same map. The cursor and statement are freed in a finally
 * block, so an instance runs once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Single-use loader: build it with the DAO and a prepared query, then invoke call() once. Because
 * the raw Callable interface is implemented, the List of LiveChannelWithEpgDescModel comes back
 * typed as Object.
 */
public final class LiveChannelWithEpgLoader implements Callable {
  /**
   * The prepared query. It is released back to Room at the end of call() and must not be executed
   * again afterwards.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * The owning DAO. It supplies the database and the relationship fetch that runs between the two
   * passes.
   */
  public final LiveChannelDaoImpl this$0;

  public LiveChannelWithEpgLoader(LiveChannelDaoImpl dao,
      RoomSQLiteQuery statement) {
    this.this$0 = dao;
    this._statement = statement;
  }

  /**
   * Returns an ArrayList that holds one item per result row. It is empty when nothing matches and
   * is never null.
   */
  @Override
  public final Object call() {
    // The third argument is true, which lets Room copy the cursor. This loader walks the cursor
    // twice and rewinds it between the passes.
    Cursor _cursor = DBUtil.query(this$0.database, _statement, true, null);
    try {
      // All thirty-one column positions are resolved once, up front. Both passes reuse them,
      // including the epg_channel_id index that keys the relation.
      int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connectionId");
      int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      int _cursorIndexOfCountryCode = CursorUtil.getColumnIndex(_cursor, "countryCode");
      int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
      int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
      int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
      int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "userAgent");
      int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
      int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
      int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
      int _cursorIndexOfTvArchive = CursorUtil.getColumnIndex(_cursor, "tv_archive");
      int _cursorIndexOfTvArchiveId = CursorUtil.getColumnIndex(_cursor, "tv_archive_id");
      int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndex(_cursor, "tv_archive_duration");
      int _cursorIndexOfIsAdult = CursorUtil.getColumnIndex(_cursor, "is_adult");
      int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
      int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
      int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
      int _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
      int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndex(_cursor, "channel_archive");
      int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
      int _cursorIndexOfLinkTs = CursorUtil.getColumnIndex(_cursor, "linkTS");
      int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
      int _cursorIndexOfProfileUId = CursorUtil.getColumnIndex(_cursor, "profileUId");
      // First pass: collect the epg channel keys, then load their descriptions in one go
      ArrayMap _collectionEpgDescriptionModel = new ArrayMap<>();
      // Each key gets exactly one list even when many rows share it, because the get() check skips
      // keys already present. Rows with a NULL epg_channel_id add nothing. For example, rows with
      // ids "a", "a" and NULL leave a map with the single key "a".
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          if ((ArrayList) _collectionEpgDescriptionModel.get(_tmpKey) == null) {
            final ArrayList _tmpValue = new ArrayList<>();
            _collectionEpgDescriptionModel.put(_tmpKey, _tmpValue);
          }
        }
      }
      // Moves back to before the first row so that the second loop's first moveToNext lands on row
      // 0. Without this, the second loop would start past the last row and the result would be
      // empty.
      _cursor.moveToPosition(-1);
      // The map is passed to the DAO's relationship fetch before any item is built. The lists the
      // items receive below are whatever this map holds for their key after this call.
      this$0.__fetchRelationshipEpgDescriptionModel(_collectionEpgDescriptionModel);
      // getCount() is used only as the initial capacity. The loop adds exactly one item per row,
      // so a 5-row cursor gives a 5-item list.
      final ArrayList<LiveChannelWithEpgDescModel> _result = new ArrayList<LiveChannelWithEpgDescModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveChannel;
        // A channel model is built only if at least one of the thirty-one channel columns is
        // non-NULL. A row where every one of them is NULL gets a null channel, but it still yields
        // an item carrying its description list.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfTvArchiveId) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfIsAdult) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelArchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTs) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfProfileUId)) {
          _tmpLiveChannel = null;
        } else {
          final long _tmpUid;
          // Numeric columns are read directly with no NULL check. Only the text columns below are
          // checked with isNull and mapped to Java null.
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          final long _tmpConnectionId;
          _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          final int _tmpChannelCountPerGroup;
          // channel_count_per_group and default_category_index are read as int, while uid,
          // connectionId and num above are read as long.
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
          final String _tmpCustomSId;
          if (_cursor.isNull(_cursorIndexOfCustomSid)) {
            _tmpCustomSId = null;
          } else {
            _tmpCustomSId = _cursor.getString(_cursorIndexOfCustomSid);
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
          // Flags are stored as integers and any non-zero value means true. A stored 1 or 2 gives
          // true, and only 0 gives false. The same rule applies to the six flags that follow.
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
          final String _tmpLinkM3u8;
          if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
          }
          final String _tmpLinkTs;
          if (_cursor.isNull(_cursorIndexOfLinkTs)) {
            _tmpLinkTs = null;
          } else {
            _tmpLinkTs = _cursor.getString(_cursorIndexOfLinkTs);
          }
          final String _tmpProfileId;
          if (_cursor.isNull(_cursorIndexOfProfileId)) {
            _tmpProfileId = null;
          } else {
            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          }
          final long _tmpProfileUId;
          // profileUId is a long read without a NULL check, while profileId just above is nullable
          // text. They are separate constructor arguments.
          _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
          // The constructor is positional and its order matches the column lookups above. Most
          // neighbouring parameters are Strings, so swapping two of them would compile but
          // silently mix up fields.
          _tmpLiveChannel = new LiveChannelModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCountryCode,_tmpCategoryId,_tmpCategoryName,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpUserAgent,_tmpAdded,_tmpCustomSId,_tmpDirectSource,_tmpTvArchive,_tmpTvArchiveId,_tmpTvArchiveDuration,_tmpIsAdult,_tmpParentalControl,_tmpFavourite,_tmpSetAsDefault,_tmpHidden,_tmpArchive,_tmpChannelArchive,_tmpLinkM3u8,_tmpLinkTs,_tmpProfileId,_tmpProfileUId);
        }
        ArrayList _tmpEpgDescList;
        // The row's own key is looked up again in the shared map. Rows with the same
        // epg_channel_id receive the same list instance, not copies, so changing one item's list
        // changes the others too.
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
          _tmpEpgDescList = (ArrayList) _collectionEpgDescriptionModel.get(_tmpKey_1);
        } else {
          _tmpEpgDescList = null;
        }
        // A row with no key, or with a key missing from the map, gets a fresh empty list. As a
        // result, no item ever holds a null list.
        if (_tmpEpgDescList == null) {
          _tmpEpgDescList = new ArrayList<>();
        }
        final LiveChannelWithEpgDescModel _item;
        // Each item pairs a channel that may be null with a non-null list, and items keep the
        // cursor's row order.
        _item = new LiveChannelWithEpgDescModel(_tmpLiveChannel,_tmpEpgDescList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit path, including an exception from the relationship fetch. It closes the
      // cursor and releases the statement back to Room.
      _cursor.close();
      _statement.release();
    }
  }
}
