/*
 * Runs a prepared Room query against the database held by a CustomCategoryDao and turns each
 * result row into a SeriesModel, returning them all as an ArrayList. The dao supplies only the
 * database; the query, with its arguments already bound, comes in through the constructor and is
 * used up by call(). call() first resolves all 37 column positions, then walks the cursor row by
 * row. Its finally block closes the cursor and releases the query, so each instance is good for
 * one call() only.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * A raw Callable, so call() is typed to return Object and callers must cast the result to a list
 * of SeriesModel themselves.
 */
public final class SeriesListLoader implements Callable {

  /**
   * Owned by this task once constructed: call() releases it in finally, which hands it back to
   * Room's shared query pool, so it must not be run or read again after call() returns or throws.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only its database field is used, as the target the query runs against.
   */
  public final CustomCategoryDao dao;

  public SeriesListLoader(CustomCategoryDao customCategoryDao, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = customCategoryDao;
    this.query = roomSQLiteQuery;
  }

  @Override
  public final Object call() {
    // maybeCopy is false, so rows are read straight from the live cursor rather than from an
    // in-memory copy, and no cancellation signal is given, so the read cannot be cancelled from
    // outside once it starts.
    Cursor cursor = DBUtil.query(dao.database, query, false, null);
    ArrayList arrayList;
    try {
      // All indexes are resolved before any row is read. A name missing from the result throws
      // IllegalArgumentException here, before the list exists, and the finally block still closes
      // and releases. Names must match the query's result columns exactly, spelling included, e.g.
      // "rating_5based" and "releaseDate".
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
      // getCount() only sets the initial capacity; a query with 0 rows still returns an empty
      // list, never null.
      arrayList = new ArrayList(cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext() lands on row 0 and the
      // loop stops after the last row; list order is the query's own order.
      while (cursor.moveToNext()) {
        // The three long and two int columns are read without an isNull check, unlike the text
        // columns below.
        long uidValue = cursor.getLong(uid);
        long connectionIdValue = cursor.getLong(connectionId);
        long numValue = cursor.getLong(num);
        int channelCountPerGroupValue = cursor.getInt(channelCountPerGroup);
        int defaultCategoryIndexValue = cursor.getInt(defaultCategoryIndex);
        // Each text column is checked with isNull first, so an SQL NULL reaches SeriesModel as a
        // Java null.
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
        // Flags are stored as integers and any non-zero value counts as true: 1 or 2 gives true,
        // only 0 gives false.
        boolean parentalControlValue = cursor.getInt(parentalControl) != 0;
        boolean favouriteValue = cursor.getInt(favourite) != 0;
        boolean hiddenValue = cursor.getInt(hidden) != 0;
        boolean archiveValue = cursor.getInt(archive) != 0;
        String tmdbIdValue = cursor.isNull(tmdbId) ? null : cursor.getString(tmdbId);
        String tmdbLogoValue = cursor.isNull(tmdbLogo) ? null : cursor.getString(tmdbLogo);
        String tmdbBackdropValue = cursor.isNull(tmdbBackdrop) ? null : cursor.getString(tmdbBackdrop);
        boolean isAdultValue = cursor.getInt(isAdult) != 0;
        String profileIdValue = cursor.isNull(profileId) ? null : cursor.getString(profileId);
        // profileUId is read as a long with no null check, while profileId just above is nullable
        // text.
        long profileUIdValue = cursor.getLong(profileUId);
        String certificationValue = cursor.isNull(certification) ? null : cursor.getString(certification);
        String certificationCountryValue = cursor.isNull(certificationCountry) ? null : cursor.getString(certificationCountry);
        String contentKeywordValue = cursor.isNull(contentKeyword) ? null : cursor.getString(contentKeyword);
        // Arguments are positional and many neighbours are Strings, so swapping two would still
        // compile but put values in the wrong fields; this order must follow the SeriesModel
        // constructor.
        arrayList.add(new SeriesModel(uidValue, connectionIdValue, numValue, channelCountPerGroupValue, defaultCategoryIndexValue, categoryIdValue, categoryNameValue, nameValue, seriesIdValue, streamTypeValue, plotValue, castValue, directorValue, genreValue, releaseDateValue, lastModifiedValue, yearValue, ratingValue, rating5basedValue, backdropValue, youtubeTrailerValue, episodeRunTimeValue, coverValue, userAgentValue, parentalControlValue, favouriteValue, hiddenValue, archiveValue, tmdbIdValue, tmdbLogoValue, tmdbBackdropValue, isAdultValue, profileIdValue, profileUIdValue, certificationValue, certificationCountryValue, contentKeywordValue));
      }
      return arrayList;
    } finally {
      // Runs on normal return and on any exception, so a failed read neither leaks the cursor nor
      // keeps the query out of the pool.
      cursor.close();
      query.release();
    }
  }
}
