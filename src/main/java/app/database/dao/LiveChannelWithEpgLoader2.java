/*
 * Loads live channels together with their EPG data in two passes over one cursor. The first pass
 * collects each distinct epg_channel_id into two maps, each key mapped to an empty list, and the
 * maps then go to the DAO's loadEpgModels and loadEpgDescriptions. After rewinding, the second
 * pass builds a LiveChannelModel per row and pairs it with the lists found under that row's key,
 * so whatever the loaders put in those lists ends up in the result. The cursor and query are
 * closed and released at the end, whether or not reading succeeds.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveChannelWithEpgLoader2 implements Callable {
    public final RoomSQLiteQuery query;
    public final LiveChannelDaoImpl dao;

    public LiveChannelWithEpgLoader2(LiveChannelDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The true argument lets Room copy a large cursor into memory before reading, and the
        // second pass relies on being able to rewind it.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, true, null);
        try {
            // Each lookup throws if the result lacks that column, so the SQL must select all 31
            // columns named here.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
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
            int linkTSColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // There are two maps keyed by epg_channel_id: one for EPG models and one for EPG
            // descriptions.
            ArrayMap epgModelMap = new ArrayMap();
            ArrayMap epgDescriptionMap = new ArrayMap();
            while (cursor.moveToNext()) {
                // Rows with a null epg_channel_id add no key. A key seen on several rows gets just
                // one list, so those rows later share it; for example, rows with ids a, a and null
                // leave each map with the single key a.
                if (!cursor.isNull(epgChannelIdColumn)) {
                    String key = cursor.getString(epgChannelIdColumn);
                    if (((ArrayList) epgModelMap.get(key)) == null) {
                        epgModelMap.put(key, new ArrayList());
                    }
                }
                // The description map gets exactly the same keys as the model map.
                if (!cursor.isNull(epgChannelIdColumn)) {
                    String key = cursor.getString(epgChannelIdColumn);
                    if (((ArrayList) epgDescriptionMap.get(key)) == null) {
                        epgDescriptionMap.put(key, new ArrayList());
                    }
                }
            }
            // Rewinds to before the first row so the next moveToNext lands on row 0; without it
            // the second loop would read nothing.
            cursor.moveToPosition(-1);
            // Both loaders run before the second pass because the lists are read from the maps
            // there.
            this.dao.loadEpgModels(epgModelMap);
            this.dao.loadEpgDescriptions(epgDescriptionMap);
            // The list is sized to the row count, so an empty cursor gives an empty list, never
            // null.
            ArrayList<LiveChannelWithEpgModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveChannelModel model;
                // A channel is null only when all 31 columns are null; a single non-null column is
                // enough to build a full model.
                if (cursor.isNull(uidColumn) && cursor.isNull(connectionIdColumn) && cursor.isNull(numColumn) && cursor.isNull(channelCountPerGroupColumn) && cursor.isNull(defaultCategoryIndexColumn) && cursor.isNull(countryCodeColumn) && cursor.isNull(categoryIdColumn) && cursor.isNull(categoryNameColumn) && cursor.isNull(nameColumn) && cursor.isNull(streamTypeColumn) && cursor.isNull(streamIdColumn) && cursor.isNull(streamIconColumn) && cursor.isNull(epgChannelIdColumn) && cursor.isNull(userAgentColumn) && cursor.isNull(addedColumn) && cursor.isNull(customSidColumn) && cursor.isNull(directSourceColumn) && cursor.isNull(tvArchiveColumn) && cursor.isNull(tvArchiveIdColumn) && cursor.isNull(tvArchiveDurationColumn) && cursor.isNull(isAdultColumn) && cursor.isNull(parentalControlColumn) && cursor.isNull(favouriteColumn) && cursor.isNull(setAsDefaultColumn) && cursor.isNull(hiddenColumn) && cursor.isNull(archiveColumn) && cursor.isNull(channelArchiveColumn) && cursor.isNull(linkM3u8Column) && cursor.isNull(linkTSColumn) && cursor.isNull(profileIdColumn) && cursor.isNull(profileUIdColumn)) {
                    model = null;
                } else {
                    // Numeric columns are read without a null check, so a null there reads as 0.
                    long uid = cursor.getLong(uidColumn);
                    long connectionId = cursor.getLong(connectionIdColumn);
                    long num = cursor.getLong(numColumn);
                    int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                    int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                    // Text columns keep SQL NULL as a Java null instead of calling getString on
                    // it.
                    String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                    String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                    String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                    String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                    String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
                    String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
                    String epgChannelId = cursor.isNull(epgChannelIdColumn) ? null : cursor.getString(epgChannelIdColumn);
                    String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                    String added = cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn);
                    String customSid = cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn);
                    String directSource = cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn);
                    String tvArchive = cursor.isNull(tvArchiveColumn) ? null : cursor.getString(tvArchiveColumn);
                    String tvArchiveId = cursor.isNull(tvArchiveIdColumn) ? null : cursor.getString(tvArchiveIdColumn);
                    String tvArchiveDuration = cursor.isNull(tvArchiveDurationColumn) ? null : cursor.getString(tvArchiveDurationColumn);
                    // Flags are stored as integers: any non-zero value, such as 1 or 2, becomes
                    // true, and 0 or null becomes false.
                    boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                    boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                    boolean favourite = cursor.getInt(favouriteColumn) != 0;
                    boolean setAsDefault = cursor.getInt(setAsDefaultColumn) != 0;
                    boolean hidden = cursor.getInt(hiddenColumn) != 0;
                    boolean archive = cursor.getInt(archiveColumn) != 0;
                    boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
                    String linkM3u8 = cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column);
                    String linkTS = cursor.isNull(linkTSColumn) ? null : cursor.getString(linkTSColumn);
                    String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
                    // profileUId is numeric, so it reads as 0 when the column is null, while
                    // profileId stays a nullable string.
                    long profileUId = cursor.getLong(profileUIdColumn);
                    // Arguments are positional and must follow the LiveChannelModel constructor
                    // order. Adding a column means updating the lookup, the read and this call
                    // together.
                    model = new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTS, profileId, profileUId);
                }
                // A null key falls back to a new empty list, as does a key with no list in the
                // map, so the wrapper never holds null lists even when the channel itself is null.
                ArrayList epgModels = cursor.isNull(epgChannelIdColumn) ? null : (ArrayList) epgModelMap.get(cursor.getString(epgChannelIdColumn));
                if (epgModels == null) {
                    epgModels = new ArrayList();
                }
                ArrayList epgDescriptions = cursor.isNull(epgChannelIdColumn) ? null : (ArrayList) epgDescriptionMap.get(cursor.getString(epgChannelIdColumn));
                if (epgDescriptions == null) {
                    epgDescriptions = new ArrayList();
                }
                // Rows with the same epg_channel_id receive the same list objects, so changing one
                // row's EPG list changes it for the others too.
                result.add(new LiveChannelWithEpgModel(model, epgModels, epgDescriptions));
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query happen even on failure, so the query must
            // not be used after call returns.
            cursor.close();
            this.query.release();
        }
    }
}
