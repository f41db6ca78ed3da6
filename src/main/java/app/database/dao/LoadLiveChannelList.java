package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Maps every row of the query to a live channel model; no rows gives an empty list.
 */
public final class LoadLiveChannelList implements Callable {
    public final LiveChannelDaoImpl dao;
    public final z1_2 query;

    public LoadLiveChannelList(LiveChannelDaoImpl dao, z1_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = b_2.f(dao.database, query, false, null);
        ArrayList result;
        try {
            // All column positions are found by name before iterating, so a missing column fails
            // before any row is read.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int numColumn = a_2.e(cursor, "num");
            int channelCountColumn = a_2.e(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = a_2.e(cursor, "default_category_index");
            int countryCodeColumn = a_2.e(cursor, "countryCode");
            int categoryIdColumn = a_2.e(cursor, "category_id");
            int categoryNameColumn = a_2.e(cursor, "category_name");
            int nameColumn = a_2.e(cursor, "name");
            int streamTypeColumn = a_2.e(cursor, "stream_type");
            int streamIdColumn = a_2.e(cursor, "stream_id");
            int streamIconColumn = a_2.e(cursor, "stream_icon");
            int epgChannelIdNumberColumn = a_2.e(cursor, "epg_channel_id");
            int userAgentColumn = a_2.e(cursor, "userAgent");
            int addedColumn = a_2.e(cursor, "added");
            int customSidColumn = a_2.e(cursor, "custom_sid");
            int directSourceColumn = a_2.e(cursor, "direct_source");
            int tvArchiveColumn = a_2.e(cursor, "tv_archive");
            int tvArchiveIdColumn = a_2.e(cursor, "tv_archive_id");
            int tvArchiveDurationColumn = a_2.e(cursor, "tv_archive_duration");
            int isAdultColumn = a_2.e(cursor, "is_adult");
            int parentalControlColumn = a_2.e(cursor, "parental_control");
            int favouriteColumn = a_2.e(cursor, "favourite");
            int setAsDefaultColumn = a_2.e(cursor, "set_as_default");
            int hiddenColumn = a_2.e(cursor, "hidden");
            int archiveColumn = a_2.e(cursor, "archive");
            int channelArchiveColumn = a_2.e(cursor, "channel_archive");
            int linkM3u8Column = a_2.e(cursor, "linkM3u8");
            int linkTsColumn = a_2.e(cursor, "linkTS");
            int profileIdColumn = a_2.e(cursor, "profileId");
            int profileUIdColumn = a_2.e(cursor, "profileUId");
            // The row count is only the starting capacity of the list.
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Ids, counts and profileUId are read as primitives, so NULL values in these
                // columns turn into zero.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCount = cursor.getInt(channelCountColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
                String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
                String epgChannelIdNumber;
                if (cursor.isNull(epgChannelIdNumberColumn)) {
                    epgChannelIdNumber = null;
                } else {
                    epgChannelIdNumber = cursor.getString(epgChannelIdNumberColumn);
                }
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                String added = cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn);
                String customSId = cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn);
                String directSource = cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn);
                String tvArchive = cursor.isNull(tvArchiveColumn) ? null : cursor.getString(tvArchiveColumn);
                String tvArchiveId = cursor.isNull(tvArchiveIdColumn) ? null : cursor.getString(tvArchiveIdColumn);
                String tvArchiveDuration = cursor.isNull(tvArchiveDurationColumn) ? null : cursor.getString(tvArchiveDurationColumn);
                // Each flag is true for any non-zero integer and false for zero or NULL.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean setAsDefault = cursor.getInt(setAsDefaultColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
                String linkM3u8 = cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column);
                String linkTs = cursor.isNull(linkTsColumn) ? null : cursor.getString(linkTsColumn);
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
                long profileUId = cursor.getLong(profileUIdColumn);
                LiveChannelModel liveChannelModel = new LiveChannelModel(uid, connectionId, num, channelCount, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelIdNumber, userAgent, added, customSId, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs, profileId, profileUId);
                result.add(liveChannelModel);
            }
        } finally {
            // Cleanup runs even if mapping a row throws, and the query cannot be run again
            // afterwards.
            cursor.close();
            query.release();
        }
        return result;
    }
}
