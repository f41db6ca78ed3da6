/*
 * Reads at most one live channel row through a Room query and builds a LiveChannelModel from it,
 * or returns null when the query yields no rows. The owning LiveChannelDaoImpl supplies only the
 * database, and the caller supplies the prepared query and runs call(). All 31 column indexes are
 * found by name before the first row is read. Values are then copied in column order into the
 * model's positional constructor. The cursor is closed and the query released in a finally block
 * whatever happens.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * The raw Callable makes call() return Object, so callers cast the result to LiveChannelModel.
 */
@SuppressWarnings("unchecked")
public final class LiveChannelFetcher implements Callable {
    /**
     * call() executes this query and then releases it back to Room's pool, so each instance is
     * good for one call.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only this DAO's database field is used.
     */
    public final LiveChannelDaoImpl dao;

    /**
     * There are no checks here. A null dao surfaces only as a NullPointerException inside call().
     */
    public LiveChannelFetcher(LiveChannelDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The cursor is read as returned, without copying it and without a cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Name-based lookups let the query list columns in any order. A column absent from the
            // result throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // This remains null for an empty result, and only the first row is ever read.
            LiveChannelModel item = null;
            if (cursor.moveToFirst()) {
                // This is pre-set to null and overwritten only when profileId is non-null, which
                // replaces the inline null check used for the other text columns.
                String string = null;
                // uid, connectionId and num are read as longs, and the two per-group counts after
                // them as ints.
                long j = cursor.getLong(columnIndexOrThrow);
                long j2 = cursor.getLong(columnIndexOrThrow2);
                long j3 = cursor.getLong(columnIndexOrThrow3);
                int i = cursor.getInt(columnIndexOrThrow4);
                int i2 = cursor.getInt(columnIndexOrThrow5);
                // Each text column is tested with isNull, so SQL NULL is passed on as Java null.
                String string2 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string3 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string4 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string5 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string6 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string7 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string8 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                String string9 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                String string10 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String string11 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                String string12 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                String string13 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                // The tv_archive column and its id and duration are all read as text, not numbers.
                String string14 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                String string15 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string16 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                // Seven flag columns follow. Any non-zero integer, such as 1 or 2, becomes true,
                // and only 0 becomes false.
                boolean z = cursor.getInt(columnIndexOrThrow21) != 0;
                boolean z2 = cursor.getInt(columnIndexOrThrow22) != 0;
                boolean z3 = cursor.getInt(columnIndexOrThrow23) != 0;
                boolean z4 = cursor.getInt(columnIndexOrThrow24) != 0;
                boolean z5 = cursor.getInt(columnIndexOrThrow25) != 0;
                boolean z6 = cursor.getInt(columnIndexOrThrow26) != 0;
                boolean z7 = cursor.getInt(columnIndexOrThrow27) != 0;
                String string17 = cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28);
                String string18 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                if (!cursor.isNull(columnIndexOrThrow30)) {
                    string = cursor.getString(columnIndexOrThrow30);
                }
                // Arguments must stay in column order. The profileId text is in string, and
                // profileUId is read straight from the cursor as the last long. Many neighbouring
                // parameters share a type, so reordering here or in the lookups silently
                // mismatches fields.
                item = new LiveChannelModel(j, j2, j3, i, i2, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16,
                        z, z2, z3, z4, z5, z6, z7, string17, string18, string, cursor.getLong(columnIndexOrThrow31));
            }
            // Callers get either the model or null.
            return item;
        } finally {
            // This runs on every exit, including a missing-column exception, so the cursor never
            // stays open and the query is always handed back.
            cursor.close();
            this.query.release();
        }
    }
}
