/*
 * Reads series rows from the database behind a SeriesDaoImpl and builds a SeriesModel for each,
 * returning them as a list in cursor order. call() resolves thirty-seven column positions by name
 * once, then reads every row with them: text columns through an isNull check so SQL NULL becomes
 * null, integer flags as booleans and the remaining numbers as primitives. The cursor is closed
 * and the prepared query released in a finally block, so each instance supports one call and a new
 * query object is needed for the next read.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * The result is a List<SeriesModel> handed back as Object, since Callable is used without a type
 * argument.
 */
public final class SeriesQuery implements Callable {
    /**
     * Released at the end of call(), so it belongs to this instance alone and must not be run
     * again afterwards.
     */
    public final RoomSQLiteQuery query;

    public final SeriesDaoImpl database;

    public SeriesQuery(SeriesDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        // false asks Room not to copy the cursor into memory first, and null means the read cannot
        // be cancelled through a signal.
        Cursor cursor = DBUtil.query(database.database, query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the projection lacks the column, so
            // the query must select all thirty-seven names; renaming a column in the table without
            // updating this list fails here at run time, not at compile time.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
            int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
            int _cursorIndexOfCertificationCountry = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
            int _cursorIndexOfContentKeyword = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
            // Sized from getCount; a query matching no rows returns an empty list rather than
            // null.
            List<SeriesModel> list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(_cursorIndexOfUid);
                long connectionId = cursor.getLong(_cursorIndexOfConnectionId);
                // uid, connectionId, num and profileUId are read as longs and the two per-group
                // values as ints, none with a null check, because the model takes primitives.
                long num = cursor.getLong(_cursorIndexOfNum);
                int channelCountPerGroup = cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                int defaultCategoryIndex = cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                String categoryId = cursor.isNull(_cursorIndexOfCategoryId) ? null : cursor.getString(_cursorIndexOfCategoryId);
                String categoryName = cursor.isNull(_cursorIndexOfCategoryName) ? null : cursor.getString(_cursorIndexOfCategoryName);
                String name = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
                String seriesId = cursor.isNull(_cursorIndexOfSeriesId) ? null : cursor.getString(_cursorIndexOfSeriesId);
                String streamType = cursor.isNull(_cursorIndexOfStreamType) ? null : cursor.getString(_cursorIndexOfStreamType);
                // Descriptive fields such as plot, cast, director and genre are nullable text and
                // each may come back null independently.
                String plot = cursor.isNull(_cursorIndexOfPlot) ? null : cursor.getString(_cursorIndexOfPlot);
                String cast = cursor.isNull(_cursorIndexOfCast) ? null : cursor.getString(_cursorIndexOfCast);
                String director = cursor.isNull(_cursorIndexOfDirector) ? null : cursor.getString(_cursorIndexOfDirector);
                String genre = cursor.isNull(_cursorIndexOfGenre) ? null : cursor.getString(_cursorIndexOfGenre);
                String releaseDate = cursor.isNull(_cursorIndexOfReleaseDate) ? null : cursor.getString(_cursorIndexOfReleaseDate);
                String lastModified = cursor.isNull(_cursorIndexOfLastModified) ? null : cursor.getString(_cursorIndexOfLastModified);
                // year, rating and rating_5based are read as strings, so a rating stored as 7.5
                // comes back as "7.5" and any numeric use must parse it.
                String year = cursor.isNull(_cursorIndexOfYear) ? null : cursor.getString(_cursorIndexOfYear);
                String rating = cursor.isNull(_cursorIndexOfRating) ? null : cursor.getString(_cursorIndexOfRating);
                String rating5Based = cursor.isNull(_cursorIndexOfRating5Based) ? null : cursor.getString(_cursorIndexOfRating5Based);
                String backdrop = cursor.isNull(_cursorIndexOfBackdrop) ? null : cursor.getString(_cursorIndexOfBackdrop);
                String youtubeTrailer = cursor.isNull(_cursorIndexOfYoutubeTrailer) ? null : cursor.getString(_cursorIndexOfYoutubeTrailer);
                // episode_run_time is likewise read as text, with no conversion here.
                String episodeRunTime = cursor.isNull(_cursorIndexOfEpisodeRunTime) ? null : cursor.getString(_cursorIndexOfEpisodeRunTime);
                String cover = cursor.isNull(_cursorIndexOfCover) ? null : cursor.getString(_cursorIndexOfCover);
                String userAgent = cursor.isNull(_cursorIndexOfUserAgent) ? null : cursor.getString(_cursorIndexOfUserAgent);
                // Flags are integers in SQLite: 0 reads false and any other value reads true, so
                // both 1 and 2 give true.
                boolean parentalControl = cursor.getInt(_cursorIndexOfParentalControl) != 0;
                boolean favourite = cursor.getInt(_cursorIndexOfFavourite) != 0;
                boolean hidden = cursor.getInt(_cursorIndexOfHidden) != 0;
                boolean archive = cursor.getInt(_cursorIndexOfArchive) != 0;
                // The three tmdb columns are optional text and come back null when the row holds
                // NULL.
                String tmdbId = cursor.isNull(_cursorIndexOfTmdbId) ? null : cursor.getString(_cursorIndexOfTmdbId);
                String tmdbLogo = cursor.isNull(_cursorIndexOfTmdbLogo) ? null : cursor.getString(_cursorIndexOfTmdbLogo);
                String tmdbBackdrop = cursor.isNull(_cursorIndexOfTmdbBackdrop) ? null : cursor.getString(_cursorIndexOfTmdbBackdrop);
                boolean isAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                // profileId and profileUId feed the model's local-user arguments.
                String localUserId = cursor.isNull(_cursorIndexOfProfileId) ? null : cursor.getString(_cursorIndexOfProfileId);
                long localUserUId = cursor.getLong(_cursorIndexOfProfileUId);
                // The certification fields and content_keyword are the constructor's last three
                // arguments and are nullable text.
                String certification = cursor.isNull(_cursorIndexOfCertification) ? null : cursor.getString(_cursorIndexOfCertification);
                String certificationCountry = cursor.isNull(_cursorIndexOfCertificationCountry) ? null : cursor.getString(_cursorIndexOfCertificationCountry);
                String contentKeyword = cursor.isNull(_cursorIndexOfContentKeyword) ? null : cursor.getString(_cursorIndexOfContentKeyword);
                // The thirty-seven arguments are positional and many share the type String, so
                // swapping two, such as backdrop and cover, still compiles but fills the wrong
                // fields; the order must follow SeriesModel's constructor.
                list.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, localUserId, localUserUId, certification, certificationCountry, contentKeyword));
            }
            // The models hold plain values, so returning before the finally block closes the
            // cursor leaves them intact.
            return list;
        } finally {
            // Runs after success or any exception, so the cursor is always closed before the query
            // goes back to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
