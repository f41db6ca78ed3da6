/*
 * Runs a prepared query on the SeriesDaoImpl's database and maps every result row to a
 * SeriesModel, returning them as a list in cursor order. Column positions are looked up once by
 * name before the loop. Each row then reads its 37 values and passes them positionally to the
 * SeriesModel constructor. The cursor is closed and the query released in a finally block, so the
 * query must not be used again after the first call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesListQuery4 implements Callable {
    public final SeriesDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SeriesListQuery4(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery statement) {
        this.dao = seriesDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The false and null arguments ask Room not to copy the cursor first and pass no
        // cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a named
            // column, so the query must select every one of these 37 columns; extra columns are
            // ignored.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(query, "series_id");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(query, "plot");
            int castIndex = CursorUtil.getColumnIndexOrThrow(query, "cast");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(query, "director");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(query, "genre");
            // Names mix snake_case and camelCase (releaseDate, userAgent, profileId, profileUId)
            // and must match the result's column names as written.
            int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "last_modified");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(query, "year");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(query, "rating");
            int rating5BasedIndex = CursorUtil.getColumnIndexOrThrow(query, "rating_5based");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int youtubeTrailerIndex = CursorUtil.getColumnIndexOrThrow(query, "youtube_trailer");
            int episodeRunTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "episode_run_time");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(query, "archive");
            int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(query, "tmdb_id");
            int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(query, "tmdb_logo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(query, "tmdb_backdrop");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            int certificationIndex = CursorUtil.getColumnIndexOrThrow(query, "certification");
            int certificationCountryIndex = CursorUtil.getColumnIndexOrThrow(query, "certification_country");
            int contentKeywordIndex = CursorUtil.getColumnIndexOrThrow(query, "content_keyword");
            // The list is sized to the row count up front; a query with no rows yields an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Numeric columns are read without a NULL check, so a NULL there becomes whatever
                // getLong or getInt returns for it.
                long uid = query.getLong(uidIndex);
                long connectionId = query.getLong(connectionIdIndex);
                long num = query.getLong(numIndex);
                int channelCountPerGroup = query.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = query.getInt(defaultCategoryIndexIndex);
                // Text columns check isNull first so a SQL NULL reaches the model as a Java null.
                String categoryId = query.isNull(categoryIdIndex) ? null : query.getString(categoryIdIndex);
                String categoryName = query.isNull(categoryNameIndex) ? null : query.getString(categoryNameIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String seriesId = query.isNull(seriesIdIndex) ? null : query.getString(seriesIdIndex);
                String streamType = query.isNull(streamTypeIndex) ? null : query.getString(streamTypeIndex);
                String plot = query.isNull(plotIndex) ? null : query.getString(plotIndex);
                String cast = query.isNull(castIndex) ? null : query.getString(castIndex);
                String director = query.isNull(directorIndex) ? null : query.getString(directorIndex);
                String genre = query.isNull(genreIndex) ? null : query.getString(genreIndex);
                String releaseDate = query.isNull(releaseDateIndex) ? null : query.getString(releaseDateIndex);
                String lastModified = query.isNull(lastModifiedIndex) ? null : query.getString(lastModifiedIndex);
                String year = query.isNull(yearIndex) ? null : query.getString(yearIndex);
                String rating = query.isNull(ratingIndex) ? null : query.getString(ratingIndex);
                String rating5Based = query.isNull(rating5BasedIndex) ? null : query.getString(rating5BasedIndex);
                String backdrop = query.isNull(backdropIndex) ? null : query.getString(backdropIndex);
                String youtubeTrailer = query.isNull(youtubeTrailerIndex) ? null : query.getString(youtubeTrailerIndex);
                String episodeRunTime = query.isNull(episodeRunTimeIndex) ? null : query.getString(episodeRunTimeIndex);
                String cover = query.isNull(coverIndex) ? null : query.getString(coverIndex);
                String userAgent = query.isNull(userAgentIndex) ? null : query.getString(userAgentIndex);
                // Flags are stored as integers: any nonzero value reads as true and 0 as false, so
                // parental_control = 2 gives true.
                boolean parentalControl = query.getInt(parentalControlIndex) != 0;
                boolean favourite = query.getInt(favouriteIndex) != 0;
                boolean hidden = query.getInt(hiddenIndex) != 0;
                boolean archive = query.getInt(archiveIndex) != 0;
                // tmdb_id is read as nullable text, not as a number.
                String tmdbId = query.isNull(tmdbIdIndex) ? null : query.getString(tmdbIdIndex);
                String tmdbLogo = query.isNull(tmdbLogoIndex) ? null : query.getString(tmdbLogoIndex);
                String tmdbBackdrop = query.isNull(tmdbBackdropIndex) ? null : query.getString(tmdbBackdropIndex);
                // is_adult uses the same nonzero-is-true rule as the other flags.
                boolean isAdult = query.getInt(isAdultIndex) != 0;
                String profileId = query.isNull(profileIdIndex) ? null : query.getString(profileIdIndex);
                // profileUId is a long read without a NULL check, while profileId just above is
                // nullable text; they are separate columns.
                long profileUId = query.getLong(profileUIdIndex);
                String certification = query.isNull(certificationIndex) ? null : query.getString(certificationIndex);
                String certificationCountry = query.isNull(certificationCountryIndex) ? null : query.getString(certificationCountryIndex);
                String contentKeyword = query.isNull(contentKeywordIndex) ? null : query.getString(contentKeywordIndex);
                // Arguments are positional, so their order must follow the SeriesModel
                // constructor; swapping two adjacent strings such as plot and cast would still
                // compile but put the data in the wrong fields.
                arrayList.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId, profileUId, certification, certificationCountry, contentKeyword));
            }
            return arrayList;
        } finally {
            // Cleanup runs whether mapping finishes or throws, so the cursor never stays open; the
            // query is released only after the cursor is closed.
            query.close();
            this.statement.release();
        }
    }
}
