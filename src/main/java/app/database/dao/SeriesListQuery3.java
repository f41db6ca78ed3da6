/*
 * Executes a prepared Room query on the database of a SeriesDaoImpl and maps every result row to a
 * SeriesModel, collecting them in an ArrayList in cursor order. The constructor only stores the
 * dao and the already-bound query; all the work happens in call(). call() looks up the positions
 * of 37 named columns once, reads each row's values into locals, builds one model per row, and in
 * finally closes the cursor and releases the query. Because the query is released, an instance can
 * be called only once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable: call() is declared to return Object, so callers cast the returned list to
 * SeriesModel elements.
 */
public final class SeriesListQuery3 implements Callable {
  /**
   * Released back to Room's query pool at the end of call(), whether it succeeds or throws; it
   * must not be reused afterwards.
   */
  public final RoomSQLiteQuery query;
  /**
   * Supplies only the database the query runs against.
   */
  public final SeriesDaoImpl dao;

  public SeriesListQuery3(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = seriesDaoImpl;
    this.query = roomSQLiteQuery;
  }

  @Override
  public final Object call()
  {
    // No copy of the result is made (maybeCopy false) and no cancellation signal is passed, so
    // rows are read from the live cursor and the read runs to completion or failure.
    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
    ArrayList arrayList;
    try {
      // A column name absent from the result makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read; the finally block still closes and
      // releases. Names must equal the query's output columns exactly, such as
      // "channel_count_per_group".
      int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
      int channelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
      int defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
      int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
      int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int seriesId = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
      int streamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
      int plot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
      int cast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
      int director = CursorUtil.getColumnIndexOrThrow(cursor, "director");
      int genre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
      int releaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
      int lastModified = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
      int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
      int rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
      int rating_5based = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
      int backdrop = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
      int youtube_trailer = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
      int episode_run_time = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
      int cover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
      int userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      int parentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
      int favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
      int hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
      int archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
      int tmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
      int tmdbLogo = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
      int tmdbBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
      int isAdult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
      int profileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      int profileUId = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
      int certification = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
      int certificationCountry = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
      int contentKeyword = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
      // The row count is only an initial capacity hint; an empty result gives an empty list, not
      // null.
      arrayList = new ArrayList(cursor.getCount());
      // The cursor begins before row 0, so each moveToNext() advances one row and returns false
      // after the last, ending the loop.
      while (cursor.moveToNext()) {
        // uid, connectionId, num, channel_count_per_group and default_category_index are read
        // directly with no isNull check.
        long uidValue = cursor.getLong(uid);
        long connectionIdValue = cursor.getLong(connectionId);
        long numValue = cursor.getLong(num);
        int channelCountPerGroupValue = cursor.getInt(channelCountPerGroup);
        int defaultCategoryIndexValue = cursor.getInt(defaultCategoryIndex);
        // isNull is tested before getString on every text column so that SQL NULL becomes Java
        // null in the model.
        String categoryIdValue = cursor.isNull(categoryId) ? null : cursor.getString(categoryId);
        String categoryNameValue = cursor.isNull(categoryName) ? null : cursor.getString(categoryName);
        String nameValue = cursor.isNull(name) ? null : cursor.getString(name);
        String seriesIdValue = cursor.isNull(seriesId) ? null : cursor.getString(seriesId);
        String streamTypeValue = cursor.isNull(streamType) ? null : cursor.getString(streamType);
        String plotValue = cursor.isNull(plot) ? null : cursor.getString(plot);
        String castValue = cursor.isNull(cast) ? null : cursor.getString(cast);
        String directorValue = cursor.isNull(director) ? null : cursor.getString(director);
        String genreValue = cursor.isNull(genre) ? null : cursor.getString(genre);
        String releaseDateValue = cursor.isNull(releaseDate) ? null : cursor.getString(releaseDate);
        String lastModifiedValue = cursor.isNull(lastModified) ? null : cursor.getString(lastModified);
        String yearValue = cursor.isNull(year) ? null : cursor.getString(year);
        String ratingValue = cursor.isNull(rating) ? null : cursor.getString(rating);
        String rating5basedValue = cursor.isNull(rating_5based) ? null : cursor.getString(rating_5based);
        String backdropValue = cursor.isNull(backdrop) ? null : cursor.getString(backdrop);
        String youtubeTrailerValue = cursor.isNull(youtube_trailer) ? null : cursor.getString(youtube_trailer);
        String episodeRunTimeValue = cursor.isNull(episode_run_time) ? null : cursor.getString(episode_run_time);
        String coverValue = cursor.isNull(cover) ? null : cursor.getString(cover);
        String userAgentValue = cursor.isNull(userAgent) ? null : cursor.getString(userAgent);
        // Integer flags map to booleans by comparison with 0: 0 gives false, and any other value,
        // for example 1 or -1, gives true.
        boolean parentalControlValue = cursor.getInt(parentalControl) != 0;
        boolean favouriteValue = cursor.getInt(favourite) != 0;
        boolean hiddenValue = cursor.getInt(hidden) != 0;
        boolean archiveValue = cursor.getInt(archive) != 0;
        String tmdbIdValue = cursor.isNull(tmdbId) ? null : cursor.getString(tmdbId);
        String tmdbLogoValue = cursor.isNull(tmdbLogo) ? null : cursor.getString(tmdbLogo);
        String tmdbBackdropValue = cursor.isNull(tmdbBackdrop) ? null : cursor.getString(tmdbBackdrop);
        boolean isAdultValue = cursor.getInt(isAdult) != 0;
        String profileIdValue = cursor.isNull(profileId) ? null : cursor.getString(profileId);
        // profileUId is numeric and read without a null check, unlike the nullable text profileId.
        long profileUIdValue = cursor.getLong(profileUId);
        String certificationValue = cursor.isNull(certification) ? null : cursor.getString(certification);
        String certificationCountryValue = cursor.isNull(certificationCountry) ? null : cursor.getString(certificationCountry);
        String contentKeywordValue = cursor.isNull(contentKeyword) ? null : cursor.getString(contentKeyword);
        // The 37 values are passed by position; adjacent Strings would still compile if swapped,
        // so this order has to match the SeriesModel constructor exactly.
        arrayList.add(new SeriesModel(uidValue, connectionIdValue, numValue, channelCountPerGroupValue, defaultCategoryIndexValue, categoryIdValue, categoryNameValue, nameValue, seriesIdValue, streamTypeValue, plotValue, castValue, directorValue, genreValue, releaseDateValue, lastModifiedValue, yearValue, ratingValue, rating5basedValue, backdropValue, youtubeTrailerValue, episodeRunTimeValue, coverValue, userAgentValue, parentalControlValue, favouriteValue, hiddenValue, archiveValue, tmdbIdValue, tmdbLogoValue, tmdbBackdropValue, isAdultValue, profileIdValue, profileUIdValue, certificationValue, certificationCountryValue, contentKeywordValue));
      }
    } finally {
      // Closing and releasing here covers both success and exceptions, so neither the cursor nor
      // the pooled query is left held.
      cursor.close();
      this.query.release();
    }
    // Reached only when the try block completed without throwing, so arrayList is always assigned;
    // the list holds plain values and stays valid after the cursor is closed.
    return arrayList;
  }
}
