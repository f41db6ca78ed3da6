package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Each call runs the bound query once and maps every row to a VodModel; the statement is released
 * afterwards, so an instance is good for one call only.
 */
public final class VodListQuery5 implements Callable {
    public final z1_2 $_statement;
    public final VodDaoImpl this$0;

    public VodListQuery5(VodDaoImpl daoImpl, z1_2 roomSqlQuery) {
        this.this$0 = daoImpl;
        this.$_statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Runs the query, then resolves each column's index by name.
        Cursor cursor = b_2.f(this.this$0.__db, this.$_statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the per-row reads
            // below cost only an index access and do not depend on the select list's column order.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int numColumn = a_2.e(cursor, "num");
            int channelCountPerGroupColumn = a_2.e(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = a_2.e(cursor, "default_category_index");
            int categoryIdColumn = a_2.e(cursor, "category_id");
            int categoryNameColumn = a_2.e(cursor, "category_name");
            int streamTypeColumn = a_2.e(cursor, "stream_type");
            int streamIdColumn = a_2.e(cursor, "stream_id");
            int nameColumn = a_2.e(cursor, "name");
            int streamIconColumn = a_2.e(cursor, "stream_icon");
            int yearColumn = a_2.e(cursor, "year");
            int ratingColumn = a_2.e(cursor, "rating");
            int rating5BasedColumn = a_2.e(cursor, "rating_5based");
            int addedColumn = a_2.e(cursor, "added");
            int customSidColumn = a_2.e(cursor, "custom_sid");
            int containerExtensionColumn = a_2.e(cursor, "container_extension");
            int directSourceColumn = a_2.e(cursor, "direct_source");
            int userAgentColumn = a_2.e(cursor, "userAgent");
            int isAdultColumn = a_2.e(cursor, "is_adult");
            int parentalControlColumn = a_2.e(cursor, "parental_control");
            int favouriteColumn = a_2.e(cursor, "favourite");
            int hiddenColumn = a_2.e(cursor, "hidden");
            int archiveColumn = a_2.e(cursor, "archive");
            int tmdbIdColumn = a_2.e(cursor, "tmdb_id");
            int tmdbLogoColumn = a_2.e(cursor, "tmdb_logo");
            int tmdbBackdropColumn = a_2.e(cursor, "tmdb_backdrop");
            int genreColumn = a_2.e(cursor, "genre");
            int releaseDateColumn = a_2.e(cursor, "release_date");
            int videoCodecColumn = a_2.e(cursor, "video_codec");
            int audioCodecColumn = a_2.e(cursor, "audio_codec");
            int qualityColumn = a_2.e(cursor, "quality");
            int bitrateColumn = a_2.e(cursor, "bitrate");
            int profileIdColumn = a_2.e(cursor, "profileId");
            int profileUIdColumn = a_2.e(cursor, "profileUId");
            int certificationColumn = a_2.e(cursor, "certification");
            int certificationCountryColumn = a_2.e(cursor, "certification_country");
            int contentKeywordColumn = a_2.e(cursor, "content_keyword");
            int backdropColumn = a_2.e(cursor, "backdrop");
            int plotColumn = a_2.e(cursor, "plot");
            int castColumn = a_2.e(cursor, "cast");
            int durationColumn = a_2.e(cursor, "duration");
            int durationSecColumn = a_2.e(cursor, "duration_sec");
            int playableLinkColumn = a_2.e(cursor, "playable_link");
            // Presizing to the row count avoids regrowth; an empty result yields an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so every row is visited exactly once,
            // including the first.
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                // Integer columns are read without a null check, so a SQL NULL here comes back as
                // 0 instead of null.
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Text columns keep SQL NULL as a Java null instead of turning it into a string.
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
                // Flags are stored as integers; any nonzero value reads as true, so 0 is false and
                // both 1 and 2 are true.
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
                // bitrate, profileUId and durationSec are primitive longs, so NULL in these
                // columns reads as 0.
                long bitrate = cursor.getLong(bitrateColumn);
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
                long profileUId = cursor.getLong(profileUIdColumn);
                String certification = cursor.isNull(certificationColumn) ? null : cursor.getString(certificationColumn);
                String certificationCountry = cursor.isNull(certificationCountryColumn) ? null : cursor.getString(certificationCountryColumn);
                String contentKeyword = cursor.isNull(contentKeywordColumn) ? null : cursor.getString(contentKeywordColumn);
                String backdrop = cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getString(castColumn);
                String duration = cursor.isNull(durationColumn) ? null : cursor.getString(durationColumn);
                long durationSec = cursor.getLong(durationSecColumn);
                String playableLink = cursor.isNull(playableLinkColumn) ? null : cursor.getString(playableLinkColumn);
                // Arguments must stay in the model constructor's exact order; several neighbours
                // share a type, so a swap would compile yet put values in the wrong fields.
                arrayList.add(new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5Based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate, profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast, duration, durationSec, playableLink));
            }
            return arrayList;
        } finally {
            // Closing the cursor before releasing the statement frees the result rows first; both
            // happen even when mapping throws.
            cursor.close();
            this.$_statement.release();
        }
    }
}
