/*
 * Runs a prepared Room series query and turns only its first row into a SeriesModel, or returns
 * null when the result is empty. Column indices are resolved by name before the row is touched.
 * The row is then decoded with the same rules as a list read: text columns keep SQL NULL as null
 * and integer flags become booleans. After the cursor opens, the finally block closes it and
 * releases the query, whatever the outcome.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * A raw Callable, so the result comes back as Object, either a SeriesModel or null.
 */
public final class SingleSeriesLoader implements Callable {
    /**
     * Released back to Room's pool at the end of call(), which makes each instance single-use.
     */
    public final RoomSQLiteQuery query;

    /**
     * Supplies the database handle used to open the cursor.
     */
    public final SeriesDaoImpl dao;

    public SingleSeriesLoader(SeriesDaoImpl paramSeriesDaoImpl, RoomSQLiteQuery paramRoomSqlQuery) {
        this.dao = paramSeriesDaoImpl;
        this.query = paramRoomSqlQuery;
    }

    @Override
    public final Object call() {
        // No copy of the result and no cancellation signal are requested, so the cursor reads rows
        // straight from the database.
        Cursor localCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // All column lookups happen before moveToFirst. A missing column therefore throws even
            // when the result has no rows at all, so the caller gets an exception rather than null
            // in that case.
            int uidColumnIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "channel_count_per_group");
            int defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "default_category_index");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "category_name");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "name");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "series_id");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "stream_type");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "plot");
            int castIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "cast");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "director");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "genre");
            int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "releaseDate");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "last_modified");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "year");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "rating");
            int rating5BasedIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "rating_5based");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "backdrop");
            int youtubeTrailerIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "youtube_trailer");
            int episodeRunTimeIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "episode_run_time");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "cover");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "userAgent");
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "parental_control");
            int favourateIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "favourite");
            int hideIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "archive");
            int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_id");
            int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_logo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_backdrop");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "is_adult");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "profileId");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "profileUId");
            int certificationIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "certification");
            int certificationCountryIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "certification_country");
            int contentKeywordIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "content_keyword");

            // Starts as null and stays null when moveToFirst finds no row; that null is how a
            // caller learns the query matched nothing.
            SeriesModel model = null;
            // Only the first row is read. If the query yields several, the rest are ignored
            // without error, so any limit or ordering that picks the right row has to be in the
            // SQL.
            if (localCursor.moveToFirst()) {
                // Identifiers and counts are read as primitives without a null check.
                long uIdLong = localCursor.getLong(uidColumnIndex);
                long connectionId = localCursor.getLong(connectionIdIndex);
                long number = localCursor.getLong(numIndex);
                int channels = localCursor.getInt(channelCountPerGroupIndex);
                int categoryIndex = localCursor.getInt(defaultCategoryIndex);

                String categoryId;
                // isNull is checked before getString so a stored NULL reaches the model as null.
                // Every text field below follows this rule.
                if (localCursor.isNull(categoryIdIndex))
                    categoryId = null;
                else
                    categoryId = localCursor.getString(categoryIdIndex);


                String categoryName;
                if (localCursor.isNull(categoryNameIndex))
                    categoryName = null;
                else
                    categoryName = localCursor.getString(categoryNameIndex);

                String name;
                if (localCursor.isNull(nameIndex))
                    name = null;
                else
                    name = localCursor.getString(nameIndex);

                String seriesId;
                if (localCursor.isNull(seriesIdIndex))
                    seriesId = null;
                else
                    seriesId = localCursor.getString(seriesIdIndex);

                String streamType;
                if (localCursor.isNull(streamTypeIndex))
                    streamType = null;
                else
                    streamType = localCursor.getString(streamTypeIndex);

                String plot;
                if (localCursor.isNull(plotIndex))
                    plot = null;
                else
                    plot = localCursor.getString(plotIndex);

                String casting;
                if (localCursor.isNull(castIndex))
                    casting = null;
                else
                    casting = localCursor.getString(castIndex);

                String director;
                if (localCursor.isNull(directorIndex))
                    director = null;
                else
                    director = localCursor.getString(directorIndex);


                String genre;
                if (localCursor.isNull(genreIndex))
                    genre = null;
                else
                    genre = localCursor.getString(genreIndex);

                String releaseDate;
                if (localCursor.isNull(releaseDateIndex))
                    releaseDate = null;
                else
                    releaseDate = localCursor.getString(releaseDateIndex);

                String lastModified;
                if (localCursor.isNull(lastModifiedIndex))
                    lastModified = null;
                else
                    lastModified = localCursor.getString(lastModifiedIndex);
                // Year and both ratings stay text. This loader does no parsing, so malformed
                // values are carried through as they are.
                String year;
                if (localCursor.isNull(yearIndex))
                    year = null;
                else
                    year = localCursor.getString(yearIndex);

                String rating;
                if (localCursor.isNull(ratingIndex))
                    rating = null;
                else
                    rating = localCursor.getString(ratingIndex);

                String rating5Based;
                if (localCursor.isNull(rating5BasedIndex))
                    rating5Based = null;
                else
                    rating5Based = localCursor.getString(rating5BasedIndex);

                String backdrop;
                if (localCursor.isNull(backdropIndex))
                    backdrop = null;
                else
                    backdrop = localCursor.getString(backdropIndex);

                String youtubeTrailer;
                if (localCursor.isNull(youtubeTrailerIndex))
                    youtubeTrailer = null;
                else
                    youtubeTrailer = localCursor.getString(youtubeTrailerIndex);

                String episodeRunTime;
                if (localCursor.isNull(episodeRunTimeIndex))
                    episodeRunTime = null;
                else
                    episodeRunTime = localCursor.getString(episodeRunTimeIndex);

                String cover;
                if (localCursor.isNull(coverIndex))
                    cover = null;
                else
                    cover = localCursor.getString(coverIndex);

                String userAgent;
                if (localCursor.isNull(userAgentIndex))
                    userAgent = null;
                else
                    userAgent = localCursor.getString(userAgentIndex);

                boolean parentalControl;
                // Any nonzero integer counts as true, so a flag stored as 1 or 2 yields true and
                // only 0 yields false.
                if (localCursor.getInt(parentalControlIndex) != 0)
                    parentalControl = true;
                else
                    parentalControl = false;

                boolean favorite;
                if (localCursor.getInt(favourateIndex) != 0)
                    favorite = true;
                else
                    favorite = false;

                boolean hide;
                if (localCursor.getInt(hideIndex) != 0)
                    hide = true;
                else
                    hide = false;

                boolean archive;
                if (localCursor.getInt(archiveIndex) != 0)
                    archive = true;
                else
                    archive = false;

                String tmdbId;
                if (localCursor.isNull(tmdbIdIndex))
                    tmdbId = null;
                else
                    tmdbId = localCursor.getString(tmdbIdIndex);

                String tmdbLogo;
                if (localCursor.isNull(tmdbLogoIndex))
                    tmdbLogo = null;
                else
                    tmdbLogo = localCursor.getString(tmdbLogoIndex);

                String tmdbBackdrop;
                if (localCursor.isNull(tmdbBackdropIndex))
                    tmdbBackdrop = null;
                else
                    tmdbBackdrop = localCursor.getString(tmdbBackdropIndex);

                boolean isAdult;
                if (localCursor.getInt(isAdultIndex) != 0)
                    isAdult = true;
                else
                    isAdult = false;

                String profileId;
                if (localCursor.isNull(profileIdIndex))
                    profileId = null;
                else
                    profileId = localCursor.getString(profileIdIndex);

                // profileUId is taken as a raw long, while profileId is kept as nullable text.
                long profileUId = localCursor.getLong(profileUIdIndex);

                String certification;
                if (localCursor.isNull(certificationIndex))
                    certification = null;
                else
                    certification = localCursor.getString(certificationIndex);


                String certificationCountry;
                if (localCursor.isNull(certificationCountryIndex))
                    certificationCountry = null;
                else
                    certificationCountry = localCursor.getString(certificationCountryIndex);

                String contentKeyword;
                if (localCursor.isNull(contentKeywordIndex))
                    contentKeyword = null;
                else
                    contentKeyword = localCursor.getString(contentKeywordIndex);

                // SeriesModel receives its values by position, so this order must match its
                // constructor exactly. Text fields sit next to each other, so a swap would still
                // compile and mix up the data.
                model = new SeriesModel(uIdLong, connectionId, number, channels, categoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, casting, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favorite, hide, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId, profileUId, certification,certificationCountry,contentKeyword);
            }
            // Holds either the decoded first row or null. The finally block runs before the caller
            // receives it.
            return model;
        } finally {
            // Runs on success and on any exception after the cursor opened, including a failed
            // column lookup.
            localCursor.close();
            // Returns the statement to Room's pool, so the query object must not be bound or
            // executed again afterwards.
            this.query.release();
        }

    }
}
