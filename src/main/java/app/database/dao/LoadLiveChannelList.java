/*
 * Runs a prepared Room query against LiveChannelDaoImpl's database and maps each row into a
 * LiveChannelModel, returning the models as a list in cursor order. call() resolves thirty-one
 * column indexes once, then reads every row. Text columns get a null check, numeric ones a plain
 * getLong or getInt, and flags a non-zero test. Closing the cursor and releasing the query happen
 * in finally, so they run on success or failure. Since the query is released each time, an
 * instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LoadLiveChannelList implements Callable {
    /**
     * dao is used only for its database field; query carries the SQL and its bound arguments.
     */
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LoadLiveChannelList(LiveChannelDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // With maybeCopy false and no cancellation signal, the cursor is iterated directly and the
        // read cannot be cancelled part way.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList result;
        try {
            // Indexes are resolved by name once, before the loop. A missing name makes
            // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int epgChannelIdNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int tvArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            int tvArchiveIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
            int tvArchiveDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int setAsDefaultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int channelArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
            int linkM3u8Column = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // The list is presized to getCount(), so an empty result returns an empty list, never
            // null.
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid through default_category_index are read with no isNull check. Android's
                // cursor returns 0 for a NULL read by getLong or getInt, so a NULL in these
                // columns becomes 0.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCount = cursor.getInt(channelCountColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Each text column is tested with isNull before getString, so a database NULL
                // reaches the model as null.
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
                String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
                String epgChannelIdNumber;
                // epg_channel_id follows the same null rule, written as a full if/else, and its
                // value becomes the thirteenth constructor argument.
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
                // Flags are stored as integers and decoded by a non-zero test: 0 gives false,
                // while 1 or any other value such as 2 gives true. A NULL reads as 0 and so
                // becomes false.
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
                // profileUId is read as a primitive long, unlike profileId, which may be null.
                long profileUId = cursor.getLong(profileUIdColumn);
                // The thirty-one arguments must follow LiveChannelModel's constructor order. Many
                // are adjacent Strings or booleans, so a swapped pair still compiles and only
                // shows up as wrong data.
                LiveChannelModel liveChannelModel = new LiveChannelModel(uid, connectionId, num, channelCount, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelIdNumber, userAgent, added, customSId, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs, profileId, profileUId);
                result.add(liveChannelModel);
            }
        } finally {
            // The cursor is closed first, then the query is released back to Room's pool; both
            // steps run even if mapping threw.
            cursor.close();
            query.release();
        }
        // This line is reached only if the try block finished; an exception from mapping
        // propagates after cleanup instead.
        return result;
    }
}
