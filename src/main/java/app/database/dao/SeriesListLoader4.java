package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Loads every row of the bound series query into a list of SeriesModel, in cursor order.
 */
public final class SeriesListLoader4 implements Callable {
    public final SeriesDaoImpl dao;
    public final z1_2 query;

    public SeriesListLoader4(SeriesDaoImpl seriesDaoImpl, z1_2 roomSqlQuery) {
        this.dao = seriesDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor queryCursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            // Columns are looked up by name, so the query may select them in any order, but each
            // name must be present in the result.
            int columnIndex = a_2.e(queryCursor, "uid");
            int columnIndex2 = a_2.e(queryCursor, "connectionId");
            int columnIndex3 = a_2.e(queryCursor, "num");
            int columnIndex4 = a_2.e(queryCursor, "channel_count_per_group");
            int columnIndex5 = a_2.e(queryCursor, "default_category_index");
            int columnIndex6 = a_2.e(queryCursor, "category_id");
            int columnIndex7 = a_2.e(queryCursor, "category_name");
            int columnIndex8 = a_2.e(queryCursor, "name");
            int columnIndex9 = a_2.e(queryCursor, "series_id");
            int columnIndex10 = a_2.e(queryCursor, "stream_type");
            int columnIndex11 = a_2.e(queryCursor, "plot");
            int columnIndex12 = a_2.e(queryCursor, "cast");
            int columnIndex13 = a_2.e(queryCursor, "director");
            int columnIndex14 = a_2.e(queryCursor, "genre");
            int columnIndex15 = a_2.e(queryCursor, "releaseDate");
            int columnIndex16 = a_2.e(queryCursor, "last_modified");
            int columnIndex17 = a_2.e(queryCursor, "year");
            int columnIndex18 = a_2.e(queryCursor, "rating");
            int columnIndex19 = a_2.e(queryCursor, "rating_5based");
            int columnIndex20 = a_2.e(queryCursor, "backdrop");
            int columnIndex21 = a_2.e(queryCursor, "youtube_trailer");
            int columnIndex22 = a_2.e(queryCursor, "episode_run_time");
            int columnIndex23 = a_2.e(queryCursor, "cover");
            int columnIndex24 = a_2.e(queryCursor, "userAgent");
            int columnIndex25 = a_2.e(queryCursor, "parental_control");
            int columnIndex26 = a_2.e(queryCursor, "favourite");
            int columnIndex27 = a_2.e(queryCursor, "hidden");
            int columnIndex28 = a_2.e(queryCursor, "archive");
            int columnIndex29 = a_2.e(queryCursor, "tmdb_id");
            int columnIndex30 = a_2.e(queryCursor, "tmdb_logo");
            int columnIndex31 = a_2.e(queryCursor, "tmdb_backdrop");
            int columnIndex32 = a_2.e(queryCursor, "is_adult");
            int columnIndex33 = a_2.e(queryCursor, "profileId");
            int columnIndex34 = a_2.e(queryCursor, "profileUId");
            int columnIndex35 = a_2.e(queryCursor, "certification");
            int columnIndex36 = a_2.e(queryCursor, "certification_country");
            int columnIndex37 = a_2.e(queryCursor, "content_keyword");
            // The list is presized to the row count; an empty result gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(queryCursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row exactly once.
            while (queryCursor.moveToNext()) {
                // Integer flag columns (parental_control, favourite, hidden, archive, is_adult)
                // become true for any nonzero value, so 2 or -1 also read as true. uid,
                // connectionId, num, the two count and index ints and profileUId are primitives,
                // so NULL reads as 0. Every other column is a nullable string. The argument order
                // must match the SeriesModel constructor exactly, because many neighbouring
                // parameters share a type and a swap would still compile.
                arrayList.add(new SeriesModel(queryCursor.getLong(columnIndex), queryCursor.getLong(columnIndex2), queryCursor.getLong(columnIndex3), queryCursor.getInt(columnIndex4), queryCursor.getInt(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getString(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getString(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getString(columnIndex13), queryCursor.isNull(columnIndex14) ? null : queryCursor.getString(columnIndex14), queryCursor.isNull(columnIndex15) ? null : queryCursor.getString(columnIndex15), queryCursor.isNull(columnIndex16) ? null : queryCursor.getString(columnIndex16), queryCursor.isNull(columnIndex17) ? null : queryCursor.getString(columnIndex17), queryCursor.isNull(columnIndex18) ? null : queryCursor.getString(columnIndex18), queryCursor.isNull(columnIndex19) ? null : queryCursor.getString(columnIndex19), queryCursor.isNull(columnIndex20) ? null : queryCursor.getString(columnIndex20), queryCursor.isNull(columnIndex21) ? null : queryCursor.getString(columnIndex21), queryCursor.isNull(columnIndex22) ? null : queryCursor.getString(columnIndex22), queryCursor.isNull(columnIndex23) ? null : queryCursor.getString(columnIndex23), queryCursor.isNull(columnIndex24) ? null : queryCursor.getString(columnIndex24), queryCursor.getInt(columnIndex25) != 0, queryCursor.getInt(columnIndex26) != 0, queryCursor.getInt(columnIndex27) != 0, queryCursor.getInt(columnIndex28) != 0, queryCursor.isNull(columnIndex29) ? null : queryCursor.getString(columnIndex29), queryCursor.isNull(columnIndex30) ? null : queryCursor.getString(columnIndex30), queryCursor.isNull(columnIndex31) ? null : queryCursor.getString(columnIndex31), queryCursor.getInt(columnIndex32) != 0, queryCursor.isNull(columnIndex33) ? null : queryCursor.getString(columnIndex33), queryCursor.getLong(columnIndex34), queryCursor.isNull(columnIndex35) ? null : queryCursor.getString(columnIndex35), queryCursor.isNull(columnIndex36) ? null : queryCursor.getString(columnIndex36), queryCursor.isNull(columnIndex37) ? null : queryCursor.getString(columnIndex37)));
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor and releases the query even if building a model
            // throws.
            queryCursor.close();
            this.query.release();
        }
    }
}
