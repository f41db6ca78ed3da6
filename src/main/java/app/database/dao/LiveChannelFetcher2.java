/*
 * Reads every row of a prepared Room query into a list of LiveChannelModel objects, one per row.
 * The DAO supplies the database and the caller supplies the query. call looks up all 31 column
 * indexes by name once, then walks the cursor, turning nullable text columns into null or a string
 * and integer flag columns into booleans. It closes the cursor and returns the query to Room's
 * pool when done, so each instance should be called only once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LiveChannelFetcher2 implements Callable {
    public final LiveChannelDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public LiveChannelFetcher2(LiveChannelDaoImpl liveChannelDaoImpl, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // maybeCopy is false and no cancellation signal is given, so rows are read from the live
        // cursor and the read cannot be cancelled partway.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the result lacks that column. The
            // query must therefore select every column listed here, including profileId and
            // profileUId, even if the caller needs only a few.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int countryCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int streamIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int epgChannelIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int userAgentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int directSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int tvArchiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            int tvArchiveIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
            int tvArchiveDurationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            int isAdultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int parentalControlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int setAsDefaultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            int hiddenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int channelArchiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
            int linkM3u8Index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int profileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // getCount sizes the list up front. An empty result gives an empty list, never null.
            ArrayList channels = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Numeric columns are read without a null check, unlike the text columns below,
                // which map SQL NULL to a Java null.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // linkTs starts as null and is overwritten only when the linkTS column is not
                // NULL.
                String linkTs = null;
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
                String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                String directSource = cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex);
                String tvArchive = cursor.isNull(tvArchiveIndex) ? null : cursor.getString(tvArchiveIndex);
                String tvArchiveId = cursor.isNull(tvArchiveIdIndex) ? null : cursor.getString(tvArchiveIdIndex);
                String tvArchiveDuration = cursor.isNull(tvArchiveDurationIndex) ? null : cursor.getString(tvArchiveDurationIndex);
                // channelArchive starts true and becomes false only when the column holds 0. This
                // gives the same result as the != 0 tests used for the other flags; for example, a
                // stored 2 yields true and 0 yields false.
                boolean channelArchive = true;
                boolean isAdult = cursor.getInt(isAdultIndex) != 0;
                boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean setAsDefault = cursor.getInt(setAsDefaultIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                if (cursor.getInt(channelArchiveIndex) == 0) {
                    channelArchive = false;
                }
                String linkM3u8 = cursor.isNull(linkM3u8Index) ? null : cursor.getString(linkM3u8Index);
                if (!cursor.isNull(linkTsIndex)) {
                    linkTs = cursor.getString(linkTsIndex);
                }
                // Arguments follow the LiveChannelModel constructor order, so adding a column or
                // reordering locals means changing this call too. profileId, a nullable text
                // value, and profileUId, a long, are read inline here.
                channels.add(new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs, cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.getLong(profileUidIndex)));
            }
            return channels;
        } finally {
            // Runs whether the loop completes or throws: the cursor is closed first, then the
            // query is released back to Room and must not be used by this instance again.
            cursor.close();
            this.query.release();
        }
    }
}
