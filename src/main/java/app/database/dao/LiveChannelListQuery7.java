/*
 * Runs a Room query and maps every resulting row to a LiveChannelModel, returning them as a list
 * in cursor order. Column positions are resolved by name once, and then each row is read into
 * locals and passed to the model constructor. The cursor is closed and the query handed back in
 * all cases, even when reading throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each instance wraps one query and suits a single call, since call() releases that query.
 */
public final class LiveChannelListQuery7 implements Callable {
    /**
     * Released back to Room at the end of call(), after which it must not be used.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Supplies only the database the query runs on.
     */
    public final LiveChannelDaoImpl dao;

    public LiveChannelListQuery7(LiveChannelDaoImpl liveChannelDaoImpl, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // false tells Room to return the live cursor rather than copy it, and null means no
        // cancellation signal.
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        ArrayList arrayList;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any of
            // these names, so a SELECT that omits a LiveChannelModel column fails before any row
            // is read. Looking up the indices once keeps name searches out of the per-row loop.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int numIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCountPerGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int countryCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int streamTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int streamIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int epgChannelIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "epg_channel_id");
            int userAgentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int addedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "added");
            int customSidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int directSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int tvArchiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tv_archive");
            int tvArchiveIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tv_archive_id");
            int tvArchiveDurationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tv_archive_duration");
            int isAdultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int parentalControlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int setAsDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "set_as_default");
            int hiddenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "archive");
            int channelArchiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "channel_archive");
            int linkM3u8Index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "linkM3u8");
            int linkTSIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "linkTS");
            int profileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            // Sizing the list to the row count avoids growth copies; an empty result yields an
            // empty list, not null.
            arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (query.moveToNext()) {
                // Numeric columns are read without a NULL check, so a NULL there comes back as
                // whatever the cursor returns for getLong or getInt, rather than as null.
                long uid = query.getLong(uidIndex);
                long connectionId = query.getLong(connectionIdIndex);
                long num = query.getLong(numIndex);
                int channelCountPerGroup = query.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = query.getInt(defaultCategoryIndexIndex);
                // Text columns are checked with isNull first, so SQL NULL becomes Java null
                // instead of going through getString.
                String countryCode = query.isNull(countryCodeIndex) ? null : query.getString(countryCodeIndex);
                String categoryId = query.isNull(categoryIdIndex) ? null : query.getString(categoryIdIndex);
                String categoryName = query.isNull(categoryNameIndex) ? null : query.getString(categoryNameIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String streamType = query.isNull(streamTypeIndex) ? null : query.getString(streamTypeIndex);
                String streamId = query.isNull(streamIdIndex) ? null : query.getString(streamIdIndex);
                String streamIcon = query.isNull(streamIconIndex) ? null : query.getString(streamIconIndex);
                String epgChannelId = query.isNull(epgChannelIdIndex) ? null : query.getString(epgChannelIdIndex);
                String userAgent = query.isNull(userAgentIndex) ? null : query.getString(userAgentIndex);
                String added = query.isNull(addedIndex) ? null : query.getString(addedIndex);
                String customSid = query.isNull(customSidIndex) ? null : query.getString(customSidIndex);
                String directSource = query.isNull(directSourceIndex) ? null : query.getString(directSourceIndex);
                String tvArchive = query.isNull(tvArchiveIndex) ? null : query.getString(tvArchiveIndex);
                String tvArchiveId = query.isNull(tvArchiveIdIndex) ? null : query.getString(tvArchiveIdIndex);
                String tvArchiveDuration = query.isNull(tvArchiveDurationIndex) ? null : query.getString(tvArchiveDurationIndex);
                // Flags are stored as integers, and any non-zero value reads as true: 1 or 2
                // becomes true, and 0 becomes false.
                boolean isAdult = query.getInt(isAdultIndex) != 0;
                boolean parentalControl = query.getInt(parentalControlIndex) != 0;
                boolean favourite = query.getInt(favouriteIndex) != 0;
                boolean setAsDefault = query.getInt(setAsDefaultIndex) != 0;
                boolean hidden = query.getInt(hiddenIndex) != 0;
                boolean archive = query.getInt(archiveIndex) != 0;
                boolean channelArchive = query.getInt(channelArchiveIndex) != 0;
                String linkM3u8 = query.isNull(linkM3u8Index) ? null : query.getString(linkM3u8Index);
                String linkTS = query.isNull(linkTSIndex) ? null : query.getString(linkTSIndex);
                String profileId = query.isNull(profileIdIndex) ? null : query.getString(profileIdIndex);
                // profileUId is read as a long while profileId above is nullable text; both are
                // passed on unchanged.
                long profileUId = query.getLong(profileUIdIndex);
                // Arguments follow the LiveChannelModel constructor order, which here matches the
                // index lookups above. Swapping two arguments of the same type, such as name and
                // categoryName, would compile but put values in the wrong fields.
                arrayList.add(new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTS, profileId, profileUId));
            }
        } finally {
            // Runs whether mapping succeeded or threw, so the cursor is closed and the query goes
            // back to Room's pool.
            query.close();
            this.statement.release();
        }
        // Reached only when the try finished normally; any exception from reading goes to the
        // caller after cleanup.
        return arrayList;
    }
}
