/*
 * Loads every SeriesModel row produced by a prepared Room query on the SeriesDaoImpl's database
 * into a list. Column positions are resolved once by name, then each row is turned into one model
 * through a single positional constructor call, and the cursor and query are freed at the end
 * whatever happens.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesListLoader4 implements Callable {
    public final SeriesDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SeriesListLoader4(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = seriesDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // false keeps Room from copying the cursor into memory first, and null means the query
        // runs without a cancellation signal.
        Cursor queryCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Looking indices up by name lets the SELECT list columns in any order, but any of
            // these 37 names missing from the result throws IllegalArgumentException before a row
            // is read; for example, a query returning only uid and name fails here.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "uid");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(queryCursor, "num");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(queryCursor, "channel_count_per_group");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(queryCursor, "default_category_index");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(queryCursor, "category_id");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(queryCursor, "category_name");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(queryCursor, "series_id");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(queryCursor, "stream_type");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(queryCursor, "plot");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(queryCursor, "cast");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(queryCursor, "director");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(queryCursor, "genre");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(queryCursor, "releaseDate");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(queryCursor, "last_modified");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(queryCursor, "year");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(queryCursor, "rating");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(queryCursor, "rating_5based");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(queryCursor, "backdrop");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(queryCursor, "youtube_trailer");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(queryCursor, "episode_run_time");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(queryCursor, "cover");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(queryCursor, "userAgent");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(queryCursor, "parental_control");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(queryCursor, "favourite");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(queryCursor, "hidden");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(queryCursor, "archive");
            int columnIndex29 = CursorUtil.getColumnIndexOrThrow(queryCursor, "tmdb_id");
            int columnIndex30 = CursorUtil.getColumnIndexOrThrow(queryCursor, "tmdb_logo");
            int columnIndex31 = CursorUtil.getColumnIndexOrThrow(queryCursor, "tmdb_backdrop");
            int columnIndex32 = CursorUtil.getColumnIndexOrThrow(queryCursor, "is_adult");
            int columnIndex33 = CursorUtil.getColumnIndexOrThrow(queryCursor, "profileId");
            // profileUId follows profileId; the first is read as a nullable string, the second as
            // a plain long.
            int columnIndex34 = CursorUtil.getColumnIndexOrThrow(queryCursor, "profileUId");
            int columnIndex35 = CursorUtil.getColumnIndexOrThrow(queryCursor, "certification");
            int columnIndex36 = CursorUtil.getColumnIndexOrThrow(queryCursor, "certification_country");
            int columnIndex37 = CursorUtil.getColumnIndexOrThrow(queryCursor, "content_keyword");
            // The list is sized from the row count up front, so it holds every model without
            // growing.
            ArrayList arrayList = new ArrayList(queryCursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row in turn; an
            // empty result leaves the loop at once and returns an empty list, never null.
            while (queryCursor.moveToNext()) {
                // Arguments are positional and must keep the order of SeriesModel's constructor.
                // uid, connectionId, num and profileUId are read as plain longs, and
                // channel_count_per_group and default_category_index as ints, all without null
                // checks. parental_control, favourite, hidden, archive and is_adult are stored as
                // integers and become booleans by comparing with zero, so 0 gives false while 1 or
                // even 2 gives true. Every other column is a string that maps SQL NULL to null.
                arrayList.add(new SeriesModel(queryCursor.getLong(columnIndex), queryCursor.getLong(columnIndex2), queryCursor.getLong(columnIndex3), queryCursor.getInt(columnIndex4), queryCursor.getInt(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getString(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getString(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getString(columnIndex13), queryCursor.isNull(columnIndex14) ? null : queryCursor.getString(columnIndex14), queryCursor.isNull(columnIndex15) ? null : queryCursor.getString(columnIndex15), queryCursor.isNull(columnIndex16) ? null : queryCursor.getString(columnIndex16), queryCursor.isNull(columnIndex17) ? null : queryCursor.getString(columnIndex17), queryCursor.isNull(columnIndex18) ? null : queryCursor.getString(columnIndex18), queryCursor.isNull(columnIndex19) ? null : queryCursor.getString(columnIndex19), queryCursor.isNull(columnIndex20) ? null : queryCursor.getString(columnIndex20), queryCursor.isNull(columnIndex21) ? null : queryCursor.getString(columnIndex21), queryCursor.isNull(columnIndex22) ? null : queryCursor.getString(columnIndex22), queryCursor.isNull(columnIndex23) ? null : queryCursor.getString(columnIndex23), queryCursor.isNull(columnIndex24) ? null : queryCursor.getString(columnIndex24), queryCursor.getInt(columnIndex25) != 0, queryCursor.getInt(columnIndex26) != 0, queryCursor.getInt(columnIndex27) != 0, queryCursor.getInt(columnIndex28) != 0, queryCursor.isNull(columnIndex29) ? null : queryCursor.getString(columnIndex29), queryCursor.isNull(columnIndex30) ? null : queryCursor.getString(columnIndex30), queryCursor.isNull(columnIndex31) ? null : queryCursor.getString(columnIndex31), queryCursor.getInt(columnIndex32) != 0, queryCursor.isNull(columnIndex33) ? null : queryCursor.getString(columnIndex33), queryCursor.getLong(columnIndex34), queryCursor.isNull(columnIndex35) ? null : queryCursor.getString(columnIndex35), queryCursor.isNull(columnIndex36) ? null : queryCursor.getString(columnIndex36), queryCursor.isNull(columnIndex37) ? null : queryCursor.getString(columnIndex37)));
            }
            // The list keeps the cursor's row order, so any ordering comes from the query's own
            // SQL.
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even when a row
            // fails to map; the released query must not be run again.
            queryCursor.close();
            this.query.release();
        }
    }
}
