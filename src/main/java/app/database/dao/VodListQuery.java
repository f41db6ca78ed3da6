/*
 * Runs a prepared query and maps every result row into a VodModel, returning the results as an
 * ArrayList in cursor order. All 44 column indexes are resolved by name once before the loop, so
 * the query may select the columns in any order but must include every one. Within a row, text
 * columns are null-checked, six numeric columns are read with getLong, two with getInt, and five
 * flag columns become booleans; the 44 values then go to the VodModel constructor in a fixed
 * order. The cursor is closed and the query released in finally, whether or not mapping succeeds.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodListQuery implements Callable {
   public final RoomSQLiteQuery query;
   public final VodDaoImpl dao;

   public VodListQuery(VodDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // false leaves the cursor uncopied and null passes no cancellation signal; rows are read
      // straight from dao.database.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         // Each lookup throws if the result lacks that column name, so a query that omits even one
         // of these 44 columns fails here before any row is read.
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
         // userAgent, profileId and profileUId use camel-case names, unlike the snake-case columns
         // around them, so they must be spelled exactly as written here.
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
         // profileId and profileUId are separate columns, one read as text and one as a long, so
         // the query has to select both.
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
         int playableLinkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playable_link");
         // Presized from getCount so the list does not grow while filling; an empty result returns
         // an empty list, not null.
         list = new ArrayList(cursor.getCount());

         // Each pass reads one row into locals and appends one VodModel, so the list length equals
         // the row count.
         while (cursor.moveToNext()) {
            // uid, connectionId and num are read with getLong and no null check, unlike the text
            // columns.
            long uid = cursor.getLong(uidColumn);
            long connectionId = cursor.getLong(connectionIdColumn);
            long num = cursor.getLong(numColumn);
            // The two per-group values are read with getInt, so they come back as 32-bit ints.
            int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
            // Every text column follows this pattern: isNull is checked first, so a SQL NULL
            // reaches the model as a Java null.
            String categoryId;
            if (cursor.isNull(categoryIdColumn)) {
               categoryId = null;
            } else {
               categoryId = cursor.getString(categoryIdColumn);
            }

            String categoryName;
            if (cursor.isNull(categoryNameColumn)) {
               categoryName = null;
            } else {
               categoryName = cursor.getString(categoryNameColumn);
            }

            String streamType;
            if (cursor.isNull(streamTypeColumn)) {
               streamType = null;
            } else {
               streamType = cursor.getString(streamTypeColumn);
            }

            String streamId;
            if (cursor.isNull(streamIdColumn)) {
               streamId = null;
            } else {
               streamId = cursor.getString(streamIdColumn);
            }

            String name;
            if (cursor.isNull(nameColumn)) {
               name = null;
            } else {
               name = cursor.getString(nameColumn);
            }

            String streamIcon;
            if (cursor.isNull(streamIconColumn)) {
               streamIcon = null;
            } else {
               streamIcon = cursor.getString(streamIconColumn);
            }

            // year, rating and rating_5based are read as strings, not numbers, so the model gets
            // the stored text as it is.
            String year;
            if (cursor.isNull(yearColumn)) {
               year = null;
            } else {
               year = cursor.getString(yearColumn);
            }

            String rating;
            if (cursor.isNull(ratingColumn)) {
               rating = null;
            } else {
               rating = cursor.getString(ratingColumn);
            }

            String rating5Based;
            if (cursor.isNull(rating5BasedColumn)) {
               rating5Based = null;
            } else {
               rating5Based = cursor.getString(rating5BasedColumn);
            }

            String added;
            if (cursor.isNull(addedColumn)) {
               added = null;
            } else {
               added = cursor.getString(addedColumn);
            }

            String customSid;
            if (cursor.isNull(customSidColumn)) {
               customSid = null;
            } else {
               customSid = cursor.getString(customSidColumn);
            }

            String containerExtension;
            if (cursor.isNull(containerExtensionColumn)) {
               containerExtension = null;
            } else {
               containerExtension = cursor.getString(containerExtensionColumn);
            }

            String directSource;
            if (cursor.isNull(directSourceColumn)) {
               directSource = null;
            } else {
               directSource = cursor.getString(directSourceColumn);
            }

            String userAgent;
            if (cursor.isNull(userAgentColumn)) {
               userAgent = null;
            } else {
               userAgent = cursor.getString(userAgentColumn);
            }

            // Flags are stored as integers and become booleans by comparison with 0: 0 gives
            // false, and any other value, such as 1 or 2, gives true.
            boolean isAdult;
            if (cursor.getInt(isAdultColumn) != 0) {
               isAdult = true;
            } else {
               isAdult = false;
            }

            // parental_control, favourite, hidden and archive use the same non-zero test, so none
            // of the five flags can be null in the model.
            boolean parentalControl;
            if (cursor.getInt(parentalControlColumn) != 0) {
               parentalControl = true;
            } else {
               parentalControl = false;
            }

            boolean favourite;
            if (cursor.getInt(favouriteColumn) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            boolean hidden;
            if (cursor.getInt(hiddenColumn) != 0) {
               hidden = true;
            } else {
               hidden = false;
            }

            boolean archive;
            if (cursor.getInt(archiveColumn) != 0) {
               archive = true;
            } else {
               archive = false;
            }

            // tmdb_id is read as text, not as a number, and may be null.
            String tmdbId;
            if (cursor.isNull(tmdbIdColumn)) {
               tmdbId = null;
            } else {
               tmdbId = cursor.getString(tmdbIdColumn);
            }

            String tmdbLogo;
            if (cursor.isNull(tmdbLogoColumn)) {
               tmdbLogo = null;
            } else {
               tmdbLogo = cursor.getString(tmdbLogoColumn);
            }

            String tmdbBackdrop;
            if (cursor.isNull(tmdbBackdropColumn)) {
               tmdbBackdrop = null;
            } else {
               tmdbBackdrop = cursor.getString(tmdbBackdropColumn);
            }

            String genre;
            if (cursor.isNull(genreColumn)) {
               genre = null;
            } else {
               genre = cursor.getString(genreColumn);
            }

            // release_date is taken as text with no parsing, so its format is whatever the table
            // holds.
            String releaseDate;
            if (cursor.isNull(releaseDateColumn)) {
               releaseDate = null;
            } else {
               releaseDate = cursor.getString(releaseDateColumn);
            }

            // video_codec, audio_codec and quality are free text here, and nothing checks their
            // values.
            String videoCodec;
            if (cursor.isNull(videoCodecColumn)) {
               videoCodec = null;
            } else {
               videoCodec = cursor.getString(videoCodecColumn);
            }

            String audioCodec;
            if (cursor.isNull(audioCodecColumn)) {
               audioCodec = null;
            } else {
               audioCodec = cursor.getString(audioCodecColumn);
            }

            String quality;
            if (cursor.isNull(qualityColumn)) {
               quality = null;
            } else {
               quality = cursor.getString(qualityColumn);
            }

            // bitrate is read with getLong and no null check, so it arrives as a primitive long.
            long bitrate = cursor.getLong(bitrateColumn);
            String profileId;
            if (cursor.isNull(profileIdColumn)) {
               profileId = null;
            } else {
               profileId = cursor.getString(profileIdColumn);
            }

            // profileUId is read as a long right after the text profileId, matching the
            // constructor's order.
            long profileUId = cursor.getLong(profileUIdColumn);
            String certification;
            if (cursor.isNull(certificationColumn)) {
               certification = null;
            } else {
               certification = cursor.getString(certificationColumn);
            }

            String certificationCountry;
            if (cursor.isNull(certificationCountryColumn)) {
               certificationCountry = null;
            } else {
               certificationCountry = cursor.getString(certificationCountryColumn);
            }

            String contentKeyword;
            if (cursor.isNull(contentKeywordColumn)) {
               contentKeyword = null;
            } else {
               contentKeyword = cursor.getString(contentKeywordColumn);
            }

            String backdrop;
            if (cursor.isNull(backdropColumn)) {
               backdrop = null;
            } else {
               backdrop = cursor.getString(backdropColumn);
            }

            String plot;
            if (cursor.isNull(plotColumn)) {
               plot = null;
            } else {
               plot = cursor.getString(plotColumn);
            }

            // cast is read as a single string, and no splitting happens here.
            String cast;
            if (cursor.isNull(castColumn)) {
               cast = null;
            } else {
               cast = cursor.getString(castColumn);
            }

            // duration is kept as text, while duration_sec below is read as a long; the model gets
            // both.
            String duration;
            if (cursor.isNull(durationColumn)) {
               duration = null;
            } else {
               duration = cursor.getString(durationColumn);
            }

            long durationSec = cursor.getLong(durationSecColumn);
            String playableLink;
            // playable_link is the last column read, and its local is the constructor's final
            // argument.
            if (cursor.isNull(playableLinkColumn)) {
               playableLink = null;
            } else {
               playableLink = cursor.getString(playableLinkColumn);
            }

            // The 44 arguments must stay in the VodModel constructor's parameter order; adding a
            // column means changing the index lookup, the per-row read and this call together.
            VodModel model = new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5Based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate, profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast, duration, durationSec, playableLink);
            // Rows are appended in cursor order, so any ORDER BY in the query carries into the
            // list.
            list.add(model);
         }
      } finally {
         // Both run even if a read or the constructor throws, so the cursor is closed and the
         // query returned before the exception leaves.
         cursor.close();
         this.query.release();
      }

      // Reached only when the loop finishes, so list holds one VodModel per row.
      return list;
   }
}
