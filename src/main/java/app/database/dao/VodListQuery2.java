/*
 * Runs a prepared query on the VOD DAO's database and maps every returned row to a VodModel,
 * returning them as a list in cursor order. Positions for all forty-four columns are resolved by
 * name before the first row is read, and each row then passes the values at those positions to the
 * VodModel constructor. The cursor is closed and the query released in finally, so both are freed
 * whether the mapping succeeds or throws.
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

public final class VodListQuery2 implements Callable {
    /**
     * Prepared query with its arguments bound; call releases it when done, so it must not be run
     * again afterwards.
     */
    public final RoomSQLiteQuery query;
    /**
     * Its database field is the Room database the query runs on.
     */
    public final VodDaoImpl dao;

    /**
     * Only stores the DAO and the query; nothing touches the database until call.
     */
    public VodListQuery2(VodDaoImpl vodDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor _queryResult = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws if any of these names is absent, so the query must
            // select every column listed here under these exact names, in any order, even columns
            // a caller never uses.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_queryResult, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_queryResult, "connectionId");
            // num, channel_count_per_group and default_category_index are read with no isNull
            // check; num as a long, the other two as ints.
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_queryResult, "num");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_queryResult, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_queryResult, "default_category_index");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_queryResult, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_queryResult, "category_name");
            // stream_type stays a plain string here, unlike HistoryModelQuery, which parses the
            // same column into a PSStreamType.
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_queryResult, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_queryResult, "stream_id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_queryResult, "name");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_queryResult, "stream_icon");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_queryResult, "year");
            int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_queryResult, "rating");
            int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_queryResult, "rating_5based");
            // year, rating, rating_5based and added are passed on as text exactly as stored;
            // nothing here parses them.
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_queryResult, "added");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_queryResult, "custom_sid");
            int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_queryResult, "container_extension");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_queryResult, "direct_source");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_queryResult, "userAgent");
            // The five flag columns from is_adult to archive hold integers and become booleans
            // through != 0, so 0 gives false while 1, or any other nonzero value such as 2, gives
            // true.
            int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_queryResult, "is_adult");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_queryResult, "parental_control");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_queryResult, "favourite");
            int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_queryResult, "hidden");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_queryResult, "archive");
            int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_queryResult, "tmdb_id");
            int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_queryResult, "tmdb_logo");
            int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_queryResult, "tmdb_backdrop");
            int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_queryResult, "genre");
            int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_queryResult, "release_date");
            int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_queryResult, "video_codec");
            int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_queryResult, "audio_codec");
            int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_queryResult, "quality");
            // bitrate, profileUId and duration_sec are read as primitive longs with no isNull
            // check, unlike the nullable text columns around them.
            int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_queryResult, "bitrate");
            int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_queryResult, "profileId");
            int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_queryResult, "profileUId");
            int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_queryResult, "certification");
            int _cursorIndexOfCertificationCountry = CursorUtil.getColumnIndexOrThrow(_queryResult, "certification_country");
            int _cursorIndexOfContentKeyword = CursorUtil.getColumnIndexOrThrow(_queryResult, "content_keyword");
            int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_queryResult, "backdrop");
            int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_queryResult, "plot");
            int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_queryResult, "cast");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_queryResult, "duration");
            // duration is kept as text and duration_sec as a long; both are passed through, with
            // no conversion between them.
            int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_queryResult, "duration_sec");
            int _cursorIndexOfPlayableLink = CursorUtil.getColumnIndexOrThrow(_queryResult, "playable_link");
            // Capacity comes from getCount so the list doesn't grow while filling; an empty result
            // returns an empty list, never null.
            List<VodModel> _result = new ArrayList<>(_queryResult.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on the first
            // row and the loop stops after the last one.
            while (_queryResult.moveToNext()) {
                // Arguments must follow the VodModel constructor order exactly; text columns go
                // through isNull so SQL NULL becomes Java null, while long, int and flag columns
                // are read directly. For example, a row with category_name NULL and favourite 1
                // yields a model with a null category name and favourite true.
                VodModel item = new VodModel(_queryResult.getLong(_cursorIndexOfUid), _queryResult.getLong(_cursorIndexOfConnectionId), _queryResult.getLong(_cursorIndexOfNum), _queryResult.getInt(_cursorIndexOfChannelCountPerGroup), _queryResult.getInt(_cursorIndexOfDefaultCategoryIndex), _queryResult.isNull(_cursorIndexOfCategoryId) ? null : _queryResult.getString(_cursorIndexOfCategoryId), _queryResult.isNull(_cursorIndexOfCategoryName) ? null : _queryResult.getString(_cursorIndexOfCategoryName), _queryResult.isNull(_cursorIndexOfStreamType) ? null : _queryResult.getString(_cursorIndexOfStreamType), _queryResult.isNull(_cursorIndexOfStreamId) ? null : _queryResult.getString(_cursorIndexOfStreamId), _queryResult.isNull(_cursorIndexOfName) ? null : _queryResult.getString(_cursorIndexOfName), _queryResult.isNull(_cursorIndexOfStreamIcon) ? null : _queryResult.getString(_cursorIndexOfStreamIcon), _queryResult.isNull(_cursorIndexOfYear) ? null : _queryResult.getString(_cursorIndexOfYear), _queryResult.isNull(_cursorIndexOfRating) ? null : _queryResult.getString(_cursorIndexOfRating), _queryResult.isNull(_cursorIndexOfRating5Based) ? null : _queryResult.getString(_cursorIndexOfRating5Based), _queryResult.isNull(_cursorIndexOfAdded) ? null : _queryResult.getString(_cursorIndexOfAdded), _queryResult.isNull(_cursorIndexOfCustomSid) ? null : _queryResult.getString(_cursorIndexOfCustomSid), _queryResult.isNull(_cursorIndexOfContainerExtension) ? null : _queryResult.getString(_cursorIndexOfContainerExtension), _queryResult.isNull(_cursorIndexOfDirectSource) ? null : _queryResult.getString(_cursorIndexOfDirectSource), _queryResult.isNull(_cursorIndexOfUserAgent) ? null : _queryResult.getString(_cursorIndexOfUserAgent), _queryResult.getInt(_cursorIndexOfIsAdult) != 0, _queryResult.getInt(_cursorIndexOfParentalControl) != 0, _queryResult.getInt(_cursorIndexOfFavourite) != 0, _queryResult.getInt(_cursorIndexOfHidden) != 0, _queryResult.getInt(_cursorIndexOfArchive) != 0, _queryResult.isNull(_cursorIndexOfTmdbId) ? null : _queryResult.getString(_cursorIndexOfTmdbId), _queryResult.isNull(_cursorIndexOfTmdbLogo) ? null : _queryResult.getString(_cursorIndexOfTmdbLogo), _queryResult.isNull(_cursorIndexOfTmdbBackdrop) ? null : _queryResult.getString(_cursorIndexOfTmdbBackdrop), _queryResult.isNull(_cursorIndexOfGenre) ? null : _queryResult.getString(_cursorIndexOfGenre), _queryResult.isNull(_cursorIndexOfReleaseDate) ? null : _queryResult.getString(_cursorIndexOfReleaseDate), _queryResult.isNull(_cursorIndexOfVideoCodec) ? null : _queryResult.getString(_cursorIndexOfVideoCodec), _queryResult.isNull(_cursorIndexOfAudioCodec) ? null : _queryResult.getString(_cursorIndexOfAudioCodec), _queryResult.isNull(_cursorIndexOfQuality) ? null : _queryResult.getString(_cursorIndexOfQuality), _queryResult.getLong(_cursorIndexOfBitrate), _queryResult.isNull(_cursorIndexOfProfileId) ? null : _queryResult.getString(_cursorIndexOfProfileId), _queryResult.getLong(_cursorIndexOfProfileUId), _queryResult.isNull(_cursorIndexOfCertification) ? null : _queryResult.getString(_cursorIndexOfCertification), _queryResult.isNull(_cursorIndexOfCertificationCountry) ? null : _queryResult.getString(_cursorIndexOfCertificationCountry), _queryResult.isNull(_cursorIndexOfContentKeyword) ? null : _queryResult.getString(_cursorIndexOfContentKeyword), _queryResult.isNull(_cursorIndexOfBackdrop) ? null : _queryResult.getString(_cursorIndexOfBackdrop), _queryResult.isNull(_cursorIndexOfPlot) ? null : _queryResult.getString(_cursorIndexOfPlot), _queryResult.isNull(_cursorIndexOfCast) ? null : _queryResult.getString(_cursorIndexOfCast), _queryResult.isNull(_cursorIndexOfDuration) ? null : _queryResult.getString(_cursorIndexOfDuration), _queryResult.getLong(_cursorIndexOfDurationSec), _queryResult.isNull(_cursorIndexOfPlayableLink) ? null : _queryResult.getString(_cursorIndexOfPlayableLink));
                _result.add(item);
            }
            return _result;
        } finally {
            // Both steps run even when a column lookup or a constructor call throws partway
            // through the rows, so no exception leaves the cursor open.
            _queryResult.close();
            this.query.release();
        }
    }
}
