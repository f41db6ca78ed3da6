/*
 * Loads live channels together with their EPG description lists in two passes over one cursor. The
 * first pass records each distinct non-null EPG channel id as a key mapped to an empty list, and
 * that map is handed to the DAO's loadEpgDescriptions. The second pass builds one
 * LiveChannelWithEpgDescModel per row, pairing the row's channel with the list stored under its
 * EPG id. The result has exactly one entry per cursor row, in cursor order. The cursor and the
 * query are released when call() ends.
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

/**
 * Raw Callable: the Object returned is an ArrayList of LiveChannelWithEpgDescModel, which may be
 * empty.
 */
public final class LiveChannelWithEpgQuery implements Callable {
    public final RoomSQLiteQuery query;
    /**
     * Provides both the database and the loadEpgDescriptions step that the first pass feeds.
     */
    public final LiveChannelDaoImpl dao;

    public LiveChannelWithEpgQuery(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // true lets Room copy the result into an in-memory cursor when it needs to, which suits
        // the rewind and the two full passes made below.
        Cursor cursor = DBUtil.query(dao.database, query, true, null);
        try {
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

            // Collect every EPG channel id first so the descriptions can be loaded in one pass
            ArrayMap arrayMap = new ArrayMap();
            // First pass: only the EPG id column is read, to build the key set; no channel models
            // are built yet.
            while (cursor.moveToNext()) {
                // A row without an EPG id adds no key, so its channel later receives an empty
                // list.
                if (!cursor.isNull(epgChannelIdColumn)) {
                    String string = cursor.getString(epgChannelIdColumn);
                    // A repeated id keeps its first list, so two rows that both carry id "x" share
                    // one map entry.
                    if (((ArrayList) arrayMap.get(string)) == null) {
                        arrayMap.put(string, new ArrayList());
                    }
                }
            }
            // Rewinds to before the first row. Without this, the second loop's moveToNext would
            // find the cursor already past the end and return an empty list.
            cursor.moveToPosition(-1);
            // Runs before any model is built, so every list read back in the second pass is the
            // one this call left in the map.
            dao.loadEpgDescriptions(arrayMap);
            // Sized to the row count, because every row adds one entry, including a row with no
            // channel.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveChannelModel liveChannelModel;
                // A row with every channel column null carries no channel
                if (cursor.isNull(uidColumn) && cursor.isNull(connectionIdColumn) && cursor.isNull(numColumn) && cursor.isNull(channelCountPerGroupColumn) && cursor.isNull(defaultCategoryIndexColumn) && cursor.isNull(countryCodeColumn) && cursor.isNull(categoryIdColumn) && cursor.isNull(categoryNameColumn) && cursor.isNull(nameColumn) && cursor.isNull(streamTypeColumn) && cursor.isNull(streamIdColumn) && cursor.isNull(streamIconColumn) && cursor.isNull(epgChannelIdColumn) && cursor.isNull(userAgentColumn) && cursor.isNull(addedColumn) && cursor.isNull(customSidColumn) && cursor.isNull(directSourceColumn) && cursor.isNull(tvArchiveColumn) && cursor.isNull(tvArchiveIdColumn) && cursor.isNull(tvArchiveDurationColumn) && cursor.isNull(isAdultColumn) && cursor.isNull(parentalControlColumn) && cursor.isNull(favouriteColumn) && cursor.isNull(setAsDefaultColumn) && cursor.isNull(hiddenColumn) && cursor.isNull(archiveColumn) && cursor.isNull(channelArchiveColumn) && cursor.isNull(linkM3u8Column) && cursor.isNull(linkTsColumn) && cursor.isNull(profileIdColumn) && cursor.isNull(profileUidColumn)) {
                    // The null channel is still wrapped and added below, so callers must allow a
                    // null channel inside a result entry.
                    liveChannelModel = null;
                } else {
                    // Integer flags become booleans, with 0 as false and any other value as true.
                    // Numeric columns go through getLong or getInt, and nullable text keeps SQL
                    // NULL as null.
                    liveChannelModel = new LiveChannelModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn), cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn), cursor.isNull(epgChannelIdColumn) ? null : cursor.getString(epgChannelIdColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn), cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn), cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn), cursor.isNull(tvArchiveColumn) ? null : cursor.getString(tvArchiveColumn), cursor.isNull(tvArchiveIdColumn) ? null : cursor.getString(tvArchiveIdColumn), cursor.isNull(tvArchiveDurationColumn) ? null : cursor.getString(tvArchiveDurationColumn), cursor.getInt(isAdultColumn) != 0, cursor.getInt(parentalControlColumn) != 0, cursor.getInt(favouriteColumn) != 0, cursor.getInt(setAsDefaultColumn) != 0, cursor.getInt(hiddenColumn) != 0, cursor.getInt(archiveColumn) != 0, cursor.getInt(channelArchiveColumn) != 0, cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column), cursor.isNull(linkTsColumn) ? null : cursor.getString(linkTsColumn), cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.getLong(profileUidColumn));
                }
                ArrayList epgList;
                if (!cursor.isNull(epgChannelIdColumn)) {
                    // The lookup uses the same id string the first pass stored, so rows with equal
                    // EPG ids receive the very same list object; changing it through one channel
                    // changes it for the others.
                    epgList = (ArrayList) arrayMap.get(cursor.getString(epgChannelIdColumn));
                } else {
                    epgList = null;
                }
                // Covers both a null EPG id and an id whose map value is null, giving a fresh
                // empty list rather than null.
                if (epgList == null) {
                    epgList = new ArrayList();
                }
                arrayList.add(new LiveChannelWithEpgDescModel(liveChannelModel, epgList));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query handed back to Room's pool even when reading a
            // row throws.
            cursor.close();
            query.release();
        }
    }
}
