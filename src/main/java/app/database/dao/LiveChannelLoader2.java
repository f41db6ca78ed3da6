/*
 * Runs a prepared Room query for live channel rows and maps every row to a LiveChannelModel,
 * returning the list in cursor order. The DAO gives only the database, and the query comes with
 * its arguments already bound. call() resolves all 31 column indexes by name once, then walks the
 * cursor, reading text columns with a null check, numbers directly and seven integer flags as
 * booleans. Unlike the category loader, stream_type stays a plain String and no enum parsing
 * happens. The cursor is closed and the query released however call() ends, so each loader is good
 * for one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveChannelLoader2 implements Callable<List<LiveChannelModel>> {
    /**
     * Used only for its database handle in DBUtil.query.
     */
    public final LiveChannelDaoImpl dao;
    /**
     * Prepared query with bound arguments; released in the finally block, so it must not be run
     * again afterwards.
     */
    public final RoomSQLiteQuery statement;

    public LiveChannelLoader2(LiveChannelDaoImpl liveChannelDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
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
        // false requests the live cursor rather than an in-memory copy; null means no cancellation
        // signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are resolved once before the loop; a column absent from the result makes
            // getColumnIndexOrThrow throw before any row is read.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(query, "epg_channel_id");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(query, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int tvArchiveColumn = CursorUtil.getColumnIndexOrThrow(query, "tv_archive");
            int tvArchiveIdColumn = CursorUtil.getColumnIndexOrThrow(query, "tv_archive_id");
            int tvArchiveDurationColumn = CursorUtil.getColumnIndexOrThrow(query, "tv_archive_duration");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int setAsDefaultColumn = CursorUtil.getColumnIndexOrThrow(query, "set_as_default");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(query, "archive");
            int channelArchiveColumn = CursorUtil.getColumnIndexOrThrow(query, "channel_archive");
            int linkM3u8Column = CursorUtil.getColumnIndexOrThrow(query, "linkM3u8");
            int linkTSColumn = CursorUtil.getColumnIndexOrThrow(query, "linkTS");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            // Presized to the row count; no rows gives an empty list, never null.
            List<LiveChannelModel> arrayList = new ArrayList<>(query.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last.
            while (query.moveToNext()) {


                // uid, connectionId, num and profileUId are read as longs with no null check,
                // unlike the text columns below.
                long uid = query.getLong(uidColumn);
                long connectionId = query.getLong(connectionIdColumn);
                long num = query.getLong(numColumn);
                int channelCountPerGroup = query.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = query.getInt(defaultCategoryIndexColumn);
                // Each text column is checked with isNull first so a SQL NULL reaches the model as
                // a Java null.
                String countryCode = query.isNull(countryCodeColumn) ? null : query.getString(countryCodeColumn);
                String categoryId = query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn);
                String categoryName = query.isNull(categoryNameColumn) ? null : query.getString(categoryNameColumn);
                String name = query.isNull(nameColumn) ? null : query.getString(nameColumn);
                // Kept as raw text; the model receives the stored value unchanged.
                String streamType = query.isNull(streamTypeColumn) ? null : query.getString(streamTypeColumn);
                String streamId = query.isNull(streamIdColumn) ? null : query.getString(streamIdColumn);
                String streamIcon = query.isNull(streamIconColumn) ? null : query.getString(streamIconColumn);
                String epgChannelId = query.isNull(epgChannelIdColumn) ? null : query.getString(epgChannelIdColumn);
                String userAgent = query.isNull(userAgentColumn) ? null : query.getString(userAgentColumn);
                String added = query.isNull(addedColumn) ? null : query.getString(addedColumn);
                String customSid = query.isNull(customSidColumn) ? null : query.getString(customSidColumn);
                String directSource = query.isNull(directSourceColumn) ? null : query.getString(directSourceColumn);
                // The three tv_archive columns are read as text, not numbers, and passed through
                // as is.
                String tvArchive = query.isNull(tvArchiveColumn) ? null : query.getString(tvArchiveColumn);
                String tvArchiveId = query.isNull(tvArchiveIdColumn) ? null : query.getString(tvArchiveIdColumn);
                String tvArchiveDuration = query.isNull(tvArchiveDurationColumn) ? null : query.getString(tvArchiveDurationColumn);
                // Each flag is true for any nonzero integer, for example 1 or 2, and false only
                // for 0; all seven flags below follow this rule.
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
                // Both stream links are nullable text like the other string columns.
                String linkM3u8 = query.isNull(linkM3u8Column) ? null : query.getString(linkM3u8Column);
                String linkTS = query.isNull(linkTSColumn) ? null : query.getString(linkTSColumn);
                String profileId = query.isNull(profileIdColumn) ? null : query.getString(profileIdColumn);
                long profileUId = query.getLong(profileUIdColumn);

                // All 31 arguments are positional and most are Strings, so their order must match
                // the LiveChannelModel constructor exactly; swapping two still compiles but stores
                // values in the wrong fields.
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
                // Rows are appended in cursor order, so the list keeps whatever ordering the query
                // produced.
                arrayList.add(liveChannelModel);
            }
            return arrayList;
        } finally {
            // Runs even if a read or the constructor throws: the cursor closes first, then the
            // query goes back to Room.
            query.close();
            this.statement.release();
        }
    }

}
