/*
 * Turns the rows of a caller-built Room query into LiveChannelModel objects for the
 * LiveChannelDaoImpl. call() runs the query on the DAO's database and resolves thirty-one column
 * positions by name. For each row it reads every column with the getter that matches the model's
 * field type and passes the values to the constructor in column order. Cleanup in finally closes
 * the cursor and releases the RoomSQLiteQuery even when reading throws, so each instance handles
 * one execution.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class LiveChannelQuery3 implements Callable {
    /**
     * Shared with the DAO; only its database field is read here.
     */
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery roomSqlQuery;

    public LiveChannelQuery3(LiveChannelDaoImpl liveChannelDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDao;
        this.roomSqlQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Passing false keeps the cursor as returned rather than copying it into memory; null
        // means the query cannot be cancelled.
        Cursor query = DBUtil.query(this.dao.database, this.roomSqlQuery, false, null);
        try {
            ArrayList arrayList;
            // Positions are resolved by name, so the SELECT may list the columns in any order as
            // long as the names match.
            int columnIndex = CursorUtil.getColumnIndex(query, "uid");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "num");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "channel_count_per_group");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "default_category_index");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "countryCode");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "category_id");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "category_name");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "name");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "stream_type");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "stream_id");
            int columnIndex12 = CursorUtil.getColumnIndex(query, "stream_icon");
            int columnIndex13 = CursorUtil.getColumnIndex(query, "epg_channel_id");
            int columnIndex14 = CursorUtil.getColumnIndex(query, "userAgent");
            int columnIndex15 = CursorUtil.getColumnIndex(query, "added");
            int columnIndex16 = CursorUtil.getColumnIndex(query, "custom_sid");
            int columnIndex17 = CursorUtil.getColumnIndex(query, "direct_source");
            int columnIndex18 = CursorUtil.getColumnIndex(query, "tv_archive");
            int columnIndex19 = CursorUtil.getColumnIndex(query, "tv_archive_id");
            int columnIndex20 = CursorUtil.getColumnIndex(query, "tv_archive_duration");
            int columnIndex21 = CursorUtil.getColumnIndex(query, "is_adult");
            int columnIndex22 = CursorUtil.getColumnIndex(query, "parental_control");
            int columnIndex23 = CursorUtil.getColumnIndex(query, "favourite");
            int columnIndex24 = CursorUtil.getColumnIndex(query, "set_as_default");
            int columnIndex25 = CursorUtil.getColumnIndex(query, "hidden");
            int columnIndex26 = CursorUtil.getColumnIndex(query, "archive");
            int columnIndex27 = CursorUtil.getColumnIndex(query, "channel_archive");
            int columnIndex28 = CursorUtil.getColumnIndex(query, "linkM3u8");
            int columnIndex29 = CursorUtil.getColumnIndex(query, "linkTS");
            int columnIndex30 = CursorUtil.getColumnIndex(query, "profileId");
            int columnIndex31 = CursorUtil.getColumnIndex(query, "profileUId");
            // Pre-sized to the row count; zero rows returns an empty list.
            ArrayList arrayList2 = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // uid, connectionId, num and profileUId come back as longs and the two per-group
                // counts as ints, with NULL read as 0.
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                long j3 = query.getLong(columnIndex3);
                int i = query.getInt(columnIndex4);
                int i2 = query.getInt(columnIndex5);
                // Text columns keep NULL as null. added, tv_archive, tv_archive_id and
                // tv_archive_duration are also read as text, so a stored number such as 7 arrives
                // as the string "7".
                String string = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string2 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string3 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string4 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string5 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string6 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string7 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string8 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                String string9 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                String string10 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String string11 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String string12 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                String string13 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                String string14 = query.isNull(columnIndex19) ? null : query.getString(columnIndex19);
                String string15 = query.isNull(columnIndex20) ? null : query.getString(columnIndex20);
                // The seven flags, is_adult through channel_archive, are stored as integers: any
                // non-zero value such as 1 becomes true, and 0 or NULL becomes false.
                boolean z = query.getInt(columnIndex21) != 0;
                boolean z2 = query.getInt(columnIndex22) != 0;
                boolean z3 = query.getInt(columnIndex23) != 0;
                boolean z4 = query.getInt(columnIndex24) != 0;
                boolean z5 = query.getInt(columnIndex25) != 0;
                boolean z6 = query.getInt(columnIndex26) != 0;
                boolean z7 = query.getInt(columnIndex27) != 0;
                String string16 = query.isNull(columnIndex28) ? null : query.getString(columnIndex28);
                String string17 = query.isNull(columnIndex29) ? null : query.getString(columnIndex29);
                String string18 = query.isNull(columnIndex30) ? null : query.getString(columnIndex30);
                // profileUId is a number while profileId just above is text, so the two must not
                // be swapped when the columns change.
                long j4 = query.getLong(columnIndex31);
                // The constructor takes 31 arguments in the same order as the column lookups
                // above. Adding or moving a column means changing the lookup, the read and this
                // position together.
                arrayList2.add(new LiveChannelModel(j, j2, j3, i, i2, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, z, z2, z3, z4, z5, z6, z7, string16, string17, string18, j4));
            }
            arrayList = arrayList2;
            return arrayList;
        } finally {
            // Closing first and then releasing returns the query's bindings to Room's shared pool,
            // so the RoomSQLiteQuery must not be used once call() returns.
            query.close();
            this.roomSqlQuery.release();
        }
    }
}
