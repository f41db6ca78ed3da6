/*
 * Runs one prepared Room query against the database held by a VodDao and maps each result row to a
 * VodModel. call() resolves every column index by name up front, then reads each row in a single
 * pass. Text columns get a null check, numeric columns are read directly, and integer flags become
 * booleans. The callable owns the query: the finally block closes the cursor and releases the
 * query, so an instance should be called only once.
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
 * Executes a query and maps every row to a {@link VodModel}, returning them as a {@link List}.
 */
public final class VodQueryCallable implements Callable<List<VodModel>> {
  /**
   * Statement to execute. It is released at the end of call(), after which it must not be executed
   * or read again through this instance.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only its db field is used here, as the database the query runs against. Unlike the connection
   * mapping, no converter is needed because no column becomes an enum.
   */
  public final VodDao dao;

  /**
   * Just keeps the two references; the query is not run until call().
   */
  public VodQueryCallable(final VodDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Produces one VodModel per row in cursor order, or an empty list when nothing matches. An
   * absent column throws IllegalArgumentException from the index lookup before any row is mapped,
   * and cleanup still runs.
   */
  @Override
  public List<VodModel> call() {
    // maybeCopy is false, so rows are read from the returned cursor itself. The null cancellation
    // signal leaves no way to stop the query from outside once it starts.
    final Cursor cursor = DBUtil.query(dao.db, query, false, null);
    try {
      // Resolving indexes once by name keeps the loop independent of column order in the SELECT.
      // Each listed column must be present in the result.
      final int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
      // Most stored names here are snake case, while a few such as connectionId, userAgent,
      // profileId and profileUId are camelCase. Each lookup must use the stored spelling exactly.
      final int channelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
      final int defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
      final int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      final int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
      final int streamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
      final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
      final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int streamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
      final int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
      final int rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
      final int rating5based = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
      final int added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
      final int customSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
      final int containerExtension = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
      final int directSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
      final int userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      final int isAdult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
      final int parentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
      final int favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
      final int hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
      final int archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
      final int tmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
      final int tmdbLogo = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
      final int tmdbBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
      final int genre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
      final int releaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "release_date");
      final int videoCodec = CursorUtil.getColumnIndexOrThrow(cursor, "video_codec");
      final int audioCodec = CursorUtil.getColumnIndexOrThrow(cursor, "audio_codec");
      final int quality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
      final int bitrate = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
      final int profileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      final int profileUId = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
      final int certification = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
      final int certificationCountry = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
      final int contentKeyword = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
      final int backdrop = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
      final int plot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
      final int cast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
      final int duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      final int durationSec = CursorUtil.getColumnIndexOrThrow(cursor, "duration_sec");
      final int playableLink = CursorUtil.getColumnIndexOrThrow(cursor, "playable_link");
      // Sized from getCount so the list does not grow while filling. A result with no rows returns
      // this list empty.
      final List<VodModel> _result = new ArrayList<VodModel>(cursor.getCount());
      // moveToNext steps from before the first row through the last, visiting each row once.
      while (cursor.moveToNext()) {
        final long _tmpUid;
        // uid, connectionId and num are read as longs with no null check, so a NULL there is not
        // turned into a Java null.
        _tmpUid = cursor.getLong(uid);
        final long _tmpConnectionId;
        _tmpConnectionId = cursor.getLong(connectionId);
        final long _tmpNum;
        _tmpNum = cursor.getLong(num);
        final int _tmpChannelCountPerGroup;
        // The two per-group counters are read as ints, while the ids above use longs.
        _tmpChannelCountPerGroup = cursor.getInt(channelCountPerGroup);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = cursor.getInt(defaultCategoryIndex);
        final String _tmpCategoryId;
        // Text columns check isNull first, so SQL NULL maps to a Java null rather than going
        // through getString.
        if (cursor.isNull(categoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = cursor.getString(categoryId);
        }
        final String _tmpCategoryName;
        if (cursor.isNull(categoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = cursor.getString(categoryName);
        }
        final String _tmpStreamType;
        if (cursor.isNull(streamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = cursor.getString(streamType);
        }
        final String _tmpStreamId;
        if (cursor.isNull(streamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = cursor.getString(streamId);
        }
        final String _tmpName;
        if (cursor.isNull(name)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(name);
        }
        final String _tmpStreamIcon;
        if (cursor.isNull(streamIcon)) {
          _tmpStreamIcon = null;
        } else {
          _tmpStreamIcon = cursor.getString(streamIcon);
        }
        // year, rating, rating_5based and added are all kept as strings; nothing here parses them
        // into numbers or dates.
        final String _tmpYear;
        if (cursor.isNull(year)) {
          _tmpYear = null;
        } else {
          _tmpYear = cursor.getString(year);
        }
        final String _tmpRating;
        if (cursor.isNull(rating)) {
          _tmpRating = null;
        } else {
          _tmpRating = cursor.getString(rating);
        }
        final String _tmpRating5based;
        if (cursor.isNull(rating5based)) {
          _tmpRating5based = null;
        } else {
          _tmpRating5based = cursor.getString(rating5based);
        }
        final String _tmpAdded;
        if (cursor.isNull(added)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = cursor.getString(added);
        }
        final String _tmpCustomSid;
        if (cursor.isNull(customSid)) {
          _tmpCustomSid = null;
        } else {
          _tmpCustomSid = cursor.getString(customSid);
        }
        final String _tmpContainerExtension;
        if (cursor.isNull(containerExtension)) {
          _tmpContainerExtension = null;
        } else {
          _tmpContainerExtension = cursor.getString(containerExtension);
        }
        final String _tmpDirectSource;
        if (cursor.isNull(directSource)) {
          _tmpDirectSource = null;
        } else {
          _tmpDirectSource = cursor.getString(directSource);
        }
        final String _tmpUserAgent;
        if (cursor.isNull(userAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = cursor.getString(userAgent);
        }
        final boolean _tmpIsAdult;
        final int _tmp;
        _tmp = cursor.getInt(isAdult);
        // Each flag is stored as an integer: 0 gives false and any nonzero value gives true, so 1
        // and 5 both give true.
        _tmpIsAdult = _tmp != 0;
        final boolean _tmpParentalControl;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(parentalControl);
        _tmpParentalControl = _tmp_1 != 0;
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(favourite);
        _tmpFavourite = _tmp_2 != 0;
        final boolean _tmpHidden;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(hidden);
        _tmpHidden = _tmp_3 != 0;
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = cursor.getInt(archive);
        _tmpArchive = _tmp_4 != 0;
        final String _tmpTmdbId;
        if (cursor.isNull(tmdbId)) {
          _tmpTmdbId = null;
        } else {
          _tmpTmdbId = cursor.getString(tmdbId);
        }
        final String _tmpTmdbLogo;
        if (cursor.isNull(tmdbLogo)) {
          _tmpTmdbLogo = null;
        } else {
          _tmpTmdbLogo = cursor.getString(tmdbLogo);
        }
        final String _tmpTmdbBackdrop;
        if (cursor.isNull(tmdbBackdrop)) {
          _tmpTmdbBackdrop = null;
        } else {
          _tmpTmdbBackdrop = cursor.getString(tmdbBackdrop);
        }
        final String _tmpGenre;
        if (cursor.isNull(genre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = cursor.getString(genre);
        }
        final String _tmpReleaseDate;
        if (cursor.isNull(releaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = cursor.getString(releaseDate);
        }
        final String _tmpVideoCodec;
        if (cursor.isNull(videoCodec)) {
          _tmpVideoCodec = null;
        } else {
          _tmpVideoCodec = cursor.getString(videoCodec);
        }
        final String _tmpAudioCodec;
        if (cursor.isNull(audioCodec)) {
          _tmpAudioCodec = null;
        } else {
          _tmpAudioCodec = cursor.getString(audioCodec);
        }
        final String _tmpQuality;
        if (cursor.isNull(quality)) {
          _tmpQuality = null;
        } else {
          _tmpQuality = cursor.getString(quality);
        }
        final long _tmpBitrate;
        // bitrate is the one media field read as a long; the codec and quality fields around it
        // are strings.
        _tmpBitrate = cursor.getLong(bitrate);
        final String _tmpProfileId;
        if (cursor.isNull(profileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = cursor.getString(profileId);
        }
        final long _tmpProfileUId;
        // profileUId is read as a long, while profileId just above is a nullable string, so the
        // two profile references carry different types.
        _tmpProfileUId = cursor.getLong(profileUId);
        final String _tmpCertification;
        if (cursor.isNull(certification)) {
          _tmpCertification = null;
        } else {
          _tmpCertification = cursor.getString(certification);
        }
        final String _tmpCertificationCountry;
        if (cursor.isNull(certificationCountry)) {
          _tmpCertificationCountry = null;
        } else {
          _tmpCertificationCountry = cursor.getString(certificationCountry);
        }
        final String _tmpContentKeyword;
        if (cursor.isNull(contentKeyword)) {
          _tmpContentKeyword = null;
        } else {
          _tmpContentKeyword = cursor.getString(contentKeyword);
        }
        final String _tmpBackdrop;
        if (cursor.isNull(backdrop)) {
          _tmpBackdrop = null;
        } else {
          _tmpBackdrop = cursor.getString(backdrop);
        }
        final String _tmpPlot;
        if (cursor.isNull(plot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = cursor.getString(plot);
        }
        final String _tmpCast;
        if (cursor.isNull(cast)) {
          _tmpCast = null;
        } else {
          _tmpCast = cursor.getString(cast);
        }
        // duration stays as stored text, while durationSec below is read as a long. The two are
        // read independently and are not checked against each other.
        final String _tmpDuration;
        if (cursor.isNull(duration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = cursor.getString(duration);
        }
        final long _tmpDurationSec;
        _tmpDurationSec = cursor.getLong(durationSec);
        final String _tmpPlayableLink;
        if (cursor.isNull(playableLink)) {
          _tmpPlayableLink = null;
        } else {
          _tmpPlayableLink = cursor.getString(playableLink);
        }
        // Values are passed by position, so their order must match the VodModel constructor.
        // Swapping two strings, such as tmdbLogo and tmdbBackdrop, would compile but put each
        // value in the wrong field.
        _result.add(new VodModel(_tmpUid,_tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpStreamType, _tmpStreamId, _tmpName, _tmpStreamIcon, _tmpYear, _tmpRating, _tmpRating5based, _tmpAdded, _tmpCustomSid, _tmpContainerExtension, _tmpDirectSource, _tmpUserAgent, _tmpIsAdult, _tmpParentalControl, _tmpFavourite, _tmpHidden, _tmpArchive, _tmpTmdbId, _tmpTmdbLogo, _tmpTmdbBackdrop, _tmpGenre, _tmpReleaseDate, _tmpVideoCodec, _tmpAudioCodec, _tmpQuality, _tmpBitrate, _tmpProfileId, _tmpProfileUId, _tmpCertification, _tmpCertificationCountry, _tmpContentKeyword, _tmpBackdrop, _tmpPlot, _tmpCast, _tmpDuration, _tmpDurationSec, _tmpPlayableLink));
      }
      // The caller receives the only reference to this list.
      return _result;
    } finally {
      // Runs on success and on any exception thrown while mapping, so the cursor is closed before
      // the query goes back.
      cursor.close();
      // Returns the RoomSQLiteQuery to Room's shared pool for reuse with other bindings. Running
      // call() again on the same instance would use a query that has already been handed back.
      query.release();
    }
  }

}
