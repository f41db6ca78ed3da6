/*
 * Loads live channels together with their programme entries and descriptions from a
 * caller-supplied query. The cursor is walked twice. The first pass gathers each distinct
 * epg_channel_id as a key in two maps, and the maps are then handed to LiveChannelDaoImpl's
 * loadEpgModels and loadEpgDescriptions. The second pass builds one LiveChannelWithEpgModel per
 * row, pairing the row's channel with the lists stored under its epg_channel_id, or with fresh
 * empty lists. The cursor is closed and the query released once call() ends.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveChannelWithEpgLoader3 implements Callable<Object> {
    /**
     * The query is released in the finally block of call().
     */
    public final RoomSQLiteQuery query;

    /**
     * Supplies the database and the two batch lookup methods that call() runs between its passes.
     */
    public final LiveChannelDaoImpl dao;

    public LiveChannelWithEpgLoader3(LiveChannelDaoImpl liveChannelDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // true is Room's maybeCopy flag, which lets the result be copied into an in-memory cursor;
        // no cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, true, null);
        try {
            // Each index is resolved by name before any row is read, and a missing column throws.
            // Some names differ from their columns: _cursorIndexOfcP holds channel_count_per_group
            // and _cursorIndexOfcategories holds category_id.
            int _cursorIndexOfuid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfconnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int _cursorIndexOfnum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int _cursorIndexOfcP = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int _cursorIndexOfdCategory = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int _cursorIndexOfcountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int _cursorIndexOfcategories = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int _cursorIndexOfcategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int _cursorIndexOfname = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfstreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int _cursorIndexOfstreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int _cursorIndexOfstreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int _cursorIndexOfepgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int _cursorIndexOfuserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int _cursorIndexOfadded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int _cursorIndexOfcustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int _cursorIndexOfdirect = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int _cursorIndexOftvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            int _cursorIndexOftvArchiveId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
            int _cursorIndexOftvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            int _cursorIndexOfadult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int _cursorIndexOfparentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int _cursorIndexOffavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int _cursorIndexOfsetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            int _cursorIndexOfhidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int _cursorIndexOfarchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int _cursorIndexOfchArchive = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
            int _cursorIndexOflinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int _cursorIndexOflinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int _cursorIndexOfprofileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int _cursorIndexOfprofileUid = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Both maps are keyed by epg_channel_id, and each key starts with an empty ArrayList.
            // The second pass reads its lists back from these maps by the same key.
            androidx.collection.ArrayMap _collectionEpg = new androidx.collection.ArrayMap<>();
            androidx.collection.ArrayMap _collectionEpgDesc = new androidx.collection.ArrayMap<>();
            // Collect the EPG channel ids so the related rows can be loaded in bulk.
            while (cursor.moveToNext()) {
                // A row with a NULL epg_channel_id adds no key, and a key already present is left
                // alone. For example, three channels sharing id X produce a single entry for X.
                if (!cursor.isNull(_cursorIndexOfepgChannelId)) {
                    String epgChannelId = cursor.getString(_cursorIndexOfepgChannelId);
                    ArrayList epgList = (ArrayList) _collectionEpg.get(epgChannelId);
                    if (epgList == null) {
                        _collectionEpg.put(epgChannelId, new ArrayList());
                    }
                }
                // The description map gets the same key set under the same condition, so both maps
                // hold identical keys before the lookup calls.
                if (!cursor.isNull(_cursorIndexOfepgChannelId)) {
                    String epgChannelId = cursor.getString(_cursorIndexOfepgChannelId);
                    ArrayList descriptionList = (ArrayList) _collectionEpgDesc.get(epgChannelId);
                    if (descriptionList == null) {
                        _collectionEpgDesc.put(epgChannelId, new ArrayList());
                    }
                }
            }
            // Rewinding to before the first row lets the second moveToNext() loop start again at
            // row 0. Without this step, the cursor would already be past the last row and the
            // result would be empty.
            cursor.moveToPosition(-1);
            // These calls come after the key collection and before the second pass: at this point
            // the maps hold every key, and no row has yet read from them.
            this.dao.loadEpgModels(_collectionEpg);
            this.dao.loadEpgDescriptions(_collectionEpgDesc);
            // Exactly one element is added per cursor row, so the result size equals getCount(),
            // and an empty query gives an empty list.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveChannelModel liveChannelModel;
                // A row whose channel columns are all NULL carries no channel.
                if (cursor.isNull(_cursorIndexOfuid) && cursor.isNull(_cursorIndexOfconnectionId) && cursor.isNull(_cursorIndexOfnum) && cursor.isNull(_cursorIndexOfcP) && cursor.isNull(_cursorIndexOfdCategory) && cursor.isNull(_cursorIndexOfcountryCode) && cursor.isNull(_cursorIndexOfcategories) && cursor.isNull(_cursorIndexOfcategoryName) && cursor.isNull(_cursorIndexOfname) && cursor.isNull(_cursorIndexOfstreamType) && cursor.isNull(_cursorIndexOfstreamId) && cursor.isNull(_cursorIndexOfstreamIcon) && cursor.isNull(_cursorIndexOfepgChannelId) && cursor.isNull(_cursorIndexOfuserAgent) && cursor.isNull(_cursorIndexOfadded) && cursor.isNull(_cursorIndexOfcustomSid) && cursor.isNull(_cursorIndexOfdirect) && cursor.isNull(_cursorIndexOftvArchive) && cursor.isNull(_cursorIndexOftvArchiveId) && cursor.isNull(_cursorIndexOftvArchiveDuration) && cursor.isNull(_cursorIndexOfadult) && cursor.isNull(_cursorIndexOfparentalControl) && cursor.isNull(_cursorIndexOffavourite) && cursor.isNull(_cursorIndexOfsetAsDefault) && cursor.isNull(_cursorIndexOfhidden) && cursor.isNull(_cursorIndexOfarchive) && cursor.isNull(_cursorIndexOfchArchive) && cursor.isNull(_cursorIndexOflinkM3u8) && cursor.isNull(_cursorIndexOflinkTS) && cursor.isNull(_cursorIndexOfprofileId) && cursor.isNull(_cursorIndexOfprofileUid)) {
                    // Such a row still yields an element, with a null channel. Its epg_channel_id
                    // is NULL too, so both of its lists come out as new empty lists.
                    liveChannelModel = null;
                } else {
                    // Numeric and flag columns are read with no NULL check. Once any column is
                    // non-NULL, a NULL number reads as 0 and a NULL flag as false, while text
                    // columns keep NULL as null.
                    liveChannelModel = new LiveChannelModel(cursor.getLong(_cursorIndexOfuid), cursor.getLong(_cursorIndexOfconnectionId), cursor.getLong(_cursorIndexOfnum), cursor.getInt(_cursorIndexOfcP), cursor.getInt(_cursorIndexOfdCategory), cursor.isNull(_cursorIndexOfcountryCode) ? null : cursor.getString(_cursorIndexOfcountryCode), cursor.isNull(_cursorIndexOfcategories) ? null : cursor.getString(_cursorIndexOfcategories), cursor.isNull(_cursorIndexOfcategoryName) ? null : cursor.getString(_cursorIndexOfcategoryName), cursor.isNull(_cursorIndexOfname) ? null : cursor.getString(_cursorIndexOfname), cursor.isNull(_cursorIndexOfstreamType) ? null : cursor.getString(_cursorIndexOfstreamType), cursor.isNull(_cursorIndexOfstreamId) ? null : cursor.getString(_cursorIndexOfstreamId), cursor.isNull(_cursorIndexOfstreamIcon) ? null : cursor.getString(_cursorIndexOfstreamIcon), cursor.isNull(_cursorIndexOfepgChannelId) ? null : cursor.getString(_cursorIndexOfepgChannelId), cursor.isNull(_cursorIndexOfuserAgent) ? null : cursor.getString(_cursorIndexOfuserAgent), cursor.isNull(_cursorIndexOfadded) ? null : cursor.getString(_cursorIndexOfadded), cursor.isNull(_cursorIndexOfcustomSid) ? null : cursor.getString(_cursorIndexOfcustomSid), cursor.isNull(_cursorIndexOfdirect) ? null : cursor.getString(_cursorIndexOfdirect), cursor.isNull(_cursorIndexOftvArchive) ? null : cursor.getString(_cursorIndexOftvArchive), cursor.isNull(_cursorIndexOftvArchiveId) ? null : cursor.getString(_cursorIndexOftvArchiveId), cursor.isNull(_cursorIndexOftvArchiveDuration) ? null : cursor.getString(_cursorIndexOftvArchiveDuration), cursor.getInt(_cursorIndexOfadult) != 0, cursor.getInt(_cursorIndexOfparentalControl) != 0, cursor.getInt(_cursorIndexOffavourite) != 0, cursor.getInt(_cursorIndexOfsetAsDefault) != 0, cursor.getInt(_cursorIndexOfhidden) != 0, cursor.getInt(_cursorIndexOfarchive) != 0, cursor.getInt(_cursorIndexOfchArchive) != 0, cursor.isNull(_cursorIndexOflinkM3u8) ? null : cursor.getString(_cursorIndexOflinkM3u8), cursor.isNull(_cursorIndexOflinkTS) ? null : cursor.getString(_cursorIndexOflinkTS), cursor.isNull(_cursorIndexOfprofileId) ? null : cursor.getString(_cursorIndexOfprofileId), cursor.getLong(_cursorIndexOfprofileUid));
                }
                // The key is read from the cursor again, not from the channel model, because the
                // model is null for all-NULL rows.
                String epgKey = null;
                if (!cursor.isNull(_cursorIndexOfepgChannelId)) {
                    epgKey = cursor.getString(_cursorIndexOfepgChannelId);
                }
                ArrayList descriptionList = null;
                // A null key or a missing map entry falls back to a new empty list, so the model
                // never receives a null programme list.
                ArrayList epgList = epgKey != null ? (ArrayList) _collectionEpg.get(epgKey) : null;
                if (epgList == null) {
                    epgList = new ArrayList();
                }
                String descriptionKey = null;
                if (!cursor.isNull(_cursorIndexOfepgChannelId)) {
                    descriptionKey = cursor.getString(_cursorIndexOfepgChannelId);
                }
                // Descriptions use the same fallback: a row with epg_channel_id X gets the list
                // stored under X in the description map, and a NULL id gets a fresh empty list.
                if (descriptionKey != null) {
                    descriptionList = (ArrayList) _collectionEpgDesc.get(descriptionKey);
                }
                if (descriptionList == null) {
                    descriptionList = new ArrayList();
                }
                // Rows that share an epg_channel_id receive the very same list objects from the
                // maps, not copies, so a change to one channel's list shows up in the others.
                result.add(new LiveChannelWithEpgModel(liveChannelModel, epgList, descriptionList));
            }
            return result;
        } finally {
            // The cursor is closed and the query released even if loading or mapping throws.
            cursor.close();
            this.query.release();
        }
    }
}
