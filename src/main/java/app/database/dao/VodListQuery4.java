/*
 * Maps every row of a caller-prepared Room query over the CustomCategoryDao's database into a list
 * of full VodModel entities, in cursor order. All forty-four columns are looked up by name first.
 * Each row is then read column by column into locals and passed positionally to the VodModel
 * constructor. Nullable text goes through an isNull check, integer flags become booleans, and
 * several numeric columns are read as primitives. The cursor is closed and the query released in
 * finally, so each instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodListQuery4 implements Callable {
    /**
     * Released at the end of call(), so the query and this task are each good for a single run.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only its database field is used, as the target of the query.
     */
    public final CustomCategoryDao dao;

    public VodListQuery4(CustomCategoryDao customCategoryDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = customCategoryDao;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // No transaction wraps this read, and the cursor is used directly rather than copied into
        // memory.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All forty-four names must be in the result set. getColumnIndexOrThrow throws
            // IllegalArgumentException for any name that is absent, before any row is read, so a
            // narrower SELECT cannot use this mapper.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamIdIndex = CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int streamIconIndex = CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(query, "year");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(query, "rating");
            int rating5BasedIndex = CursorUtil.getColumnIndexOrThrow(query, "rating_5based");
            int addedIndex = CursorUtil.getColumnIndexOrThrow(query, "added");
            int customSidIndex = CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(query, "container_extension");
            int directSourceIndex = CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(query, "archive");
            int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(query, "tmdb_id");
            int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(query, "tmdb_logo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(query, "tmdb_backdrop");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(query, "genre");
            int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(query, "release_date");
            int videoCodecIndex = CursorUtil.getColumnIndexOrThrow(query, "video_codec");
            int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(query, "audio_codec");
            int qualityIndex = CursorUtil.getColumnIndexOrThrow(query, "quality");
            int bitrateIndex = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            int certificationIndex = CursorUtil.getColumnIndexOrThrow(query, "certification");
            int certificationCountryIndex = CursorUtil.getColumnIndexOrThrow(query, "certification_country");
            int contentKeywordIndex = CursorUtil.getColumnIndexOrThrow(query, "content_keyword");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(query, "plot");
            int castIndex = CursorUtil.getColumnIndexOrThrow(query, "cast");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int durationSecIndex = CursorUtil.getColumnIndexOrThrow(query, "duration_sec");
            int playableLinkIndex = CursorUtil.getColumnIndexOrThrow(query, "playable_link");
            // getCount presizes the list. With no rows the loop never runs and an empty list comes
            // back.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in
            // result order.
            while (query.moveToNext()) {
                // These five numeric columns are read as primitives with no isNull check.
                long uid = query.getLong(uidIndex);
                long connectionId = query.getLong(connectionIdIndex);
                long num = query.getLong(numIndex);
                int channelCountPerGroup = query.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = query.getInt(defaultCategoryIndexIndex);
                // Each nullable text column is tested with isNull first, so a SQL NULL reaches the
                // model as null rather than through getString.
                String categoryId = query.isNull(categoryIdIndex) ? null : query.getString(categoryIdIndex);
                String categoryName = query.isNull(categoryNameIndex) ? null : query.getString(categoryNameIndex);
                // stream_type stays raw text here, unlike the history loader, which turns it into
                // a PSStreamType.
                String streamType = query.isNull(streamTypeIndex) ? null : query.getString(streamTypeIndex);
                String streamId = query.isNull(streamIdIndex) ? null : query.getString(streamIdIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String streamIcon = query.isNull(streamIconIndex) ? null : query.getString(streamIconIndex);
                // year is kept as text, and it is the same column that UpdateVodYearStatement
                // rewrites.
                String year = query.isNull(yearIndex) ? null : query.getString(yearIndex);
                String rating = query.isNull(ratingIndex) ? null : query.getString(ratingIndex);
                // rating and rating_5based are both kept as unparsed text.
                String rating5Based = query.isNull(rating5BasedIndex) ? null : query.getString(rating5BasedIndex);
                String added = query.isNull(addedIndex) ? null : query.getString(addedIndex);
                String customSid = query.isNull(customSidIndex) ? null : query.getString(customSidIndex);
                String containerExtension = query.isNull(containerExtensionIndex) ? null : query.getString(containerExtensionIndex);
                String directSource = query.isNull(directSourceIndex) ? null : query.getString(directSourceIndex);
                String userAgent = query.isNull(userAgentIndex) ? null : query.getString(userAgentIndex);
                // The flag columns are integers. Any non-zero value gives true, so 1 and 2 both
                // read as true and 0 reads as false. These five columns have no isNull check.
                boolean isAdult = query.getInt(isAdultIndex) != 0;
                boolean parentalControl = query.getInt(parentalControlIndex) != 0;
                boolean favourite = query.getInt(favouriteIndex) != 0;
                boolean hidden = query.getInt(hiddenIndex) != 0;
                boolean archive = query.getInt(archiveIndex) != 0;
                // The tmdb fields, and the codec and quality fields below, are optional text that
                // is null when the column is NULL.
                String tmdbId = query.isNull(tmdbIdIndex) ? null : query.getString(tmdbIdIndex);
                String tmdbLogo = query.isNull(tmdbLogoIndex) ? null : query.getString(tmdbLogoIndex);
                String tmdbBackdrop = query.isNull(tmdbBackdropIndex) ? null : query.getString(tmdbBackdropIndex);
                String genre = query.isNull(genreIndex) ? null : query.getString(genreIndex);
                String releaseDate = query.isNull(releaseDateIndex) ? null : query.getString(releaseDateIndex);
                String videoCodec = query.isNull(videoCodecIndex) ? null : query.getString(videoCodecIndex);
                String audioCodec = query.isNull(audioCodecIndex) ? null : query.getString(audioCodecIndex);
                String quality = query.isNull(qualityIndex) ? null : query.getString(qualityIndex);
                // bitrate is read as a primitive long without an isNull check.
                long bitrate = query.getLong(bitrateIndex);
                String profileId = query.isNull(profileIdIndex) ? null : query.getString(profileIdIndex);
                // profileUId likewise has no isNull check, while profileId just above is nullable
                // text.
                long profileUId = query.getLong(profileUIdIndex);
                String certification = query.isNull(certificationIndex) ? null : query.getString(certificationIndex);
                String certificationCountry = query.isNull(certificationCountryIndex) ? null : query.getString(certificationCountryIndex);
                String contentKeyword = query.isNull(contentKeywordIndex) ? null : query.getString(contentKeywordIndex);
                String backdrop = query.isNull(backdropIndex) ? null : query.getString(backdropIndex);
                String plot = query.isNull(plotIndex) ? null : query.getString(plotIndex);
                String cast = query.isNull(castIndex) ? null : query.getString(castIndex);
                // duration is text, while duration_sec on the next line is read as a long. The two
                // are not reconciled here.
                String duration = query.isNull(durationIndex) ? null : query.getString(durationIndex);
                long durationSec = query.getLong(durationSecIndex);
                String playableLink = query.isNull(playableLinkIndex) ? null : query.getString(playableLinkIndex);
                // The argument order must match the VodModel constructor exactly, forty-four
                // values in all. Swapping two adjacent values of the same type would compile and
                // silently misplace data.
                VodModel vodModel = new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5Based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate, profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast, duration, durationSec, playableLink);
                arrayList.add(vodModel);
            }
            return arrayList;
        } finally {
            // Runs on success and on any exception during mapping. It closes the cursor and
            // returns the query to Room's pool.
            query.close();
            this.statement.release();
        }
    }
}
