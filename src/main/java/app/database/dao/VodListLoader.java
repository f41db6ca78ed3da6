/*
 * Runs a prepared query on the owning DAO's database and maps every result row into a VodModel,
 * returning them as a list in cursor order. Column positions are resolved by name once, then each
 * row is read field by field. Text columns turn SQL NULL into Java null, integer flags become
 * booleans, and numeric columns are read as int or long without NULL checks. The list is empty,
 * not null, when nothing matches. The cursor and statement are released in a finally block, so an
 * instance serves one call.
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

/**
 * Raw Callable: call() returns a List of VodModel, typed as Object.
 */
public final class VodListLoader implements Callable {
  public final RoomSQLiteQuery _statement;

  /**
   * The owning DAO. Only its database is used, as the target of the query.
   */
  public final CategoryNameDao this$0;

  public VodListLoader(CategoryNameDao dao,
      RoomSQLiteQuery statement) {
    this.this$0 = dao;
    this._statement = statement;
  }

  @Override
  public final Object call() {
    // false means no cursor copy is requested, because the rows are read in one forward pass.
    Cursor _cursor = DBUtil.query(this$0.database, _statement, false, null);
    try {
      // All 44 columns are located once, before the loop. The loop reuses these indices for every
      // row instead of searching by name each time.
      int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connectionId");
      int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
      int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
      int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
      int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
      int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
      int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
      int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
      int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "container_extension");
      int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
      int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "userAgent");
      int _cursorIndexOfIsAdult = CursorUtil.getColumnIndex(_cursor, "is_adult");
      int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
      int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
      int _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
      int _cursorIndexOfTmdbId = CursorUtil.getColumnIndex(_cursor, "tmdb_id");
      int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndex(_cursor, "tmdb_logo");
      int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndex(_cursor, "tmdb_backdrop");
      int _cursorIndexOfGenre = CursorUtil.getColumnIndex(_cursor, "genre");
      int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndex(_cursor, "release_date");
      int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndex(_cursor, "video_codec");
      int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndex(_cursor, "audio_codec");
      int _cursorIndexOfQuality = CursorUtil.getColumnIndex(_cursor, "quality");
      int _cursorIndexOfBitrate = CursorUtil.getColumnIndex(_cursor, "bitrate");
      int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
      int _cursorIndexOfProfileUId = CursorUtil.getColumnIndex(_cursor, "profileUId");
      int _cursorIndexOfCertification = CursorUtil.getColumnIndex(_cursor, "certification");
      int _cursorIndexOfCertificationCountry = CursorUtil.getColumnIndex(_cursor, "certification_country");
      int _cursorIndexOfContentKeyword = CursorUtil.getColumnIndex(_cursor, "content_keyword");
      int _cursorIndexOfBackdrop = CursorUtil.getColumnIndex(_cursor, "backdrop");
      int _cursorIndexOfPlot = CursorUtil.getColumnIndex(_cursor, "plot");
      int _cursorIndexOfCast = CursorUtil.getColumnIndex(_cursor, "cast");
      int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
      int _cursorIndexOfDurationSec = CursorUtil.getColumnIndex(_cursor, "duration_sec");
      int _cursorIndexOfPlayableLink = CursorUtil.getColumnIndex(_cursor, "playable_link");
      // getCount() is used only as the initial capacity. Exactly one model is added per row, so a
      // 10-row cursor gives a 10-element list.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      // Starting before row 0, moveToNext visits each row exactly once. An empty cursor skips the
      // loop and the empty list is returned.
      while(_cursor.moveToNext()) {
        final VodModel _item;
        final long _tmpUid;
        // uid, connectionId and num are read as long with no NULL check. Only the text columns are
        // checked with isNull.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        final int _tmpChannelCountPerGroup;
        // channel_count_per_group and default_category_index are read as int, unlike the long
        // columns above.
        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpStreamType;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreamIcon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStreamIcon = null;
        } else {
          _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          // year, rating and rating_5based are kept as text exactly as stored, with no numeric
          // parsing.
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpRating5Based;
        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
          _tmpRating5Based = null;
        } else {
          _tmpRating5Based = _cursor.getString(_cursorIndexOfRating5Based);
        }
        final String _tmpAdded;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        }
        final String _tmpCustomSId;
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _tmpCustomSId = null;
        } else {
          _tmpCustomSId = _cursor.getString(_cursorIndexOfCustomSid);
        }
        final String _tmpContainerExtension;
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _tmpContainerExtension = null;
        } else {
          _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        final String _tmpDirectSource;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirectSource = null;
        } else {
          _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        }
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final boolean _tmpIsAdult;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
        // Flag columns hold integers and any non-zero value is true. For example, 1 gives true and
        // 0 gives false, and the same rule covers the four flags that follow.
        _tmpIsAdult = _tmp != 0;
        final boolean _tmpParentalControl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParentalControl = _tmp_1 != 0;
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        final boolean _tmpHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_3 != 0;
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        final String _tmpTmdb_id;
        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
          _tmpTmdb_id = null;
        } else {
          _tmpTmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
        }
        final String _tmpTmdb_logo;
        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
          _tmpTmdb_logo = null;
        } else {
          _tmpTmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
        }
        final String _tmpTmdb_backdrop;
        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
          _tmpTmdb_backdrop = null;
        } else {
          _tmpTmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final String _tmpVideoCodec;
        if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
          _tmpVideoCodec = null;
        } else {
          _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
        }
        final String _tmpAudioCodec;
        if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
          _tmpAudioCodec = null;
        } else {
          _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
        }
        final String _tmpQuality;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        }
        final long _tmpBitrate;
        // bitrate is a long read without a NULL check, unlike the nullable text columns around it.
        _tmpBitrate = _cursor.getLong(_cursorIndexOfBitrate);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpProfileUId;
        // profileUId is read as long, while profileId beside it is nullable text. They go to the
        // model as two separate arguments.
        _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
        final String _tmpCertification;
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null;
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
        }
        final String _tmpCertification_country;
        if (_cursor.isNull(_cursorIndexOfCertificationCountry)) {
          _tmpCertification_country = null;
        } else {
          _tmpCertification_country = _cursor.getString(_cursorIndexOfCertificationCountry);
        }
        final String _tmpContent_keyword;
        if (_cursor.isNull(_cursorIndexOfContentKeyword)) {
          _tmpContent_keyword = null;
        } else {
          _tmpContent_keyword = _cursor.getString(_cursorIndexOfContentKeyword);
        }
        final String _tmpBackdrop;
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null;
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
        }
        final String _tmpPlot;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        }
        final String _tmpCast;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cursorIndexOfCast);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          // duration stays as text, while duration_sec below is read as a long. Both reach the
          // model unchanged, and nothing here derives one from the other.
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final long _tmpDurationSec;
        _tmpDurationSec = _cursor.getLong(_cursorIndexOfDurationSec);
        final String _tmpPlayableLink;
        if (_cursor.isNull(_cursorIndexOfPlayableLink)) {
          _tmpPlayableLink = null;
        } else {
          _tmpPlayableLink = _cursor.getString(_cursorIndexOfPlayableLink);
        }
        // The constructor takes 44 positional arguments in the same order as the lookups above.
        // Many adjacent parameters are Strings, so a swapped pair would compile and silently fill
        // the wrong fields.
        _item = new VodModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpStreamId,_tmpName,_tmpStreamIcon,_tmpYear,_tmpRating,_tmpRating5Based,_tmpAdded,_tmpCustomSId,_tmpContainerExtension,_tmpDirectSource,_tmpUserAgent,_tmpIsAdult,_tmpParentalControl,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdb_id,_tmpTmdb_logo,_tmpTmdb_backdrop,_tmpGenre,_tmpReleaseDate,_tmpVideoCodec,_tmpAudioCodec,_tmpQuality,_tmpBitrate,_tmpProfileId,_tmpProfileUId,_tmpCertification,_tmpCertification_country,_tmpContent_keyword,_tmpBackdrop,_tmpPlot,_tmpCast,_tmpDuration,_tmpDurationSec,_tmpPlayableLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, closing the cursor and releasing the statement back to Room, even if a read
      // or the constructor throws partway through the list.
      _cursor.close();
      _statement.release();
    }
  }
}
