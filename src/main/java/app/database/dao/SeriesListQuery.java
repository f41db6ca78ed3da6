package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import v9.RoomSqlQuery;
import z9.DbQueryUtil;

/**
 * Reads all rows of the bound query into SeriesModel objects; when there are no rows the result is
 * an empty list.
 */
public final class SeriesListQuery implements Callable {
    public final RoomSqlQuery statement;

    public final SeriesDaoImpl dao;

    public SeriesListQuery(SeriesDaoImpl seriesDaoImpl, RoomSqlQuery sqlQuery) {
        dao = seriesDaoImpl;
        statement = sqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DbQueryUtil.query(dao.database, statement, false, null);
        try {
            // Every column index is looked up by name before the loop, so the selected columns may
            // come in any order but must all be present.
            int columnIndex = z9.a_2.e(query, "uid");
            int columnIndex2 = z9.a_2.e(query, "connectionId");
            int columnIndex3 = z9.a_2.e(query, "num");
            int columnIndex4 = z9.a_2.e(query, "channel_count_per_group");
            int columnIndex5 = z9.a_2.e(query, "default_category_index");
            int columnIndex6 = z9.a_2.e(query, "category_id");
            int columnIndex7 = z9.a_2.e(query, "category_name");
            int columnIndex8 = z9.a_2.e(query, "name");
            int columnIndex9 = z9.a_2.e(query, "series_id");
            int columnIndex10 = z9.a_2.e(query, "stream_type");
            int columnIndex11 = z9.a_2.e(query, "plot");
            int columnIndex12 = z9.a_2.e(query, "cast");
            int columnIndex13 = z9.a_2.e(query, "director");
            int columnIndex14 = z9.a_2.e(query, "genre");
            int columnIndex15 = z9.a_2.e(query, "releaseDate");
            int columnIndex16 = z9.a_2.e(query, "last_modified");
            int columnIndex17 = z9.a_2.e(query, "year");
            int columnIndex18 = z9.a_2.e(query, "rating");
            int columnIndex19 = z9.a_2.e(query, "rating_5based");
            int columnIndex20 = z9.a_2.e(query, "backdrop");
            int columnIndex21 = z9.a_2.e(query, "youtube_trailer");
            int columnIndex22 = z9.a_2.e(query, "episode_run_time");
            int columnIndex23 = z9.a_2.e(query, "cover");
            int columnIndex24 = z9.a_2.e(query, "userAgent");
            int columnIndex25 = z9.a_2.e(query, "parental_control");
            int columnIndex26 = z9.a_2.e(query, "favourite");
            int columnIndex27 = z9.a_2.e(query, "hidden");
            int columnIndex28 = z9.a_2.e(query, "archive");
            int columnIndex29 = z9.a_2.e(query, "tmdb_id");
            int columnIndex30 = z9.a_2.e(query, "tmdb_logo");
            int columnIndex31 = z9.a_2.e(query, "tmdb_backdrop");
            int columnIndex32 = z9.a_2.e(query, "is_adult");
            int columnIndex33 = z9.a_2.e(query, "profileId");
            int columnIndex34 = z9.a_2.e(query, "profileUId");
            int columnIndex35 = z9.a_2.e(query, "certification");
            int columnIndex36 = z9.a_2.e(query, "certification_country");
            int columnIndex37 = z9.a_2.e(query, "content_keyword");
            // The list starts with room for the full row count.
            List<SeriesModel> models = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Each value is read by its looked-up index, so this order only has to match the
                // constructor's argument order.
                long uid = query.getLong(columnIndex);
                long connectionId = query.getLong(columnIndex2);
                long num = query.getLong(columnIndex3);
                int channelCountPerGroup = query.getInt(columnIndex4);
                int defaultCategoryIndex = query.getInt(columnIndex5);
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
                // Flags count as true when the stored integer is non-zero; a NULL gives false.
                boolean parentalControl = query.getInt(columnIndex25) != 0;
                boolean favourite = query.getInt(columnIndex26) != 0;
                boolean hidden = query.getInt(columnIndex27) != 0;
                boolean archive = query.getInt(columnIndex28) != 0;
                String tmdbId = query.isNull(columnIndex29) ? null : query.getString(columnIndex29);
                String tmdbLogo = query.isNull(columnIndex30) ? null : query.getString(columnIndex30);
                String tmdbBackdrop = query.isNull(columnIndex31) ? null : query.getString(columnIndex31);
                boolean isAdult = query.getInt(columnIndex32) != 0;
                String profileId = query.isNull(columnIndex33) ? null : query.getString(columnIndex33);
                // profileUId is a primitive long, so a NULL column value arrives as 0.
                long profileUId = query.getLong(columnIndex34);
                String certification = query.isNull(columnIndex35) ? null : query.getString(columnIndex35);
                String certificationCountry = query.isNull(columnIndex36) ? null : query.getString(columnIndex36);
                String contentKeyword = query.isNull(columnIndex37) ? null : query.getString(columnIndex37);
                models.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId, profileUId, certification, certificationCountry, contentKeyword));
            }
            return models;
        } finally {
            query.close();
            statement.release();
        }
    }
}
