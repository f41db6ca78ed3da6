/*
 * Runs a channel query and returns one LiveChannelWithEpgModel per row, pairing the channel with
 * two lists looked up by its epg_channel_id. call() reads the cursor twice. The first pass maps
 * each distinct key to a fresh empty list in two ArrayMaps, and the DAO's loadEpgModels and
 * loadEpgDescriptions then receive those maps. The cursor is rewound, and the second pass builds
 * each channel and takes its lists from the maps. The cursor is closed and the query released in
 * finally.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveChannelWithEpgQuery3 implements Callable {
    /**
     * The query to run; it is released in call()'s finally block, so an instance serves one
     * call().
     */
    public final RoomSQLiteQuery statement;
    /**
     * Supplies the database and the two relation loaders used in call().
     */
    public final LiveChannelDaoImpl dao;
    /**
     * Only stores the references; no query runs until call().
     */
    public LiveChannelWithEpgQuery3(LiveChannelDaoImpl liveChannelDaoImpl_Impl, RoomSQLiteQuery
            _statement) {
        this.dao = liveChannelDaoImpl_Impl;
        this.statement = _statement;
    }

    @Override
    public final Object call() {
        // These four are declared before the try and assigned only in the branch that builds a
        // channel, each just before it is used.
        long _tmpUid;
        long _tmpConnectionId;
        long _tmpProfileUId;
        String _tmpStream_id;
        // Passes true as the copy flag, where the plain list queries in this package pass false;
        // the null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.database, statement, true, null);
        try {
            // If any of the 31 names is missing from the query's result, these lookups throw
            // before the first pass starts.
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
            // First pass collects the EPG channel keys so both relations can be loaded before the rows are built
            final androidx.collection.ArrayMap _collectionEpgModels = new androidx.collection.ArrayMap<>();
            final androidx.collection.ArrayMap _collectionEpgDescriptions = new androidx.collection.ArrayMap<>();
            while (_cursor.moveToNext()) {
                // Rows with a NULL epg_channel_id add nothing to either map.
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                    // The get check keeps one list per key: three channels sharing the key x
                    // produce one entry for x, not three.
                    if (_collectionEpgModels.get(_tmpKey) == null) {
                        _collectionEpgModels.put(_tmpKey, new ArrayList<>());
                    }
                }
                // Reads the same column again, so both maps end up with the same key set.
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
                    if (_collectionEpgDescriptions.get(_tmpKey_1) == null) {
                        _collectionEpgDescriptions.put(_tmpKey_1, new ArrayList<>());
                    }
                }
            }
            // Rewinds to before the first row; without it the second loop's first moveToNext would
            // return false and the result would be empty.
            _cursor.moveToPosition(-1);
            // The second loop takes its lists from these same maps, so the items receive whatever
            // these two calls put into the lists. Both calls must therefore finish before that
            // loop starts.
            dao.loadEpgModels(_collectionEpgModels);
            dao.loadEpgDescriptions(_collectionEpgDescriptions);
            // Presized to the row count; no rows gives an empty list.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item_channel;
                // A channel is null only when all 31 columns are NULL. If any single column has a
                // value, a full LiveChannelModel is built, and the remaining NULL numeric columns
                // are still read through getLong and getInt.
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfTvArchiveId) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfIsAdult) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelArchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfProfileUId)) {
                    _item_channel = null;
                } else {
                    // Writes into the variables declared before the try; each is set on this
                    // branch before the constructor call, so values from an earlier row are never
                    // used.
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    final String _tmpCountry_code;
                    // Text columns keep SQL NULL as a null field.
                    if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                        _tmpCountry_code = null;
                    } else {
                        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
                    }
                    final String _tmpCategory_id;
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                    }
                    final String _tmpCategory_name;
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpStream_type;
                    if (_cursor.isNull(_cursorIndexOfStreamType)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                    }
                    // stream_id uses the outer variable, like uid and connectionId.
                    if (_cursor.isNull(_cursorIndexOfStreamId)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                    }
                    final String _tmpStream_icon;
                    if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                    }
                    final String _tmpEpg_channel_id;
                    if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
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
                    final String _tmpCustom_sid;
                    if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                    }
                    final String _tmpDirect_source;
                    if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                    }
                    final String _tmpTv_archive;
                    if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                    }
                    final String _tmpTv_archive_id;
                    if (_cursor.isNull(_cursorIndexOfTvArchiveId)) {
                        _tmpTv_archive_id = null;
                    } else {
                        _tmpTv_archive_id = _cursor.getString(_cursorIndexOfTvArchiveId);
                    }
                    final String _tmpTv_archive_duration;
                    if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                    }
                    final boolean _tmpIs_adult;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
                    // Integer flags become booleans by a non-zero test: 0 gives false, and any
                    // other value gives true.
                    _tmpIs_adult = _tmp != 0;
                    final boolean _tmpParental_control;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpParental_control = _tmp_1 != 0;
                    final boolean _tmpFavourite;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_2 != 0;
                    final boolean _tmpSet_as_default;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpSet_as_default = _tmp_3 != 0;
                    final boolean _tmpHidden;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
                    _tmpHidden = _tmp_4 != 0;
                    final boolean _tmpArchive;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpArchive = _tmp_5 != 0;
                    final boolean _tmpChannel_archive;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfChannelArchive);
                    _tmpChannel_archive = _tmp_6 != 0;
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
                    // Last column read; the model is built right after it.
                    _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
                    // Argument order must match LiveChannelModel's constructor; column order in
                    // the query does not matter because indexes were looked up by name.
                    _item_channel = new LiveChannelModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannel_count_per_group,_tmpDefault_category_index,_tmpCountry_code,_tmpCategory_id,_tmpCategory_name,_tmpName,_tmpStream_type,_tmpStream_id,_tmpStream_icon,_tmpEpg_channel_id,_tmpUserAgent,_tmpAdded,_tmpCustom_sid,_tmpDirect_source,_tmpTv_archive,_tmpTv_archive_id,_tmpTv_archive_duration,_tmpIs_adult,_tmpParental_control,_tmpFavourite,_tmpSet_as_default,_tmpHidden,_tmpArchive,_tmpChannel_archive,_tmpLinkM3u8,_tmpLinkTS,_tmpProfileId,_tmpProfileUId);
                }
                ArrayList _item_epg;
                final String _tmpKey_2;
                // The key comes from the cursor, not from the channel model, so a row whose
                // channel columns are all NULL has no key and ends up with empty lists.
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfEpgChannelId);
                    // Rows with the same key get the very same ArrayList object from the map, not
                    // copies, so changing one item's list changes the others' too.
                    _item_epg = (ArrayList) _collectionEpgModels.get(_tmpKey_2);
                } else {
                    _item_epg = null;
                }
                // A NULL column or a key absent from the map yields a new empty list, so neither
                // list handed to the item is null.
                if (_item_epg == null) {
                    _item_epg = new ArrayList<>();
                }
                ArrayList _item_epgDescription;
                final String _tmpKey_3;
                if (!_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_3 = _cursor.getString(_cursorIndexOfEpgChannelId);
                    // Same lookup against the descriptions map, with the same sharing of one list
                    // between rows that have one key.
                    _item_epgDescription = (ArrayList) _collectionEpgDescriptions.get(_tmpKey_3);
                } else {
                    _item_epgDescription = null;
                }
                // The fallback empty list is created per row, so it is never shared.
                if (_item_epgDescription == null) {
                    _item_epgDescription = new ArrayList<>();
                }
                // The channel argument may be null, per the all-NULL check above; the two lists
                // never are.
                final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel(_item_channel,_item_epg,_item_epgDescription);
                _result.add(_item);
            }
            // Items are in cursor order, one per row, including rows whose channel is null.
            return _result;
        } finally {
            // Runs even if a loader throws, so the cursor is closed and the query released on
            // every path.
            _cursor.close();
            statement.release();
        }
    }
}
