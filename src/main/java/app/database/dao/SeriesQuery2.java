/*
 * Reads the result of a caller-bound Room query into SeriesModel objects for SeriesDao. call()
 * runs the query on the DAO's database and finds the positions of thirty-seven named columns. It
 * then reads each row with the getter that fits the model field and hands the values to the
 * SeriesModel constructor in column order. The finally block closes the cursor and releases the
 * RoomSQLiteQuery back to Room, so the query object belongs to this single execution and is not
 * valid afterward.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class SeriesQuery2 implements Callable {
    /**
     * Only its database field is used here.
     */
    public final SeriesDao dao;
    public final RoomSQLiteQuery roomSqlQuery;

    public SeriesQuery2(SeriesDao seriesDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = seriesDao;
        this.roomSqlQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Passing false avoids copying the cursor's rows into memory, and null leaves the query
        // uncancellable.
        Cursor query = DBUtil.query(this.dao.database, this.roomSqlQuery, false, null);
        try {
            ArrayList arrayList;
            // Lookups by name make the mapping independent of column order in the SELECT. Each
            // index is resolved once, before the loop, not per row.
            int columnIndex = CursorUtil.getColumnIndex(query, "uid");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "num");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "channel_count_per_group");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "default_category_index");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "category_id");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "category_name");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "name");
            int columnIndex9 = CursorUtil.getColumnIndex(query, "series_id");
            int columnIndex10 = CursorUtil.getColumnIndex(query, "stream_type");
            int columnIndex11 = CursorUtil.getColumnIndex(query, "plot");
            int columnIndex12 = CursorUtil.getColumnIndex(query, "cast");
            int columnIndex13 = CursorUtil.getColumnIndex(query, "director");
            int columnIndex14 = CursorUtil.getColumnIndex(query, "genre");
            int columnIndex15 = CursorUtil.getColumnIndex(query, "releaseDate");
            int columnIndex16 = CursorUtil.getColumnIndex(query, "last_modified");
            int columnIndex17 = CursorUtil.getColumnIndex(query, "year");
            int columnIndex18 = CursorUtil.getColumnIndex(query, "rating");
            int columnIndex19 = CursorUtil.getColumnIndex(query, "rating_5based");
            int columnIndex20 = CursorUtil.getColumnIndex(query, "backdrop");
            int columnIndex21 = CursorUtil.getColumnIndex(query, "youtube_trailer");
            int columnIndex22 = CursorUtil.getColumnIndex(query, "episode_run_time");
            int columnIndex23 = CursorUtil.getColumnIndex(query, "cover");
            int columnIndex24 = CursorUtil.getColumnIndex(query, "userAgent");
            int columnIndex25 = CursorUtil.getColumnIndex(query, "parental_control");
            int columnIndex26 = CursorUtil.getColumnIndex(query, "favourite");
            int columnIndex27 = CursorUtil.getColumnIndex(query, "hidden");
            int columnIndex28 = CursorUtil.getColumnIndex(query, "archive");
            int columnIndex29 = CursorUtil.getColumnIndex(query, "tmdb_id");
            int columnIndex30 = CursorUtil.getColumnIndex(query, "tmdb_logo");
            int columnIndex31 = CursorUtil.getColumnIndex(query, "tmdb_backdrop");
            int columnIndex32 = CursorUtil.getColumnIndex(query, "is_adult");
            int columnIndex33 = CursorUtil.getColumnIndex(query, "profileId");
            int columnIndex34 = CursorUtil.getColumnIndex(query, "profileUId");
            int columnIndex35 = CursorUtil.getColumnIndex(query, "certification");
            int columnIndex36 = CursorUtil.getColumnIndex(query, "certification_country");
            int columnIndex37 = CursorUtil.getColumnIndex(query, "content_keyword");
            // Capacity equals the row count, so adding rows never resizes the list; an empty
            // result gives an empty list.
            ArrayList arrayList2 = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // uid, connectionId, num and profileUId are longs and the two per-group counts are
                // ints; a NULL in any of them reads as 0.
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                long j3 = query.getLong(columnIndex3);
                int i3 = query.getInt(columnIndex4);
                int i4 = query.getInt(columnIndex5);
                // Variable numbers do not follow column order: string4 holds category_id and
                // string6 holds category_name. Match values by the column index they read, not by
                // variable name.
                String string4 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string6 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string7 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string8 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string9 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string10 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string11 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string12 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                String string13 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                // releaseDate, last_modified, year, rating, rating_5based and episode_run_time are
                // all read as text. A numeric 4.5 in rating_5based, for example, arrives as the
                // string "4.5".
                String string14 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String string15 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String string16 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                String string17 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                String string18 = query.isNull(columnIndex19) ? null : query.getString(columnIndex19);
                String string19 = query.isNull(columnIndex20) ? null : query.getString(columnIndex20);
                String string20 = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                String string21 = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                String string22 = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
                // string holds userAgent and is passed right after cover, as the 24th constructor
                // argument.
                String string = query.isNull(columnIndex24) ? null : query.getString(columnIndex24);
                // parental_control, favourite, hidden and archive become booleans: a non-zero
                // value such as 1 is true, and 0 or NULL is false.
                boolean z2 = query.getInt(columnIndex25) != 0;
                boolean z3 = query.getInt(columnIndex26) != 0;
                boolean z4 = query.getInt(columnIndex27) != 0;
                boolean z5 = query.getInt(columnIndex28) != 0;
                String string23 = query.isNull(columnIndex29) ? null : query.getString(columnIndex29);
                String string24 = query.isNull(columnIndex30) ? null : query.getString(columnIndex30);
                String string25 = query.isNull(columnIndex31) ? null : query.getString(columnIndex31);
                // is_adult comes after the tmdb columns, so z is passed after string25 even though
                // it has the first flag name.
                boolean z = query.getInt(columnIndex32) != 0;
                String string26 = query.isNull(columnIndex33) ? null : query.getString(columnIndex33);
                // profileUId is a long while profileId just above is text.
                long j4 = query.getLong(columnIndex34);
                String string27 = query.isNull(columnIndex35) ? null : query.getString(columnIndex35);
                String string28 = query.isNull(columnIndex36) ? null : query.getString(columnIndex36);
                String string3;
                // content_keyword, the last column, is read with the same null check as the other
                // text columns and becomes the final constructor argument.
                if (query.isNull(columnIndex37)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndex37);
                }
                // Takes 37 arguments, one per column in lookup order; a column change must touch
                // the lookup, the read and this call together.
                arrayList2.add(new SeriesModel(j, j2, j3, i3, i4, string4, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string, z2, z3, z4, z5, string23, string24, string25, z, string26, j4, string27, string28, string3));
            }
            arrayList = arrayList2;
            return arrayList;
        } finally {
            // Runs even if a read throws, so the cursor is closed and the query returned to Room's
            // pool when reading fails too.
            query.close();
            this.roomSqlQuery.release();
        }
    }
}
