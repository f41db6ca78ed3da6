/*
 * Runs a prepared VOD query on a VodDao's database and turns every result row into a VodModel,
 * collected in cursor order. The constructor only stores the dao and the bound statement. call()
 * resolves the 44 column positions by name, reads each row into typed locals and passes them
 * positionally to VodModel, with the same mapping as VodListFallbackQuery. The finally block
 * closes the cursor and hands the statement back on every exit, so each instance supports one
 * call().
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodListQuery3 implements Callable {
  /**
   * Only its database is used here.
   */
  public final VodDao vodDao;
  /**
   * Query bound by the caller; call() releases it, so the same instance cannot run it a second
   * time.
   */
  public final RoomSQLiteQuery _statement;

  public VodListQuery3(VodDao vodDao, RoomSQLiteQuery _statement) {
    this.vodDao = vodDao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    // The cursor is read in place rather than copied, and no cancellation signal is given, so the
    // query runs to completion once started.
    final Cursor _cursor = DBUtil.query(vodDao.database, _statement, false, null);
    try {
      // Positions are found by name up front, so column order in the result does not matter. Any
      // absent name throws IllegalArgumentException before the first row, and finally still
      // releases everything.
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
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      // userAgent, profileId and profileUId are camelCase among mostly snake_case names; the
      // strings must match the result columns exactly.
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
      // Pre-sized from the row count; no rows means an empty list, not null.
      final ArrayList _result = new ArrayList<>(_cursor.getCount());
      // The cursor begins before row one, so each moveToNext advances one row until none remain.
      while (_cursor.moveToNext()) {
        final long _item;
        // uid, connectionId and num become primitive longs without a null check.
        _item = _cursor.getLong(_cursorIndexOfUid);
        final long _item_1;
        _item_1 = _cursor.getLong(_cursorIndexOfConnectionId);
        final long _item_2;
        _item_2 = _cursor.getLong(_cursorIndexOfNum);
        final int _item_3;
        // channel_count_per_group and default_category_index are read as int rather than long.
        _item_3 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _item_4;
        _item_4 = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        final String _item_5;
        // Text columns are guarded by isNull, so a SQL NULL becomes a Java null in the model.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _item_6;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _item_7;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _item_7 = null;
        } else {
          // stream_type is kept as plain text; no PSStreamType parsing happens in this mapping,
          // unlike the category query.
          _item_7 = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _item_8;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _item_8 = null;
        } else {
          _item_8 = _cursor.getString(_cursorIndexOfStreamId);
        }
        final String _item_9;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_9 = null;
        } else {
          _item_9 = _cursor.getString(_cursorIndexOfName);
        }
        final String _item_10;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        final String _item_11;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item_11 = null;
        } else {
          // year is fetched as text, so a stored number such as 2019 arrives as "2019".
          _item_11 = _cursor.getString(_cursorIndexOfYear);
        }
        final String _item_12;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item_12 = null;
        } else {
          _item_12 = _cursor.getString(_cursorIndexOfRating);
        }
        final String _item_13;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _item_13 = null;
        } else {
          // rating_5based is read on its own as text, next to rating; no scaling between them
          // happens here.
          _item_13 = _cursor.getString(_cursorIndexOfRating5based);
        }
        final String _item_14;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _item_14 = null;
        } else {
          _item_14 = _cursor.getString(_cursorIndexOfAdded);
        }
        final String _item_15;
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _item_15 = null;
        } else {
          _item_15 = _cursor.getString(_cursorIndexOfCustomSid);
        }
        final String _item_16;
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _item_16 = null;
        } else {
          _item_16 = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        final String _item_17;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _item_17 = null;
        } else {
          _item_17 = _cursor.getString(_cursorIndexOfDirectSource);
        }
        final String _item_18;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _item_18 = null;
        } else {
          _item_18 = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final boolean _item_19;
        final int _tmp;
        // Integer flags become booleans by != 0: 0 is false, and 1 or any other nonzero value is
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
        _item_19 = _tmp != 0;
        final boolean _item_20;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _item_20 = _tmp_1 != 0;
        final boolean _item_21;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _item_21 = _tmp_2 != 0;
        final boolean _item_22;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        _item_22 = _tmp_3 != 0;
        final boolean _item_23;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        // archive closes the run of five flags: is_adult, parental_control, favourite, hidden and
        // archive.
        _item_23 = _tmp_4 != 0;
        final String _item_24;
        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
          _item_24 = null;
        } else {
          _item_24 = _cursor.getString(_cursorIndexOfTmdbId);
        }
        final String _item_25;
        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
          _item_25 = null;
        } else {
          _item_25 = _cursor.getString(_cursorIndexOfTmdbLogo);
        }
        final String _item_26;
        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
          _item_26 = null;
        } else {
          _item_26 = _cursor.getString(_cursorIndexOfTmdbBackdrop);
        }
        final String _item_27;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _item_27 = null;
        } else {
          _item_27 = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _item_28;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _item_28 = null;
        } else {
          _item_28 = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final String _item_29;
        if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
          _item_29 = null;
        } else {
          _item_29 = _cursor.getString(_cursorIndexOfVideoCodec);
        }
        final String _item_30;
        if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
          _item_30 = null;
        } else {
          _item_30 = _cursor.getString(_cursorIndexOfAudioCodec);
        }
        final String _item_31;
        if (_cursor.isNull(_cursorIndexOfQuality)) {
          _item_31 = null;
        } else {
          _item_31 = _cursor.getString(_cursorIndexOfQuality);
        }
        final long _item_32;
        // bitrate is the single numeric media field; video_codec, audio_codec and quality are
        // text.
        _item_32 = _cursor.getLong(_cursorIndexOfBitrate);
        final String _item_33;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _item_33 = null;
        } else {
          _item_33 = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _item_34;
        // profileUId is a primitive long read without a null check, while profileId just above is
        // nullable text.
        _item_34 = _cursor.getLong(_cursorIndexOfProfileUId);
        final String _item_35;
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _item_35 = null;
        } else {
          _item_35 = _cursor.getString(_cursorIndexOfCertification);
        }
        final String _item_36;
        if (_cursor.isNull(_cursorIndexOfCertificationCountry)) {
          _item_36 = null;
        } else {
          _item_36 = _cursor.getString(_cursorIndexOfCertificationCountry);
        }
        final String _item_37;
        if (_cursor.isNull(_cursorIndexOfContentKeyword)) {
          _item_37 = null;
        } else {
          _item_37 = _cursor.getString(_cursorIndexOfContentKeyword);
        }
        final String _item_38;
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _item_38 = null;
        } else {
          _item_38 = _cursor.getString(_cursorIndexOfBackdrop);
        }
        final String _item_39;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _item_39 = null;
        } else {
          _item_39 = _cursor.getString(_cursorIndexOfPlot);
        }
        final String _item_40;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _item_40 = null;
        } else {
          _item_40 = _cursor.getString(_cursorIndexOfCast);
        }
        final String _item_41;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item_41 = null;
        } else {
          _item_41 = _cursor.getString(_cursorIndexOfDuration);
        }
        final long _item_42;
        // duration_sec is a long read separately from the text duration; neither is computed from
        // the other.
        _item_42 = _cursor.getLong(_cursorIndexOfDurationSec);
        final String _item_43;
        if (_cursor.isNull(_cursorIndexOfPlayableLink)) {
          _item_43 = null;
        } else {
          _item_43 = _cursor.getString(_cursorIndexOfPlayableLink);
        }
        // The 44 values are passed positionally in read order: 6 longs, 2 ints, 5 booleans and 31
        // Strings. Reordering two Strings would compile and silently misfile data.
        _result.add(new VodModel(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16,_item_17,_item_18,_item_19,_item_20,_item_21,_item_22,_item_23,_item_24,_item_25,_item_26,_item_27,_item_28,_item_29,_item_30,_item_31,_item_32,_item_33,_item_34,_item_35,_item_36,_item_37,_item_38,_item_39,_item_40,_item_41,_item_42,_item_43));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned whether the loop finishes or throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }
}
