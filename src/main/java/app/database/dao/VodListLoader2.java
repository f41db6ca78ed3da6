/*
 * Runs a prepared Room query against the database of a VodDaoImpl and converts every result row
 * into a VodModel, returning an ArrayList in the order the cursor yields rows. The constructor
 * only stores the dao and the bound query; call() does the work in three steps. It resolves the
 * positions of 44 named columns, reads each row's values into locals with null handling per column
 * type, and builds one model per row. A finally block closes the cursor and releases the query, so
 * each instance supports a single call().
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable; call() returns Object and callers must cast it to a list of VodModel.
 */
public final class VodListLoader2 implements Callable {
  /**
   * Handed back to Room's query pool in finally once call() ends, so it must not be executed or
   * read again.
   */
  public final RoomSQLiteQuery query;
  /**
   * Only its database field is used, as the database to query.
   */
  public final VodDaoImpl dao;

  public VodListLoader2(VodDaoImpl vodDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = vodDaoImpl;
    this.query = roomSQLiteQuery;
  }

  @Override
  public final Object call() {
    // maybeCopy false means rows come from the live cursor rather than a copied snapshot, and the
    // null cancellation signal means the read cannot be cancelled once started.
    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
    ArrayList arrayList;
    try {
      // Every index is resolved before reading rows; a name the result lacks throws
      // IllegalArgumentException here, and finally still runs. Names must match the query's output
      // columns exactly, including this class's "release_date" and "duration_sec".
      int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
      int channelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
      int defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
      int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
      int streamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
      int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
      int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int streamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
      int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
      int rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
      int rating_5based = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
      int added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
      int customSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
      int containerExtension = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
      int directSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
      int userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      int isAdult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
      int parentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
      int favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
      int hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
      int archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
      int tmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
      int tmdbLogo = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
      int tmdbBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
      int genre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
      int releaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "release_date");
      int videoCodec = CursorUtil.getColumnIndexOrThrow(cursor, "video_codec");
      int audioCodec = CursorUtil.getColumnIndexOrThrow(cursor, "audio_codec");
      int quality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
      int bitrate = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
      int profileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      int profileUId = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
      int certification = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
      int certificationCountry = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
      int contentKeyword = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
      int backdrop = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
      int plot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
      int cast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
      int duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      int duration_sec = CursorUtil.getColumnIndexOrThrow(cursor, "duration_sec");
      int playable_link = CursorUtil.getColumnIndexOrThrow(cursor, "playable_link");
      // Row count is used only as initial capacity; an empty result yields an empty list, never
      // null.
      arrayList = new ArrayList(cursor.getCount());
      // The cursor starts before row 0, so the loop visits each row once and stops when
      // moveToNext() returns false after the last one.
      while (cursor.moveToNext()) {
        // Numeric id and count columns are read directly with no isNull check.
        long uidValue = cursor.getLong(uid);
        long connectionIdValue = cursor.getLong(connectionId);
        long numValue = cursor.getLong(num);
        int channelCountPerGroupValue = cursor.getInt(channelCountPerGroup);
        int defaultCategoryIndexValue = cursor.getInt(defaultCategoryIndex);
        // Declared together but each is assigned below before use, since every one is set on every
        // pass through the loop.
        String categoryIdValue, categoryNameValue, streamTypeValue, streamIdValue, nameValue, streamIconValue, yearValue, ratingValue, rating5basedValue, addedValue, customSidValue, containerExtensionValue, directSourceValue, userAgentValue, tmdbIdValue, tmdbLogoValue, tmdbBackdropValue, genreValue, releaseDateValue;
        // Text columns are checked with isNull first so that an SQL NULL reaches the model as Java
        // null.
        categoryIdValue = cursor.isNull(categoryId) ? null : cursor.getString(categoryId);
        categoryNameValue = cursor.isNull(categoryName) ? null : cursor.getString(categoryName);
        streamTypeValue = cursor.isNull(streamType) ? null : cursor.getString(streamType);
        streamIdValue = cursor.isNull(streamId) ? null : cursor.getString(streamId);
        nameValue = cursor.isNull(name) ? null : cursor.getString(name);
        streamIconValue = cursor.isNull(streamIcon) ? null : cursor.getString(streamIcon);
        yearValue = cursor.isNull(year) ? null : cursor.getString(year);
        ratingValue = cursor.isNull(rating) ? null : cursor.getString(rating);
        rating5basedValue = cursor.isNull(rating_5based) ? null : cursor.getString(rating_5based);
        addedValue = cursor.isNull(added) ? null : cursor.getString(added);
        customSidValue = cursor.isNull(customSid) ? null : cursor.getString(customSid);
        containerExtensionValue = cursor.isNull(containerExtension) ? null : cursor.getString(containerExtension);
        directSourceValue = cursor.isNull(directSource) ? null : cursor.getString(directSource);
        userAgentValue = cursor.isNull(userAgent) ? null : cursor.getString(userAgent);
        // Flags are stored as integers; 0 gives false and any non-zero value, for example 1 or 5,
        // gives true.
        boolean isAdultValue = cursor.getInt(isAdult) != 0;
        boolean parentalControlValue = cursor.getInt(parentalControl) != 0;
        boolean favouriteValue = cursor.getInt(favourite) != 0;
        boolean hiddenValue = cursor.getInt(hidden) != 0;
        boolean archiveValue = cursor.getInt(archive) != 0;
        tmdbIdValue = cursor.isNull(tmdbId) ? null : cursor.getString(tmdbId);
        tmdbLogoValue = cursor.isNull(tmdbLogo) ? null : cursor.getString(tmdbLogo);
        tmdbBackdropValue = cursor.isNull(tmdbBackdrop) ? null : cursor.getString(tmdbBackdrop);
        genreValue = cursor.isNull(genre) ? null : cursor.getString(genre);
        releaseDateValue = cursor.isNull(releaseDate) ? null : cursor.getString(releaseDate);
        String videoCodecValue = cursor.isNull(videoCodec) ? null : cursor.getString(videoCodec);
        String audioCodecValue = cursor.isNull(audioCodec) ? null : cursor.getString(audioCodec);
        String qualityValue = cursor.isNull(quality) ? null : cursor.getString(quality);
        // bitrate is read as a long with no isNull check, while the codec and quality columns
        // around it are nullable text.
        long bitrateValue = cursor.getLong(bitrate);
        String profileIdValue = cursor.isNull(profileId) ? null : cursor.getString(profileId);
        long profileUIdValue = cursor.getLong(profileUId);
        String certificationValue = cursor.isNull(certification) ? null : cursor.getString(certification);
        String certificationCountryValue = cursor.isNull(certificationCountry) ? null : cursor.getString(certificationCountry);
        String contentKeywordValue = cursor.isNull(contentKeyword) ? null : cursor.getString(contentKeyword);
        String backdropValue = cursor.isNull(backdrop) ? null : cursor.getString(backdrop);
        String plotValue = cursor.isNull(plot) ? null : cursor.getString(plot);
        String castValue = cursor.isNull(cast) ? null : cursor.getString(cast);
        // duration is nullable text, while duration_sec, read next, is a long with no null check;
        // the two are separate columns.
        String durationValue = cursor.isNull(duration) ? null : cursor.getString(duration);
        long durationSecValue = cursor.getLong(duration_sec);
        String playableLinkValue = cursor.isNull(playable_link) ? null : cursor.getString(playable_link);
        // All 44 values are passed by position and many neighbours are Strings, so a swap would
        // still compile but put data in the wrong fields; this order must match the VodModel
        // constructor.
        arrayList.add(new VodModel(uidValue, connectionIdValue, numValue, channelCountPerGroupValue, defaultCategoryIndexValue, categoryIdValue, categoryNameValue, streamTypeValue, streamIdValue, nameValue, streamIconValue, yearValue, ratingValue, rating5basedValue, addedValue, customSidValue, containerExtensionValue, directSourceValue, userAgentValue, isAdultValue, parentalControlValue, favouriteValue, hiddenValue, archiveValue, tmdbIdValue, tmdbLogoValue, tmdbBackdropValue, genreValue, releaseDateValue, videoCodecValue, audioCodecValue, qualityValue, bitrateValue, profileIdValue, profileUIdValue, certificationValue, certificationCountryValue, contentKeywordValue, backdropValue, plotValue, castValue, durationValue, durationSecValue, playableLinkValue));
      }
    } finally {
      // Runs on normal completion and on any exception, so the cursor never leaks and the query
      // always returns to the pool.
      cursor.close();
      this.query.release();
    }
    // Reached only if the try block finished without throwing, so arrayList is always assigned;
    // its models hold copied values, not cursor references.
    return arrayList;
  }
}
