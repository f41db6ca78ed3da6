/*
 * Loads live channels together with their EPG entries and EPG descriptions, producing one
 * LiveChannelWithEpgModel per result row. call() makes two passes over the same cursor. The first
 * pass gathers each distinct non-null epg_channel_id as a key in two maps. The dao's loadEpgModels
 * and loadEpgDescriptions then receive those maps. The second pass rewinds the cursor, builds the
 * channel from each row and attaches the lists stored under that row's key. The two maps are the
 * state shared between the passes and the dao loaders, so both loaders must run after the first
 * pass and before the second.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LiveChannelsWithEpgQuery implements Callable<List<LiveChannelWithEpgModel>> {
  /**
   * Provides the database to query and the two loaders for the related EPG data.
   */
  public final LiveChannelDaoImpl dao;
  /**
   * The prepared statement with its arguments bound. It is released when call() ends, so an
   * instance supports one call.
   */
  public final RoomSQLiteQuery _query;

  public LiveChannelsWithEpgQuery(LiveChannelDaoImpl dao, RoomSQLiteQuery _query) {
    this.dao = dao;
    this._query = _query;
  }

  @Override
  public List<LiveChannelWithEpgModel> call() {
    // Passing true lets DBUtil return an in-memory copy of the cursor when the query's cursor does
    // not hold every row at once. This matters here because the method rewinds and reads all rows
    // a second time.
    final Cursor _cursor = DBUtil.query(this.dao.database, this._query, true, null);
    try {
      // Indexes are looked up once by name and are shared by both passes. A missing column throws
      // before either pass starts, and the finally block still cleans up.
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
      // Keyed by epg_channel_id and passed to loadEpgModels. It is read again for each row's EPG
      // list in the second pass. The map uses raw types, so the ArrayList casts below rely on
      // every value being an ArrayList.
      final ArrayMap _collectionEpgchannelid = new ArrayMap<>();
      // Gets the same keys as the first map but is kept separate, because it goes to
      // loadEpgDescriptions and supplies the description lists.
      final ArrayMap _collectionEpgchannelid_1 = new ArrayMap<>();
      // Collect every epg channel id first so the related EPG rows can be fetched in bulk
      while (_cursor.moveToNext()) {
        String _tmpKey;
        // A row with a NULL epg_channel_id adds no key, so the loaders are never asked about it.
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList _tmpRelation = (ArrayList) _collectionEpgchannelid.get(_tmpKey);
          // Only the first row with a given id creates a list. Later rows with the same id find it
          // already present, so each key appears once however many channels share it.
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList();
            _collectionEpgchannelid.put(_tmpKey, _tmpRelation);
          }
        }
        // Repeats the same step for the description map, so both maps end up with identical key
        // sets.
        if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
          ArrayList _tmpRelation_1 = (ArrayList) _collectionEpgchannelid_1.get(_tmpKey);
          if (_tmpRelation_1 == null) {
            _tmpRelation_1 = new ArrayList();
            _collectionEpgchannelid_1.put(_tmpKey, _tmpRelation_1);
          }
        }
      }
      // Rewinds to before the first row so the next moveToNext lands on row 0. Without this the
      // second loop would start past the end and find no rows.
      _cursor.moveToPosition(-1);
      // Both loaders see every key before any item is built. The lists read back in the second
      // pass are whatever these maps hold once both calls return.
      this.dao.loadEpgModels(_collectionEpgchannelid);
      this.dao.loadEpgDescriptions(_collectionEpgchannelid_1);
      // Sized from getCount(), which also counts rows whose channel turns out null, because those
      // rows still produce an item.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpChannelListUnit;
        // The channel is left null only when all 31 columns of this row are NULL. A single
        // non-null column, for example name, is enough to build a LiveChannelModel. In that case
        // every other column takes its null or primitive read as usual.
        if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfTvArchiveId) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfIsAdult) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelArchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfProfileUId))) {
          // These primitives are read without NULL checks. Inside this branch they may still be
          // NULL in a partly filled row, and they cannot pass null to the model.
          final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          final long _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
          final long _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          final int _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          final int _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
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
          // One int is reused for all seven flags. Each flag is true when its stored integer is
          // nonzero, so 0 gives false and 1 gives true.
          int _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp != 0;
          final boolean _tmpParentalControl;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParentalControl = _tmp != 0;
          final boolean _tmpFavourite;
          _tmp = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp != 0;
          final boolean _tmpSetAsDefault;
          _tmp = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSetAsDefault = _tmp != 0;
          final boolean _tmpHidden;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final boolean _tmpArchive;
          _tmp = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp != 0;
          final boolean _tmpChannelArchive;
          _tmp = _cursor.getInt(_cursorIndexOfChannelArchive);
          _tmpChannelArchive = _tmp != 0;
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
          _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
          // The arguments are positional, so their order must match LiveChannelModel's
          // constructor, the same order used by the plain channel list query.
          _tmpChannelListUnit = new LiveChannelModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCountryCode, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpEpgChannelId, _tmpUserAgent, _tmpAdded, _tmpCustomSid, _tmpDirectSource, _tmpTvArchive, _tmpTvArchiveId, _tmpTvArchiveDuration, _tmpIsAdult, _tmpParentalControl, _tmpFavourite, _tmpSetAsDefault, _tmpHidden, _tmpArchive, _tmpChannelArchive, _tmpM3u8Link, _tmpTsLink, _tmpProfileId, _tmpProfileUId);
        } else {
          // The row still yields an item below, just with a null channel.
          _tmpChannelListUnit = null;
        }
        // Fetches the list gathered for this row's id, skipping the lookup when the id is NULL.
        // Two rows with the same epg_channel_id receive the very same ArrayList object, so
        // changing one item's list also changes the other's.
        final ArrayList _tmpEpgTableModelCollection = !_cursor.isNull(_cursorIndexOfEpgChannelId) ? (ArrayList) _collectionEpgchannelid.get(_cursor.getString(_cursorIndexOfEpgChannelId)) : null;
        // A missing list is replaced by a fresh empty one, so the model never receives null here.
        // Each row with a NULL id gets its own separate empty list.
        final ArrayList _tmpEpgTableModelCollection_1 = _tmpEpgTableModelCollection != null ? _tmpEpgTableModelCollection : new ArrayList();
        // Same lookup and sharing as above, but against the description map filled through
        // loadEpgDescriptions.
        final ArrayList _tmpEpgDescModelCollection = !_cursor.isNull(_cursorIndexOfEpgChannelId) ? (ArrayList) _collectionEpgchannelid_1.get(_cursor.getString(_cursorIndexOfEpgChannelId)) : null;
        final ArrayList _tmpEpgDescModelCollection_1 = _tmpEpgDescModelCollection != null ? _tmpEpgDescModelCollection : new ArrayList();
        // The channel may be null, but both lists are always non-null.
        final LiveChannelWithEpgModel _tmpItem = new LiveChannelWithEpgModel(_tmpChannelListUnit, _tmpEpgTableModelCollection_1, _tmpEpgDescModelCollection_1);
        _result.add(_tmpItem);
      }
      return _result;
    } finally {
      // Runs on every exit, including a failure inside either loader. It closes the cursor, then
      // returns the query with release().
      _cursor.close();
      this._query.release();
    }
  }
}
