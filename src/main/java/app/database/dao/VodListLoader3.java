/*
 * Reads every row of a prepared Room VOD query into a list of VodModel objects, in cursor order.
 * Column positions are looked up by name once. Each row is then decoded with one-line
 * conditionals: nullable text keeps SQL NULL as null, integer flags turn into booleans, and
 * bitrate and duration in seconds are read as longs. After the cursor opens, the finally block
 * closes it and releases the query whether decoding finishes or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * A raw Callable whose Object result is an ArrayList of VodModel, possibly empty.
 */
public final class VodListLoader3 implements Callable {
    /**
     * Given back to Room's pool when call() ends, so each loader runs its query once.
     */
    public final RoomSQLiteQuery query;

    public final VodDaoImpl dao;

    public VodListLoader3(VodDaoImpl paramVodDaoImpl, RoomSQLiteQuery paramRoomSqlQuery) {
        this.dao = paramVodDaoImpl;
        this.query = paramRoomSqlQuery;
    }

    @Override
    public final Object call() {
        // Opened without copying rows and without a cancellation signal.
        Cursor localCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if its column is missing, so the query's projection must supply
            // every name listed here, even when the result has no rows.
            int uid = CursorUtil.getColumnIndexOrThrow(localCursor, "uid");
            int connectionId_ = CursorUtil.getColumnIndexOrThrow(localCursor, "connectionId");
            int num_ = CursorUtil.getColumnIndexOrThrow(localCursor, "num");
            int countPerGroup = CursorUtil.getColumnIndexOrThrow(localCursor, "channel_count_per_group");
            int defaultCategeoryIndex = CursorUtil.getColumnIndexOrThrow(localCursor, "default_category_index");
            int categoryId_ = CursorUtil.getColumnIndexOrThrow(localCursor, "category_id");
            int categoryName_ = CursorUtil.getColumnIndexOrThrow(localCursor, "category_name");
            int streamType_ = CursorUtil.getColumnIndexOrThrow(localCursor, "stream_type");
            int streamId = CursorUtil.getColumnIndexOrThrow(localCursor, "stream_id");
            int name_ = CursorUtil.getColumnIndexOrThrow(localCursor, "name");
            int streamIcon_ = CursorUtil.getColumnIndexOrThrow(localCursor, "stream_icon");
            int year_ = CursorUtil.getColumnIndexOrThrow(localCursor, "year");
            int rating_ = CursorUtil.getColumnIndexOrThrow(localCursor, "rating");
            int rating5based = CursorUtil.getColumnIndexOrThrow(localCursor, "rating_5based");
            int added_ = CursorUtil.getColumnIndexOrThrow(localCursor, "added");
            int customSid_ = CursorUtil.getColumnIndexOrThrow(localCursor, "custom_sid");
            int containerExtension_ = CursorUtil.getColumnIndexOrThrow(localCursor, "container_extension");
            int direct_source = CursorUtil.getColumnIndexOrThrow(localCursor, "direct_source");
            int user_agent = CursorUtil.getColumnIndexOrThrow(localCursor, "userAgent");
            // One declaration covers the remaining indices. Only the names matter, because values
            // are later read through these indices rather than by position in this list.
            int
                    is_adult = CursorUtil.getColumnIndexOrThrow(localCursor, "is_adult"),
                    parental_control = CursorUtil.getColumnIndexOrThrow(localCursor, "parental_control"),
                    favourite = CursorUtil.getColumnIndexOrThrow(localCursor, "favourite"),
                    hidden = CursorUtil.getColumnIndexOrThrow(localCursor, "hidden"),
                    archive = CursorUtil.getColumnIndexOrThrow(localCursor, "archive"),
                    tmdb_id = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_id"),
                    tmdb_logo = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_logo"),
                    tmdb_backdrop = CursorUtil.getColumnIndexOrThrow(localCursor, "tmdb_backdrop"),
                    genre = CursorUtil.getColumnIndexOrThrow(localCursor, "genre"),
                    release_date = CursorUtil.getColumnIndexOrThrow(localCursor, "release_date"),
                    video_codec = CursorUtil.getColumnIndexOrThrow(localCursor, "video_codec"),
                    audio_codec = CursorUtil.getColumnIndexOrThrow(localCursor, "audio_codec"),
                    quality = CursorUtil.getColumnIndexOrThrow(localCursor, "quality"),
                    bitrate = CursorUtil.getColumnIndexOrThrow(localCursor, "bitrate"),
                    profileId = CursorUtil.getColumnIndexOrThrow(localCursor, "profileId"),
                    profileUId = CursorUtil.getColumnIndexOrThrow(localCursor, "profileUId"),
                    certification = CursorUtil.getColumnIndexOrThrow(localCursor, "certification"),
                    certificationCountry = CursorUtil.getColumnIndexOrThrow(localCursor, "certification_country"),
                    contentKeyword = CursorUtil.getColumnIndexOrThrow(localCursor, "content_keyword"),
                    backdrop = CursorUtil.getColumnIndexOrThrow(localCursor, "backdrop"),
                    plot = CursorUtil.getColumnIndexOrThrow(localCursor, "plot"),
                    cast = CursorUtil.getColumnIndexOrThrow(localCursor, "cast"),
                    duration = CursorUtil.getColumnIndexOrThrow(localCursor, "duration"),
                    durationSec = CursorUtil.getColumnIndexOrThrow(localCursor, "duration_sec"),
                    playableLink = CursorUtil.getColumnIndexOrThrow(localCursor, "playable_link");

            // Presized to the row count so appends never reallocate; zero rows give an empty list.
            ArrayList<VodModel> vodModelArrayList = new ArrayList<VodModel>(localCursor.getCount());
            // moveToNext starts before the first row, so every row is visited once, in query
            // order.
            while (localCursor.moveToNext()) {
                long uidLong = localCursor.getLong(uid);
                long connectionId = localCursor.getLong(connectionId_);
                long num = localCursor.getLong(num_);
                int groupChannel = localCursor.getInt(countPerGroup);
                int defaultCategory = localCursor.getInt(defaultCategeoryIndex);
                // Each nullable text column is tested with isNull before getString, turning SQL
                // NULL into Java null.
                String categoryId = localCursor.isNull(categoryId_) ? null : localCursor.getString(categoryId_);
                String categoryName = localCursor.isNull(categoryName_) ? null : localCursor.getString(categoryName_);
                String streamType = localCursor.isNull(streamType_) ? null : localCursor.getString(streamType_);
                String streamIdString = localCursor.isNull(streamId) ? null : localCursor.getString(streamId);
                String name = localCursor.isNull(name_) ? null : localCursor.getString(name_);
                String streamIcon = localCursor.isNull(streamIcon_) ? null : localCursor.getString(streamIcon_);
                String year = localCursor.isNull(year_) ? null : localCursor.getString(year_);
                String rating = localCursor.isNull(rating_) ? null : localCursor.getString(rating_);
                String rating5 = localCursor.isNull(rating5based) ? null : localCursor.getString(rating5based);
                String added = localCursor.isNull(added_) ? null : localCursor.getString(added_);
                String customSid = localCursor.isNull(customSid_) ? null : localCursor.getString(customSid_);
                String contExt = localCursor.isNull(containerExtension_) ? null : localCursor.getString(containerExtension_);
                String dirSrc = localCursor.isNull(direct_source) ? null : localCursor.getString(direct_source);
                String userAgent = localCursor.isNull(user_agent) ? null : localCursor.getString(user_agent);
                // Flags compare against 0: 0 is false and any other stored integer, such as 1 or
                // 7, is true.
                boolean isAdult = localCursor.getInt(is_adult) != 0;
                boolean parentalControl = localCursor.getInt(parental_control) != 0;
                boolean favouriteBoolean = localCursor.getInt(favourite) != 0;
                boolean hiddenBoolean = localCursor.getInt(hidden) != 0;
                boolean archiveBool = localCursor.getInt(archive) != 0;
                String tmdbId = localCursor.isNull(tmdb_id) ? null : localCursor.getString(tmdb_id);
                String tmdbLogo = localCursor.isNull(tmdb_logo) ? null : localCursor.getString(tmdb_logo);
                String tmdbBackdrop = localCursor.isNull(tmdb_backdrop) ? null : localCursor.getString(tmdb_backdrop);
                String genreStr = localCursor.isNull(genre) ? null : localCursor.getString(genre);
                String releaseDate = localCursor.isNull(release_date) ? null : localCursor.getString(release_date);
                String videoCodec = localCursor.isNull(video_codec) ? null : localCursor.getString(video_codec);
                String audioCodec = localCursor.isNull(audio_codec) ? null : localCursor.getString(audio_codec);
                String quality_ = localCursor.isNull(quality) ? null : localCursor.getString(quality);
                // bitrate is read as a long with no null check, unlike the quality text beside it.
                long biteRate = localCursor.getLong(bitrate);
                String profileIdStr = localCursor.isNull(profileId) ? null : localCursor.getString(profileId);
                long profileUIdLong = localCursor.getLong(profileUId);
                String certificationString = localCursor.isNull(certification) ? null : localCursor.getString(certification);
                String certificationCountryString = localCursor.isNull(certificationCountry) ? null : localCursor.getString(certificationCountry);
                String contentKeywordString = localCursor.isNull(contentKeyword) ? null : localCursor.getString(contentKeyword);
                String backDropString = localCursor.isNull(backdrop) ? null : localCursor.getString(backdrop);

                String plotString = localCursor.isNull(plot) ? null : localCursor.getString(plot);
                String castString = localCursor.isNull(cast) ? null : localCursor.getString(cast);
                String durationString = localCursor.isNull(duration) ? null : localCursor.getString(duration);
                // duration is kept as text and duration_sec as a long, and both go to the model.
                long durationSecLong = localCursor.getLong(durationSec);
                String playableLinkString = localCursor.isNull(playableLink) ? null : localCursor.getString(playableLink);

                // The VodModel constructor takes these values by position. Many adjacent
                // parameters are Strings, so reordering still compiles but files data under the
                // wrong fields. Add new columns here in the constructor's order.
                VodModel vodModel = new VodModel(uidLong, connectionId, num, groupChannel, defaultCategory, categoryId, categoryName, streamType, streamIdString, name, streamIcon, year, rating, rating5, added, customSid, contExt, dirSrc, userAgent, isAdult, parentalControl, favouriteBoolean, hiddenBoolean, archiveBool, tmdbId, tmdbLogo, tmdbBackdrop, genreStr, releaseDate, videoCodec, audioCodec, quality_, biteRate, profileIdStr, profileUIdLong, certificationString, certificationCountryString, contentKeywordString, backDropString, plotString, castString, durationString, durationSecLong, playableLinkString);
                vodModelArrayList.add(vodModel);
            }
            // The list reaches the caller only after the finally block has run.
            return vodModelArrayList;
        } finally {
            // Closes the cursor on every exit after the query opened, including an exception from
            // a column lookup.
            localCursor.close();
            // Returns the statement to Room's pool, so it must not be reused afterwards.
            this.query.release();
        }
    }
}
