/*
 * Runs a prepared query on the DAO's database and maps every result row into a VodModel, returning
 * a list in cursor order. call() resolves all 44 column indexes by name up front. For each row it
 * reads text columns with null checks, five integer flags as booleans and numeric columns
 * directly, then passes all 44 values to the VodModel constructor. The cursor is closed and the
 * query released in finally, so each instance supports one call().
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

public final class VodListQuery7 implements Callable {
    /**
     * The query to run; this task holds it from construction and releases it at the end of call().
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only its database field is read, as the target of the query.
     */
    public final VodDao dao;
    /**
     * Stores references only; the database is not touched until call().
     */
    public VodListQuery7(VodDao vodDaoImpl, RoomSQLiteQuery _statement) {
        this.dao = vodDaoImpl;
        this.statement = _statement;
    }

    @Override
    public final Object call() {
        // Declared before the try and overwritten on each row by both branches of the stream_id
        // check, so no stale value carries into the next model.
        String _tmpStream_id;
        // Copy flag false and no cancellation signal; the cursor starts before the first row.
        Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // If any of the 44 names is absent from the query's result, IllegalArgumentException
            // is thrown here, before any row is mapped.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
            final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
            final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
            final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "video_codec");
            final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_codec");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
            final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUId");
            final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
            final int _cursorIndexOfCertificationCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_country");
            final int _cursorIndexOfContentKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "content_keyword");
            final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
            final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
            final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_sec");
            final int _cursorIndexOfPlayableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_link");
            // Presized to the row count; an empty result returns an empty list.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            // moveToNext returns false after the last row, ending the loop; with no rows the body
            // never runs.
            while (_cursor.moveToNext()) {
                final long _item_uid;
                // The first five columns are numbers read with no isNull check, unlike the text
                // columns.
                _item_uid = _cursor.getLong(_cursorIndexOfUid);
                final long _item_connectionId;
                _item_connectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                final long _item_num;
                _item_num = _cursor.getLong(_cursorIndexOfNum);
                final int _item_channel_count_per_group;
                _item_channel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                final int _item_default_category_index;
                _item_default_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                final String _item_category_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _item_category_id = null;
                } else {
                    _item_category_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _item_category_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _item_category_name = null;
                } else {
                    _item_category_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _item_stream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _item_stream_type = null;
                } else {
                    _item_stream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                // stream_id is stored in the outer variable instead of a final local.
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                final String _item_name;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item_name = null;
                } else {
                    _item_name = _cursor.getString(_cursorIndexOfName);
                }
                final String _item_stream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _item_stream_icon = null;
                } else {
                    _item_stream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                // year, rating and rating_5based are kept as text, not parsed to numbers.
                final String _item_year;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _item_year = null;
                } else {
                    _item_year = _cursor.getString(_cursorIndexOfYear);
                }
                final String _item_rating;
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _item_rating = null;
                } else {
                    _item_rating = _cursor.getString(_cursorIndexOfRating);
                }
                final String _item_rating_5based;
                if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                    _item_rating_5based = null;
                } else {
                    _item_rating_5based = _cursor.getString(_cursorIndexOfRating5Based);
                }
                final String _item_added;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _item_added = null;
                } else {
                    _item_added = _cursor.getString(_cursorIndexOfAdded);
                }
                final String _item_custom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _item_custom_sid = null;
                } else {
                    _item_custom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                // Text columns turn SQL NULL into a null field on the model.
                final String _item_container_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _item_container_extension = null;
                } else {
                    _item_container_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                final String _item_direct_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _item_direct_source = null;
                } else {
                    _item_direct_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                final String _item_userAgent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _item_userAgent = null;
                } else {
                    _item_userAgent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                final boolean _item_is_adult;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
                // Flags become booleans by a non-zero test: 0 gives false, and 1 or any other
                // value gives true.
                _item_is_adult = _tmp_5 != 0;
                final boolean _item_parental_control;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfParentalControl);
                _item_parental_control = _tmp_6 != 0;
                final boolean _item_favourite;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfFavourite);
                _item_favourite = _tmp_7 != 0;
                final boolean _item_hidden;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfHidden);
                _item_hidden = _tmp_8 != 0;
                final boolean _item_archive;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfArchive);
                _item_archive = _tmp_9 != 0;
                final String _item_tmdb_id;
                // The three tmdb columns are nullable text, read independently of one another.
                if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                    _item_tmdb_id = null;
                } else {
                    _item_tmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
                }
                final String _item_tmdb_logo;
                if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                    _item_tmdb_logo = null;
                } else {
                    _item_tmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
                }
                final String _item_tmdb_backdrop;
                if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                    _item_tmdb_backdrop = null;
                } else {
                    _item_tmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                }
                final String _item_genre;
                if (_cursor.isNull(_cursorIndexOfGenre)) {
                    _item_genre = null;
                } else {
                    _item_genre = _cursor.getString(_cursorIndexOfGenre);
                }
                final String _item_release_date;
                if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                    _item_release_date = null;
                } else {
                    _item_release_date = _cursor.getString(_cursorIndexOfReleaseDate);
                }
                final String _item_video_codec;
                if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
                    _item_video_codec = null;
                } else {
                    _item_video_codec = _cursor.getString(_cursorIndexOfVideoCodec);
                }
                final String _item_audio_codec;
                if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
                    _item_audio_codec = null;
                } else {
                    _item_audio_codec = _cursor.getString(_cursorIndexOfAudioCodec);
                }
                final String _item_quality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _item_quality = null;
                } else {
                    _item_quality = _cursor.getString(_cursorIndexOfQuality);
                }
                final long _item_bitrate;
                // bitrate is read as a long with no null check, so it reaches the model as a
                // primitive.
                _item_bitrate = _cursor.getLong(_cursorIndexOfBitrate);
                final String _item_profileId;
                if (_cursor.isNull(_cursorIndexOfProfileId)) {
                    _item_profileId = null;
                } else {
                    _item_profileId = _cursor.getString(_cursorIndexOfProfileId);
                }
                final long _item_profileUId;
                // profileUId is a long read directly, while profileId above is nullable text.
                _item_profileUId = _cursor.getLong(_cursorIndexOfProfileUId);
                final String _item_certification;
                // certification and certification_country are read separately, so either may be
                // null while the other is set.
                if (_cursor.isNull(_cursorIndexOfCertification)) {
                    _item_certification = null;
                } else {
                    _item_certification = _cursor.getString(_cursorIndexOfCertification);
                }
                final String _item_certification_country;
                if (_cursor.isNull(_cursorIndexOfCertificationCountry)) {
                    _item_certification_country = null;
                } else {
                    _item_certification_country = _cursor.getString(_cursorIndexOfCertificationCountry);
                }
                final String _item_content_keyword;
                if (_cursor.isNull(_cursorIndexOfContentKeyword)) {
                    _item_content_keyword = null;
                } else {
                    _item_content_keyword = _cursor.getString(_cursorIndexOfContentKeyword);
                }
                final String _item_backdrop;
                if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                    _item_backdrop = null;
                } else {
                    _item_backdrop = _cursor.getString(_cursorIndexOfBackdrop);
                }
                final String _item_plot;
                if (_cursor.isNull(_cursorIndexOfPlot)) {
                    _item_plot = null;
                } else {
                    _item_plot = _cursor.getString(_cursorIndexOfPlot);
                }
                final String _item_cast;
                if (_cursor.isNull(_cursorIndexOfCast)) {
                    _item_cast = null;
                } else {
                    _item_cast = _cursor.getString(_cursorIndexOfCast);
                }
                final String _item_duration;
                // duration is nullable text, while duration_sec below is a long read without a
                // null check, so the model carries both forms.
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _item_duration = null;
                } else {
                    _item_duration = _cursor.getString(_cursorIndexOfDuration);
                }
                final long _item_duration_sec;
                _item_duration_sec = _cursor.getLong(_cursorIndexOfDurationSec);
                final String _item_playable_link;
                // playable_link is the last of the 44 columns.
                if (_cursor.isNull(_cursorIndexOfPlayableLink)) {
                    _item_playable_link = null;
                } else {
                    _item_playable_link = _cursor.getString(_cursorIndexOfPlayableLink);
                }
                // Arguments are positional, so their order must match VodModel's constructor; the
                // column order in the query does not matter because indexes came from names.
                final VodModel _item = new VodModel(_item_uid,_item_connectionId,_item_num,_item_channel_count_per_group,_item_default_category_index,_item_category_id,_item_category_name,_item_stream_type,_tmpStream_id,_item_name,_item_stream_icon,_item_year,_item_rating,_item_rating_5based,_item_added,_item_custom_sid,_item_container_extension,_item_direct_source,_item_userAgent,_item_is_adult,_item_parental_control,_item_favourite,_item_hidden,_item_archive,_item_tmdb_id,_item_tmdb_logo,_item_tmdb_backdrop,_item_genre,_item_release_date,_item_video_codec,_item_audio_codec,_item_quality,_item_bitrate,_item_profileId,_item_profileUId,_item_certification,_item_certification_country,_item_content_keyword,_item_backdrop,_item_plot,_item_cast,_item_duration,_item_duration_sec,_item_playable_link);
                _result.add(_item);
            }
            // Returned only after all rows are mapped; an exception in the middle of the loop
            // discards the partial list.
            return _result;
        } finally {
            // Closes the cursor on every path, including a throw from a lookup or a constructor.
            _cursor.close();
            // Released last; the query object must not be run again after this.
            statement.release();
        }
    }
}
