/*
 * Reads every row of a prepared Room series query into a list of SeriesModel objects. Column
 * positions are looked up by name once, before the row loop. Each row is then decoded field by
 * field: text columns keep SQL NULL as Java null, integer flags become booleans, and identifiers
 * and counts are read as primitives. The list comes back in cursor order. After the cursor opens,
 * the finally block closes it and releases the query whether decoding finishes or throws, so each
 * instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements raw Callable, so call() is typed as Object and the caller receives an ArrayList of
 * SeriesModel that it has to cast.
 */
public final class SeriesListLoader2 implements Callable {
    /**
     * Prepared statement with its bound arguments. call() releases it at the end, so call() should
     * run at most once per instance.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only its database field is read, to open the cursor.
     */
    public final SeriesDaoImpl dao;

    /**
     * Stores both references without checks; no database work happens until call().
     */
    public SeriesListLoader2(SeriesDaoImpl paramSeriesDaoImpl, RoomSQLiteQuery paramRoomSqlQuery) {
        this.dao = paramSeriesDaoImpl;
        this.query = paramRoomSqlQuery;
    }

    @Override
    public final Object call() {
        // The false argument asks for no in-memory copy of the result, and the null argument means
        // no cancellation signal, so the read cannot be cancelled from outside once started.
        Cursor localCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Every column index is looked up by name before the first row is read.
            // getColumnIndexOrThrow throws if a name is absent, so a projection that drops any of
            // these columns fails here, before any model is built, and the finally block still
            // closes the cursor.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(localCursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(localCursor, "connectionId");
            int num = CursorUtil.getColumnIndexOrThrow(localCursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(localCursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(localCursor, "default_category_index");
            int categoryId = CursorUtil.getColumnIndexOrThrow(localCursor, "category_id");
            int categoryName = CursorUtil.getColumnIndexOrThrow(localCursor, "category_name");
            int name = CursorUtil.getColumnIndexOrThrow(localCursor, "name");
            int seriesId = CursorUtil.getColumnIndexOrThrow(localCursor, "series_id");
            int streamType = CursorUtil.getColumnIndexOrThrow(localCursor, "stream_type");
            int plot = CursorUtil.getColumnIndexOrThrow(localCursor, "plot");
            int cast = CursorUtil.getColumnIndexOrThrow(localCursor, "cast");
            int director = CursorUtil.getColumnIndexOrThrow(localCursor, "director");
            int genre = CursorUtil.getColumnIndexOrThrow(localCursor, "genre");
            int releaseDate = CursorUtil.getColumnIndexOrThrow(localCursor, "releaseDate");
            int lastModified = CursorUtil.getColumnIndexOrThrow(localCursor, "last_modified");
            int year = CursorUtil.getColumnIndexOrThrow(localCursor, "year");
            int rating = CursorUtil.getColumnIndexOrThrow(localCursor, "rating");
            int rating5Based = CursorUtil.getColumnIndexOrThrow(localCursor, "rating_5based");
            int backdrop = CursorUtil.getColumnIndexOrThrow(localCursor, "backdrop");
            int youtubeTrailer = CursorUtil.getColumnIndexOrThrow(localCursor, "youtube_trailer");
            int episeode_run_time = CursorUtil.getColumnIndexOrThrow(localCursor, "episode_run_time");
            int cover = CursorUtil.getColumnIndexOrThrow(localCursor, "cover");
            int userAgent = CursorUtil.getColumnIndexOrThrow(localCursor, "userAgent");
            int parentalControl = CursorUtil.getColumnIndexOrThrow(localCursor, "parental_control");
            int favourite = CursorUtil.getColumnIndexOrThrow(localCursor, "favourite");
            int hidden = CursorUtil.getColumnIndexOrThrow(localCursor, "hidden");
            int archive = CursorUtil.getColumnIndexOrThrow(localCursor, "archive");
            int tmdbId = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_id");
            int tmdbLogo = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_logo");
            int tmdbBackdrop = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_backdrop");
            int isAdult = CursorUtil.getColumnIndexOrThrow(localCursor, "is_adult");
            int profileId = CursorUtil.getColumnIndexOrThrow(localCursor, "profileId");
            int profileUId = CursorUtil.getColumnIndexOrThrow(localCursor, "profileUId");

            int certification = CursorUtil.getColumnIndexOrThrow(localCursor, "certification");
            int certificationCountry = CursorUtil.getColumnIndexOrThrow(localCursor, "certification_country");
            int contentKeyword = CursorUtil.getColumnIndexOrThrow(localCursor, "content_keyword");

            // The list is sized from the row count up front, so appends never grow the backing
            // array. With zero rows the result is an empty list, never null.
            ArrayList<SeriesModel> models = new ArrayList<>(localCursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row exactly
            // once, in the order the query produced.
            while (localCursor.moveToNext()) {
                // The uid, connection, number and the two count columns are read as primitives
                // with no null check, unlike the text columns below.
                long j = localCursor.getLong(uidColumn);
                long connectionId = localCursor.getLong(connectionIdColumn);
                long number = localCursor.getLong(num);
                int channel_count = localCursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = localCursor.getInt(defaultCategoryIndexColumn);
                String categoryIdStr;
                // Each text column is tested with isNull before getString, so a stored NULL
                // reaches the model as Java null. The same pattern repeats for every string field
                // in this loop.
                if (localCursor.isNull(categoryId)) {
                    categoryIdStr = null;
                } else
                    categoryIdStr = localCursor.getString(categoryId);

                String categoryNameStr;
                if (localCursor.isNull(categoryName))
                    categoryNameStr = null;
                else
                    categoryNameStr = localCursor.getString(categoryName);

                String seriesName;
                if (localCursor.isNull(name))
                    seriesName = null;
                else
                    seriesName = localCursor.getString(name);

                String seriesIdStr;
                if (localCursor.isNull(seriesId))
                    seriesIdStr = null;
                else
                    seriesIdStr = localCursor.getString(seriesId);

                String streamTypeStr;
                if (localCursor.isNull(streamType))
                    streamTypeStr = null;
                else
                    streamTypeStr = localCursor.getString(streamType);

                String plotStr;
                if (localCursor.isNull(plot))
                    plotStr = null;
                else
                    plotStr = localCursor.getString(plot);

                String castStr;
                if (localCursor.isNull(cast))
                    castStr = null;
                else
                    castStr = localCursor.getString(cast);


                String directorStr;
                if (localCursor.isNull(director))
                    directorStr = null;
                else
                    directorStr = localCursor.getString(director);


                String genreStr;
                if (localCursor.isNull(genre))
                    genreStr = null;
                else
                    genreStr = localCursor.getString(genre);

                String releaseDateStr;
                if (localCursor.isNull(releaseDate))
                    releaseDateStr = null;
                else
                    releaseDateStr = localCursor.getString(releaseDate);

                String lastModifiedStr;
                if (localCursor.isNull(lastModified))
                    lastModifiedStr = null;
                else
                    lastModifiedStr = localCursor.getString(lastModified);
                // Year, rating, the five-based rating and episode run time are all kept as text.
                // No parsing happens here, so a non-numeric value passes through unchanged.
                String yearStr;
                if (localCursor.isNull(year))
                    yearStr = null;
                else
                    yearStr = localCursor.getString(year);

                String ratingStr;
                if (localCursor.isNull(rating))
                    ratingStr = null;
                else
                    ratingStr = localCursor.getString(rating);

                String rating5Based_str;
                if (localCursor.isNull(rating5Based))
                    rating5Based_str = null;
                else
                    rating5Based_str = localCursor.getString(rating5Based);

                String backdropStr;
                if (localCursor.isNull(backdrop))
                    backdropStr = null;
                else
                    backdropStr = localCursor.getString(backdrop);

                String youtubeTraielrStr;
                if (localCursor.isNull(youtubeTrailer))
                    youtubeTraielrStr = null;
                else
                    youtubeTraielrStr = localCursor.getString(youtubeTrailer);

                String episeodeRunTimeStr;
                if (localCursor.isNull(episeode_run_time))
                    episeodeRunTimeStr = null;
                else
                    episeodeRunTimeStr = localCursor.getString(episeode_run_time);

                String coverStr;
                if (localCursor.isNull(cover))
                    coverStr = null;
                else
                    coverStr = localCursor.getString(cover);

                String userAgentStr;
                if (localCursor.isNull(userAgent))
                    userAgentStr = null;
                else
                    userAgentStr = localCursor.getString(userAgent);

                // Flags are stored as integers. 0 gives false and any other value gives true, so 1
                // and 5 both become true.
                boolean parentalControl_Bool;
                if (localCursor.getInt(parentalControl) != 0)
                    parentalControl_Bool = true;
                else
                    parentalControl_Bool = false;

                boolean favourite_bool;
                if (localCursor.getInt(favourite) != 0)
                    favourite_bool = true;
                else
                    favourite_bool = false;

                boolean hidden_bool;
                if (localCursor.getInt(hidden) != 0)
                    hidden_bool = true;
                else
                    hidden_bool = false;

                boolean archive_bool;
                if (localCursor.getInt(archive) != 0)
                    archive_bool = true;
                else
                    archive_bool = false;

                String tmdbIdStr;
                if (localCursor.isNull(tmdbId))
                    tmdbIdStr = null;
                else
                    tmdbIdStr = localCursor.getString(tmdbId);

                String tmdbLogoStr;
                if (localCursor.isNull(tmdbLogo))
                    tmdbLogoStr = null;
                else
                    tmdbLogoStr = localCursor.getString(tmdbLogo);

                String tmdbBackdropStr;
                if (localCursor.isNull(tmdbBackdrop))
                    tmdbBackdropStr = null;
                else
                    tmdbBackdropStr = localCursor.getString(tmdbBackdrop);

                boolean isAdultBool;
                if (localCursor.getInt(isAdult) != 0)
                    isAdultBool = true;
                else
                    isAdultBool = false;

                String profileIdStr;
                if (localCursor.isNull(profileId))
                    profileIdStr = null;
                else
                    profileIdStr = localCursor.getString(profileId);

                // profileUId is taken as a raw long, while profileId above stays nullable text.
                long profileUIdLong = localCursor.getLong(profileUId);

                String certificationStr;
                if (localCursor.isNull(certification))
                    certificationStr = null;
                else
                    certificationStr = localCursor.getString(certification);


                String certificationCountryStr;
                if (localCursor.isNull(certificationCountry))
                    certificationCountryStr = null;
                else
                    certificationCountryStr = localCursor.getString(certificationCountry);

                String contentKeywordStr;
                if (localCursor.isNull(contentKeyword))
                    contentKeywordStr = null;
                else
                    contentKeywordStr = localCursor.getString(contentKeyword);


                // Arguments are matched to the SeriesModel constructor by position only. Many
                // neighbours are Strings, so swapping two of them still compiles but stores values
                // in the wrong fields. Keep this order in step with the constructor when adding a
                // column.
                SeriesModel localSeriesModel = new SeriesModel(j, connectionId, number, channel_count, defaultCategoryIndex, categoryIdStr, categoryNameStr, seriesName, seriesIdStr, streamTypeStr, plotStr, castStr, directorStr, genreStr, releaseDateStr, lastModifiedStr, yearStr, ratingStr, rating5Based_str, backdropStr, youtubeTraielrStr, episeodeRunTimeStr, coverStr, userAgentStr, parentalControl_Bool, favourite_bool, hidden_bool, archive_bool, tmdbIdStr, tmdbLogoStr, tmdbBackdropStr, isAdultBool, profileIdStr, profileUIdLong,certificationStr,certificationCountryStr,contentKeywordStr);
                models.add(localSeriesModel);
            }
            // Returned in cursor order. The finally block runs before the caller sees the list.
            return models;
        } finally {
            // Closes the cursor on every exit after the query opened, including a throw from
            // getColumnIndexOrThrow.
            localCursor.close();
            // release() hands the statement back to Room's shared pool, so neither this object nor
            // the caller may use the query afterwards.
            this.query.release();
        }
    }
}
