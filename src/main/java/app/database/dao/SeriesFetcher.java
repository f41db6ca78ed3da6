package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

/**
 * Runs one prepared query and maps at most the first row to a SeriesModel; the query handle is
 * released after a single call, so an instance is not reusable.
 */
public final class SeriesFetcher implements Callable {
    public final SeriesDaoImpl dao;
    public final v9.z1_2 query;

    public SeriesFetcher(SeriesDaoImpl seriesDaoImpl, v9.z1_2 roomSqlQuery) {
        this.dao = seriesDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        SeriesModel seriesModel;
        // The database, the query and the false flag go straight to the cursor helper; this cursor
        // is closed in the finally block below.
        Cursor cursor = z9.b_2.f(this.dao.database, this.query, false, null);
        try {
            // Column positions are looked up once by name, so the result set's column order does
            // not matter, but every name must match the query's output.
            int uidIndex = z9.a_2.e(cursor, "uid");
            int connectionIdIndex = z9.a_2.e(cursor, "connectionId");
            int numIndex = z9.a_2.e(cursor, "num");
            int channelCountPerGroupIndex = z9.a_2.e(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = z9.a_2.e(cursor, "default_category_index");
            int categoryIdIndex = z9.a_2.e(cursor, "category_id");
            int categoryNameIndex = z9.a_2.e(cursor, "category_name");
            int nameIndex = z9.a_2.e(cursor, "name");
            int seriesIdIndex = z9.a_2.e(cursor, "series_id");
            int streamTypeIndex = z9.a_2.e(cursor, "stream_type");
            int plotIndex = z9.a_2.e(cursor, "plot");
            int castIndex = z9.a_2.e(cursor, "cast");
            int directorIndex = z9.a_2.e(cursor, "director");
            int genreIndex = z9.a_2.e(cursor, "genre");
            int releaseDateIndex = z9.a_2.e(cursor, "releaseDate");
            int lastModifiedIndex = z9.a_2.e(cursor, "last_modified");
            int yearIndex = z9.a_2.e(cursor, "year");
            int ratingIndex = z9.a_2.e(cursor, "rating");
            int rating5BasedIndex = z9.a_2.e(cursor, "rating_5based");
            int backdropIndex = z9.a_2.e(cursor, "backdrop");
            int youtubeTrailerIndex = z9.a_2.e(cursor, "youtube_trailer");
            int episodeRunTimeIndex = z9.a_2.e(cursor, "episode_run_time");
            int coverIndex = z9.a_2.e(cursor, "cover");
            int userAgentIndex = z9.a_2.e(cursor, "userAgent");
            int parentalControlIndex = z9.a_2.e(cursor, "parental_control");
            int favouriteIndex = z9.a_2.e(cursor, "favourite");
            int hiddenIndex = z9.a_2.e(cursor, "hidden");
            int archiveIndex = z9.a_2.e(cursor, "archive");
            int tmdbIdIndex = z9.a_2.e(cursor, "tmdb_id");
            int tmdbLogoIndex = z9.a_2.e(cursor, "tmdb_logo");
            int tmdbBackdropIndex = z9.a_2.e(cursor, "tmdb_backdrop");
            int isAdultIndex = z9.a_2.e(cursor, "is_adult");
            int profileIdIndex = z9.a_2.e(cursor, "profileId");
            int profileUidIndex = z9.a_2.e(cursor, "profileUId");
            int certificationIndex = z9.a_2.e(cursor, "certification");
            int certificationCountryIndex = z9.a_2.e(cursor, "certification_country");
            int contentKeywordIndex = z9.a_2.e(cursor, "content_keyword");
            // Only the first row is read; any further rows are ignored, and an empty result yields
            // null instead of throwing.
            if (cursor.moveToFirst()) {
                // Nullable text columns are checked with isNull first and passed on as null;
                // integer flags become true for any nonzero value, so 2 maps to true just as 1
                // does. The argument order must match the constructor exactly, because many
                // neighbouring parameters share a type and a swap would still compile.
                seriesModel = new SeriesModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.getLong(numIndex), cursor.getInt(channelCountPerGroupIndex), cursor.getInt(defaultCategoryIndexIndex), cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex), cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex), cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex), cursor.isNull(castIndex) ? null : cursor.getString(castIndex), cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex), cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex), cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex), cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex), cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex), cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex), cursor.isNull(rating5BasedIndex) ? null : cursor.getString(rating5BasedIndex), cursor.isNull(backdropIndex) ? null : cursor.getString(backdropIndex), cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex), cursor.isNull(episodeRunTimeIndex) ? null : cursor.getString(episodeRunTimeIndex), cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex), cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex), cursor.getInt(parentalControlIndex) != 0, cursor.getInt(favouriteIndex) != 0, cursor.getInt(hiddenIndex) != 0, cursor.getInt(archiveIndex) != 0, cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex), cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex), cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex), cursor.getInt(isAdultIndex) != 0, cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.getLong(profileUidIndex), cursor.isNull(certificationIndex) ? null : cursor.getString(certificationIndex), cursor.isNull(certificationCountryIndex) ? null : cursor.getString(certificationCountryIndex), cursor.isNull(contentKeywordIndex) ? null : cursor.getString(contentKeywordIndex));
            } else {
                seriesModel = null;
            }
            return seriesModel;
        } finally {
            // Closing the cursor before releasing the query frees the row data first; both run
            // even when mapping throws.
            cursor.close();
            this.query.release();
        }
    }
}
