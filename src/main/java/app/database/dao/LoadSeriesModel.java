package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Loads at most one series: only the first row is mapped, and null is returned when the query
 * matches nothing.
 */
public final class LoadSeriesModel implements Callable {
    public final SeriesDaoImpl dao;
    public final z1_2 query;

    public LoadSeriesModel(SeriesDaoImpl dao, z1_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = b_2.f(dao.database, query, false, null);
        SeriesModel result;
        try {
            // Indexes are resolved by name, so the select list may be in any order but must
            // contain every one of these columns.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int numColumn = a_2.e(cursor, "num");
            int channelCountColumn = a_2.e(cursor, "channel_count_per_group");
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
            int rating5basedColumn = a_2.e(cursor, "rating_5based");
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
            // Any rows after the first are ignored, so the query should already pick a single
            // series.
            if (cursor.moveToFirst()) {
                // These numeric columns are read without null checks, so a NULL value comes back
                // as zero.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCount = cursor.getInt(channelCountColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                String categoryId;
                if (cursor.isNull(categoryIdColumn)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdColumn);
                }
                String categoryName;
                if (cursor.isNull(categoryNameColumn)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameColumn);
                }
                String name;
                if (cursor.isNull(nameColumn)) {
                    name = null;
                } else {
                    name = cursor.getString(nameColumn);
                }
                String seriesId;
                if (cursor.isNull(seriesIdColumn)) {
                    seriesId = null;
                } else {
                    seriesId = cursor.getString(seriesIdColumn);
                }
                String streamType;
                if (cursor.isNull(streamTypeColumn)) {
                    streamType = null;
                } else {
                    streamType = cursor.getString(streamTypeColumn);
                }
                String plot;
                if (cursor.isNull(plotColumn)) {
                    plot = null;
                } else {
                    plot = cursor.getString(plotColumn);
                }
                String cast;
                if (cursor.isNull(castColumn)) {
                    cast = null;
                } else {
                    cast = cursor.getString(castColumn);
                }
                String director;
                if (cursor.isNull(directorColumn)) {
                    director = null;
                } else {
                    director = cursor.getString(directorColumn);
                }
                String genre;
                if (cursor.isNull(genreColumn)) {
                    genre = null;
                } else {
                    genre = cursor.getString(genreColumn);
                }
                String releaseDate;
                if (cursor.isNull(releaseDateColumn)) {
                    releaseDate = null;
                } else {
                    releaseDate = cursor.getString(releaseDateColumn);
                }
                String lastModified;
                if (cursor.isNull(lastModifiedColumn)) {
                    lastModified = null;
                } else {
                    lastModified = cursor.getString(lastModifiedColumn);
                }
                String year;
                if (cursor.isNull(yearColumn)) {
                    year = null;
                } else {
                    year = cursor.getString(yearColumn);
                }
                String rating;
                if (cursor.isNull(ratingColumn)) {
                    rating = null;
                } else {
                    rating = cursor.getString(ratingColumn);
                }
                String rating5based;
                if (cursor.isNull(rating5basedColumn)) {
                    rating5based = null;
                } else {
                    rating5based = cursor.getString(rating5basedColumn);
                }
                String backdrop;
                if (cursor.isNull(backdropColumn)) {
                    backdrop = null;
                } else {
                    backdrop = cursor.getString(backdropColumn);
                }
                String youtubeTrailer;
                if (cursor.isNull(youtubeTrailerColumn)) {
                    youtubeTrailer = null;
                } else {
                    youtubeTrailer = cursor.getString(youtubeTrailerColumn);
                }
                String episodeRunTime;
                if (cursor.isNull(episodeRunTimeColumn)) {
                    episodeRunTime = null;
                } else {
                    episodeRunTime = cursor.getString(episodeRunTimeColumn);
                }
                String cover;
                if (cursor.isNull(coverColumn)) {
                    cover = null;
                } else {
                    cover = cursor.getString(coverColumn);
                }
                String userAgent;
                if (cursor.isNull(userAgentColumn)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentColumn);
                }
                // Flags are stored as integers; any non-zero value counts as true, so 1 and 2 both
                // give true and NULL gives false.
                boolean parentalControl;
                if (cursor.getInt(parentalControlColumn) != 0) {
                    parentalControl = true;
                } else {
                    parentalControl = false;
                }
                boolean favourite;
                if (cursor.getInt(favouriteColumn) != 0) {
                    favourite = true;
                } else {
                    favourite = false;
                }
                boolean hidden;
                if (cursor.getInt(hiddenColumn) != 0) {
                    hidden = true;
                } else {
                    hidden = false;
                }
                boolean archive;
                if (cursor.getInt(archiveColumn) != 0) {
                    archive = true;
                } else {
                    archive = false;
                }
                String tmdbId;
                if (cursor.isNull(tmdbIdColumn)) {
                    tmdbId = null;
                } else {
                    tmdbId = cursor.getString(tmdbIdColumn);
                }
                String tmdbLogo;
                if (cursor.isNull(tmdbLogoColumn)) {
                    tmdbLogo = null;
                } else {
                    tmdbLogo = cursor.getString(tmdbLogoColumn);
                }
                String tmdbBackdrop;
                if (cursor.isNull(tmdbBackdropColumn)) {
                    tmdbBackdrop = null;
                } else {
                    tmdbBackdrop = cursor.getString(tmdbBackdropColumn);
                }
                boolean isAdult;
                if (cursor.getInt(isAdultColumn) != 0) {
                    isAdult = true;
                } else {
                    isAdult = false;
                }
                String profileId;
                if (cursor.isNull(profileIdColumn)) {
                    profileId = null;
                } else {
                    profileId = cursor.getString(profileIdColumn);
                }
                // profileUId has no null check, unlike profileId above, so a missing value becomes
                // zero.
                long profileUId = cursor.getLong(profileUIdColumn);
                String certification;
                if (cursor.isNull(certificationColumn)) {
                    certification = null;
                } else {
                    certification = cursor.getString(certificationColumn);
                }
                String certificationCountry;
                if (cursor.isNull(certificationCountryColumn)) {
                    certificationCountry = null;
                } else {
                    certificationCountry = cursor.getString(certificationCountryColumn);
                }
                String contentKeyword;
                if (cursor.isNull(contentKeywordColumn)) {
                    contentKeyword = null;
                } else {
                    contentKeyword = cursor.getString(contentKeywordColumn);
                }
                SeriesModel seriesModel = new SeriesModel(uid, connectionId, num, channelCount, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId, profileUId, certification, certificationCountry, contentKeyword);
                result = seriesModel;
            } else {
                result = null;
            }
            // The return value is computed before the finally block runs, so the cursor is closed
            // only after the model is fully built.
            return result;
        } finally {
            // The query is released on every path, including when a column read throws.
            cursor.close();
            query.release();
        }
    }
}
