/*
 * Turns every row of a Room query into a SeriesModel and returns them as a list in cursor order,
 * empty when no rows match. call looks up 37 column positions by name, walks the cursor row by
 * row, converts NULL text to Java null and integer flags to booleans, and passes the values to the
 * SeriesModel constructor positionally. The cursor is closed and the query released in a finally
 * block however the mapping ends.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class SeriesListQuery implements Callable {
    /**
     * Query bound by the caller; call releases it, so this instance owns it from construction on.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Provides the database the query runs on; nothing else of the DAO is used.
     */
    public final SeriesDaoImpl dao;

    public SeriesListQuery(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery sqlQuery) {
        dao = seriesDaoImpl;
        statement = sqlQuery;
    }

    @Override
    public final Object call() {
        // false keeps Room from copying the cursor, and null means the query runs with no
        // cancellation signal.
        Cursor query = DBUtil.query(dao.database, statement, false, null);
        try {
            // All positions are resolved once per call, before the first row, so a result lacking
            // any of the 37 names throws IllegalArgumentException even when it has no rows.
            // Because lookup is by name, the SELECT may order its columns freely.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "num");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "series_id");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "plot");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "cast");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "director");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "genre");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "last_modified");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rating");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rating_5based");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int columnIndex21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "youtube_trailer");
            int columnIndex22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "episode_run_time");
            int columnIndex23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndex24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int columnIndex25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int columnIndex26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int columnIndex27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int columnIndex28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "archive");
            int columnIndex29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tmdb_id");
            int columnIndex30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tmdb_logo");
            int columnIndex31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tmdb_backdrop");
            int columnIndex32 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int columnIndex33 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int columnIndex34 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            int columnIndex35 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "certification");
            int columnIndex36 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "certification_country");
            int columnIndex37 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "content_keyword");
            // Initial capacity is the row count from getCount, so the list does not resize while
            // rows are added.
            List<SeriesModel> models = new ArrayList<>(query.getCount());
            // moveToNext starts from before the first row; for an empty result it returns false at
            // once and the empty list is returned.
            while (query.moveToNext()) {
                // uid, connectionId and num are read as long and the next two columns as int, each
                // without a NULL check.
                long uid = query.getLong(columnIndex);
                long connectionId = query.getLong(columnIndex2);
                long num = query.getLong(columnIndex3);
                int channelCountPerGroup = query.getInt(columnIndex4);
                int defaultCategoryIndex = query.getInt(columnIndex5);
                // Text columns go through isNull first so a stored NULL reaches the model as null.
                // This covers descriptive fields such as plot and cast as well as year, rating and
                // rating_5based, which are kept as text here.
                String categoryId = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String categoryName = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String name = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String seriesId = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String streamType = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String plot = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String cast = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String director = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                String genre = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                String releaseDate = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String lastModified = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String year = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                String rating = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                String rating5Based = query.isNull(columnIndex19) ? null : query.getString(columnIndex19);
                String backdrop = query.isNull(columnIndex20) ? null : query.getString(columnIndex20);
                String youtubeTrailer = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                String episodeRunTime = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                String cover = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
                String userAgent = query.isNull(columnIndex24) ? null : query.getString(columnIndex24);
                // Four integer flags become booleans through a nonzero test: 0 gives false, and 1
                // or any other nonzero value gives true.
                boolean parentalControl = query.getInt(columnIndex25) != 0;
                boolean favourite = query.getInt(columnIndex26) != 0;
                boolean hidden = query.getInt(columnIndex27) != 0;
                boolean archive = query.getInt(columnIndex28) != 0;
                // The three tmdb_* columns are text and may be NULL.
                String tmdbId = query.isNull(columnIndex29) ? null : query.getString(columnIndex29);
                String tmdbLogo = query.isNull(columnIndex30) ? null : query.getString(columnIndex30);
                String tmdbBackdrop = query.isNull(columnIndex31) ? null : query.getString(columnIndex31);
                // is_adult comes after the tmdb columns in this mapping and is converted like the
                // other flags.
                boolean isAdult = query.getInt(columnIndex32) != 0;
                String profileId = query.isNull(columnIndex33) ? null : query.getString(columnIndex33);
                // profileUId is read as a plain long with no isNull check, unlike profileId just
                // above.
                long profileUId = query.getLong(columnIndex34);
                String certification = query.isNull(columnIndex35) ? null : query.getString(columnIndex35);
                String certificationCountry = query.isNull(columnIndex36) ? null : query.getString(columnIndex36);
                String contentKeyword = query.isNull(columnIndex37) ? null : query.getString(columnIndex37);
                // All 37 values are passed positionally, so the order has to match SeriesModel's
                // constructor. Many neighbouring parameters are Strings, so a swap would still
                // compile and store values in the wrong fields.
                models.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId, profileUId, certification, certificationCountry, contentKeyword));
            }
            // The list keeps the SQL's order; no sorting happens here.
            return models;
        } finally {
            // Runs on success and on failure, so the cursor is always closed and the query always
            // returned to Room's pool.
            query.close();
            statement.release();
        }
    }
}
