/*
 * Runs a prepared query and maps at most one row to a SeriesModel, returning null when the cursor
 * has no rows. Column positions are resolved by name before any row is read. Text columns get an
 * explicit null check, integer flags become booleans, and ids and counters are read as longs or
 * ints. On every exit, including exceptions, the cursor is closed and the query released, so each
 * instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LoadSeriesCallable2 implements Callable<SeriesModel> {
    /**
     * Query with its arguments already bound. It is released at the end of call() and is not used
     * again after that.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only the database handle is taken from the DAO. No converter is involved, because every
     * column maps to a primitive or a string.
     */
    public final SeriesDaoImpl dao;

    public LoadSeriesCallable2(final SeriesDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns a SeriesModel or null, so callers must handle the no-match case. An exception from a
     * lookup, a read or the constructor still passes through the finally block.
     */
    @Override
    public SeriesModel call() {
        // No in-memory copy of the cursor and no cancellation signal, the same arguments the
        // connection-info loader passes.
        final Cursor cursorResult = DBUtil.query(dao.database, query, false, null);
        try {
            // All 37 lookups run before the cursor is moved. A column renamed in the query
            // therefore fails here with an exception, even when no row would have matched.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "connectionId");
            final int numIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "num");
            // Names mix snake_case (channel_count_per_group, category_id, last_modified) with
            // camelCase (releaseDate, userAgent, profileId). Each string has to equal the stored
            // column name exactly.
            final int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "channel_count_per_group");
            final int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "default_category_index");
            final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "category_id");
            final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "category_name");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "name");
            final int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "series_id");
            final int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "stream_type");
            final int plotIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "plot");
            final int castIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "cast");
            final int directorIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "director");
            final int genreIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "genre");
            final int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "releaseDate");
            final int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "last_modified");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "year");
            final int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "rating");
            final int rating5BasedIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "rating_5based");
            final int backdropIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "backdrop");
            final int youtubeTrailerIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "youtube_trailer");
            final int episodeRunTimeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "episode_run_time");
            final int coverIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "cover");
            final int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "userAgent");
            final int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "parental_control");
            final int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "favourite");
            final int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "hidden");
            final int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "archive");
            final int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "tmdb_id");
            final int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "tmdb_logo");
            final int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "tmdb_backdrop");
            final int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "is_adult");
            final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "profileId");
            final int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "profileUId");
            final int certificationIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "certification");
            final int certificationCountryIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "certification_country");
            final int contentKeywordIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "content_keyword");
            final SeriesModel _result;
            // moveToFirst reads only the first row. If the query yields two rows the second is
            // ignored, and an empty result takes the else branch, giving null.
            if (cursorResult.moveToFirst()) {
                final long _tmpUid;
                // uid, connectionId and num are read as plain longs with no null check. The model
                // constructor takes them as primitives.
                _tmpUid = cursorResult.getLong(uidIndex);
                final long _tmpConnectionId;
                _tmpConnectionId = cursorResult.getLong(connectionIdIndex);
                final long _tmpNum;
                _tmpNum = cursorResult.getLong(numIndex);
                final int _tmpChannel_count_per_group;
                // channel_count_per_group and default_category_index are the only plain int
                // columns in this mapping. Both are read without a null check.
                _tmpChannel_count_per_group = cursorResult.getInt(channelCountPerGroupIndex);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = cursorResult.getInt(defaultCategoryIndexIndex);
                final String _tmpCategory_id;
                // Pattern used for every text column: isNull is tested first, so SQL NULL reaches
                // the model as Java null regardless of how getString treats a NULL cell.
                if (cursorResult.isNull(categoryIdIndex)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursorResult.getString(categoryIdIndex);
                }
                final String _tmpCategory_name;
                if (cursorResult.isNull(categoryNameIndex)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursorResult.getString(categoryNameIndex);
                }
                final String _tmpName;
                if (cursorResult.isNull(nameIndex)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursorResult.getString(nameIndex);
                }
                final String _tmpSeries_id;
                if (cursorResult.isNull(seriesIdIndex)) {
                    _tmpSeries_id = null;
                } else {
                    _tmpSeries_id = cursorResult.getString(seriesIdIndex);
                }
                final String _tmpStream_type;
                if (cursorResult.isNull(streamTypeIndex)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursorResult.getString(streamTypeIndex);
                }
                final String _tmpPlot;
                if (cursorResult.isNull(plotIndex)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = cursorResult.getString(plotIndex);
                }
                final String _tmpCast;
                if (cursorResult.isNull(castIndex)) {
                    _tmpCast = null;
                } else {
                    _tmpCast = cursorResult.getString(castIndex);
                }
                final String _tmpDirector;
                if (cursorResult.isNull(directorIndex)) {
                    _tmpDirector = null;
                } else {
                    _tmpDirector = cursorResult.getString(directorIndex);
                }
                final String _tmpGenre;
                if (cursorResult.isNull(genreIndex)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = cursorResult.getString(genreIndex);
                }
                final String _tmpReleaseDate;
                if (cursorResult.isNull(releaseDateIndex)) {
                    _tmpReleaseDate = null;
                } else {
                    _tmpReleaseDate = cursorResult.getString(releaseDateIndex);
                }
                final String _tmpLast_modified;
                if (cursorResult.isNull(lastModifiedIndex)) {
                    _tmpLast_modified = null;
                } else {
                    _tmpLast_modified = cursorResult.getString(lastModifiedIndex);
                }
                final String _tmpYear;
                // year, rating and rating_5based look numeric but are read as strings. No parsing
                // or range check happens here, so a value such as 8.5 reaches the model as the
                // text "8.5".
                if (cursorResult.isNull(yearIndex)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = cursorResult.getString(yearIndex);
                }
                final String _tmpRating;
                if (cursorResult.isNull(ratingIndex)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = cursorResult.getString(ratingIndex);
                }
                final String _tmpRating_5based;
                if (cursorResult.isNull(rating5BasedIndex)) {
                    _tmpRating_5based = null;
                } else {
                    _tmpRating_5based = cursorResult.getString(rating5BasedIndex);
                }
                final String _tmpBackdrop;
                if (cursorResult.isNull(backdropIndex)) {
                    _tmpBackdrop = null;
                } else {
                    _tmpBackdrop = cursorResult.getString(backdropIndex);
                }
                final String _tmpYoutube_trailer;
                if (cursorResult.isNull(youtubeTrailerIndex)) {
                    _tmpYoutube_trailer = null;
                } else {
                    _tmpYoutube_trailer = cursorResult.getString(youtubeTrailerIndex);
                }
                final String _tmpEpisode_run_time;
                // episode_run_time is also kept as text. Any conversion to a duration is outside
                // this mapping.
                if (cursorResult.isNull(episodeRunTimeIndex)) {
                    _tmpEpisode_run_time = null;
                } else {
                    _tmpEpisode_run_time = cursorResult.getString(episodeRunTimeIndex);
                }
                final String _tmpCover;
                if (cursorResult.isNull(coverIndex)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = cursorResult.getString(coverIndex);
                }
                final String _tmpUserAgent;
                if (cursorResult.isNull(userAgentIndex)) {
                    _tmpUserAgent = null;
                } else {
                    _tmpUserAgent = cursorResult.getString(userAgentIndex);
                }
                final boolean _tmpParental_control;
                final int _tmp;
                // parental_control is the first of five integer flags, with favourite, hidden,
                // archive and is_adult. A stored 0 gives false and any nonzero value, for example
                // 1, gives true.
                _tmp = cursorResult.getInt(parentalControlIndex);
                _tmpParental_control = _tmp != 0;
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = cursorResult.getInt(favouriteIndex);
                _tmpFavourite = _tmp_1 != 0;
                final boolean _tmpHidden;
                final int _tmp_2;
                _tmp_2 = cursorResult.getInt(hiddenIndex);
                _tmpHidden = _tmp_2 != 0;
                final boolean _tmpArchive;
                final int _tmp_3;
                _tmp_3 = cursorResult.getInt(archiveIndex);
                _tmpArchive = _tmp_3 != 0;
                final String _tmpTmdbId;
                // tmdb_id is read as a nullable string, not a number. tmdb_logo and tmdb_backdrop
                // below are also independent nullable strings.
                if (cursorResult.isNull(tmdbIdIndex)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = cursorResult.getString(tmdbIdIndex);
                }
                final String _tmpTmdbLogo;
                if (cursorResult.isNull(tmdbLogoIndex)) {
                    _tmpTmdbLogo = null;
                } else {
                    _tmpTmdbLogo = cursorResult.getString(tmdbLogoIndex);
                }
                final String _tmpTmdbBackdrop;
                if (cursorResult.isNull(tmdbBackdropIndex)) {
                    _tmpTmdbBackdrop = null;
                } else {
                    _tmpTmdbBackdrop = cursorResult.getString(tmdbBackdropIndex);
                }
                final boolean _tmpIs_adult;
                final int _tmp_4;
                _tmp_4 = cursorResult.getInt(isAdultIndex);
                _tmpIs_adult = _tmp_4 != 0;
                // profileId is a nullable string, while profileUId just below is a long read
                // without a null check. They are separate columns of different types.
                final String _tmpProfileId;
                if (cursorResult.isNull(profileIdIndex)) {
                    _tmpProfileId = null;
                } else {
                    _tmpProfileId = cursorResult.getString(profileIdIndex);
                }
                final long _tmpProfileUId;
                _tmpProfileUId = cursorResult.getLong(profileUIdIndex);
                final String _tmpCertification;
                if (cursorResult.isNull(certificationIndex)) {
                    _tmpCertification = null;
                } else {
                    _tmpCertification = cursorResult.getString(certificationIndex);
                }
                final String _tmpCertification_country;
                if (cursorResult.isNull(certificationCountryIndex)) {
                    _tmpCertification_country = null;
                } else {
                    _tmpCertification_country = cursorResult.getString(certificationCountryIndex);
                }
                final String _tmpContentKeyword;
                if (cursorResult.isNull(contentKeywordIndex)) {
                    _tmpContentKeyword = null;
                } else {
                    _tmpContentKeyword = cursorResult.getString(contentKeywordIndex);
                }
                // The 37 values are passed by position in the model constructor's parameter order.
                // Many neighbours are Strings, so a reorder would compile yet put data into the
                // wrong fields. The order of the lookups above does not affect this.
                _result = new SeriesModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannel_count_per_group,_tmpDefault_category_index,_tmpCategory_id,_tmpCategory_name,_tmpName,_tmpSeries_id,_tmpStream_type,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLast_modified,_tmpYear,_tmpRating,_tmpRating_5based,_tmpBackdrop,_tmpYoutube_trailer,_tmpEpisode_run_time,_tmpCover,_tmpUserAgent,_tmpParental_control,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdbId,_tmpTmdbLogo,_tmpTmdbBackdrop,_tmpIs_adult,_tmpProfileId,_tmpProfileUId,_tmpCertification,_tmpCertification_country,_tmpContentKeyword);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when a read or the constructor throws. The cursor is closed before the
            // query is released.
            cursorResult.close();
            query.release();
        }
    }
}
