/*
 * Runs a Room query for live channels and returns a list of LiveChannelWithEpgDescModel, each
 * pairing a channel with its EPG description list. call makes two passes over one cursor. The
 * first pass gathers the distinct epg_channel_id values as keys of a map of empty lists, and the
 * owning LiveChannelDaoImpl's loadEpgDescriptions is then given that map. The second pass builds
 * each channel and looks up its list by the same id. The cursor and the RoomSQLiteQuery are both
 * released in finally, so each instance serves a single call.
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

public final class LiveChannelWithEpgQuery4 implements Callable {
    /**
     * Prepared query with its arguments already bound; it is released at the end of call.
     */
    public final RoomSQLiteQuery query;

    /**
     * Supplies both the database handle the query runs on and the loadEpgDescriptions step.
     */
    public final LiveChannelDaoImpl database;

    public LiveChannelWithEpgQuery4(LiveChannelDaoImpl liveChannelDao2, RoomSQLiteQuery roomSqlQuery) {
        database = liveChannelDao2;
        query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // The true flag lets DBUtil return an in-memory copy of the rows. This matters because the
        // cursor is walked twice, with the EPG load running in between.
        Cursor query = DBUtil.query(this.database.database, this.query, true, null);
        try {
            // Column indexes are resolved once by name, and a missing column throws
            // IllegalArgumentException before any row is read.
            int uid = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionId2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int num2 = CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCountPerGroup2 = CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndex2 = CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int countryCode2 = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            int categoryId2 = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryName2 = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int name2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int streamType2 = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamId2 = CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int streamIcon2 = CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int epgChannelId2 = CursorUtil.getColumnIndexOrThrow(query, "epg_channel_id");
            int userAgent2 = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int added2 = CursorUtil.getColumnIndexOrThrow(query, "added");
            int customSid2 = CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int directSource2 = CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int tvArchive2 = CursorUtil.getColumnIndexOrThrow(query, "tv_archive");
            int tvArchiveId2 = CursorUtil.getColumnIndexOrThrow(query, "tv_archive_id");
            int tvArchiveDuration2 = CursorUtil.getColumnIndexOrThrow(query, "tv_archive_duration");
            int isAdult2 = CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int parentalControl2 = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favourite2 = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int setAsDefault2 = CursorUtil.getColumnIndexOrThrow(query, "set_as_default");
            int hidden2 = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archive2 = CursorUtil.getColumnIndexOrThrow(query, "archive");
            int channelArchive2 = CursorUtil.getColumnIndexOrThrow(query, "channel_archive");
            int linkM3u82 = CursorUtil.getColumnIndexOrThrow(query, "linkM3u8");
            int linkTs2 = CursorUtil.getColumnIndexOrThrow(query, "linkTS");
            int profileId2 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUId2 = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            // Collect the EPG channel ids first so the related descriptions can be loaded in one pass
            ArrayMap arrayMap = new ArrayMap<>();
            while (query.moveToNext()) {
                if (!query.isNull(epgChannelId2)) {
                    String string = query.getString(epgChannelId2);
                    // A repeated id keeps its first list, so each distinct epg_channel_id becomes
                    // one key, and channels sharing an id later share one list. Rows with a null
                    // id add no key.
                    if (arrayMap.get(string) == null) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts at row
            // 0; without this the second loop would see no rows.
            query.moveToPosition(-1);
            // The map is read back below by the same keys, so whatever this call leaves in each
            // list is what the matching channels receive.
            database.loadEpgDescriptions(arrayMap);
            // Sized to the row count, since every row adds exactly one element, including rows
            // with no channel.
            ArrayList<LiveChannelWithEpgDescModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                LiveChannelModel liveChannelModel;
                // A row whose channel columns are all null carries no channel
                if (query.isNull(uid) && query.isNull(connectionId2) && query.isNull(num2) && query.isNull(channelCountPerGroup2) && query.isNull(defaultCategoryIndex2) && query.isNull(countryCode2) && query.isNull(categoryId2) && query.isNull(categoryName2) && query.isNull(name2) && query.isNull(streamType2) && query.isNull(streamId2) && query.isNull(streamIcon2) && query.isNull(epgChannelId2) && query.isNull(userAgent2) && query.isNull(added2) && query.isNull(customSid2) && query.isNull(directSource2) && query.isNull(tvArchive2) && query.isNull(tvArchiveId2) && query.isNull(tvArchiveDuration2) && query.isNull(isAdult2) && query.isNull(parentalControl2) && query.isNull(favourite2) && query.isNull(setAsDefault2) && query.isNull(hidden2) && query.isNull(archive2) && query.isNull(channelArchive2) && query.isNull(linkM3u82) && query.isNull(linkTs2) && query.isNull(profileId2) && query.isNull(profileUId2)) {
                    // Such a row still yields an entry, holding a null channel and, because its
                    // epg_channel_id is null too, an empty list.
                    liveChannelModel = null;
                } else {
                    // Text columns turn SQL NULL into null, and flag columns become true for any
                    // non-zero integer, so an is_adult of 1 gives true and 0 gives false.
                    liveChannelModel = new LiveChannelModel(query.getLong(uid), query.getLong(connectionId2), query.getLong(num2), query.getInt(channelCountPerGroup2), query.getInt(defaultCategoryIndex2), query.isNull(countryCode2) ? null : query.getString(countryCode2), query.isNull(categoryId2) ? null : query.getString(categoryId2), query.isNull(categoryName2) ? null : query.getString(categoryName2), query.isNull(name2) ? null : query.getString(name2), query.isNull(streamType2) ? null : query.getString(streamType2), query.isNull(streamId2) ? null : query.getString(streamId2), query.isNull(streamIcon2) ? null : query.getString(streamIcon2), query.isNull(epgChannelId2) ? null : query.getString(epgChannelId2), query.isNull(userAgent2) ? null : query.getString(userAgent2), query.isNull(added2) ? null : query.getString(added2), query.isNull(customSid2) ? null : query.getString(customSid2), query.isNull(directSource2) ? null : query.getString(directSource2), query.isNull(tvArchive2) ? null : query.getString(tvArchive2), query.isNull(tvArchiveId2) ? null : query.getString(tvArchiveId2), query.isNull(tvArchiveDuration2) ? null : query.getString(tvArchiveDuration2), query.getInt(isAdult2) != 0, query.getInt(parentalControl2) != 0, query.getInt(favourite2) != 0, query.getInt(setAsDefault2) != 0, query.getInt(hidden2) != 0, query.getInt(archive2) != 0, query.getInt(channelArchive2) != 0, query.isNull(linkM3u82) ? null : query.getString(linkM3u82), query.isNull(linkTs2) ? null : query.getString(linkTs2), query.isNull(profileId2) ? null : query.getString(profileId2), query.getLong(profileUId2));
                }
                // The lookup uses the row's own epg_channel_id; a null id skips the lookup
                // entirely.
                ArrayList epgList = !query.isNull(epgChannelId2) ? (ArrayList) arrayMap.get(query.getString(epgChannelId2)) : null;
                // A null id, or a key with no list, falls back to a fresh empty list, so the model
                // is never given a null list.
                if (epgList == null) {
                    epgList = new ArrayList<>();
                }
                arrayList.add(new LiveChannelWithEpgDescModel(liveChannelModel, epgList));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even when a column lookup or a read
            // throws.
            query.close();
            this.query.release();
        }
    }
}
