/*
 * Runs a prepared Room query and returns at most one SeriesModel, built from the first result row,
 * or null if the query matched nothing. call() resolves thirty-seven column indexes and moves to
 * the first row. It reads each column, using a null check for text and a non-zero test for flags,
 * then passes the values to the SeriesModel constructor in a fixed order. Any rows after the first
 * are ignored. The cursor is closed and the query released in finally, after the return value is
 * computed.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LoadSeriesModel implements Callable {
    /**
     * dao lends its database; query is consumed and released by the single call.
     */
    public final SeriesDaoImpl dao;
    public final RoomSQLiteQuery query;

    /**
     * The constructor only stores references; nothing touches the database until call().
     */
    public LoadSeriesModel(SeriesDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // DBUtil.query runs the SQL without copying the cursor (maybeCopy false) and without a
        // cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        // result stays unassigned until one of the branches below sets it to a model or to null.
        SeriesModel result;
        try {
            // Every name below must appear in the result. A missing one makes
            // getColumnIndexOrThrow throw before any row is read, and finally still cleans up.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int plotColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int backdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
            int episodeRunTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
            int coverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // The last three lookups, certification through content_keyword, feed the final three
            // constructor arguments.
            int certificationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
            int certificationCountryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
            int contentKeywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
            // moveToFirst returns false on an empty result, which leads to the null branch. When
            // it returns true, only this one row is mapped and later rows stay unread.
            if (cursor.moveToFirst()) {
                // The first five values are primitives read with no isNull check. Android cursors
                // return 0 for NULL, so a NULL num, for example, becomes 0L.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCount = cursor.getInt(channelCountColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                String categoryId;
                // Each text column uses the same rule: isNull first, then getString, so NULL maps
                // to null and any stored text passes through unchanged.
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
                // series_id is kept as a String and becomes the ninth constructor argument.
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
                // releaseDate, last_modified and year are all read as text, with no parsing or
                // format check at this layer.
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
                // rating and rating_5based are two separate text columns; neither is converted to
                // a number or derived from the other here.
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
                // episode_run_time is kept as text; nothing here converts it to a duration.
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
                boolean parentalControl;
                // Flags use a non-zero test: 0 gives false, and 1 or any other non-zero value
                // gives true. NULL reads as 0, so it becomes false.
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
                // archive is the last of four flags read together. is_adult is decoded later,
                // after the tmdb text columns, to follow the constructor's order.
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
                // tmdb_backdrop is separate from the backdrop column read earlier; each maps to
                // its own constructor argument, the 31st and the 20th.
                if (cursor.isNull(tmdbBackdropColumn)) {
                    tmdbBackdrop = null;
                } else {
                    tmdbBackdrop = cursor.getString(tmdbBackdropColumn);
                }
                boolean isAdult;
                // is_adult uses the same non-zero rule as the other flags and becomes the 32nd
                // constructor argument.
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
                // profileUId has no null check and is read as a primitive long, so a NULL would
                // become 0; profileId above can be null.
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
                // Argument order must match SeriesModel's constructor exactly. With long runs of
                // String parameters, a swapped pair compiles and only shows as misplaced data.
                SeriesModel seriesModel = new SeriesModel(uid, connectionId, num, channelCount, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId, profileUId, certification, certificationCountry, contentKeyword);
                result = seriesModel;
            } else {
                // No row matched, so null is returned; callers must handle a missing series rather
                // than expect an exception.
                result = null;
            }
            // The return sits inside try, so finally closes the cursor and releases the query
            // after result is set but before the caller receives it.
            return result;
        } finally {
            // The cursor is closed first, then the query is released. Both happen even if a column
            // lookup or read throws, in which case the exception propagates and nothing is
            // returned.
            cursor.close();
            query.release();
        }
    }
}
