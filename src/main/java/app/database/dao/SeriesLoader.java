/*
 * Runs a caller-supplied Room query on SeriesDao's database and turns each result row into a
 * SeriesModel, returning them as a list in cursor order. Column positions are looked up by name
 * once. Each row is then read field by field and passed to the SeriesModel constructor in a single
 * 37-argument call. Text columns map NULL to null, numeric columns read NULL as 0, and flag
 * columns read it as false. The cursor is closed and the query released when call() returns or
 * throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesLoader implements Callable<Object> {
    /**
     * The query is released in the finally block of call().
     */
    public final RoomSQLiteQuery query;
    /**
     * Provides the database that the query runs against.
     */
    public final SeriesDao dao;

    public SeriesLoader(SeriesDao seriesDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = seriesDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // director and certification are declared outside the loop, but both branches assign them
        // on every row, so no value carries over from the previous row.
        String director;
        String certification;
        // false means the cursor is used as returned rather than copied, and no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A column absent from the result throws IllegalArgumentException here, before any row
            // is read, so the query has to return all 37 named columns.
            int _cursorIndexOfuId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfconnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int _cursorIndexOfnum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int _cursorIndexOfcP = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int _cursorIndexOfdCategory = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            // _cursorIndexOfcategories holds category_id and is read into categoryId.
            int _cursorIndexOfcategories = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int _cursorIndexOfcategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int _cursorIndexOfname = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfseriesId = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int _cursorIndexOfstreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int _cursorIndexOfplot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int _cursorIndexOfcast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int _cursorIndexOfdirector = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int _cursorIndexOfgenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int _cursorIndexOfreleaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int _cursorIndexOflastModified = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int _cursorIndexOfyear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int _cursorIndexOfrating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int _cursorIndexOfratingFiveBased = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int _cursorIndexOfbackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int _cursorIndexOfyouTubeTrailer = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
            // episode_run_time is read into the variable duration and fills that constructor
            // position.
            int _cursorIndexOfduration = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
            int _cursorIndexOfcover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int _cursorIndexOfuserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            // The index named hasEpgData points at parental_control and feeds the parentalControl
            // flag.
            int _cursorIndexOfhasEpgData = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int _cursorIndexOffavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int _cursorIndexOfhidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int _cursorIndexOfarchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int _cursorIndexOftmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            // tmdb_logo is read into coverTmdb and tmdb_backdrop into tmdbCover, and they are
            // passed in that order.
            int _cursorIndexOfcover_tmdb = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int _cursorIndexOftmdbCover = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            int _cursorIndexOfadult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int _cursorIndexOfprofileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int _cursorIndexOfprofileUid = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            int _cursorIndexOfcertification = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
            // _cursorIndexOfcountryName reads the certification_country column.
            int _cursorIndexOfcountryName = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
            int _cursorIndexOfkeyword = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
            // Presized to the row count, so an empty result gives an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // certificationCountry is declared per row, unlike director and certification, and
                // is assigned on both paths before use.
                String certificationCountry;
                // The identity and count columns use getLong or getInt with no NULL check, so a
                // NULL there reads as 0.
                long uId = cursor.getLong(_cursorIndexOfuId);
                long connectionId = cursor.getLong(_cursorIndexOfconnectionId);
                long num = cursor.getLong(_cursorIndexOfnum);
                int channelCountPerGroup = cursor.getInt(_cursorIndexOfcP);
                int defaultCategoryIndex = cursor.getInt(_cursorIndexOfdCategory);
                // contentKeyword starts as null on every row and is overwritten only when
                // content_keyword is non-NULL.
                String contentKeyword = null;
                String categoryId = cursor.isNull(_cursorIndexOfcategories) ? null : cursor.getString(_cursorIndexOfcategories);
                String categoryName = cursor.isNull(_cursorIndexOfcategoryName) ? null : cursor.getString(_cursorIndexOfcategoryName);
                String name = cursor.isNull(_cursorIndexOfname) ? null : cursor.getString(_cursorIndexOfname);
                String seriesId = cursor.isNull(_cursorIndexOfseriesId) ? null : cursor.getString(_cursorIndexOfseriesId);
                String streamType = cursor.isNull(_cursorIndexOfstreamType) ? null : cursor.getString(_cursorIndexOfstreamType);
                String plot = cursor.isNull(_cursorIndexOfplot) ? null : cursor.getString(_cursorIndexOfplot);
                String cast = cursor.isNull(_cursorIndexOfcast) ? null : cursor.getString(_cursorIndexOfcast);
                if (cursor.isNull(_cursorIndexOfdirector)) {
                    director = null;
                } else {
                    director = cursor.getString(_cursorIndexOfdirector);
                }
                String genre = cursor.isNull(_cursorIndexOfgenre) ? null : cursor.getString(_cursorIndexOfgenre);
                String releaseDate = cursor.isNull(_cursorIndexOfreleaseDate) ? null : cursor.getString(_cursorIndexOfreleaseDate);
                String lastModified = cursor.isNull(_cursorIndexOflastModified) ? null : cursor.getString(_cursorIndexOflastModified);
                String year = cursor.isNull(_cursorIndexOfyear) ? null : cursor.getString(_cursorIndexOfyear);
                String rating = cursor.isNull(_cursorIndexOfrating) ? null : cursor.getString(_cursorIndexOfrating);
                String ratingFiveBased = cursor.isNull(_cursorIndexOfratingFiveBased) ? null : cursor.getString(_cursorIndexOfratingFiveBased);
                String backdrop = cursor.isNull(_cursorIndexOfbackdrop) ? null : cursor.getString(_cursorIndexOfbackdrop);
                String youTubeTrailer = cursor.isNull(_cursorIndexOfyouTubeTrailer) ? null : cursor.getString(_cursorIndexOfyouTubeTrailer);
                String duration = cursor.isNull(_cursorIndexOfduration) ? null : cursor.getString(_cursorIndexOfduration);
                String cover = cursor.isNull(_cursorIndexOfcover) ? null : cursor.getString(_cursorIndexOfcover);
                String userAgent = cursor.isNull(_cursorIndexOfuserAgent) ? null : cursor.getString(_cursorIndexOfuserAgent);
                // Flags are stored as integers and any non-zero value counts as true. For example,
                // 2 or -1 read as true, while 0 or NULL read as false.
                boolean parentalControl = cursor.getInt(_cursorIndexOfhasEpgData) != 0;
                boolean favourite = cursor.getInt(_cursorIndexOffavourite) != 0;
                boolean hidden = cursor.getInt(_cursorIndexOfhidden) != 0;
                boolean archive = cursor.getInt(_cursorIndexOfarchive) != 0;
                String tmdbId = cursor.isNull(_cursorIndexOftmdbId) ? null : cursor.getString(_cursorIndexOftmdbId);
                String coverTmdb = cursor.isNull(_cursorIndexOfcover_tmdb) ? null : cursor.getString(_cursorIndexOfcover_tmdb);
                String tmdbCover = cursor.isNull(_cursorIndexOftmdbCover) ? null : cursor.getString(_cursorIndexOftmdbCover);
                boolean adult = cursor.getInt(_cursorIndexOfadult) != 0;
                String profileId = cursor.isNull(_cursorIndexOfprofileId) ? null : cursor.getString(_cursorIndexOfprofileId);
                // profileUId is read as a long with no NULL check, unlike the text profileId above
                // it.
                long profileUid = cursor.getLong(_cursorIndexOfprofileUid);
                // certification keeps NULL as null; the if/else here behaves the same as the
                // ternaries used for the other text columns.
                if (cursor.isNull(_cursorIndexOfcertification)) {
                    certification = null;
                } else {
                    certification = cursor.getString(_cursorIndexOfcertification);
                }
                if (cursor.isNull(_cursorIndexOfcountryName)) {
                    certificationCountry = null;
                } else {
                    certificationCountry = cursor.getString(_cursorIndexOfcountryName);
                }
                if (!cursor.isNull(_cursorIndexOfkeyword)) {
                    contentKeyword = cursor.getString(_cursorIndexOfkeyword);
                }
                // The argument order must match SeriesModel's constructor exactly. Swapping two
                // String arguments, such as tmdbId and coverTmdb, would still compile but would
                // put the values in the wrong fields.
                list.add(new SeriesModel(uId, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, ratingFiveBased, backdrop, youTubeTrailer, duration, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, coverTmdb, tmdbCover, adult, profileId, profileUid, certification, certificationCountry, contentKeyword));
            }
            return list;
        } finally {
            // The cursor is closed and the query released even if a column lookup or a row read
            // throws.
            cursor.close();
            this.query.release();
        }
    }
}
