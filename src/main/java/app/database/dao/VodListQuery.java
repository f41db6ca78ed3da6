package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Maps every row of a VOD query to a VodModel, in cursor order. The query object is single use: it
 * is released once the cursor is closed.
 */
public final class VodListQuery implements Callable {
   public final z1_2 query;
   public final VodDaoImpl dao;

   public VodListQuery(VodDaoImpl dao, z1_2 query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The cursor is opened outside the try, so if opening fails there is no cursor to close and
      // the query is not released here.
      Cursor cursor = b_2.f(this.dao.database, this.query, false, null);

      ArrayList list;
      try {
         // Each column index is looked up by name once, before the loop, so rows are read by index
         // and not by name lookup per row.
         int uidColumn = a_2.e(cursor, "uid");
         int connectionIdColumn = a_2.e(cursor, "connectionId");
         int numColumn = a_2.e(cursor, "num");
         int channelCountPerGroupColumn = a_2.e(cursor, "channel_count_per_group");
         int defaultCategoryIndexColumn = a_2.e(cursor, "default_category_index");
         int categoryIdColumn = a_2.e(cursor, "category_id");
         int categoryNameColumn = a_2.e(cursor, "category_name");
         int streamTypeColumn = a_2.e(cursor, "stream_type");
         int streamIdColumn = a_2.e(cursor, "stream_id");
         int nameColumn = a_2.e(cursor, "name");
         int streamIconColumn = a_2.e(cursor, "stream_icon");
         int yearColumn = a_2.e(cursor, "year");
         int ratingColumn = a_2.e(cursor, "rating");
         int rating5BasedColumn = a_2.e(cursor, "rating_5based");
         int addedColumn = a_2.e(cursor, "added");
         int customSidColumn = a_2.e(cursor, "custom_sid");
         int containerExtensionColumn = a_2.e(cursor, "container_extension");
         int directSourceColumn = a_2.e(cursor, "direct_source");
         int userAgentColumn = a_2.e(cursor, "userAgent");
         int isAdultColumn = a_2.e(cursor, "is_adult");
         int parentalControlColumn = a_2.e(cursor, "parental_control");
         int favouriteColumn = a_2.e(cursor, "favourite");
         int hiddenColumn = a_2.e(cursor, "hidden");
         int archiveColumn = a_2.e(cursor, "archive");
         int tmdbIdColumn = a_2.e(cursor, "tmdb_id");
         int tmdbLogoColumn = a_2.e(cursor, "tmdb_logo");
         int tmdbBackdropColumn = a_2.e(cursor, "tmdb_backdrop");
         int genreColumn = a_2.e(cursor, "genre");
         int releaseDateColumn = a_2.e(cursor, "release_date");
         int videoCodecColumn = a_2.e(cursor, "video_codec");
         int audioCodecColumn = a_2.e(cursor, "audio_codec");
         int qualityColumn = a_2.e(cursor, "quality");
         int bitrateColumn = a_2.e(cursor, "bitrate");
         int profileIdColumn = a_2.e(cursor, "profileId");
         int profileUIdColumn = a_2.e(cursor, "profileUId");
         int certificationColumn = a_2.e(cursor, "certification");
         int certificationCountryColumn = a_2.e(cursor, "certification_country");
         int contentKeywordColumn = a_2.e(cursor, "content_keyword");
         int backdropColumn = a_2.e(cursor, "backdrop");
         int plotColumn = a_2.e(cursor, "plot");
         int castColumn = a_2.e(cursor, "cast");
         int durationColumn = a_2.e(cursor, "duration");
         int durationSecColumn = a_2.e(cursor, "duration_sec");
         int playableLinkColumn = a_2.e(cursor, "playable_link");
         // The list is presized to the row count. An empty result gives an empty list, never null.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            long uid = cursor.getLong(uidColumn);
            long connectionId = cursor.getLong(connectionIdColumn);
            long num = cursor.getLong(numColumn);
            // Numeric columns are read without a null check, so a SQL NULL in them comes back as 0
            // from the cursor.
            int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
            String categoryId;
            // Text columns keep SQL NULL as Java null rather than turning it into an empty string.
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

            boolean isAdult;
            // Flags are stored as integers. Any nonzero value reads as true, and NULL reads as 0
            // and so false.
            if (cursor.getInt(isAdultColumn) != 0) {
               isAdult = true;
            } else {
               isAdult = false;
            }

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

            String releaseDate;
            if (cursor.isNull(releaseDateColumn)) {
               releaseDate = null;
            } else {
               releaseDate = cursor.getString(releaseDateColumn);
            }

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

            long bitrate = cursor.getLong(bitrateColumn);
            String profileId;
            if (cursor.isNull(profileIdColumn)) {
               profileId = null;
            } else {
               profileId = cursor.getString(profileIdColumn);
            }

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

            String cast;
            if (cursor.isNull(castColumn)) {
               cast = null;
            } else {
               cast = cursor.getString(castColumn);
            }

            String duration;
            if (cursor.isNull(durationColumn)) {
               duration = null;
            } else {
               duration = cursor.getString(durationColumn);
            }

            long durationSec = cursor.getLong(durationSecColumn);
            String playableLink;
            if (cursor.isNull(playableLinkColumn)) {
               playableLink = null;
            } else {
               playableLink = cursor.getString(playableLinkColumn);
            }

            // The argument order must match the VodModel constructor exactly. Several neighbouring
            // arguments share a type, so a swap would still compile and silently mix up fields.
            VodModel model = new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5Based, added, customSid, containerExtension, directSource, userAgent, isAdult, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, genre, releaseDate, videoCodec, audioCodec, quality, bitrate, profileId, profileUId, certification, certificationCountry, contentKeyword, backdrop, plot, cast, duration, durationSec, playableLink);
            list.add(model);
         }
      } finally {
         // The cursor is closed and the query released even when reading a row throws.
         cursor.close();
         this.query.release();
      }

      return list;
   }
}
