/*
 * Runs a prepared Room query on the series DAO's database and builds one SeriesModel per result
 * row, returned as an ArrayList in cursor order and empty when there are no rows. All 37 column
 * indexes are found by name before the loop. Each row is then read into locals and handed to the
 * SeriesModel constructor by position. Ids and counters come from getLong or getInt, five flag
 * columns become booleans, and every other column is read as nullable text. The finally block
 * closes the cursor and releases the statement, so each instance is run once.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implementing the raw Callable makes call() return Object; when it returns normally, the value is
 * always an ArrayList of SeriesModel.
 */
public final class SeriesListQuery6 implements Callable {
    /**
     * Only its database field is used, as the database the query runs on.
     */
    public final SeriesDaoImpl seriesDaoImpl;
    /**
     * Released at the end of call(), returning it to Room's pool, after which this instance must
     * not use it again.
     */
    public final RoomSQLiteQuery statement;

    public SeriesListQuery6(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.seriesDaoImpl = seriesDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        SeriesDaoImpl seriesDaoImpl = this.seriesDaoImpl;
        Cursor query = DBUtil.query(seriesDaoImpl.database, this.statement, false, null);
        try {
            // Lookups happen once, outside the loop. A name absent from the result throws
            // IllegalArgumentException before any row is read, and the finally block still closes
            // the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "num");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "series_id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "plot");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cast");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "director");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "genre");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "last_modified");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "rating");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "rating_5based");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "youtube_trailer");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "episode_run_time");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "archive");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "tmdb_id");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "tmdb_logo");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "tmdb_backdrop");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "certification");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "certification_country");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "content_keyword");
            // Capacity is set from getCount, so the list does not resize while rows are added.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Starting before the first row, moveToNext visits each row once; zero rows leave the
            // list empty.
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                long j2 = query.getLong(columnIndexOrThrow2);
                // num is read as a long, while channel_count_per_group and default_category_index
                // on the next lines are ints; none of these numeric reads check for NULL.
                long j3 = query.getLong(columnIndexOrThrow3);
                int i = query.getInt(columnIndexOrThrow4);
                int i2 = query.getInt(columnIndexOrThrow5);
                String string = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string3 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string4 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string5 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                String string6 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                String string7 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                String string8 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                String string9 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                // releaseDate, last_modified, year, rating and rating_5based are kept as nullable
                // text, not parsed as dates or numbers.
                String string10 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String string11 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                String string12 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                String string13 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                String string14 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                String string15 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                String string16 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                String string17 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                String string18 = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                String string19 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                // parental_control, favourite, hidden and archive are integer flags: 0 becomes
                // false and any other value, such as 1, becomes true.
                boolean z = query.getInt(columnIndexOrThrow25) != 0;
                boolean z2 = query.getInt(columnIndexOrThrow26) != 0;
                boolean z3 = query.getInt(columnIndexOrThrow27) != 0;
                boolean z4 = query.getInt(columnIndexOrThrow28) != 0;
                String string20 = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                String string21 = query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30);
                String string22 = query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31);
                // is_adult follows the same nonzero-is-true rule.
                boolean z5 = query.getInt(columnIndexOrThrow32) != 0;
                // profileId is nullable text, while profileUId below is a long read without a NULL
                // check.
                String string23 = query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33);
                long j4 = query.getLong(columnIndexOrThrow34);
                String string24 = query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35);
                String string25 = query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36);
                String string26 = query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37);
                // The constructor takes these 37 values by position, so a new column needs an
                // index lookup above, a read here, and the matching slot in this call. Swapping
                // two strings would still compile but store them in the wrong fields.
                arrayList.add(new SeriesModel(j, j2, j3, i, i2, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, z, z2, z3, z4, string20, string21, string22, z5, string23, j4, string24, string25, string26));
            }
            // Returned from within try, so the finally block closes the cursor and releases the
            // statement after the list is complete.
            return arrayList;
        } finally {
            // Closing frees the cursor's data before release hands the query object back to Room's
            // pool.
            query.close();
            this.statement.release();
        }
    }
}
