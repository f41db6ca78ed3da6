package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query result to a LiveChannelModel, in cursor order.
 */
public final class LiveChannelFetcher2 implements Callable {
    public final LiveChannelDaoImpl dao;
    public final v9.z1_2 query;

    public LiveChannelFetcher2(LiveChannelDaoImpl liveChannelDaoImpl, v9.z1_2 roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // This cursor is always closed and the query released in the finally block, even when
        // mapping fails.
        Cursor cursor = z9.b_2.f(this.dao.database, this.query, false, null);
        try {
            // Columns are resolved by name once before the loop; each name must exist in the
            // query's output.
            int uidIndex = z9.a_2.e(cursor, "uid");
            int connectionIdIndex = z9.a_2.e(cursor, "connectionId");
            int numIndex = z9.a_2.e(cursor, "num");
            int channelCountPerGroupIndex = z9.a_2.e(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = z9.a_2.e(cursor, "default_category_index");
            int countryCodeIndex = z9.a_2.e(cursor, "countryCode");
            int categoryIdIndex = z9.a_2.e(cursor, "category_id");
            int categoryNameIndex = z9.a_2.e(cursor, "category_name");
            int nameIndex = z9.a_2.e(cursor, "name");
            int streamTypeIndex = z9.a_2.e(cursor, "stream_type");
            int streamIdIndex = z9.a_2.e(cursor, "stream_id");
            int streamIconIndex = z9.a_2.e(cursor, "stream_icon");
            int epgChannelIdIndex = z9.a_2.e(cursor, "epg_channel_id");
            int userAgentIndex = z9.a_2.e(cursor, "userAgent");
            int addedIndex = z9.a_2.e(cursor, "added");
            int customSidIndex = z9.a_2.e(cursor, "custom_sid");
            int directSourceIndex = z9.a_2.e(cursor, "direct_source");
            int tvArchiveIndex = z9.a_2.e(cursor, "tv_archive");
            int tvArchiveIdIndex = z9.a_2.e(cursor, "tv_archive_id");
            int tvArchiveDurationIndex = z9.a_2.e(cursor, "tv_archive_duration");
            int isAdultIndex = z9.a_2.e(cursor, "is_adult");
            int parentalControlIndex = z9.a_2.e(cursor, "parental_control");
            int favouriteIndex = z9.a_2.e(cursor, "favourite");
            int setAsDefaultIndex = z9.a_2.e(cursor, "set_as_default");
            int hiddenIndex = z9.a_2.e(cursor, "hidden");
            int archiveIndex = z9.a_2.e(cursor, "archive");
            int channelArchiveIndex = z9.a_2.e(cursor, "channel_archive");
            int linkM3u8Index = z9.a_2.e(cursor, "linkM3u8");
            int linkTsIndex = z9.a_2.e(cursor, "linkTS");
            int profileIdIndex = z9.a_2.e(cursor, "profileId");
            int profileUidIndex = z9.a_2.e(cursor, "profileUId");
            // Presizes the list to the row count; an empty result returns an empty list, never
            // null.
            ArrayList channels = new ArrayList(cursor.getCount());
            // moveToNext starts from before the first row, so the first row is included.
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Stays null unless the linkTS column holds a value.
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
                // Any nonzero channel_archive value keeps this true; only 0 clears it.
                boolean channelArchive = true;
                // Integer flag columns map to true for any nonzero value.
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
                // Argument order must match the constructor, because many parameters are adjacent
                // Strings or booleans and a swap would still compile.
                channels.add(new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs, cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.getLong(profileUidIndex)));
            }
            return channels;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
