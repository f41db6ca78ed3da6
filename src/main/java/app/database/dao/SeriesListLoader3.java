/*
 * Runs a bound query on the series table and maps every row into a SeriesModel, returning them all
 * as a list. The loader is a Callable tied to a SeriesDao, which supplies the database, and it
 * owns one pooled query that it releases when it finishes, so each instance runs once. The mapping
 * follows a fixed pattern: numeric keys are read directly, text columns become null when SQL NULL,
 * and flag columns are turned into booleans.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesListLoader3 implements Callable {
    /**
     * Supplies the database the query runs against.
     */
    public final SeriesDao dao;
    /**
     * Already bound by the DAO before the loader is created. The loader returns it to the pool.
     */
    public final RoomSQLiteQuery statement;

    public SeriesListLoader3(SeriesDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The cursor is neither copied nor cancellable here and has to be closed, which the
        // finally block does.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All 37 column indexes are resolved by name once, before the loop, so each row only
            // does positional reads. getColumnIndexOrThrow throws if the table lacks any of these
            // names, for example after a schema change.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
            int episodeRunTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            int certificationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
            int certificationCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
            int contentKeywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
            // The list is pre-sized to the row count. No matches gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                // num, channel_count_per_group and default_category_index are read as primitives
                // with no isNull check, like uid and connectionId.
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // From here on, each text column is tested with isNull first, so a missing value
                // reaches the model as null rather than an empty string.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String seriesId = cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
                String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
                String director = cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex);
                String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
                // year, rating and rating_5based are kept as text exactly as stored; no numeric
                // parsing happens here.
                String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
                String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                String rating5based = cursor.isNull(rating5basedIndex) ? null : cursor.getString(rating5basedIndex);
                String backdrop = cursor.isNull(backdropIndex) ? null : cursor.getString(backdropIndex);
                String youtubeTrailer = cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex);
                String episodeRunTime = cursor.isNull(episodeRunTimeIndex) ? null : cursor.getString(episodeRunTimeIndex);
                String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                // The four flags are stored as integers: any non-zero value becomes true and 0
                // becomes false. For example, 1 and 2 both become true.
                boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
                String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
                // is_adult follows the same integer-to-boolean rule as the flags above.
                boolean isAdult = cursor.getInt(isAdultIndex) != 0;
                String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
                // profileUId is a primitive long read without a null check, while profileId next
                // to it is nullable text.
                long profileUId = cursor.getLong(profileUIdIndex);
                String certification = cursor.isNull(certificationIndex) ? null : cursor.getString(certificationIndex);
                String certificationCountry = cursor.isNull(certificationCountryIndex) ? null : cursor.getString(certificationCountryIndex);
                String contentKeyword = cursor.isNull(contentKeywordIndex) ? null : cursor.getString(contentKeywordIndex);
                // The 37 arguments must match SeriesModel's constructor order. Many neighbouring
                // arguments are Strings or booleans, so swapping two would compile but put values
                // in the wrong fields.
                arrayList.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based,
                        backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId, profileUId, certification, certificationCountry, contentKeyword));
            }
            return arrayList;
        } finally {
            // Runs even if a read or the constructor throws, so the cursor is closed and the
            // pooled query is returned every time.
            cursor.close();
            this.statement.release();
        }
    }
}
