/*
 * Runs a Room query against the VOD DAO's database and turns every result row into a VodModel,
 * returning them as a list in cursor order. The constructor captures the DAO, whose database field
 * the query runs on, and a prepared RoomSQLiteQuery. call() resolves all 44 column indexes once,
 * then reads each row into local values and passes them to the VodModel constructor. The cursor is
 * closed and the statement released in a finally block, so both are freed on success and on any
 * exception.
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
 * A Callable, so whoever holds it decides on which thread the query runs; the instance keeps no
 * row data between calls.
 */
public final class VodListAltQuery implements Callable {
    /**
     * Prepared statement with its bound arguments; it is released at the end of call(), so it
     * cannot be assumed usable afterwards.
     */
    public final RoomSQLiteQuery $_statement;
    /**
     * Owning DAO; only its database field is read here.
     */
    public final VodDaoImpl this$0;

    /**
     * Only stores the DAO and the statement; the query does not run until call().
     */
    public VodListAltQuery(VodDaoImpl daoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.this$0 = daoImpl;
        this.$_statement = roomSqlQuery;
    }

    /**
     * Returns an ArrayList of VodModel that is empty when no row matches and is never null; a
     * missing column or a read error propagates as an exception after cleanup.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Runs the query, then resolves each column's index by name.
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so
            // renaming or dropping any of these 44 columns in the query or table fails here,
            // before any row is read. Resolving the indexes once keeps the per-row loop to plain
            // index lookups.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5BasedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int containerExtensionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "release_date");
            int videoCodecColumn = CursorUtil.getColumnIndexOrThrow(cursor, "video_codec");
            int audioCodecColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audio_codec");
            int qualityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            int bitrateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            int certificationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
            int certificationCountryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
            int contentKeywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
            int backdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int plotColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int durationSecColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration_sec");
            int playableLinkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playable_link");
            // Sized to the row count so the list need not grow; with zero rows the loop never runs
            // and an empty list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one
            // and the loop ends after the last row; for example, three rows give three iterations.
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                // num is read as a long, while the two count and index columns below are read as
                // int.
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Every text column is null-checked first, so an SQL NULL becomes a Java null
                // rather than depending on what getString returns for NULL.
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
                String year = cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn);
                String rating = cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn);
                String rating5Based = cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn);
                String added = cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn);
                String customSid = cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn);
                String containerExtension = cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn);
                String directSource = cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn);
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                // The five flags are stored as integers: any nonzero value is true, so 1 and also
                // 2 give true and only 0 gives false.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
                String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
                String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
                String videoCodec = cursor.isNull(videoCodecColumn) ? null : cursor.getString(videoCodecColumn);
                String audioCodec = cursor.isNull(audioCodecColumn) ? null : cursor.getString(audioCodecColumn);
                String quality = cursor.isNull(qualityColumn) ? null : cursor.getString(qualityColumn);
                // bitrate, profileUId and durationSec are read as longs without a null check,
                // unlike the text columns around them.
                long bitrate = cursor.getLong(bitrateColumn);
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
                long profileUId = cursor.getLong(profileUIdColumn);
                String certification = cursor.isNull(certificationColumn) ? null : cursor.getString(certificationColumn);
                String certificationCountry = cursor.isNull(certificationCountryColumn) ? null : cursor.getString(certificationCountryColumn);
                String contentKeyword = cursor.isNull(contentKeywordColumn) ? null : cursor.getString(contentKeywordColumn);
                String backdrop = cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getString(castColumn);
                // duration comes back as text while durationSec, just below, is a number; both are
                // passed through unchanged.
                String duration = cursor.isNull(durationColumn) ? null : cursor.getString(durationColumn);
                long durationSec = cursor.getLong(durationSecColumn);
                String playableLink = cursor.isNull(playableLinkColumn) ? null : cursor.getString(playableLinkColumn);
                // Arguments follow the VodModel constructor's order exactly; many neighbours share
                // a type, so swapping two strings such as name and streamIcon would still compile
                // but put values in the wrong fields.
                arrayList.add(new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5Based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate, profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast, duration, durationSec, playableLink));
            }
            return arrayList;
        } finally {
            // Runs even when a column lookup or read throws, closing the cursor first and then
            // releasing the statement.
            cursor.close();
            this.$_statement.release();
        }
    }
}
