/*
 * Runs a prepared query on the VOD dao's database and builds a VodModel from the first result row,
 * or returns null when there is none. All 44 column positions are resolved by name before the
 * cursor moves, and the row is then read through them. Text columns map SQL NULL to null, integer
 * flag columns become booleans, and the numeric columns are read as plain ints or longs. The
 * cursor is closed and the statement released in finally, so each instance can be called once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Returns its result as an Object through Callable, so callers must cast it to VodModel and handle
 * null.
 */
public final class VodModelQuery implements Callable {
   /**
    * Supplies the database the query runs against.
    */
   public final VodDaoImpl dao;
   /**
    * Held from construction until call releases it, after which it must not be reused.
    */
   public final RoomSQLiteQuery statement;

   /**
    * Only stores the two references; no database work happens until call.
    */
   public VodModelQuery(VodDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // No cancellation signal is passed, so the read runs to completion once started.
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
      VodModel model;
      try {
         // Every lookup runs even for an empty result, so a query missing any of these columns
         // throws here instead of returning null.
         int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
         int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
         int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
         int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
         int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
         int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
         int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
         int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
         int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
         int rating5BasedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
         int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
         int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
         int containerExtensionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
         int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
         int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
         int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
         int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
         int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
         int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
         int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
         int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
         int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
         int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
         int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
         int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "release_date");
         int videoCodecColumn = CursorUtil.getColumnIndexOrThrow(cursor, "video_codec");
         int audioCodecColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audio_codec");
         int qualityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
         int bitrateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
         int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
         int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
         int certificationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
         int certificationCountryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
         int contentKeywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
         int backdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
         int plotColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
         int castColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
         int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int durationSecColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration_sec");
         // These names must match the result's column names; the mix of snake_case and camelCase
         // follows those columns, as with rating_5based next to userAgent.
         int playableLinkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playable_link");
         // Only the first row is read and any further rows are ignored; for example, two matching
         // rows give the model for whichever row the cursor yields first.
         if (cursor.moveToFirst()) {
            // The numeric columns are read without an isNull test, unlike the text columns.
            long uid = cursor.getLong(uidColumn);
            long connectionId = cursor.getLong(connectionIdColumn);
            long num = cursor.getLong(numColumn);
            int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
            String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
            String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
            // stream_type stays a raw string here, whereas CategoryListQuery parses its stream
            // type into PSStreamType.
            String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
            String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
            String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
            String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
            // year, rating, rating_5based and added are kept as text exactly as stored, with no
            // numeric parsing.
            String year = cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn);
            String rating = cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn);
            String rating5Based = cursor.isNull(rating5BasedColumn) ? null : cursor.getString(rating5BasedColumn);
            String added = cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn);
            String customSid = cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn);
            String containerExtension = cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn);
            String directSource = cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn);
            String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
            // The five flags treat 0 as false and any other stored integer as true, so 1 and -1
            // both read as true.
            boolean isAdult = cursor.getInt(isAdultColumn) != 0;
            boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
            boolean favourite = cursor.getInt(favouriteColumn) != 0;
            boolean hidden = cursor.getInt(hiddenColumn) != 0;
            boolean archive = cursor.getInt(archiveColumn) != 0;
            String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
            String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
            String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
            String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
            String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
            String videoCodec = cursor.isNull(videoCodecColumn) ? null : cursor.getString(videoCodecColumn);
            String audioCodec = cursor.isNull(audioCodecColumn) ? null : cursor.getString(audioCodecColumn);
            String quality = cursor.isNull(qualityColumn) ? null : cursor.getString(qualityColumn);
            // bitrate is read as a long while quality stays text; both come straight from their
            // columns.
            long bitrate = cursor.getLong(bitrateColumn);
            String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
            // profileUId is read as a number and profileId as text; they are separate columns, and
            // both go into the model.
            long profileUId = cursor.getLong(profileUIdColumn);
            String certification = cursor.isNull(certificationColumn) ? null : cursor.getString(certificationColumn);
            String certificationCountry = cursor.isNull(certificationCountryColumn) ? null : cursor.getString(certificationCountryColumn);
            String contentKeyword = cursor.isNull(contentKeywordColumn) ? null : cursor.getString(contentKeywordColumn);
            String backdrop = cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn);
            String plot = cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn);
            String cast = cursor.isNull(castColumn) ? null : cursor.getString(castColumn);
            // duration keeps its stored text form while duration_sec is read as a long; both are
            // passed on unchanged.
            String duration = cursor.isNull(durationColumn) ? null : cursor.getString(durationColumn);
            long durationSec = cursor.getLong(durationSecColumn);
            String playableLink = cursor.isNull(playableLinkColumn) ? null : cursor.getString(playableLinkColumn);
            // The 44 arguments are positional and must follow VodModel's constructor order; most
            // neighbours are Strings, so swapping two compiles and silently mixes up fields.
            model = new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId,
                  categoryName, streamType, streamId, name, streamIcon, year, rating, rating5Based, added, customSid,
                  containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive,
                  tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate,
                  profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast,
                  duration, durationSec, playableLink);
         } else {
            // No row means no model: the caller gets null, not an exception.
            model = null;
         }
      } finally {
         // Runs on success and on exception alike, closing the cursor and returning the statement
         // to Room's pool.
         cursor.close();
         this.statement.release();
      }
      // model is assigned on both branches, so the value returned is either the built VodModel or
      // null.
      return model;
   }
}
