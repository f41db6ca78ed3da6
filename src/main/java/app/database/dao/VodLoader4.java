/*
 * Runs one prepared Room query on a VodDao's database and maps each result row to a VodModel,
 * returning them as a list in cursor order. All column positions are resolved by name before the
 * row loop. Each row is then read with a fixed rule per column: nullable text stays null, integer
 * flags become booleans, and numeric columns are read as primitives. Unlike the enum columns
 * elsewhere, stream_type is not converted here. The cursor is closed and the query released in
 * finally, so an instance is meant for a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodLoader4 implements Callable {
    /**
     * Only its database field is read here.
     */
    public final VodDao dao;

    /**
     * Query with arguments already bound; call releases it, so the caller must not touch it
     * afterwards.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores both references; no database work happens until call.
     */
    public VodLoader4(VodDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns a List of VodModel typed as Object. An empty result gives an empty list. A missing
     * column throws, but only after the cursor is closed and the query released.
     */
    @Override
    public final Object call() {
        // No cancellation signal is passed, so the query cannot be cancelled through this call.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indexes are looked up once by exact name; getColumnIndexOrThrow fails immediately if
            // the query does not select a column, so the query must cover every name listed here.
            int indexUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int indexConnectionId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "connectionId");
            int indexNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            // Names mix snake_case with camelCase (connectionId, userAgent, profileId, profileUId)
            // and must match the stored names exactly.
            int indexChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(
                    cursor, "channel_count_per_group");
            int indexDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(
                    cursor, "default_category_index");
            int indexCategoryId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "category_id");
            int indexCategoryName = CursorUtil.getColumnIndexOrThrow(cursor,
                    "category_name");
            // stream_type is kept as raw text; no converter is applied, so the model gets the
            // stored string unchanged.
            int indexStreamType = CursorUtil.getColumnIndexOrThrow(cursor,
                    "stream_type");
            int indexStreamId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "stream_id");
            int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor,
                    "stream_icon");
            // year, rating, rating_5based and added are read as text, so any numeric meaning is
            // left to whoever reads the model.
            int indexYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int indexRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int indexRating5based = CursorUtil.getColumnIndexOrThrow(cursor,
                    "rating_5based");
            int indexAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int indexCustomSid = CursorUtil.getColumnIndexOrThrow(cursor,
                    "custom_sid");
            int indexContainerExtension = CursorUtil.getColumnIndexOrThrow(cursor,
                    "container_extension");
            int indexDirectSource = CursorUtil.getColumnIndexOrThrow(cursor,
                    "direct_source");
            int indexUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            // The five flag columns from is_adult to archive are integers turned into booleans in
            // the loop.
            int indexIsAdult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int indexParentalControl = CursorUtil.getColumnIndexOrThrow(cursor,
                    "parental_control");
            int indexFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int indexHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int indexArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int indexTmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int indexTmdbLogo = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int indexTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(cursor,
                    "tmdb_backdrop");
            int indexGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int indexReleaseDate = CursorUtil.getColumnIndexOrThrow(cursor,
                    "release_date");
            int indexVideoCodec = CursorUtil.getColumnIndexOrThrow(cursor,
                    "video_codec");
            int indexAudioCodec = CursorUtil.getColumnIndexOrThrow(cursor,
                    "audio_codec");
            int indexQuality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            int indexBitrate = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
            // profileId is read as text and profileUId as a long; the names differ in one letter's
            // case, so keep them apart when editing.
            int indexProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int indexProfileUId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "profileUId");
            int indexCertification = CursorUtil.getColumnIndexOrThrow(cursor,
                    "certification");
            int indexCertificationCountry = CursorUtil.getColumnIndexOrThrow(cursor,
                    "certification_country");
            int indexContentKeyword = CursorUtil.getColumnIndexOrThrow(cursor,
                    "content_keyword");
            int indexBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int indexPlot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int indexCast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            // duration is text while duration_sec is a long; both are passed to the model
            // separately.
            int indexDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int indexDurationSec = CursorUtil.getColumnIndexOrThrow(cursor,
                    "duration_sec");
            int indexPlayableLink = CursorUtil.getColumnIndexOrThrow(cursor,
                    "playable_link");
            // Capacity is preset to the row count; with zero rows the loop never runs and this
            // empty list is returned.
            List<VodModel> result = new ArrayList<VodModel>(cursor.getCount());
            // Visits each row once, starting before the first, in the order the query returns
            // them.
            while (cursor.moveToNext()) {
                final VodModel item_1;
                final long tmpUid;
                // uid, connectionId and num are primitive longs read with no null check, as the
                // model takes primitives.
                tmpUid = cursor.getLong(indexUid);
                final long tmpConnectionId;
                tmpConnectionId = cursor.getLong(indexConnectionId);
                final long tmpNum;
                tmpNum = cursor.getLong(indexNum);
                final int tmpChannelCountPerGroup;
                // The two per-group values are read as plain ints with no null check.
                tmpChannelCountPerGroup = cursor.getInt(indexChannelCountPerGroup);
                final int tmpDefaultCategoryIndex;
                tmpDefaultCategoryIndex = cursor.getInt(indexDefaultCategoryIndex);
                final String tmpCategoryId;
                // Every nullable text column uses this pattern: isNull first, so a SQL NULL
                // reaches the model as a Java null.
                if (cursor.isNull(indexCategoryId)) {
                    tmpCategoryId = null;
                } else {
                    tmpCategoryId = cursor.getString(indexCategoryId);
                }
                final String tmpCategoryName;
                if (cursor.isNull(indexCategoryName)) {
                    tmpCategoryName = null;
                } else {
                    tmpCategoryName = cursor.getString(indexCategoryName);
                }
                // Read like any other text column, without enum conversion.
                final String tmpStreamType;
                if (cursor.isNull(indexStreamType)) {
                    tmpStreamType = null;
                } else {
                    tmpStreamType = cursor.getString(indexStreamType);
                }
                final String tmpStreamId;
                if (cursor.isNull(indexStreamId)) {
                    tmpStreamId = null;
                } else {
                    tmpStreamId = cursor.getString(indexStreamId);
                }
                final String tmpName;
                if (cursor.isNull(indexName)) {
                    tmpName = null;
                } else {
                    tmpName = cursor.getString(indexName);
                }
                final String tmpStreamIcon;
                if (cursor.isNull(indexStreamIcon)) {
                    tmpStreamIcon = null;
                } else {
                    tmpStreamIcon = cursor.getString(indexStreamIcon);
                }
                final String tmpYear;
                if (cursor.isNull(indexYear)) {
                    tmpYear = null;
                } else {
                    tmpYear = cursor.getString(indexYear);
                }
                final String tmpRating;
                if (cursor.isNull(indexRating)) {
                    tmpRating = null;
                } else {
                    tmpRating = cursor.getString(indexRating);
                }
                final String tmpRating5based;
                if (cursor.isNull(indexRating5based)) {
                    tmpRating5based = null;
                } else {
                    tmpRating5based = cursor.getString(indexRating5based);
                }
                final String tmpAdded;
                if (cursor.isNull(indexAdded)) {
                    tmpAdded = null;
                } else {
                    tmpAdded = cursor.getString(indexAdded);
                }
                final String tmpCustomSid;
                if (cursor.isNull(indexCustomSid)) {
                    tmpCustomSid = null;
                } else {
                    tmpCustomSid = cursor.getString(indexCustomSid);
                }
                final String tmpContainerExtension;
                if (cursor.isNull(indexContainerExtension)) {
                    tmpContainerExtension = null;
                } else {
                    tmpContainerExtension = cursor.getString(indexContainerExtension);
                }
                final String tmpDirectSource;
                if (cursor.isNull(indexDirectSource)) {
                    tmpDirectSource = null;
                } else {
                    tmpDirectSource = cursor.getString(indexDirectSource);
                }
                final String tmpUserAgent;
                if (cursor.isNull(indexUserAgent)) {
                    tmpUserAgent = null;
                } else {
                    tmpUserAgent = cursor.getString(indexUserAgent);
                }
                // Each flag is read as an int and compared with zero: 1 or any other nonzero value
                // gives true, 0 gives false.
                final boolean tmpIsAdult;
                final int _tmp;
                _tmp = cursor.getInt(indexIsAdult);
                tmpIsAdult = _tmp != 0;
                final boolean tmpParentalControl;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(indexParentalControl);
                tmpParentalControl = _tmp_1 != 0;
                final boolean tmpFavourite;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(indexFavourite);
                tmpFavourite = _tmp_2 != 0;
                final boolean tmpHidden;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(indexHidden);
                tmpHidden = _tmp_3 != 0;
                final boolean tmpArchive;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(indexArchive);
                tmpArchive = _tmp_4 != 0;
                final String tmpTmdbId;
                if (cursor.isNull(indexTmdbId)) {
                    tmpTmdbId = null;
                } else {
                    tmpTmdbId = cursor.getString(indexTmdbId);
                }
                final String tmpTmdbLogo;
                if (cursor.isNull(indexTmdbLogo)) {
                    tmpTmdbLogo = null;
                } else {
                    tmpTmdbLogo = cursor.getString(indexTmdbLogo);
                }
                final String tmpTmdbBackdrop;
                if (cursor.isNull(indexTmdbBackdrop)) {
                    tmpTmdbBackdrop = null;
                } else {
                    tmpTmdbBackdrop = cursor.getString(indexTmdbBackdrop);
                }
                final String tmpGenre;
                if (cursor.isNull(indexGenre)) {
                    tmpGenre = null;
                } else {
                    tmpGenre = cursor.getString(indexGenre);
                }
                final String tmpReleaseDate;
                if (cursor.isNull(indexReleaseDate)) {
                    tmpReleaseDate = null;
                } else {
                    tmpReleaseDate = cursor.getString(indexReleaseDate);
                }
                final String tmpVideoCodec;
                if (cursor.isNull(indexVideoCodec)) {
                    tmpVideoCodec = null;
                } else {
                    tmpVideoCodec = cursor.getString(indexVideoCodec);
                }
                final String tmpAudioCodec;
                if (cursor.isNull(indexAudioCodec)) {
                    tmpAudioCodec = null;
                } else {
                    tmpAudioCodec = cursor.getString(indexAudioCodec);
                }
                final String tmpQuality;
                if (cursor.isNull(indexQuality)) {
                    tmpQuality = null;
                } else {
                    tmpQuality = cursor.getString(indexQuality);
                }
                // bitrate is a primitive long with no null check.
                final long tmpBitrate;
                tmpBitrate = cursor.getLong(indexBitrate);
                final String tmpProfileId;
                if (cursor.isNull(indexProfileId)) {
                    tmpProfileId = null;
                } else {
                    tmpProfileId = cursor.getString(indexProfileId);
                }
                // profileUId is a primitive long, unlike the profileId text just above.
                final long tmpProfileUId;
                tmpProfileUId = cursor.getLong(indexProfileUId);
                final String tmpCertification;
                if (cursor.isNull(indexCertification)) {
                    tmpCertification = null;
                } else {
                    tmpCertification = cursor.getString(indexCertification);
                }
                final String tmpCertificationCountry;
                if (cursor.isNull(indexCertificationCountry)) {
                    tmpCertificationCountry = null;
                } else {
                    tmpCertificationCountry = cursor.getString(indexCertificationCountry);
                }
                final String tmpContentKeyword;
                if (cursor.isNull(indexContentKeyword)) {
                    tmpContentKeyword = null;
                } else {
                    tmpContentKeyword = cursor.getString(indexContentKeyword);
                }
                final String tmpBackdrop;
                if (cursor.isNull(indexBackdrop)) {
                    tmpBackdrop = null;
                } else {
                    tmpBackdrop = cursor.getString(indexBackdrop);
                }
                final String tmpPlot;
                if (cursor.isNull(indexPlot)) {
                    tmpPlot = null;
                } else {
                    tmpPlot = cursor.getString(indexPlot);
                }
                final String tmpCast;
                if (cursor.isNull(indexCast)) {
                    tmpCast = null;
                } else {
                    tmpCast = cursor.getString(indexCast);
                }
                final String tmpDuration;
                if (cursor.isNull(indexDuration)) {
                    tmpDuration = null;
                } else {
                    tmpDuration = cursor.getString(indexDuration);
                }
                // duration_sec is a primitive long with no null check.
                final long tmpDurationSec;
                tmpDurationSec = cursor.getLong(indexDurationSec);
                final String tmpPlayableLink;
                if (cursor.isNull(indexPlayableLink)) {
                    tmpPlayableLink = null;
                } else {
                    tmpPlayableLink = cursor.getString(indexPlayableLink);
                }
                // Arguments are positional and must follow the VodModel constructor order exactly.
                // Many neighbours share a type (long, String, boolean), so a swap would still
                // compile but fill the wrong fields.
                item_1 = new VodModel(tmpUid, tmpConnectionId, tmpNum, tmpChannelCountPerGroup, tmpDefaultCategoryIndex, tmpCategoryId, tmpCategoryName, tmpStreamType, tmpStreamId, tmpName, tmpStreamIcon, tmpYear, tmpRating, tmpRating5based, tmpAdded, tmpCustomSid, tmpContainerExtension, tmpDirectSource, tmpUserAgent, tmpIsAdult, tmpParentalControl, tmpFavourite, tmpHidden, tmpArchive, tmpTmdbId, tmpTmdbLogo, tmpTmdbBackdrop, tmpGenre, tmpReleaseDate, tmpVideoCodec, tmpAudioCodec, tmpQuality, tmpBitrate, tmpProfileId, tmpProfileUId, tmpCertification, tmpCertificationCountry, tmpContentKeyword, tmpBackdrop, tmpPlot, tmpCast, tmpDuration, tmpDurationSec, tmpPlayableLink);
                // Rows are appended as built, so the order matches any ORDER BY in the query.
                result.add(item_1);
            }
            // Callers receive it as Object and cast it back to a List of VodModel.
            return result;
        } finally {
            // Runs on both normal return and exception, freeing the cursor's database resources.
            cursor.close();
            // Hands the query back to Room's shared pool after the cursor is closed; it must not
            // be used again.
            query.release();
        }
    }
}
