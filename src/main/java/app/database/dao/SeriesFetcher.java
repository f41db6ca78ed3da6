/*
 * Runs a prepared Room query and maps only its first row to a SeriesModel, returning null when no
 * row comes back. All 37 column indexes are looked up by name before the row is read. Text columns
 * become null when they hold SQL NULL, and integer flag columns become booleans. Afterwards the
 * cursor is closed and the query is released, so one instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

public final class SeriesFetcher implements Callable {
    public final SeriesDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public SeriesFetcher(SeriesDaoImpl seriesDaoImpl, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = seriesDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        SeriesModel seriesModel;
        // maybeCopy is false and no cancellation signal is given, so the row is read from the live
        // cursor.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing from the
            // result. The query must select all of these, including certification,
            // certification_country and content_keyword.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int streamTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int plotIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int yearIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5BasedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int backdropIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
            int episodeRunTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
            int coverIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int parentalControlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int hiddenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int tmdbIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int tmdbLogoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int tmdbBackdropIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            int isAdultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int profileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            int certificationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "certification");
            int certificationCountryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
            int contentKeywordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
            // moveToFirst reads one row only. If the query matches several, the rest are ignored,
            // so the caller gets whichever row the query returns first.
            if (cursor.moveToFirst()) {
                // Arguments must match the SeriesModel constructor order: numeric ids and counts
                // first, then the text fields, then four flags (parental_control, favourite,
                // hidden, archive), the tmdb fields, is_adult, the profile pair, and the
                // certification and keyword fields. Any non-zero flag is true; for example, 1 or 5
                // give true and 0 gives false.
                seriesModel = new SeriesModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.getLong(numIndex), cursor.getInt(channelCountPerGroupIndex), cursor.getInt(defaultCategoryIndexIndex), cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex), cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex), cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex), cursor.isNull(castIndex) ? null : cursor.getString(castIndex), cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex), cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex), cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex), cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex), cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex), cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex), cursor.isNull(rating5BasedIndex) ? null : cursor.getString(rating5BasedIndex), cursor.isNull(backdropIndex) ? null : cursor.getString(backdropIndex), cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex), cursor.isNull(episodeRunTimeIndex) ? null : cursor.getString(episodeRunTimeIndex), cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex), cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex), cursor.getInt(parentalControlIndex) != 0, cursor.getInt(favouriteIndex) != 0, cursor.getInt(hiddenIndex) != 0, cursor.getInt(archiveIndex) != 0, cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex), cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex), cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex), cursor.getInt(isAdultIndex) != 0, cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.getLong(profileUidIndex), cursor.isNull(certificationIndex) ? null : cursor.getString(certificationIndex), cursor.isNull(certificationCountryIndex) ? null : cursor.getString(certificationCountryIndex), cursor.isNull(contentKeywordIndex) ? null : cursor.getString(contentKeywordIndex));
            } else {
                // An empty result returns null rather than throwing, so callers must handle a
                // missing series.
                seriesModel = null;
            }
            return seriesModel;
        } finally {
            // Runs on a found row, on an empty result, or on an exception alike. After release the
            // query belongs to Room's pool, so this callable should not be called twice.
            cursor.close();
            this.query.release();
        }
    }
}
