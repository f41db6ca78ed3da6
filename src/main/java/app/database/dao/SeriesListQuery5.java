/*
 * Runs a caller-prepared query through SeriesDaoImpl's database and builds one SeriesModel per
 * result row, returning them as a list in cursor order. All 37 column indexes are looked up by
 * name before iterating. Each row is then read field by field: nullable text becomes null, integer
 * flags become booleans, and numeric ids are read as primitives. The cursor is closed and the
 * query released in finally, so each instance runs once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements Callable so the read can be passed to code that executes it and receives the list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesListQuery5 implements Callable<List<SeriesModel>> {
  // Arguments are bound by the caller. The query is released at the end of call(), so it must not
  // be reused.
  public final RoomSQLiteQuery query;

  // Supplies the database the query runs on.
  public final SeriesDaoImpl dao;

  public SeriesListQuery5(SeriesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Returns an empty list, never null, when nothing matches.
  @Override
  public List<SeriesModel> call() {
    // No in-memory copy and no cancellation signal, so the live cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // getColumnIndexOrThrow throws if any of the 37 names is missing from the projection, so the
      // query must select every column the model needs, with names matching exactly, including the
      // snake_case ones.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
      final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
      final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUId");
      final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
      final int _cursorIndexOfCertificationCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_country");
      final int _cursorIndexOfContentKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "content_keyword");
      // Sized to the row count so adding rows never grows the backing array.
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      // Starts before the first row, visits each row once, and does nothing on an empty cursor.
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        final long _tmpUid;
        // uid, connectionId and num are read as longs, and the two counters below as ints, all
        // without null checks, so a NULL reads as 0.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        final int _tmpChannelCountPerGroup;
        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        // Each nullable text column is guarded with isNull so a SQL NULL becomes a Java null; the
        // same guard repeats for every String field in the row.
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
        // year, rating and rating_5based are read as text, not numbers, so a stored 4.5 reaches
        // the model as the string, unchanged.
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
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
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        // parental_control, favourite, hidden and archive are integers in which any nonzero value
        // means true: 1 gives true and 0 gives false.
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        final boolean _tmpHidden;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_2 != 0;
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        // All three tmdb columns, including tmdb_id, stay as text.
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
        // is_adult uses the same nonzero-means-true rule.
        final boolean _tmpIs_adult;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIs_adult = _tmp_4 != 0;
        // profileId is nullable text, while profileUId below is a non-null long that reads 0 for
        // NULL.
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpProfileUId;
        _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
        // certification, certification_country and content_keyword are nullable text like the
        // other descriptive columns.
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
        final String _tmpContentKeyword;
        if (_cursor.isNull(_cursorIndexOfContentKeyword)) {
          _tmpContentKeyword = null;
        } else {
          _tmpContentKeyword = _cursor.getString(_cursorIndexOfContentKeyword);
        }
        // A positional constructor with 37 arguments, whose order must match SeriesModel's
        // parameters. Since many neighbours are Strings or booleans, a misordered argument would
        // compile and put values in the wrong field.
        _item = new SeriesModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpName,_tmpSeriesId,_tmpStreamType,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpYear,_tmpRating,_tmpRating5based,_tmpBackdrop,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCover,_tmpUserAgent,_tmpParental_control,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdbId,_tmpTmdbLogo,_tmpTmdbBackdrop,_tmpIs_adult,_tmpProfileId,_tmpProfileUId,_tmpCertification,_tmpCertificationCountry,_tmpContentKeyword);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a read throws, so the cursor is always closed.
      _cursor.close();
      // Hands the query back to Room's pool; this instance must not call() again.
      query.release();
    }
  }
}
