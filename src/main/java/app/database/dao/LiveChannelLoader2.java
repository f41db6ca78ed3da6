package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Maps every row of the query to a LiveChannelModel and returns them in cursor order; an empty
 * result gives an empty list, never null.
 */
public final class LiveChannelLoader2 implements Callable<List<LiveChannelModel>> {
    public final LiveChannelDaoImpl dao;
    public final z1_2 statement;

    public LiveChannelLoader2(LiveChannelDaoImpl liveChannelDao_Impl, z1_2 roomSQLiteQuery) {
        this.dao = liveChannelDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<LiveChannelModel> call() {
        boolean isAdult;
        boolean parentalControl;
        boolean favourite;
        boolean setAsDefault;
        boolean hidden;
        boolean archive;
        boolean channelArchive;
        // Ownership of the cursor stays inside this call, and the finally block closes it on every
        // path.
        Cursor query = b_2.f(this.dao.__db, this.statement, false, null);
        try {
            int uidColumn = a_2.e(query, "uid");
            int connectionIdColumn = a_2.e(query, "connectionId");
            int numColumn = a_2.e(query, "num");
            int channelCountPerGroupColumn = a_2.e(query, "channel_count_per_group");
            int defaultCategoryIndexColumn = a_2.e(query, "default_category_index");
            int countryCodeColumn = a_2.e(query, "countryCode");
            int categoryIdColumn = a_2.e(query, "category_id");
            int categoryNameColumn = a_2.e(query, "category_name");
            int nameColumn = a_2.e(query, "name");
            int streamTypeColumn = a_2.e(query, "stream_type");
            int streamIdColumn = a_2.e(query, "stream_id");
            int streamIconColumn = a_2.e(query, "stream_icon");
            int epgChannelIdColumn = a_2.e(query, "epg_channel_id");
            int userAgentColumn = a_2.e(query, "userAgent");
            int addedColumn = a_2.e(query, "added");
            int customSidColumn = a_2.e(query, "custom_sid");
            int directSourceColumn = a_2.e(query, "direct_source");
            int tvArchiveColumn = a_2.e(query, "tv_archive");
            int tvArchiveIdColumn = a_2.e(query, "tv_archive_id");
            int tvArchiveDurationColumn = a_2.e(query, "tv_archive_duration");
            int isAdultColumn = a_2.e(query, "is_adult");
            int parentalControlColumn = a_2.e(query, "parental_control");
            int favouriteColumn = a_2.e(query, "favourite");
            int setAsDefaultColumn = a_2.e(query, "set_as_default");
            int hiddenColumn = a_2.e(query, "hidden");
            int archiveColumn = a_2.e(query, "archive");
            int channelArchiveColumn = a_2.e(query, "channel_archive");
            int linkM3u8Column = a_2.e(query, "linkM3u8");
            int linkTSColumn = a_2.e(query, "linkTS");
            int profileIdColumn = a_2.e(query, "profileId");
            int profileUIdColumn = a_2.e(query, "profileUId");
            // The list is sized from the row count so adding rows does not have to grow it.
            List<LiveChannelModel> arrayList = new ArrayList<>(query.getCount());
            // moveToNext starts before the first row, so the loop visits each row exactly once,
            // starting with the first.
            while (query.moveToNext()) {


                // Numeric fields have no null check; a NULL value reads as 0.
                long uid = query.getLong(uidColumn);
                long connectionId = query.getLong(connectionIdColumn);
                long num = query.getLong(numColumn);
                int channelCountPerGroup = query.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = query.getInt(defaultCategoryIndexColumn);
                String countryCode = query.isNull(countryCodeColumn) ? null : query.getString(countryCodeColumn);
                String categoryId = query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn);
                String categoryName = query.isNull(categoryNameColumn) ? null : query.getString(categoryNameColumn);
                String name = query.isNull(nameColumn) ? null : query.getString(nameColumn);
                String streamType = query.isNull(streamTypeColumn) ? null : query.getString(streamTypeColumn);
                String streamId = query.isNull(streamIdColumn) ? null : query.getString(streamIdColumn);
                String streamIcon = query.isNull(streamIconColumn) ? null : query.getString(streamIconColumn);
                String epgChannelId = query.isNull(epgChannelIdColumn) ? null : query.getString(epgChannelIdColumn);
                String userAgent = query.isNull(userAgentColumn) ? null : query.getString(userAgentColumn);
                String added = query.isNull(addedColumn) ? null : query.getString(addedColumn);
                String customSid = query.isNull(customSidColumn) ? null : query.getString(customSidColumn);
                String directSource = query.isNull(directSourceColumn) ? null : query.getString(directSourceColumn);
                // The tv_archive fields are read as text, while archive and channel_archive
                // further down are integer flags.
                String tvArchive = query.isNull(tvArchiveColumn) ? null : query.getString(tvArchiveColumn);
                String tvArchiveId = query.isNull(tvArchiveIdColumn) ? null : query.getString(tvArchiveIdColumn);
                String tvArchiveDuration = query.isNull(tvArchiveDurationColumn) ? null : query.getString(tvArchiveDurationColumn);
                // Each flag is true for any nonzero stored value and false for 0 or NULL.
                if (query.getInt(isAdultColumn) != 0) {
                    isAdult = true;
                } else {
                    isAdult = false;
                }
                if (query.getInt(parentalControlColumn) != 0) {
                    parentalControl = true;
                } else {
                    parentalControl = false;
                }
                if (query.getInt(favouriteColumn) != 0) {
                    favourite = true;
                } else {
                     favourite = false;
                }
                if (query.getInt(setAsDefaultColumn) != 0) {
                    setAsDefault = true;
                } else {
                    setAsDefault = false;
                }
                if (query.getInt(hiddenColumn) != 0) {
                    hidden = true;
                } else {
                     hidden = false;
                }
                if (query.getInt(archiveColumn) != 0) {
                    archive = true;
                } else {
                    archive = false;
                }
                if (query.getInt(channelArchiveColumn) != 0) {
                     channelArchive = true;
                } else {
                    channelArchive  = false;
                }
                String linkM3u8 = query.isNull(linkM3u8Column) ? null : query.getString(linkM3u8Column);
                String linkTS = query.isNull(linkTSColumn) ? null : query.getString(linkTSColumn);
                String profileId = query.isNull(profileIdColumn) ? null : query.getString(profileIdColumn);
                long profileUId = query.getLong(profileUIdColumn);

                // The argument order must match the LiveChannelModel constructor; several
                // neighbouring parameters are Strings or booleans, so a swap would compile
                // silently.
                LiveChannelModel liveChannelModel = new LiveChannelModel(uid,
                        connectionId,
                        num,
                        channelCountPerGroup,
                        defaultCategoryIndex,
                        countryCode,
                        categoryId,
                        categoryName,
                        name,
                        streamType,
                        streamId,
                        streamIcon,
                        epgChannelId,
                        userAgent,
                        added,
                        customSid,
                        directSource,
                        tvArchive,
                        tvArchiveId,
                        tvArchiveDuration,
                        isAdult,
                        parentalControl,
                        favourite,
                        setAsDefault,
                        hidden,
                        archive,
                        channelArchive,
                        linkM3u8,
                        linkTS,
                        profileId,
                        profileUId);
                arrayList.add(liveChannelModel);
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }

}
