/*
 * Runs a Room query and maps each resulting row to a VodModel, collecting them into a list in
 * cursor order. Forty-four columns are located by name before the loop, so a missing column fails
 * the call up front rather than partway through the list. Inside the loop, text columns pass
 * through an isNull check, integer flags become booleans, and numeric columns are read directly.
 * The cursor and the pooled query are released whether mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds one query and the DAO that owns the database; a single call() uses up the query because
 * call() releases it afterwards.
 */
public final class VodListQuery8 implements Callable {
    /**
     * Returned to Room when call() finishes, so this instance should run call() only once.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Only its database field is used, to run the query.
     */
    public final VodDaoImpl dao;

    public VodListQuery8(VodDaoImpl vodDaoImpl, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Room's query helper is told not to copy the cursor and gets no cancellation signal, so
        // the read cannot be cancelled through this call.
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        ArrayList arrayList;
        try {
            // Each lookup throws IllegalArgumentException if the name is absent from the result.
            // For example, a projection that leaves out playable_link makes the whole call fail
            // before any VodModel is built.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int numIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCountPerGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int streamTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int streamIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int yearIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "year");
            int ratingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rating");
            int rating5basedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rating_5based");
            int addedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "added");
            int customSidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int containerExtensionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "container_extension");
            int directSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int userAgentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int isAdultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int parentalControlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int hiddenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "archive");
            int tmdbIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tmdb_id");
            int tmdbLogoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tmdb_logo");
            int tmdbBackdropIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tmdb_backdrop");
            int genreIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "genre");
            int releaseDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "release_date");
            int videoCodecIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "video_codec");
            int audioCodecIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "audio_codec");
            int qualityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "quality");
            int bitrateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bitrate");
            int profileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            int certificationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "certification");
            int certificationCountryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "certification_country");
            int contentKeywordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "content_keyword");
            int backdropIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int plotIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "plot");
            int castIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "cast");
            int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "duration");
            int durationSecIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "duration_sec");
            int playableLinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "playable_link");
            // getCount sizes the list up front. With zero rows the loop body never runs, and an
            // empty list, not null, is returned.
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The columns uid, connectionId and num are read as longs, and the next two
                // columns as ints, with no NULL handling.
                long uid = query.getLong(uidIndex);
                long connectionId = query.getLong(connectionIdIndex);
                long num = query.getLong(numIndex);
                int channelCountPerGroup = query.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = query.getInt(defaultCategoryIndexIndex);
                // For text columns, SQL NULL becomes Java null. A stored value stays a string
                // here, even one such as year or rating.
                String categoryId = query.isNull(categoryIdIndex) ? null : query.getString(categoryIdIndex);
                String categoryName = query.isNull(categoryNameIndex) ? null : query.getString(categoryNameIndex);
                String streamType = query.isNull(streamTypeIndex) ? null : query.getString(streamTypeIndex);
                String streamId = query.isNull(streamIdIndex) ? null : query.getString(streamIdIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String streamIcon = query.isNull(streamIconIndex) ? null : query.getString(streamIconIndex);
                String year = query.isNull(yearIndex) ? null : query.getString(yearIndex);
                String rating = query.isNull(ratingIndex) ? null : query.getString(ratingIndex);
                String rating5based = query.isNull(rating5basedIndex) ? null : query.getString(rating5basedIndex);
                String added = query.isNull(addedIndex) ? null : query.getString(addedIndex);
                String customSid = query.isNull(customSidIndex) ? null : query.getString(customSidIndex);
                String containerExtension = query.isNull(containerExtensionIndex) ? null : query.getString(containerExtensionIndex);
                String directSource = query.isNull(directSourceIndex) ? null : query.getString(directSourceIndex);
                String userAgent = query.isNull(userAgentIndex) ? null : query.getString(userAgentIndex);
                // The five flags map 0 to false and any other integer to true; a stored 1 gives
                // favourite = true.
                boolean isAdult = query.getInt(isAdultIndex) != 0;
                boolean parentalControl = query.getInt(parentalControlIndex) != 0;
                boolean favourite = query.getInt(favouriteIndex) != 0;
                boolean hidden = query.getInt(hiddenIndex) != 0;
                boolean archive = query.getInt(archiveIndex) != 0;
                String tmdbId = query.isNull(tmdbIdIndex) ? null : query.getString(tmdbIdIndex);
                String tmdbLogo = query.isNull(tmdbLogoIndex) ? null : query.getString(tmdbLogoIndex);
                String tmdbBackdrop = query.isNull(tmdbBackdropIndex) ? null : query.getString(tmdbBackdropIndex);
                String genre = query.isNull(genreIndex) ? null : query.getString(genreIndex);
                String releaseDate = query.isNull(releaseDateIndex) ? null : query.getString(releaseDateIndex);
                String videoCodec = query.isNull(videoCodecIndex) ? null : query.getString(videoCodecIndex);
                String audioCodec = query.isNull(audioCodecIndex) ? null : query.getString(audioCodecIndex);
                String quality = query.isNull(qualityIndex) ? null : query.getString(qualityIndex);
                // bitrate and durationSec are longs read directly, while duration is kept as
                // nullable text, so the two duration fields arrive in different forms: text and
                // number.
                long bitrate = query.getLong(bitrateIndex);
                String profileId = query.isNull(profileIdIndex) ? null : query.getString(profileIdIndex);
                long profileUId = query.getLong(profileUIdIndex);
                // certification, certification_country, content_keyword, backdrop, plot and cast
                // are all nullable text and may each be null in the model.
                String certification = query.isNull(certificationIndex) ? null : query.getString(certificationIndex);
                String certificationCountry = query.isNull(certificationCountryIndex) ? null : query.getString(certificationCountryIndex);
                String contentKeyword = query.isNull(contentKeywordIndex) ? null : query.getString(contentKeywordIndex);
                String backdrop = query.isNull(backdropIndex) ? null : query.getString(backdropIndex);
                String plot = query.isNull(plotIndex) ? null : query.getString(plotIndex);
                String cast = query.isNull(castIndex) ? null : query.getString(castIndex);
                String duration = query.isNull(durationIndex) ? null : query.getString(durationIndex);
                long durationSec = query.getLong(durationSecIndex);
                String playableLink = query.isNull(playableLinkIndex) ? null : query.getString(playableLinkIndex);
                // The 44 arguments must line up with the VodModel constructor; here they follow
                // the same order as the index lookups. Many neighbouring arguments are Strings, so
                // a swapped pair such as streamId and name would compile and quietly exchange
                // data.
                arrayList.add(new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate, profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast, duration, durationSec, playableLink));
            }
        } finally {
            // Closing here also happens when a getColumnIndexOrThrow or constructor call throws,
            // so no cursor is left open.
            query.close();
            // release hands the query back to Room's pool; the instance must not be run again
            // afterwards.
            this.statement.release();
        }
        // Reached only after the loop completes; on an exception the cleanup runs and the
        // exception goes to the caller instead.
        return arrayList;
    }
}
