/*
 * Maps every row of a caller-built query into an ArrayList of SeriesModel objects, in cursor
 * order. The thirty-seven column indexes are resolved by name once, before the loop. Each row is
 * then read field by field in constructor order: text columns are checked for NULL, ids and counts
 * are read as primitives, and integer flag columns become booleans. The cursor is closed and the
 * query released in finally, so the RoomSQLiteQuery is spent after one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SeriesListCallable implements Callable {
  public final SeriesDaoImpl dao;
  public final RoomSQLiteQuery query;

  public SeriesListCallable(final SeriesDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    // The false argument leaves the cursor uncopied and null passes no cancellation signal, so
    // rows stream from the open cursor while the loop runs.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Resolving every index by name before the loop keeps per-row work to plain reads and makes
      // the mapping independent of the query's column order. A column the query does not select
      // comes back from CursorUtil as -1.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connectionId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndex(_cursor, "series_id");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndex(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndex(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndex(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndex(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndex(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(_cursor, "last_modified");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
      final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndex(_cursor, "backdrop");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndex(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndex(_cursor, "episode_run_time");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndex(_cursor, "cover");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "userAgent");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
      final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndex(_cursor, "tmdb_id");
      final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndex(_cursor, "tmdb_logo");
      final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndex(_cursor, "tmdb_backdrop");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndex(_cursor, "is_adult");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(_cursor, "profileId");
      final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndex(_cursor, "profileUId");
      final int _cursorIndexOfCertification = CursorUtil.getColumnIndex(_cursor, "certification");
      final int _cursorIndexOfCertificationCountry = CursorUtil.getColumnIndex(_cursor, "certification_country");
      final int _cursorIndexOfContentKeyword = CursorUtil.getColumnIndex(_cursor, "content_keyword");
      // Sizing the list from getCount means adding rows never forces a regrow. A query with no
      // rows returns an empty list, never null.
      final ArrayList<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        // uid, connectionId and num map to primitive longs, so they are read directly with no NULL
        // check.
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        // channel_count_per_group and default_category_index are read as ints with no NULL check,
        // because the model holds them as primitives.
        final int _tmpChannelCountPerGroup;
        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        // Each nullable text column from here on follows one pattern: isNull is checked first, and
        // a SQL NULL is stored as Java null before any getString call.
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpStreamType;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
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
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        // releaseDate, last_modified and year stay as raw strings; this loop does no date or
        // number parsing.
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final String _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        // rating and rating_5based are also kept as text, so a numeric comparison by callers needs
        // its own conversion.
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getString(_cursorIndexOfRating5Based);
        }
        final String _tmpBackdrop;
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null;
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
        }
        final String _tmpYoutubeTrailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutubeTrailer = null;
        } else {
          _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        final String _tmpEpisodeRunTime;
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _tmpEpisodeRunTime = null;
        } else {
          _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        // userAgent is read as nullable text, like the other string columns.
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        // Booleans are stored as integers, and any nonzero value counts as true. For example, 1
        // gives true, and so do 2 and -1; only 0 gives false.
        final boolean _tmpParentalControl;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParentalControl = _tmp != 0;
        // favourite uses the same rule: the column is read as an int and becomes true when it is
        // not 0.
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        // hidden is turned into a boolean by the same nonzero test.
        final boolean _tmpHidden;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_2 != 0;
        // archive follows the same int-to-boolean rule as the other flags.
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        // The three tmdb columns are nullable strings, and the id is not parsed as a number.
        final String _tmpTmdbId;
        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
          _tmpTmdbId = null;
        } else {
          _tmpTmdbId = _cursor.getString(_cursorIndexOfTmdbId);
        }
        final String _tmpTmdbLogo;
        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
          _tmpTmdbLogo = null;
        } else {
          _tmpTmdbLogo = _cursor.getString(_cursorIndexOfTmdbLogo);
        }
        final String _tmpTmdbBackdrop;
        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
          _tmpTmdbBackdrop = null;
        } else {
          _tmpTmdbBackdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
        }
        // is_adult is converted with the same nonzero test, so a stored 0 is the only value that
        // reads as false.
        final boolean _tmpIsAdult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_4 != 0;
        // profileId is nullable text, while profileUId just below is a primitive long read without
        // a NULL check.
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpProfileUId;
        _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
        // certification and certification_country are read separately as nullable strings, and
        // either can be null on its own.
        final String _tmpCertification;
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null;
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
        }
        final String _tmpCertificationCountry;
        if (_cursor.isNull(_cursorIndexOfCertificationCountry)) {
          _tmpCertificationCountry = null;
        } else {
          _tmpCertificationCountry = _cursor.getString(_cursorIndexOfCertificationCountry);
        }
        // content_keyword is the last column read, matching the final constructor argument.
        final String _tmpContentKeyword;
        if (_cursor.isNull(_cursorIndexOfContentKeyword)) {
          _tmpContentKeyword = null;
        } else {
          _tmpContentKeyword = _cursor.getString(_cursorIndexOfContentKeyword);
        }
        // All 37 arguments are positional and must follow SeriesModel's constructor order exactly.
        // Long runs of them are strings, so two swapped neighbours would still compile and
        // silently put values in the wrong fields. A new column needs its index lookup, its read
        // and its argument added at the matching position.
        _item = new SeriesModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpName,_tmpSeriesId,_tmpStreamType,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpYear,_tmpRating,_tmpRating5based,_tmpBackdrop,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCover,_tmpUserAgent,_tmpParentalControl,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdbId,_tmpTmdbLogo,_tmpTmdbBackdrop,_tmpIsAdult,_tmpProfileId,_tmpProfileUId,_tmpCertification,_tmpCertificationCountry,_tmpContentKeyword);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when building a
      // row throws.
      _cursor.close();
      query.release();
    }
  }
}
