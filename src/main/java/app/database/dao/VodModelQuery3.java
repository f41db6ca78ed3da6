/*
 * Runs a Room query and turns its first row into a VodModel, returning null when the query yields
 * no rows. Every column index is looked up by name before the cursor moves. Each value is then
 * read from its index by a rule for its type: text columns pass an isNull check, flag columns
 * become booleans, and counts, ids and durations are read as numbers. The cursor is closed and the
 * query released whatever happens, so each instance supports a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class VodModelQuery3 implements Callable<VodModel> {
  /**
   * Supplies only the database the query runs against.
   */
  public final VodDao daoHolder;

  /**
   * Owned by this callable and released back to Room's pool at the end of call.
   */
  public final RoomSQLiteQuery query;

  public VodModelQuery3(VodDao daoHolder, RoomSQLiteQuery query)
  {
    super();
    this.daoHolder = daoHolder;
    this.query = query;
  }

  @Override
  public final VodModel call() {
    // The query runs immediately on the calling thread, without a cancellation signal.
    Cursor cursor = DBUtil.query(this.daoHolder.database, this.query, false, null);
    VodModel model;
    try {
      // Looking columns up by name keeps the mapping independent of the SELECT's column order.
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, even for an
      // empty result, so any query fed to this class must return every column named here.
      int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
      int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
      int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
      int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
      int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
      int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
      int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
      int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
      int rating5basedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
      int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
      int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
      int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
      int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
      int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
      int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
      int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
      int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
      int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
      int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
      int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
      int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
      int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
      int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "release_date");
      int videoCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_codec");
      int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_codec");
      int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
      int bitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
      int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
      int certificationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
      int certificationCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
      int contentKeywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
      int backdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
      int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
      int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
      int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      int durationSecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration_sec");
      int playableLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playable_link");
      // Only the first row is read; any further rows are ignored.
      if (cursor.moveToFirst()) {
        // uid, connectionId and num are read with getLong and no null check, so these columns are
        // treated as always holding a value.
        long uid = cursor.getLong(uidIndex);
        long connectionId = cursor.getLong(connectionIdIndex);
        long num = cursor.getLong(numIndex);
        int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
        int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
        // Every text column follows this pattern: isNull is checked first, so SQL NULL becomes
        // Java null instead of going through getString.
        String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
        String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
        // stream_type is kept as raw text here and is not converted to an enum.
        String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
        String streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
        String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
        String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
        String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
        String rating5based = cursor.isNull(rating5basedIndex) ? null : cursor.getString(rating5basedIndex);
        String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
        String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
        String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
        String directSource = cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex);
        String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
        // Flags are stored as integers, and any non-zero value maps to true: 1 or 2 gives true, 0
        // gives false.
        boolean isAdult = cursor.getInt(isAdultIndex) != 0;
        boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
        boolean favourite = cursor.getInt(favouriteIndex) != 0;
        boolean hidden = cursor.getInt(hiddenIndex) != 0;
        boolean archive = cursor.getInt(archiveIndex) != 0;
        String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
        String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
        String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
        String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
        String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
        String videoCodec = cursor.isNull(videoCodecIndex) ? null : cursor.getString(videoCodecIndex);
        String audioCodec = cursor.isNull(audioCodecIndex) ? null : cursor.getString(audioCodecIndex);
        String quality = cursor.isNull(qualityIndex) ? null : cursor.getString(qualityIndex);
        // bitrate, profileUId and durationSec are numeric and are read without a null check,
        // unlike the text fields around them.
        long bitrate = cursor.getLong(bitrateIndex);
        String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
        long profileUId = cursor.getLong(profileUIdIndex);
        String certification = cursor.isNull(certificationIndex) ? null : cursor.getString(certificationIndex);
        String certificationCountry = cursor.isNull(certificationCountryIndex) ? null : cursor.getString(certificationCountryIndex);
        String contentKeyword = cursor.isNull(contentKeywordIndex) ? null : cursor.getString(contentKeywordIndex);
        String backdrop = cursor.isNull(backdropIndex) ? null : cursor.getString(backdropIndex);
        String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
        String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
        String duration = cursor.isNull(durationIndex) ? null : cursor.getString(durationIndex);
        long durationSec = cursor.getLong(durationSecIndex);
        String playableLink = cursor.isNull(playableLinkIndex) ? null : cursor.getString(playableLinkIndex);
        // The constructor call passes 44 values by position, in the same order as the index
        // lookups above. Swapping two neighbouring Strings, such as tmdbLogo and tmdbBackdrop,
        // would still compile but put each value into the other field.
        model = new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId,
            categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid,
            containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive,
            tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate,
            profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast,
            duration, durationSec, playableLink);
      } else {
        // An empty result is reported as null rather than as an exception, so callers must check
        // for it.
        model = null;
      }
    }
    finally {
      // Runs on success and on failure, closing the cursor and returning the query to Room's pool;
      // the query cannot be reused afterwards.
      cursor.close();
      this.query.release();
    }
    return model;
  }
}
