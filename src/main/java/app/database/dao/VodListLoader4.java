/*
 * Runs a prepared Room query and maps every result row into a VodModel. It returns a list in
 * cursor order, which is empty rather than null when nothing matches. The owning DAO supplies the
 * database. call() resolves forty-four column indexes by name once and reuses them for each row. A
 * finally block then closes the cursor and releases the query, so an instance can run only once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodListLoader4 implements Callable {

    /**
     * release() gives this query back to Room's pool, so it must not be bound or run after call().
     */
    public final RoomSQLiteQuery query;

    /**
     * Its database field supplies the connection the query runs on.
     */
    public final VodDao vodDao;

    public VodListLoader4(VodDao vodDao, RoomSQLiteQuery roomSqlQuery) {
        this.vodDao = vodDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Opens the cursor with no cancellation signal. Each column lookup below throws if the
        // result lacks that name, so the SELECT must include all of them but may order them
        // freely.
        Cursor cursor = DBUtil.query(this.vodDao.database, this.query, false, null);
        try {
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
            // is_adult, parental_control, favourite, hidden and archive are integer flags mapped
            // with != 0: 0 gives false, and 1 or any other non-zero value gives true. Here
            // is_adult comes first, whereas SeriesModel takes it after tmdb_backdrop.
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            // This column is release_date, unlike the camel-case releaseDate read for SeriesModel.
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "release_date");
            int videoCodecColumn = CursorUtil.getColumnIndexOrThrow(cursor, "video_codec");
            int audioCodecColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audio_codec");
            int qualityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            // bitrate, like duration_sec, is read as a long with no isNull check, while every text
            // column is null-checked.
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
            // Capacity comes from getCount, so the backing array is sized once for the whole
            // result.
            ArrayList list = new ArrayList(cursor.getCount());
            // The new cursor starts before the first row, so moveToNext visits each row from the
            // first. With zero rows the loop never runs and the empty list is returned.
            while (cursor.moveToNext()) {
                // Arguments must stay in the VodModel constructor's positional order. Many
                // neighbours are Strings, so swapping two would still compile and silently store
                // values in the wrong fields. Only uid, connectionId, num,
                // channel_count_per_group, default_category_index, bitrate, profileUId,
                // duration_sec and the five flags skip the isNull check. A NULL text column such
                // as plot becomes null.
                list.add(new VodModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn), cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn), cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn), cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn), cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.getInt(isAdultColumn) != 0, cursor.getInt(parentalControlColumn) != 0, cursor.getInt(favouriteColumn) != 0, cursor.getInt(hiddenColumn) != 0, cursor.getInt(archiveColumn) != 0, cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn), cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn), cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn), cursor.isNull(videoCodecColumn) ? null : cursor.getString(videoCodecColumn), cursor.isNull(audioCodecColumn) ? null : cursor.getString(audioCodecColumn), cursor.isNull(qualityColumn) ? null : cursor.getString(qualityColumn), cursor.getLong(bitrateColumn), cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.getLong(profileUIdColumn), cursor.isNull(certificationColumn) ? null : cursor.getString(certificationColumn), cursor.isNull(certificationCountryColumn) ? null : cursor.getString(certificationCountryColumn), cursor.isNull(contentKeywordColumn) ? null : cursor.getString(contentKeywordColumn), cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn), cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn), cursor.isNull(castColumn) ? null : cursor.getString(castColumn), cursor.isNull(durationColumn) ? null : cursor.getString(durationColumn), cursor.getLong(durationSecColumn), cursor.isNull(playableLinkColumn) ? null : cursor.getString(playableLinkColumn)));
            }
            // The list holds one VodModel per row, in the order the query returned them.
            return list;
        } finally {
            // Runs on every exit, including a throw during mapping, so the cursor is closed and
            // the query released either way.
            cursor.close();
            this.query.release();
        }
    }
}
