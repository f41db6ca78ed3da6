package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Reads at most one live channel row and maps it onto a LiveChannelModel, or returns null when the
 * query yields no rows.
 */
public final class LiveChannelLoader implements Callable<LiveChannelModel> {
    public final LiveChannelDaoImpl dao;
    public final z1_2 query;

    public LiveChannelLoader(LiveChannelDaoImpl dao, z1_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final LiveChannelModel call() {
        // Cursor and query are both released in the finally block, so neither leaks when a column
        // lookup or read throws.
        Cursor cursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            // All thirty-one columns are resolved first; a missing column throws even when the
            // query returns nothing.
            int columnIndexOrThrow = a_2.e(cursor, "uid");
            int columnIndexOrThrow2 = a_2.e(cursor, "connectionId");
            int columnIndexOrThrow3 = a_2.e(cursor, "num");
            int columnIndexOrThrow4 = a_2.e(cursor, "channel_count_per_group");
            int columnIndexOrThrow5 = a_2.e(cursor, "default_category_index");
            int columnIndexOrThrow6 = a_2.e(cursor, "countryCode");
            int columnIndexOrThrow7 = a_2.e(cursor, "category_id");
            int columnIndexOrThrow8 = a_2.e(cursor, "category_name");
            int columnIndexOrThrow9 = a_2.e(cursor, "name");
            int columnIndexOrThrow10 = a_2.e(cursor, "stream_type");
            int columnIndexOrThrow11 = a_2.e(cursor, "stream_id");
            int columnIndexOrThrow12 = a_2.e(cursor, "stream_icon");
            int columnIndexOrThrow13 = a_2.e(cursor, "epg_channel_id");
            int columnIndexOrThrow14 = a_2.e(cursor, "userAgent");
            int columnIndexOrThrow15 = a_2.e(cursor, "added");
            int columnIndexOrThrow16 = a_2.e(cursor, "custom_sid");
            int columnIndexOrThrow17 = a_2.e(cursor, "direct_source");
            int columnIndexOrThrow18 = a_2.e(cursor, "tv_archive");
            int columnIndexOrThrow19 = a_2.e(cursor, "tv_archive_id");
            int columnIndexOrThrow20 = a_2.e(cursor, "tv_archive_duration");
            int columnIndexOrThrow21 = a_2.e(cursor, "is_adult");
            int columnIndexOrThrow22 = a_2.e(cursor, "parental_control");
            int columnIndexOrThrow23 = a_2.e(cursor, "favourite");
            int columnIndexOrThrow24 = a_2.e(cursor, "set_as_default");
            int columnIndexOrThrow25 = a_2.e(cursor, "hidden");
            int columnIndexOrThrow26 = a_2.e(cursor, "archive");
            int columnIndexOrThrow27 = a_2.e(cursor, "channel_archive");
            int columnIndexOrThrow28 = a_2.e(cursor, "linkM3u8");
            int columnIndexOrThrow29 = a_2.e(cursor, "linkTS");
            int columnIndexOrThrow30 = a_2.e(cursor, "profileId");
            int columnIndexOrThrow31 = a_2.e(cursor, "profileUId");
            LiveChannelModel liveChannelModel = null;
            // Only the first row is mapped; any extra rows are ignored.
            if (cursor.moveToFirst()) {
                // Argument order must follow the constructor exactly. The seven flags from
                // is_adult through channel_archive are integers where any nonzero value means
                // true, and a NULL reads as false. uid, connectionId, num, the two counts and
                // profileUId are read without null checks, so a NULL becomes 0. The remaining text
                // columns keep NULL as null, so a change of column order here silently swaps
                // fields.
                liveChannelModel = new LiveChannelModel(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12), cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13), cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14), cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15), cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20), cursor.getInt(columnIndexOrThrow21) != 0, cursor.getInt(columnIndexOrThrow22) != 0, cursor.getInt(columnIndexOrThrow23) != 0, cursor.getInt(columnIndexOrThrow24) != 0, cursor.getInt(columnIndexOrThrow25) != 0, cursor.getInt(columnIndexOrThrow26) != 0, cursor.getInt(columnIndexOrThrow27) != 0, cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28), cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29), cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30), cursor.getLong(columnIndexOrThrow31));
            }
            return liveChannelModel;
        } finally {
            cursor.close();
            // Releasing the query after the cursor closes keeps its bound arguments alive for the
            // whole read.
            this.query.release();
        }
    }
}
