/*
 * Reads every row of a VodModel query into a list in a single pass. Column indexes are looked up
 * once by name before the loop; each row is then read into locals and passed positionally to the
 * VodModel constructor. There is no all-null check, so every row yields a non-null model. The
 * lookup, the read and the constructor call are kept in step by position only, so a new column
 * must be added in all three places. The cursor is closed and the query released in finally,
 * whatever happens while reading.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodModelLoader implements Callable {
    public final RoomSQLiteQuery query;
    public final VodDaoImpl dao;

    public VodModelLoader(VodDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // false means Room returns the cursor as it is, without copying it into memory.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks the column, so the
            // SQL must return all 44 columns named here, for example through SELECT *.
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
            // is_adult through archive are the five flag columns that are read as booleans below.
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
            // The list is pre-sized to the row count; with no rows the loop is skipped and an
            // empty list, never null, is returned.
            ArrayList<VodModel> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext alone reaches row 0 without a
            // moveToFirst.
            while (cursor.moveToNext()) {
                // Numeric columns are read without a null check; Android cursors return 0 for a
                // null there.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                // channel_count_per_group and default_category_index are ints, while uid,
                // connectionId and num are longs.
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Text columns check isNull first, so SQL NULL becomes a Java null rather than
                // going through getString.
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                // stream_type and stream_id are read as text, so a numeric stream id comes back in
                // its string form.
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
                // year, rating and rating_5based are kept as text, so a value such as 7.5 stays
                // the string as stored, with no parsing.
                String year = cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn);
                String rating = cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn);
                String rating5Based = cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn);
                String added = cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn);
                String customSid = cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn);
                String containerExtension = cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn);
                // direct_source and userAgent are nullable text passed straight through to the
                // model.
                String directSource = cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn);
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                // Flags are stored as integers: any non-zero value, for example 1, becomes true,
                // and 0 or null becomes false.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // tmdb_id, tmdb_logo and tmdb_backdrop are plain nullable strings; none of them
                // has to be present.
                String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
                String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
                // release_date stays text; this loader does no date parsing.
                String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
                String videoCodec = cursor.isNull(videoCodecColumn) ? null : cursor.getString(videoCodecColumn);
                String audioCodec = cursor.isNull(audioCodecColumn) ? null : cursor.getString(audioCodecColumn);
                // video_codec, audio_codec and quality are text too, so a value like 1080p comes
                // back as written.
                String quality = cursor.isNull(qualityColumn) ? null : cursor.getString(qualityColumn);
                // bitrate is read as a long, so a null bitrate becomes 0 and can't be told apart
                // from a stored 0.
                long bitrate = cursor.getLong(bitrateColumn);
                String profileId;
                // profileId is a nullable string, while profileUId just below is a long, so a row
                // without a profile UID yields 0.
                if (cursor.isNull(profileIdColumn)) {
                    profileId = null;
                } else {
                    profileId = cursor.getString(profileIdColumn);
                }
                long profileUId = cursor.getLong(profileUIdColumn);
                // certification and the columns after it use the same null check as the earlier
                // text columns, only written as if-else blocks.
                String certification;
                if (cursor.isNull(certificationColumn)) {
                    certification = null;
                } else {
                    certification = cursor.getString(certificationColumn);
                }
                String certificationCountry;
                if (cursor.isNull(certificationCountryColumn)) {
                    certificationCountry = null;
                } else {
                    certificationCountry = cursor.getString(certificationCountryColumn);
                }
                String contentKeyword;
                if (cursor.isNull(contentKeywordColumn)) {
                    contentKeyword = null;
                } else {
                    contentKeyword = cursor.getString(contentKeywordColumn);
                }
                String backdrop;
                if (cursor.isNull(backdropColumn)) {
                    backdrop = null;
                } else {
                    backdrop = cursor.getString(backdropColumn);
                }
                String plot;
                if (cursor.isNull(plotColumn)) {
                    plot = null;
                } else {
                    plot = cursor.getString(plotColumn);
                }
                String cast;
                if (cursor.isNull(castColumn)) {
                    cast = null;
                } else {
                    cast = cursor.getString(castColumn);
                }
                String duration;
                if (cursor.isNull(durationColumn)) {
                    duration = null;
                } else {
                    duration = cursor.getString(durationColumn);
                }
                // duration is kept as text while duration_sec is a long; the two are read
                // separately and never reconciled here.
                long durationSec = cursor.getLong(durationSecColumn);
                String playableLink;
                // playable_link is the last column read and the last constructor argument.
                if (cursor.isNull(playableLinkColumn)) {
                    playableLink = null;
                } else {
                    playableLink = cursor.getString(playableLinkColumn);
                }
                // All 44 arguments are positional and must follow the VodModel constructor order.
                // Adding a column means changing the lookup, the read and this call together.
                result.add(new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5Based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate, profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast, duration, durationSec, playableLink));
            }
            // The list holds one model per row, in cursor order.
            return result;
        } finally {
            // The cursor is closed and the query released even when a read throws, so the query
            // must not be used after call returns.
            cursor.close();
            this.query.release();
        }
    }
}
