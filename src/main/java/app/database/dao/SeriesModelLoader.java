/*
 * Runs a prepared Room query and maps the first result row, if any, into a SeriesModel, returning
 * null when there are no rows. The owning DAO provides the database. call() looks up all
 * thirty-seven columns by name and builds the model from them in constructor order. It then closes
 * the cursor and releases the query in a finally block, so an instance can run only once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesModelLoader implements Callable {

    /**
     * release() returns this query to Room's pool at the end of call(), so it must not be bound or
     * run afterwards.
     */
    public final RoomSQLiteQuery query;

    /**
     * Its database field supplies the connection the query runs on.
     */
    public final SeriesDao seriesDao;

    public SeriesModelLoader(SeriesDao seriesDao, RoomSQLiteQuery roomSqlQuery) {
        this.seriesDao = seriesDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Opens the cursor with no cancellation signal. Looking columns up by name lets the SELECT
        // order them freely. Each name must exist, though, or getColumnIndexOrThrow throws before
        // any row is read.
        Cursor cursor = DBUtil.query(this.seriesDao.database, this.query, false, null);
        try {
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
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
            // This column is releaseDate in camel case, unlike the release_date column read for
            // VodModel.
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5BasedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int backdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
            int episodeRunTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
            int coverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            // parental_control, favourite, hidden, archive and is_adult are stored as integers and
            // turned into booleans with != 0. A stored 0 gives false, and 1 or any other non-zero
            // value gives true.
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
            int certificationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
            int certificationCountryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
            int contentKeywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
            SeriesModel seriesModel = null;
            // Only the first row is mapped and any extra rows are ignored.
            if (cursor.moveToFirst()) {
                // Arguments follow the SeriesModel constructor's positional order, not the lookup
                // order. The four flags sit between userAgent and tmdb_id, and is_adult follows
                // tmdb_backdrop, so moving an argument could silently feed a value to the wrong
                // field of the same type. Nullable text columns become null on SQL NULL. uid,
                // connectionId, num, channel_count_per_group, default_category_index and
                // profileUId are read as primitives with no null check.
                seriesModel = new SeriesModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn), cursor.isNull(castColumn) ? null : cursor.getString(castColumn), cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn), cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn), cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn), cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn), cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn), cursor.isNull(youtubeTrailerColumn) ? null : cursor.getString(youtubeTrailerColumn), cursor.isNull(episodeRunTimeColumn) ? null : cursor.getString(episodeRunTimeColumn), cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.getInt(parentalControlColumn) != 0, cursor.getInt(favouriteColumn) != 0, cursor.getInt(hiddenColumn) != 0, cursor.getInt(archiveColumn) != 0, cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn), cursor.getInt(isAdultColumn) != 0, cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.getLong(profileUIdColumn), cursor.isNull(certificationColumn) ? null : cursor.getString(certificationColumn), cursor.isNull(certificationCountryColumn) ? null : cursor.getString(certificationCountryColumn), cursor.isNull(contentKeywordColumn) ? null : cursor.getString(contentKeywordColumn));
            }
            // Null here means the query matched no row.
            return seriesModel;
        } finally {
            // Runs on every exit, so the cursor is closed and the query released even when mapping
            // throws.
            cursor.close();
            this.query.release();
        }
    }
}
