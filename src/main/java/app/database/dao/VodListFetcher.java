/*
 * Reads every row of a Room query into a list of VodModel objects. The owning VodDaoImpl supplies
 * only the database, while the caller supplies the prepared query and runs call(). Column indexes
 * are looked up by name once. Each row is then copied column by column into the model's positional
 * constructor and appended to the list. The cursor is closed and the query released in a finally
 * block on every path. Unlike the single-row fetchers, an empty result gives an empty list, never
 * null.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * The raw Callable means callers must cast the returned Object to a list of VodModel.
 */
@SuppressWarnings("unchecked")
public final class VodListFetcher implements Callable {
    /**
     * This is released to Room's pool at the end of call(), so each instance serves a single call.
     */
    public final RoomSQLiteQuery query;
    /**
     * This DAO supplies the database for the query, and nothing else on it is touched.
     */
    public final VodDaoImpl dao;

    /**
     * Both references are kept unchecked, and problems with them appear only when call() runs.
     */
    public VodListFetcher(VodDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The cursor is read as returned, without copying and without a cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Lookups happen once, before the loop, so a missing column throws before any row is
            // read and each row needs only plain index reads.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "release_date");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "video_codec");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_codec");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor, "duration_sec");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor, "playable_link");
            // The list is sized to the cursor's row count, so 250 rows, for example, fill it
            // without regrowth. A count of 0 gives an empty list.
            ArrayList<VodModel> result = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row starting
            // with the first. An empty result skips the loop entirely.
            while (cursor.moveToNext()) {
                // These eleven locals are declared up front and set by the if/else blocks below.
                // The other strings use inline null checks, and both forms give null for SQL NULL.
                String string;
                String string2;
                String string3;
                String string4;
                String string5;
                String string6;
                String string7;
                String string8;
                String string9;
                String string10;
                String string11;
                // uid, connectionId and num are read as longs, and the two per-group counts as
                // ints.
                long j = cursor.getLong(columnIndexOrThrow);
                long j2 = cursor.getLong(columnIndexOrThrow2);
                long j3 = cursor.getLong(columnIndexOrThrow3);
                int i5 = cursor.getInt(columnIndexOrThrow4);
                int i6 = cursor.getInt(columnIndexOrThrow5);
                String string15 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string16 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string17 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string18 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string19 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string20 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                // The year column is read as text.
                String string21 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                // rating lands in string, which sits between string21 and string22 in the
                // constructor call, so variable numbers do not follow column order.
                if (cursor.isNull(columnIndexOrThrow13)) {
                    string = null;
                } else {
                    string = cursor.getString(columnIndexOrThrow13);
                }
                String string22 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String string23 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                String string24 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                String string25 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string26 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                String string27 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                // These are five flags. A non-zero integer becomes true and 0 becomes false.
                boolean z = cursor.getInt(columnIndexOrThrow20) != 0;
                boolean z2 = cursor.getInt(columnIndexOrThrow21) != 0;
                boolean z3 = cursor.getInt(columnIndexOrThrow22) != 0;
                boolean z4 = cursor.getInt(columnIndexOrThrow23) != 0;
                boolean z5 = cursor.getInt(columnIndexOrThrow24) != 0;
                String string28 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String string29 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                String string30 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                // genre goes into string2, which the constructor receives right after
                // tmdb_backdrop.
                if (cursor.isNull(columnIndexOrThrow28)) {
                    string2 = null;
                } else {
                    string2 = cursor.getString(columnIndexOrThrow28);
                }
                String string31 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                String string32 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
                String string33 = cursor.isNull(columnIndexOrThrow31) ? null : cursor.getString(columnIndexOrThrow31);
                String string34 = cursor.isNull(columnIndexOrThrow32) ? null : cursor.getString(columnIndexOrThrow32);
                // bitrate is read as a long, as are profileUId and duration_sec further down.
                long j4 = cursor.getLong(columnIndexOrThrow33);
                // The profileId text is kept in string3, which sits next to profileUId, read as a
                // long.
                if (cursor.isNull(columnIndexOrThrow34)) {
                    string3 = null;
                } else {
                    string3 = cursor.getString(columnIndexOrThrow34);
                }
                long j5 = cursor.getLong(columnIndexOrThrow35);
                if (cursor.isNull(columnIndexOrThrow36)) {
                    string4 = null;
                } else {
                    string4 = cursor.getString(columnIndexOrThrow36);
                }
                if (cursor.isNull(columnIndexOrThrow37)) {
                    string5 = null;
                } else {
                    string5 = cursor.getString(columnIndexOrThrow37);
                }
                if (cursor.isNull(columnIndexOrThrow38)) {
                    string6 = null;
                } else {
                    string6 = cursor.getString(columnIndexOrThrow38);
                }
                if (cursor.isNull(columnIndexOrThrow39)) {
                    string7 = null;
                } else {
                    string7 = cursor.getString(columnIndexOrThrow39);
                }
                if (cursor.isNull(columnIndexOrThrow40)) {
                    string8 = null;
                } else {
                    string8 = cursor.getString(columnIndexOrThrow40);
                }
                if (cursor.isNull(columnIndexOrThrow41)) {
                    string9 = null;
                } else {
                    string9 = cursor.getString(columnIndexOrThrow41);
                }
                if (cursor.isNull(columnIndexOrThrow42)) {
                    string10 = null;
                } else {
                    string10 = cursor.getString(columnIndexOrThrow42);
                }
                // duration above stays text, while duration_sec is read as a long.
                long j6 = cursor.getLong(columnIndexOrThrow43);
                if (cursor.isNull(columnIndexOrThrow44)) {
                    string11 = null;
                } else {
                    string11 = cursor.getString(columnIndexOrThrow44);
                }
                // Constructor arguments follow the lookup order exactly, so out-of-sequence names
                // such as string, string2 and string3 must keep their current positions. Any
                // column added to the lookups needs a matching argument here, or same-typed fields
                // shift silently.
                result.add(new VodModel(j, j2, j3, i5, i6, string15, string16, string17, string18, string19, string20, string21, string, string22, string23, string24, string25, string26, string27,
                        z, z2, z3, z4, z5, string28, string29, string30, string2, string31, string32, string33, string34, j4, string3, j5, string4, string5, string6, string7, string8, string9, string10, j6, string11));
            }
            // Every row has been appended, and the list is returned even when empty.
            return result;
        } finally {
            // This always runs, even after a lookup or read exception, closing the cursor and
            // giving the query back to Room.
            cursor.close();
            this.query.release();
        }
    }
}
