package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import persistence.RoomSqlQuery;
import dbutil.CursorColumns;
import dbutil.DbQueryUtil;

public final class VodListQuery2 implements Callable {
    public final RoomSqlQuery query;
    public final VodDaoImpl dao;

    public VodListQuery2(VodDaoImpl vodDaoImpl, RoomSqlQuery roomSqlQuery) {
        this.dao = vodDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor _queryResult = DbQueryUtil.query(this.dao.__db, this.query, false, null);
        try {
            int _cursorIndexOfUid = CursorColumns.getColumnIndexOrThrow(_queryResult, "uid");
            int _cursorIndexOfConnectionId = CursorColumns.getColumnIndexOrThrow(_queryResult, "connectionId");
            int _cursorIndexOfNum = CursorColumns.getColumnIndexOrThrow(_queryResult, "num");
            int _cursorIndexOfChannelCountPerGroup = CursorColumns.getColumnIndexOrThrow(_queryResult, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndexOrThrow(_queryResult, "default_category_index");
            int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_queryResult, "category_id");
            int _cursorIndexOfCategoryName = CursorColumns.getColumnIndexOrThrow(_queryResult, "category_name");
            int _cursorIndexOfStreamType = CursorColumns.getColumnIndexOrThrow(_queryResult, "stream_type");
            int _cursorIndexOfStreamId = CursorColumns.getColumnIndexOrThrow(_queryResult, "stream_id");
            int _cursorIndexOfName = CursorColumns.getColumnIndexOrThrow(_queryResult, "name");
            int _cursorIndexOfStreamIcon = CursorColumns.getColumnIndexOrThrow(_queryResult, "stream_icon");
            int _cursorIndexOfYear = CursorColumns.getColumnIndexOrThrow(_queryResult, "year");
            int _cursorIndexOfRating = CursorColumns.getColumnIndexOrThrow(_queryResult, "rating");
            int _cursorIndexOfRating5Based = CursorColumns.getColumnIndexOrThrow(_queryResult, "rating_5based");
            int _cursorIndexOfAdded = CursorColumns.getColumnIndexOrThrow(_queryResult, "added");
            int _cursorIndexOfCustomSid = CursorColumns.getColumnIndexOrThrow(_queryResult, "custom_sid");
            int _cursorIndexOfContainerExtension = CursorColumns.getColumnIndexOrThrow(_queryResult, "container_extension");
            int _cursorIndexOfDirectSource = CursorColumns.getColumnIndexOrThrow(_queryResult, "direct_source");
            int _cursorIndexOfUserAgent = CursorColumns.getColumnIndexOrThrow(_queryResult, "userAgent");
            int _cursorIndexOfIsAdult = CursorColumns.getColumnIndexOrThrow(_queryResult, "is_adult");
            int _cursorIndexOfParentalControl = CursorColumns.getColumnIndexOrThrow(_queryResult, "parental_control");
            int _cursorIndexOfFavourite = CursorColumns.getColumnIndexOrThrow(_queryResult, "favourite");
            int _cursorIndexOfHidden = CursorColumns.getColumnIndexOrThrow(_queryResult, "hidden");
            int _cursorIndexOfArchive = CursorColumns.getColumnIndexOrThrow(_queryResult, "archive");
            int _cursorIndexOfTmdbId = CursorColumns.getColumnIndexOrThrow(_queryResult, "tmdb_id");
            int _cursorIndexOfTmdbLogo = CursorColumns.getColumnIndexOrThrow(_queryResult, "tmdb_logo");
            int _cursorIndexOfTmdbBackdrop = CursorColumns.getColumnIndexOrThrow(_queryResult, "tmdb_backdrop");
            int _cursorIndexOfGenre = CursorColumns.getColumnIndexOrThrow(_queryResult, "genre");
            int _cursorIndexOfReleaseDate = CursorColumns.getColumnIndexOrThrow(_queryResult, "release_date");
            int _cursorIndexOfVideoCodec = CursorColumns.getColumnIndexOrThrow(_queryResult, "video_codec");
            int _cursorIndexOfAudioCodec = CursorColumns.getColumnIndexOrThrow(_queryResult, "audio_codec");
            int _cursorIndexOfQuality = CursorColumns.getColumnIndexOrThrow(_queryResult, "quality");
            int _cursorIndexOfBitrate = CursorColumns.getColumnIndexOrThrow(_queryResult, "bitrate");
            int _cursorIndexOfProfileId = CursorColumns.getColumnIndexOrThrow(_queryResult, "profileId");
            int _cursorIndexOfProfileUId = CursorColumns.getColumnIndexOrThrow(_queryResult, "profileUId");
            int _cursorIndexOfCertification = CursorColumns.getColumnIndexOrThrow(_queryResult, "certification");
            int _cursorIndexOfCertificationCountry = CursorColumns.getColumnIndexOrThrow(_queryResult, "certification_country");
            int _cursorIndexOfContentKeyword = CursorColumns.getColumnIndexOrThrow(_queryResult, "content_keyword");
            int _cursorIndexOfBackdrop = CursorColumns.getColumnIndexOrThrow(_queryResult, "backdrop");
            int _cursorIndexOfPlot = CursorColumns.getColumnIndexOrThrow(_queryResult, "plot");
            int _cursorIndexOfCast = CursorColumns.getColumnIndexOrThrow(_queryResult, "cast");
            int _cursorIndexOfDuration = CursorColumns.getColumnIndexOrThrow(_queryResult, "duration");
            int _cursorIndexOfDurationSec = CursorColumns.getColumnIndexOrThrow(_queryResult, "duration_sec");
            int _cursorIndexOfPlayableLink = CursorColumns.getColumnIndexOrThrow(_queryResult, "playable_link");
            List<VodModel> _result = new ArrayList<>(_queryResult.getCount());
            while (_queryResult.moveToNext()) {
                VodModel item = new VodModel(_queryResult.getLong(_cursorIndexOfUid), _queryResult.getLong(_cursorIndexOfConnectionId), _queryResult.getLong(_cursorIndexOfNum), _queryResult.getInt(_cursorIndexOfChannelCountPerGroup), _queryResult.getInt(_cursorIndexOfDefaultCategoryIndex), _queryResult.isNull(_cursorIndexOfCategoryId) ? null : _queryResult.getString(_cursorIndexOfCategoryId), _queryResult.isNull(_cursorIndexOfCategoryName) ? null : _queryResult.getString(_cursorIndexOfCategoryName), _queryResult.isNull(_cursorIndexOfStreamType) ? null : _queryResult.getString(_cursorIndexOfStreamType), _queryResult.isNull(_cursorIndexOfStreamId) ? null : _queryResult.getString(_cursorIndexOfStreamId), _queryResult.isNull(_cursorIndexOfName) ? null : _queryResult.getString(_cursorIndexOfName), _queryResult.isNull(_cursorIndexOfStreamIcon) ? null : _queryResult.getString(_cursorIndexOfStreamIcon), _queryResult.isNull(_cursorIndexOfYear) ? null : _queryResult.getString(_cursorIndexOfYear), _queryResult.isNull(_cursorIndexOfRating) ? null : _queryResult.getString(_cursorIndexOfRating), _queryResult.isNull(_cursorIndexOfRating5Based) ? null : _queryResult.getString(_cursorIndexOfRating5Based), _queryResult.isNull(_cursorIndexOfAdded) ? null : _queryResult.getString(_cursorIndexOfAdded), _queryResult.isNull(_cursorIndexOfCustomSid) ? null : _queryResult.getString(_cursorIndexOfCustomSid), _queryResult.isNull(_cursorIndexOfContainerExtension) ? null : _queryResult.getString(_cursorIndexOfContainerExtension), _queryResult.isNull(_cursorIndexOfDirectSource) ? null : _queryResult.getString(_cursorIndexOfDirectSource), _queryResult.isNull(_cursorIndexOfUserAgent) ? null : _queryResult.getString(_cursorIndexOfUserAgent), _queryResult.getInt(_cursorIndexOfIsAdult) != 0, _queryResult.getInt(_cursorIndexOfParentalControl) != 0, _queryResult.getInt(_cursorIndexOfFavourite) != 0, _queryResult.getInt(_cursorIndexOfHidden) != 0, _queryResult.getInt(_cursorIndexOfArchive) != 0, _queryResult.isNull(_cursorIndexOfTmdbId) ? null : _queryResult.getString(_cursorIndexOfTmdbId), _queryResult.isNull(_cursorIndexOfTmdbLogo) ? null : _queryResult.getString(_cursorIndexOfTmdbLogo), _queryResult.isNull(_cursorIndexOfTmdbBackdrop) ? null : _queryResult.getString(_cursorIndexOfTmdbBackdrop), _queryResult.isNull(_cursorIndexOfGenre) ? null : _queryResult.getString(_cursorIndexOfGenre), _queryResult.isNull(_cursorIndexOfReleaseDate) ? null : _queryResult.getString(_cursorIndexOfReleaseDate), _queryResult.isNull(_cursorIndexOfVideoCodec) ? null : _queryResult.getString(_cursorIndexOfVideoCodec), _queryResult.isNull(_cursorIndexOfAudioCodec) ? null : _queryResult.getString(_cursorIndexOfAudioCodec), _queryResult.isNull(_cursorIndexOfQuality) ? null : _queryResult.getString(_cursorIndexOfQuality), _queryResult.getLong(_cursorIndexOfBitrate), _queryResult.isNull(_cursorIndexOfProfileId) ? null : _queryResult.getString(_cursorIndexOfProfileId), _queryResult.getLong(_cursorIndexOfProfileUId), _queryResult.isNull(_cursorIndexOfCertification) ? null : _queryResult.getString(_cursorIndexOfCertification), _queryResult.isNull(_cursorIndexOfCertificationCountry) ? null : _queryResult.getString(_cursorIndexOfCertificationCountry), _queryResult.isNull(_cursorIndexOfContentKeyword) ? null : _queryResult.getString(_cursorIndexOfContentKeyword), _queryResult.isNull(_cursorIndexOfBackdrop) ? null : _queryResult.getString(_cursorIndexOfBackdrop), _queryResult.isNull(_cursorIndexOfPlot) ? null : _queryResult.getString(_cursorIndexOfPlot), _queryResult.isNull(_cursorIndexOfCast) ? null : _queryResult.getString(_cursorIndexOfCast), _queryResult.isNull(_cursorIndexOfDuration) ? null : _queryResult.getString(_cursorIndexOfDuration), _queryResult.getLong(_cursorIndexOfDurationSec), _queryResult.isNull(_cursorIndexOfPlayableLink) ? null : _queryResult.getString(_cursorIndexOfPlayableLink));
                _result.add(item);
            }
            return _result;
        } finally {
            _queryResult.close();
            this.query.release();
        }
    }
}
