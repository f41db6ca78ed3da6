package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Same row mapping as SeriesListQuery2, run for a different query. Keep the two in step when
 * series columns change.
 */
public final class SeriesSnapshotQuery implements Callable {
    public final SeriesDaoImpl dao;

    public final z1_2 query;

    public SeriesSnapshotQuery(SeriesDaoImpl dao, z1_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The cursor is closed and the query released in finally, whether mapping succeeds or
        // throws.
        Cursor cursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            // Each index is looked up once by column name. The strings must match the series table
            // exactly.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int numColumn = a_2.e(cursor, "num");
            int channelCountPerGroupColumn = a_2.e(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = a_2.e(cursor, "default_category_index");
            int categoryIdColumn = a_2.e(cursor, "category_id");
            int categoryNameColumn = a_2.e(cursor, "category_name");
            int nameColumn = a_2.e(cursor, "name");
            int seriesIdColumn = a_2.e(cursor, "series_id");
            int streamTypeColumn = a_2.e(cursor, "stream_type");
            int plotColumn = a_2.e(cursor, "plot");
            int castColumn = a_2.e(cursor, "cast");
            int directorColumn = a_2.e(cursor, "director");
            int genreColumn = a_2.e(cursor, "genre");
            int releaseDateColumn = a_2.e(cursor, "releaseDate");
            int lastModifiedColumn = a_2.e(cursor, "last_modified");
            int yearColumn = a_2.e(cursor, "year");
            int ratingColumn = a_2.e(cursor, "rating");
            int rating5BasedColumn = a_2.e(cursor, "rating_5based");
            int backdropColumn = a_2.e(cursor, "backdrop");
            int youtubeTrailerColumn = a_2.e(cursor, "youtube_trailer");
            int episodeRunTimeColumn = a_2.e(cursor, "episode_run_time");
            int coverColumn = a_2.e(cursor, "cover");
            int userAgentColumn = a_2.e(cursor, "userAgent");
            int parentalControlColumn = a_2.e(cursor, "parental_control");
            int favouriteColumn = a_2.e(cursor, "favourite");
            int hiddenColumn = a_2.e(cursor, "hidden");
            int archiveColumn = a_2.e(cursor, "archive");
            int tmdbIdColumn = a_2.e(cursor, "tmdb_id");
            int tmdbLogoColumn = a_2.e(cursor, "tmdb_logo");
            int tmdbBackdropColumn = a_2.e(cursor, "tmdb_backdrop");
            int isAdultColumn = a_2.e(cursor, "is_adult");
            int profileIdColumn = a_2.e(cursor, "profileId");
            int profileUIdColumn = a_2.e(cursor, "profileUId");
            int certificationColumn = a_2.e(cursor, "certification");
            int certificationCountryColumn = a_2.e(cursor, "certification_country");
            int contentKeywordColumn = a_2.e(cursor, "content_keyword");
            // The list is presized to the row count. An empty result returns an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Numeric columns read NULL as 0, and text columns below keep NULL as null.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String seriesId = cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getString(castColumn);
                String director = cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
                String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
                String lastModified = cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn);
                String year = cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn);
                String rating = cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn);
                String rating5Based = cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn);
                String backdrop = cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn);
                String youtubeTrailer = cursor.isNull(youtubeTrailerColumn) ? null : cursor.getString(youtubeTrailerColumn);
                String episodeRunTime = cursor.isNull(episodeRunTimeColumn) ? null : cursor.getString(episodeRunTimeColumn);
                String cover = cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn);
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                // Integer flags map to booleans: nonzero is true, and 0 or NULL is false.
                boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
                String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
                long profileUId = cursor.getLong(profileUIdColumn);
                String certification = cursor.isNull(certificationColumn) ? null : cursor.getString(certificationColumn);
                String certificationCountry = cursor.isNull(certificationCountryColumn) ? null : cursor.getString(certificationCountryColumn);
                String contentKeyword = cursor.isNull(contentKeywordColumn) ? null : cursor.getString(contentKeywordColumn);

                // The argument order must match the SeriesModel constructor. Many adjacent
                // parameters are Strings, so a swap would compile but put values in the wrong
                // fields.
                list.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId, profileUId, certification, certificationCountry, contentKeyword));
            }

            return list;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
