/*
 * Runs a Room query over VodModel columns and turns every result row into a VodModel, returning
 * them in cursor order as a list. call resolves all forty-four column indexes by name first, then
 * reads each row into the constructor. The cursor is closed and the query released in finally, so
 * each instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodListQuery9 implements Callable {
    /**
     * Prepared query with its arguments already bound; it is released at the end of call.
     */
    public final RoomSQLiteQuery query;

    /**
     * The DAO whose database field supplies the connection the query runs on.
     */
    public final VodDao database;

    public VodListQuery9(VodDao vodDao, RoomSQLiteQuery roomSqlQuery) {
        database = vodDao;
        query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // The false flag asks for no in-memory copy, because the rows are read once, front to
        // back, with no other query in between.
        Cursor query = DBUtil.query(database.database, this.query, false, null);
        try {
            // Indexes are looked up by column name, so the select's column order does not matter,
            // but a missing column throws IllegalArgumentException before any row is read.
            int uid = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionId = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int num = CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCount = CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int categoryId = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryName = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int streamType = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamId = CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int name = CursorUtil.getColumnIndexOrThrow(query, "name");
            int streamIcon = CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int year = CursorUtil.getColumnIndexOrThrow(query, "year");
            int rating2 = CursorUtil.getColumnIndexOrThrow(query, "rating");
            int rating5Based = CursorUtil.getColumnIndexOrThrow(query, "rating_5based");
            int added = CursorUtil.getColumnIndexOrThrow(query, "added");
            int customSid = CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int containerExtension = CursorUtil.getColumnIndexOrThrow(query, "container_extension");
            int directSource = CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int userAgent2 = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int isAdult = CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int parentalControl = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favourite = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int hidden = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archive = CursorUtil.getColumnIndexOrThrow(query, "archive");
            int tmdbId = CursorUtil.getColumnIndexOrThrow(query, "tmdb_id");
            int tmdbLogo2 = CursorUtil.getColumnIndexOrThrow(query, "tmdb_logo");
            int tmdbBackdrop2 = CursorUtil.getColumnIndexOrThrow(query, "tmdb_backdrop");
            int genre2 = CursorUtil.getColumnIndexOrThrow(query, "genre");
            int releaseDate2 = CursorUtil.getColumnIndexOrThrow(query, "release_date");
            int videoCodec2 = CursorUtil.getColumnIndexOrThrow(query, "video_codec");
            int audioCodec2 = CursorUtil.getColumnIndexOrThrow(query, "audio_codec");
            int quality = CursorUtil.getColumnIndexOrThrow(query, "quality");
            int bitrate2 = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
            int profileId2 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int profileUId2 = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            int certification2 = CursorUtil.getColumnIndexOrThrow(query, "certification");
            int certificationCountry2 = CursorUtil.getColumnIndexOrThrow(query, "certification_country");
            int contentKeyword2 = CursorUtil.getColumnIndexOrThrow(query, "content_keyword");
            int backdrop2 = CursorUtil.getColumnIndexOrThrow(query, "backdrop");
            int plot2 = CursorUtil.getColumnIndexOrThrow(query, "plot");
            int cast2 = CursorUtil.getColumnIndexOrThrow(query, "cast");
            int duration2 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int durationSec2 = CursorUtil.getColumnIndexOrThrow(query, "duration_sec");
            int playableLink2 = CursorUtil.getColumnIndexOrThrow(query, "playable_link");
            // Sized to the row count, since each row adds exactly one VodModel.
            ArrayList<VodModel> arrayList = new ArrayList<>(query.getCount());
            // An empty result leaves the loop at once and returns an empty list rather than null.
            while (query.moveToNext()) {
                // Unlike the live-channel query, there is no all-null check, so every row becomes
                // a VodModel. Arguments follow the constructor's order: uid, connectionId and num
                // as longs, then two ints, then text columns with SQL NULL turned into null, and
                // five flags that are true for any non-zero integer, so a parental_control of 1
                // gives true. bitrate, profileUId and duration_sec are read as longs with no null
                // branch.
                arrayList.add(new VodModel(query.getLong(uid), query.getLong(connectionId), query.getLong(num), query.getInt(channelCount), query.getInt(defaultCategoryIndex), query.isNull(categoryId) ? null : query.getString(categoryId), query.isNull(categoryName) ? null : query.getString(categoryName), query.isNull(streamType) ? null : query.getString(streamType), query.isNull(streamId) ? null : query.getString(streamId), query.isNull(name) ? null : query.getString(name), query.isNull(streamIcon) ? null : query.getString(streamIcon), query.isNull(year) ? null : query.getString(year), query.isNull(rating2) ? null : query.getString(rating2), query.isNull(rating5Based) ? null : query.getString(rating5Based), query.isNull(added) ? null : query.getString(added), query.isNull(customSid) ? null : query.getString(customSid), query.isNull(containerExtension) ? null : query.getString(containerExtension), query.isNull(directSource) ? null : query.getString(directSource), query.isNull(userAgent2) ? null : query.getString(userAgent2), query.getInt(isAdult) != 0, query.getInt(parentalControl) != 0, query.getInt(favourite) != 0, query.getInt(hidden) != 0, query.getInt(archive) != 0, query.isNull(tmdbId) ? null : query.getString(tmdbId), query.isNull(tmdbLogo2) ? null : query.getString(tmdbLogo2), query.isNull(tmdbBackdrop2) ? null : query.getString(tmdbBackdrop2), query.isNull(genre2) ? null : query.getString(genre2), query.isNull(releaseDate2) ? null : query.getString(releaseDate2), query.isNull(videoCodec2) ? null : query.getString(videoCodec2), query.isNull(audioCodec2) ? null : query.getString(audioCodec2), query.isNull(quality) ? null : query.getString(quality), query.getLong(bitrate2), query.isNull(profileId2) ? null : query.getString(profileId2), query.getLong(profileUId2), query.isNull(certification2) ? null : query.getString(certification2), query.isNull(certificationCountry2) ? null : query.getString(certificationCountry2), query.isNull(contentKeyword2) ? null : query.getString(contentKeyword2), query.isNull(backdrop2) ? null : query.getString(backdrop2), query.isNull(plot2) ? null : query.getString(plot2), query.isNull(cast2) ? null : query.getString(cast2), query.isNull(duration2) ? null : query.getString(duration2), query.getLong(durationSec2), query.isNull(playableLink2) ? null : query.getString(playableLink2)));
            }
            return arrayList;
        } finally {
            // Runs even if a column lookup or a row read throws, so the cursor is closed and the
            // query returned to Room's pool.
            query.close();
            this.query.release();
        }
    }
}
