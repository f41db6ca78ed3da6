/*
 * Runs a prepared Room query and maps the first returned row to a LiveChannelModel, or returns
 * null when there is none. call looks up all thirty-one column indexes by name and converts the
 * row field by field in the model's constructor order. It closes the cursor and releases the query
 * in a finally block, so nothing leaks if a lookup or conversion throws, and the query is back in
 * Room's pool once call returns.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveChannelLoader implements Callable<LiveChannelModel> {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LiveChannelLoader(LiveChannelDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final LiveChannelModel call() {
        // false and null give DBUtil's live cursor with no in-memory copy and no cancellation
        // signal; the query runs on the thread that invokes call.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the projection lacks the named
            // column, so the query must select all thirty-one of these names.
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
            // Stays null unless moveToFirst succeeds, which is the result for an empty cursor;
            // only the first row is ever read.
            LiveChannelModel liveChannelModel = null;
            if (cursor.moveToFirst()) {
                // Constructor arguments follow the column order above. uid, connectionId and num
                // are read as long, and channel_count_per_group and default_category_index as int,
                // with no null check. Text columns map SQL NULL to null. is_adult through
                // channel_archive become booleans by comparing the stored integer with zero, so 0
                // gives false and 1 or any other non-zero value, such as 2, gives true. profileUId
                // is read as a long.
                liveChannelModel = new LiveChannelModel(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12), cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13), cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14), cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15), cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20), cursor.getInt(columnIndexOrThrow21) != 0, cursor.getInt(columnIndexOrThrow22) != 0, cursor.getInt(columnIndexOrThrow23) != 0, cursor.getInt(columnIndexOrThrow24) != 0, cursor.getInt(columnIndexOrThrow25) != 0, cursor.getInt(columnIndexOrThrow26) != 0, cursor.getInt(columnIndexOrThrow27) != 0, cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28), cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29), cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30), cursor.getLong(columnIndexOrThrow31));
            }
            return liveChannelModel;
        } finally {
            // Both run whether call returns a model, returns null or throws; after release the
            // query object belongs to Room's pool again and must not be rebound.
            cursor.close();
            this.query.release();
        }
    }
}
