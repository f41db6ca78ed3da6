/*
 * Runs a prepared Room query against the VodDao's database and maps each returned row into a
 * SeriesModel, collecting the models into a list in cursor order. The constructor receives the
 * RoomSQLiteQuery, and call reads it once and then releases it, so each instance serves a single
 * call. Column positions are looked up by name before the row loop. Nullable text columns become
 * null, the numeric columns are read as long or int, and five flag columns are decoded from
 * integers to booleans. The filled list is returned after the cursor is closed.
 */
package app.database.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SeriesQueryCallable implements Callable<List<SeriesModel>> {
  /**
   * From here the query belongs to this callable: call releases it in its finally block, whether
   * mapping succeeds or fails.
   */
  public SeriesQueryCallable(VodDao owner,RoomSQLiteQuery  query) {
      this.owner = owner;
      this.query =  query;
  }

  @Override
  @SuppressLint("Range")
  @NonNull
  public List<SeriesModel> call() {
      // DBUtil.query runs the query on the owner's database. false asks for no in-memory copy of
      // the cursor, and null leaves it without a cancellation signal.
      final Cursor _cursor = DBUtil.query(this.owner.database, this.query, false, null);
      try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing, so the
          // SQL must select all 37 columns named here, spelled exactly as written, including the
          // mixed-case ones such as connectionId, releaseDate, userAgent and profileUId. Resolving
          // the indices once keeps the row loop to plain positional reads. Because these indices
          // are never -1, the Range lint warning on the method is suppressed.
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
          final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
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
          // Sizing the list to getCount avoids regrowth while rows are added. A query with no rows
          // yields an empty list, never null.
          final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
          // The cursor starts before the first row and moveToNext returns false after the last, so
          // each row is visited exactly once.
          while (_cursor.moveToNext()) {
              final SeriesModel _item;
              final long _tmpUid;
              // uid, connectionId and num are read with getLong and no isNull check, so these
              // columns are expected to hold numbers.
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
              final long _tmpConnectionId;
              _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
              final long _tmpNum;
              _tmpNum = _cursor.getLong(_cursorIndexOfNum);
              final int _tmpChannel_count_per_group;
              // These two columns are read with getInt rather than getLong because the SeriesModel
              // constructor takes them as int.
              _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
              final int _tmpDefault_category_index;
              _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
              final String _tmpCategory_id;
              // Each nullable text column follows this pattern: isNull is checked first so that
              // SQL NULL maps explicitly to a null field, and otherwise the stored text is taken
              // unchanged.
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                  _tmpCategory_id = null;
              } else {
                  _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpCategory_name;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                  _tmpCategory_name = null;
              } else {
                  _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
              } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpSeries_id;
              if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                  _tmpSeries_id = null;
              } else {
                  _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
              }
              final String _tmpStream_type;
              // stream_type is kept as raw text here, with no conversion to a stream type value on
              // the way out of the database.
              if (_cursor.isNull(_cursorIndexOfStreamType)) {
                  _tmpStream_type = null;
              } else {
                  _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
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
              final String _tmpRelease_date;
              // The column read here is named releaseDate, not release_date, and its value fills
              // the release date argument of the constructor.
              if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                  _tmpRelease_date = null;
              } else {
                  _tmpRelease_date = _cursor.getString(_cursorIndexOfReleaseDate);
              }
              final String _tmpLast_modified;
              if (_cursor.isNull(_cursorIndexOfLastModified)) {
                  _tmpLast_modified = null;
              } else {
                  _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
              }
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
              final String _tmpRating_5based;
              if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                  _tmpRating_5based = null;
              } else {
                  _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5Based);
              }
              final String _tmpBackdrop;
              if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                  _tmpBackdrop = null;
              } else {
                  _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
              }
              final String _tmpYoutube_trailer;
              if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                  _tmpYoutube_trailer = null;
              } else {
                  _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
              }
              final String _tmpEpisode_run_time;
              if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                  _tmpEpisode_run_time = null;
              } else {
                  _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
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
              final boolean _tmpParental_control;
              final int _tmp;
              // Flags are stored as integers: any non-zero value becomes true, so 1 gives true and
              // 0 gives false. The same rule decodes favourite, hidden, archive and is_adult
              // below.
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
              final boolean _tmpIs_adult;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdult);
              _tmpIs_adult = _tmp_4 != 0;
              final String _tmpProfileId;
              if (_cursor.isNull(_cursorIndexOfProfileId)) {
                  _tmpProfileId = null;
              } else {
                  _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
              }
              final long _tmpProfileUId;
              // profileUId is read as a long with no NULL branch, unlike profileId just above,
              // which is nullable text.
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
              // The 37 values are passed by position, so their order must match the SeriesModel
              // constructor exactly. Swapping two adjacent String columns such as plot and cast
              // would still compile and would silently store each value in the other's field.
              _item = new SeriesModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannel_count_per_group,_tmpDefault_category_index,_tmpCategory_id,_tmpCategory_name,_tmpName,_tmpSeries_id,_tmpStream_type,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpRelease_date,_tmpLast_modified,_tmpYear,_tmpRating,_tmpRating_5based,_tmpBackdrop,_tmpYoutube_trailer,_tmpEpisode_run_time,_tmpCover,_tmpUserAgent,_tmpParental_control,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdb_id,_tmpTmdb_logo,_tmpTmdb_backdrop,_tmpIs_adult,_tmpProfileId,_tmpProfileUId,_tmpCertification,_tmpCertification_country,_tmpContent_keyword);
              _result.add(_item);
          }
          // The finally block still runs after this return, so the cursor is closed and the query
          // released before the list reaches the caller.
          return _result;
      } finally {
          _cursor.close();
          // release hands the RoomSQLiteQuery back to Room's shared pool, so this callable must
          // not be called a second time. The release also runs when mapping throws.
          query.release();
      }
  }
  /**
   * owner supplies the database the query runs against; query carries the SQL and its bound
   * arguments.
   */
  public final VodDao owner;
  public final RoomSQLiteQuery query;
}
