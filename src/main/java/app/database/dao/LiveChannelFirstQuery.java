/*
 * Maps the first row of a Room query to a LiveChannelModel, or returns null when the query yields
 * no rows. call runs the bound query on the DAO's database, resolves 31 column positions by name,
 * reads the first row column by column and passes the values to the model constructor in parameter
 * order. The cursor is closed and the query released in a finally block, so both happen whether
 * mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class LiveChannelFirstQuery implements Callable {
    /**
     * Bound query to run. call releases it in its finally block, so this instance owns it from
     * construction on.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only its database field is used, as the database the query runs against.
     */
    public final LiveChannelDaoImpl dao;

    public LiveChannelFirstQuery(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery sqlQuery) {
        dao = liveChannelDaoImpl;
        statement = sqlQuery;
    }

    @Override
    public final Object call() {
        // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal, so this read cannot be cancelled once started.
        Cursor query = DBUtil.query(dao.database, statement, false, null);
        try {
            // Positions are resolved by name before the cursor moves, so the SELECT may list its
            // columns in any order, but it must contain all 31 names. getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing one, even when the result has no rows.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "num");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "epg_channel_id");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "added");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tv_archive");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tv_archive_id");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tv_archive_duration");
            int columnIndex21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int columnIndex22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int columnIndex23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int columnIndex24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "set_as_default");
            int columnIndex25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int columnIndex26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "archive");
            int columnIndex27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "channel_archive");
            int columnIndex28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "linkM3u8");
            int columnIndex29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "linkTS");
            int columnIndex30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int columnIndex31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            // Stays null when moveToFirst finds no row; that null is the result for an empty
            // query.
            LiveChannelModel liveChannelModel = null;
            // Only the first row is read; any further rows are ignored, so the SQL decides which
            // row comes first.
            if (query.moveToFirst()) {
                // Numeric columns are read with no isNull check; only the text columns below are
                // mapped to Java null.
                long uid = query.getLong(columnIndex);
                long connectionId = query.getLong(columnIndex2);
                long num = query.getLong(columnIndex3);
                // These two columns are read as int, the other numeric columns as long, to match
                // the constructor's parameter types.
                int channelCountPerGroup = query.getInt(columnIndex4);
                int defaultCategoryIndex = query.getInt(columnIndex5);
                // Each text column is tested with isNull first, so SQL NULL reaches the model as
                // Java null rather than depending on what getString returns for NULL.
                String countryCode = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String categoryId = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String categoryName = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String name = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String streamType = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String streamId = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String streamIcon = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String epgChannelId = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                String userAgent = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                String added = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String customSid = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String directSource = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                String tvArchive = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                String tvArchiveId = query.isNull(columnIndex19) ? null : query.getString(columnIndex19);
                String tvArchiveDuration = query.isNull(columnIndex20) ? null : query.getString(columnIndex20);
                // Flag columns are integers turned into booleans by a nonzero test: 0 gives false,
                // and 1 or any other nonzero value gives true.
                boolean isAdult = query.getInt(columnIndex21) != 0;
                boolean parentalControl = query.getInt(columnIndex22) != 0;
                boolean favourite = query.getInt(columnIndex23) != 0;
                boolean setAsDefault = query.getInt(columnIndex24) != 0;
                boolean hidden = query.getInt(columnIndex25) != 0;
                boolean archive = query.getInt(columnIndex26) != 0;
                boolean channelArchive = query.getInt(columnIndex27) != 0;
                String linkM3u8 = query.isNull(columnIndex28) ? null : query.getString(columnIndex28);
                String linkTs = query.isNull(columnIndex29) ? null : query.getString(columnIndex29);
                String profileId = query.isNull(columnIndex30) ? null : query.getString(columnIndex30);
                // Arguments are positional and must follow LiveChannelModel's constructor order
                // exactly; profileUId, the last argument, is read inline from its column. Two
                // neighbouring arguments of the same type could be swapped and still compile,
                // storing values in the wrong fields.
                liveChannelModel = new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs, profileId, query.getLong(columnIndex31));
            }
            return liveChannelModel;
        } finally {
            // The finally block closes the cursor and releases the query even when a column lookup
            // or read throws, so a failed mapping neither leaves the cursor open nor keeps the
            // query out of Room's pool.
            query.close();
            statement.release();
        }
    }
}
