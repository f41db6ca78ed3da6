/*
 * Runs a prepared Room query for VOD entries and returns one VodModel built from the first row, or
 * null when the result is empty. The DAO gives only the database, and the query comes with its
 * arguments already bound. call() resolves all 44 column indexes by name, then reads the first
 * row: text columns are null-checked, numeric columns read directly, and five integer flags turned
 * into booleans. Every value is passed positionally into the VodModel constructor. The cursor is
 * closed and the query released however call() ends, so each loader serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodLoader implements Callable<VodModel> {
    /**
     * Used only for its database handle in DBUtil.query.
     */
    public final VodDaoImpl dao;
    /**
     * Prepared query with bound arguments; released in the finally block, after which it must not
     * be run again.
     */
    public final RoomSQLiteQuery statement;

    public VodLoader(VodDaoImpl vodDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = vodDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public VodModel call() {
        boolean isAdult;
        boolean parentalControl;
        VodModel vodModel;
        // false asks for the live cursor instead of an in-memory copy; null means no cancellation
        // signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are resolved before moving the cursor, so a column missing from the result
            // makes getColumnIndexOrThrow throw even when there are no rows.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(query, "year");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(query, "rating");
            int rating5basedColumn = CursorUtil.getColumnIndexOrThrow(query, "rating_5based");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(query, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int containerExtensionColumn = CursorUtil.getColumnIndexOrThrow(query, "container_extension");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(query, "archive");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(query, "tmdb_id");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(query, "tmdb_logo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(query, "tmdb_backdrop");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(query, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(query, "release_date");
            int videoCodecColumn = CursorUtil.getColumnIndexOrThrow(query, "video_codec");
            int audioCodecColumn = CursorUtil.getColumnIndexOrThrow(query, "audio_codec");
            int qualityColumn = CursorUtil.getColumnIndexOrThrow(query, "quality");
            int bitrateColumn = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            int certificationColumn = CursorUtil.getColumnIndexOrThrow(query, "certification");
            int certificationCountryColumn = CursorUtil.getColumnIndexOrThrow(query, "certification_country");
            int contentKeywordColumn = CursorUtil.getColumnIndexOrThrow(query, "content_keyword");
            int backdropColumn = CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int plotColumn = CursorUtil.getColumnIndexOrThrow(query, "plot");
            int castColumn = CursorUtil.getColumnIndexOrThrow(query, "cast");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int durationSecColumn = CursorUtil.getColumnIndexOrThrow(query, "duration_sec");
            int playableLinkColumn = CursorUtil.getColumnIndexOrThrow(query, "playable_link");
            // Only the first row is used; extra rows are ignored and no row leads to null.
            if (query.moveToFirst()) {
                // uid, connectionId and num are longs read without a null check;
                // channel_count_per_group and default_category_index are ints.
                long uid = query.getLong(uidColumn);
                long connectionId = query.getLong(connectionIdColumn);
                long num = query.getLong(numColumn);
                int channelCountPerGroup = query.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = query.getInt(defaultCategoryIndexColumn);
                // Each text column goes through isNull first so a SQL NULL reaches the model as a
                // Java null.
                String categoryId = query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn);
                String categoryName = query.isNull(categoryNameColumn) ? null : query.getString(categoryNameColumn);
                String streamType = query.isNull(streamTypeColumn) ? null : query.getString(streamTypeColumn);
                String streamId = query.isNull(streamIdColumn) ? null : query.getString(streamIdColumn);
                String name = query.isNull(nameColumn) ? null : query.getString(nameColumn);
                String streamIcon = query.isNull(streamIconColumn) ? null : query.getString(streamIconColumn);
                // year, rating and rating_5based are read as text, not numbers, and reach the
                // model unchanged.
                String year = query.isNull(yearColumn) ? null : query.getString(yearColumn);
                String rating = query.isNull(ratingColumn) ? null : query.getString(ratingColumn);
                String rating5based = query.isNull(rating5basedColumn) ? null : query.getString(rating5basedColumn);
                String added = query.isNull(addedColumn) ? null : query.getString(addedColumn);
                String customSid = query.isNull(customSidColumn) ? null : query.getString(customSidColumn);
                String containerExtension = query.isNull(containerExtensionColumn) ? null : query.getString(containerExtensionColumn);
                String directSource = query.isNull(directSourceColumn) ? null : query.getString(directSourceColumn);
                String userAgent = query.isNull(userAgentColumn) ? null : query.getString(userAgentColumn);
                // Any nonzero integer, for example 1 or 2, gives true; only 0 gives false.
                if (query.getInt(isAdultColumn) != 0) {
                    isAdult = true;
                } else {
                    isAdult = false;
                }
                if (query.getInt(parentalControlColumn) != 0) {
                    parentalControl = true;
                } else {
                    parentalControl = false;
                }
                // Same nonzero rule as the two flags above, written inline.
                boolean favourite = query.getInt(favouriteColumn) != 0;
                boolean hidden = query.getInt(hiddenColumn) != 0;
                boolean archive = query.getInt(archiveColumn) != 0;
                // The tmdb columns are nullable text like the other string columns.
                String tmdbId = query.isNull(tmdbIdColumn) ? null : query.getString(tmdbIdColumn);
                String tmdbLogo = query.isNull(tmdbLogoColumn) ? null : query.getString(tmdbLogoColumn);
                String tmdbBackdrop = query.isNull(tmdbBackdropColumn) ? null : query.getString(tmdbBackdropColumn);
                String genre = query.isNull(genreColumn) ? null : query.getString(genreColumn);
                String releaseDate = query.isNull(releaseDateColumn) ? null : query.getString(releaseDateColumn);
                String videoCodec = query.isNull(videoCodecColumn) ? null : query.getString(videoCodecColumn);
                String audioCodec = query.isNull(audioCodecColumn) ? null : query.getString(audioCodecColumn);
                String quality = query.isNull(qualityColumn) ? null : query.getString(qualityColumn);
                // bitrate is read as a long with no null check, unlike the text columns around it.
                long bitrate =  query.getLong(bitrateColumn);
                String profileId = query.isNull(profileIdColumn) ? null : query.getString(profileIdColumn);
                // profileUId is a long read directly, while profileId next to it is nullable text.
                long profileUId = query.getLong(profileUIdColumn);
                String certification = query.isNull(certificationColumn) ? null : query.getString(certificationColumn);
                String certificationCountry = query.isNull(certificationCountryColumn) ? null : query.getString(certificationCountryColumn);
                String contentKeyword = query.isNull(contentKeywordColumn) ? null : query.getString(contentKeywordColumn);
                String backdrop = query.isNull(backdropColumn) ? null : query.getString(backdropColumn);
                String plot = query.isNull(plotColumn) ? null : query.getString(plotColumn);
                String cast = query.isNull(castColumn) ? null : query.getString(castColumn);
                // duration is kept as text and duration_sec as a long; each is read from its own
                // column and neither is derived from the other.
                String duration = query.isNull(durationColumn) ? null : query.getString(durationColumn);
                long durationSec = query.getLong(durationSecColumn);
                String playableLink = query.isNull(playableLinkColumn) ? null : query.getString(playableLinkColumn);
                // All 44 arguments are positional and long runs of them are Strings, so their
                // order must match the VodModel constructor exactly; swapping two still compiles
                // but stores values in the wrong fields.
                vodModel = new VodModel(uid,
                        connectionId,
                        num,
                        channelCountPerGroup,
                        defaultCategoryIndex,
                        categoryId,
                        categoryName,
                        streamType,
                        streamId,
                        name,
                        streamIcon,
                        year,
                        rating,
                        rating5based,
                        added,
                        customSid,
                        containerExtension,
                        directSource,
                        userAgent,
                        isAdult,
                        parentalControl,
                        favourite,
                        hidden,
                        archive,
                        tmdbId,
                        tmdbLogo,
                        tmdbBackdrop,
                        genre,
                        releaseDate,
                        videoCodec,
                        audioCodec,
                        quality,
                        bitrate,
                        profileId,
                        profileUId,
                        certification,
                        certificationCountry,
                        contentKeyword,
                        backdrop,
                        plot,
                        cast,
                        duration,
                        durationSec,
                        playableLink);
            } else {
                // An empty result yields null, so callers must handle a missing entry.
                vodModel = null;
            }
            return vodModel;
        } finally {
            // Runs even when a read or the constructor throws: the cursor closes first, then the
            // query is released.
            query.close();
            this.statement.release();
        }
    }
}
