package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Maps every row of the query to a SeriesModel; an empty cursor gives an empty list.
 */
public final class SeriesLoader implements Callable<Object> {
    public final z1_2 query;
    public final SeriesDao dao;

    public SeriesLoader(SeriesDao seriesDao, z1_2 roomSqlQuery) {
        this.dao = seriesDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        String director;
        String certification;
        Cursor cursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            int _cursorIndexOfuId = a_2.e(cursor, "uid");
            int _cursorIndexOfconnectionId = a_2.e(cursor, "connectionId");
            int _cursorIndexOfnum = a_2.e(cursor, "num");
            int _cursorIndexOfcP = a_2.e(cursor, "channel_count_per_group");
            int _cursorIndexOfdCategory = a_2.e(cursor, "default_category_index");
            int _cursorIndexOfcategories = a_2.e(cursor, "category_id");
            int _cursorIndexOfcategoryName = a_2.e(cursor, "category_name");
            int _cursorIndexOfname = a_2.e(cursor, "name");
            int _cursorIndexOfseriesId = a_2.e(cursor, "series_id");
            int _cursorIndexOfstreamType = a_2.e(cursor, "stream_type");
            int _cursorIndexOfplot = a_2.e(cursor, "plot");
            int _cursorIndexOfcast = a_2.e(cursor, "cast");
            int _cursorIndexOfdirector = a_2.e(cursor, "director");
            int _cursorIndexOfgenre = a_2.e(cursor, "genre");
            int _cursorIndexOfreleaseDate = a_2.e(cursor, "releaseDate");
            int _cursorIndexOflastModified = a_2.e(cursor, "last_modified");
            int _cursorIndexOfyear = a_2.e(cursor, "year");
            int _cursorIndexOfrating = a_2.e(cursor, "rating");
            int _cursorIndexOfratingFiveBased = a_2.e(cursor, "rating_5based");
            int _cursorIndexOfbackdrop = a_2.e(cursor, "backdrop");
            int _cursorIndexOfyouTubeTrailer = a_2.e(cursor, "youtube_trailer");
            // episode_run_time is kept as a string and passed to the model as duration.
            int _cursorIndexOfduration = a_2.e(cursor, "episode_run_time");
            int _cursorIndexOfcover = a_2.e(cursor, "cover");
            int _cursorIndexOfuserAgent = a_2.e(cursor, "userAgent");
            // This index is for parental_control despite its variable name, and feeds the
            // parentalControl flag.
            int _cursorIndexOfhasEpgData = a_2.e(cursor, "parental_control");
            int _cursorIndexOffavourite = a_2.e(cursor, "favourite");
            int _cursorIndexOfhidden = a_2.e(cursor, "hidden");
            int _cursorIndexOfarchive = a_2.e(cursor, "archive");
            int _cursorIndexOftmdbId = a_2.e(cursor, "tmdb_id");
            // tmdb_logo fills coverTmdb and tmdb_backdrop fills tmdbCover; the argument order of
            // the constructor depends on this pairing.
            int _cursorIndexOfcover_tmdb = a_2.e(cursor, "tmdb_logo");
            int _cursorIndexOftmdbCover = a_2.e(cursor, "tmdb_backdrop");
            int _cursorIndexOfadult = a_2.e(cursor, "is_adult");
            int _cursorIndexOfprofileId = a_2.e(cursor, "profileId");
            int _cursorIndexOfprofileUid = a_2.e(cursor, "profileUId");
            int _cursorIndexOfcertification = a_2.e(cursor, "certification");
            int _cursorIndexOfcountryName = a_2.e(cursor, "certification_country");
            int _cursorIndexOfkeyword = a_2.e(cursor, "content_keyword");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String certificationCountry;
                long uId = cursor.getLong(_cursorIndexOfuId);
                long connectionId = cursor.getLong(_cursorIndexOfconnectionId);
                // num, the two count columns and profileUId are read with no null check, so a NULL
                // arrives as 0.
                long num = cursor.getLong(_cursorIndexOfnum);
                int channelCountPerGroup = cursor.getInt(_cursorIndexOfcP);
                int defaultCategoryIndex = cursor.getInt(_cursorIndexOfdCategory);
                // Starts as null and is set only when content_keyword is present.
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
                // Flags count as true for any nonzero value, not just 1.
                boolean parentalControl = cursor.getInt(_cursorIndexOfhasEpgData) != 0;
                boolean favourite = cursor.getInt(_cursorIndexOffavourite) != 0;
                boolean hidden = cursor.getInt(_cursorIndexOfhidden) != 0;
                boolean archive = cursor.getInt(_cursorIndexOfarchive) != 0;
                String tmdbId = cursor.isNull(_cursorIndexOftmdbId) ? null : cursor.getString(_cursorIndexOftmdbId);
                String coverTmdb = cursor.isNull(_cursorIndexOfcover_tmdb) ? null : cursor.getString(_cursorIndexOfcover_tmdb);
                String tmdbCover = cursor.isNull(_cursorIndexOftmdbCover) ? null : cursor.getString(_cursorIndexOftmdbCover);
                boolean adult = cursor.getInt(_cursorIndexOfadult) != 0;
                String profileId = cursor.isNull(_cursorIndexOfprofileId) ? null : cursor.getString(_cursorIndexOfprofileId);
                long profileUid = cursor.getLong(_cursorIndexOfprofileUid);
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
                // The order of these arguments must match the SeriesModel constructor exactly;
                // many of them are strings, so swapping two still compiles but stores values in
                // the wrong fields.
                list.add(new SeriesModel(uId, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, ratingFiveBased, backdrop, youTubeTrailer, duration, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, coverTmdb, tmdbCover, adult, profileId, profileUid, certification, certificationCountry, contentKeyword));
            }
            return list;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
