/*
 * Turns a Room query result into a list of LiveChannelWithEpgModel, one per cursor row. Each entry
 * holds the channel and two lists of related rows keyed by the channel's epg_channel_id. The code
 * makes two passes over the same cursor. The first pass collects every non-null epg_channel_id as
 * a key in two maps. The DAO's loadEpgModels and loadEpgDescriptions then work on those maps. The
 * second pass builds each channel and attaches the lists found under its key. The cursor and the
 * query are both released when call returns or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class LiveChannelWithEpgQuery2 implements Callable {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LiveChannelWithEpgQuery2(LiveChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Passing true lets Room copy the result into memory when it does not fit one cursor
        // window, so the rewind below can revisit every row.
        Cursor cursor = DBUtil.query(dao.database, statement, true, null);
        try {
            // Each lookup throws if the query's select list lacks that column, so all 31 columns
            // must be present before any row is read.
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
            int linkTsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Both maps are keyed by epg_channel_id. The empty lists put here are handed to the
            // DAO loaders and later attached to channels, so whatever the loaders leave in a list
            // is what the channel gets.
            ArrayMap epgMap = new ArrayMap<>();
            ArrayMap descriptionMap = new ArrayMap<>();
            // Collect the EPG channel ids first so the related rows can be loaded in bulk
            while (cursor.moveToNext()) {
                if (!cursor.isNull(epgChannelIdColumn)) {
                    String key = cursor.getString(epgChannelIdColumn);
                    // A list is created only for a key not seen yet, so channels that share an id
                    // share one list. For example, rows with ids a, b, a give two keys, and both a
                    // rows later receive the same list object.
                    if ((ArrayList) epgMap.get(key) == null) {
                        epgMap.put(key, new ArrayList<>());
                    }
                }
                // The same pass runs for the description map, so both maps end with the same key
                // set.
                if (!cursor.isNull(epgChannelIdColumn)) {
                    String key = cursor.getString(epgChannelIdColumn);
                    if ((ArrayList) descriptionMap.get(key) == null) {
                        descriptionMap.put(key, new ArrayList<>());
                    }
                }
            }
            // Rewinds to before the first row; without this, the second loop's first moveToNext
            // would fail and the result would be empty.
            cursor.moveToPosition(-1);
            // The loaders run after all keys are known and before any channel is built, so each
            // list is complete when it is attached.
            dao.loadEpgModels(epgMap);
            dao.loadEpgDescriptions(descriptionMap);
            // Sized to the row count because every row adds exactly one entry, including rows
            // whose model is null.
            ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveChannelModel model;
                // A row whose columns are all null has no channel
                if (cursor.isNull(uidColumn) && cursor.isNull(connectionIdColumn) && cursor.isNull(numColumn) && cursor.isNull(channelCountPerGroupColumn) && cursor.isNull(defaultCategoryIndexColumn) && cursor.isNull(countryCodeColumn) && cursor.isNull(categoryIdColumn) && cursor.isNull(categoryNameColumn) && cursor.isNull(nameColumn) && cursor.isNull(streamTypeColumn) && cursor.isNull(streamIdColumn) && cursor.isNull(streamIconColumn) && cursor.isNull(epgChannelIdColumn) && cursor.isNull(userAgentColumn) && cursor.isNull(addedColumn) && cursor.isNull(customSidColumn) && cursor.isNull(directSourceColumn) && cursor.isNull(tvArchiveColumn) && cursor.isNull(tvArchiveIdColumn) && cursor.isNull(tvArchiveDurationColumn) && cursor.isNull(isAdultColumn) && cursor.isNull(parentalControlColumn) && cursor.isNull(favouriteColumn) && cursor.isNull(setAsDefaultColumn) && cursor.isNull(hiddenColumn) && cursor.isNull(archiveColumn) && cursor.isNull(channelArchiveColumn) && cursor.isNull(linkM3u8Column) && cursor.isNull(linkTsColumn) && cursor.isNull(profileIdColumn) && cursor.isNull(profileUidColumn)) {
                    // Such a row is still added below with a null channel and, because its
                    // epg_channel_id is null too, with two fresh empty lists.
                    model = null;
                } else {
                    // Integer columns are read without null checks, unlike the text columns, which
                    // map SQL NULL to Java null.
                    long uid = cursor.getLong(uidColumn);
                    long connectionId = cursor.getLong(connectionIdColumn);
                    long num = cursor.getLong(numColumn);
                    int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                    int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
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
                    // Flags are stored as integers, and any non-zero value counts as true: 1 or 2
                    // gives true, and 0 gives false.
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
                    long profileUid = cursor.getLong(profileUidColumn);
                    // Arguments are positional and many share the String or boolean type, so the
                    // order must match the LiveChannelModel constructor exactly; a swap still
                    // compiles but stores values in the wrong fields.
                    model = new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive,
                            tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs, profileId, profileUid);
                }
                // A null epg_channel_id, or a key with no map entry, gives a fresh empty list, so
                // the wrapper never receives a null list.
                ArrayList epgList = !cursor.isNull(epgChannelIdColumn) ? (ArrayList) epgMap.get(cursor.getString(epgChannelIdColumn)) : null;
                if (epgList == null) {
                    epgList = new ArrayList<>();
                }
                // The same lookup runs in the description map, with the same empty-list fallback.
                ArrayList descriptionList = !cursor.isNull(epgChannelIdColumn) ? (ArrayList) descriptionMap.get(cursor.getString(epgChannelIdColumn)) : null;
                if (descriptionList == null) {
                    descriptionList = new ArrayList<>();
                }
                // The map's list object itself is passed, so channels sharing a key are given the
                // same list instance.
                list.add(new LiveChannelWithEpgModel(model, epgList, descriptionList));
            }
            return list;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, so an instance serves only one call.
            statement.release();
        }
    }
}
