package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Maps the first row of the result to a SeriesModel, returning null when no row matches; later
 * rows are ignored.
 */
public final class SeriesQueryCallable2 implements Callable {
   public final SeriesDaoImpl dao;
   public final z1_2 query;

   public SeriesQueryCallable2(SeriesDaoImpl dao, z1_2 query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = b_2.f(dao.database, query, false, null);
      SeriesModel model;
      try {
         // Every index is resolved by column name before any row is read, so the cursor's column
         // order is free, but all named columns must exist in the result.
         int uidIndex = a_2.e(cursor, "uid");
         int connectionIdIndex = a_2.e(cursor, "connectionId");
         int numIndex = a_2.e(cursor, "num");
         int channelCountPerGroupIndex = a_2.e(cursor, "channel_count_per_group");
         int defaultCategoryIndexIndex = a_2.e(cursor, "default_category_index");
         int categoryIdIndex = a_2.e(cursor, "category_id");
         int categoryNameIndex = a_2.e(cursor, "category_name");
         int nameIndex = a_2.e(cursor, "name");
         int seriesIdIndex = a_2.e(cursor, "series_id");
         int streamTypeIndex = a_2.e(cursor, "stream_type");
         int plotIndex = a_2.e(cursor, "plot");
         int castIndex = a_2.e(cursor, "cast");
         int directorIndex = a_2.e(cursor, "director");
         int genreIndex = a_2.e(cursor, "genre");
         int releaseDateIndex = a_2.e(cursor, "releaseDate");
         int lastModifiedIndex = a_2.e(cursor, "last_modified");
         int yearIndex = a_2.e(cursor, "year");
         int ratingIndex = a_2.e(cursor, "rating");
         int rating5BasedIndex = a_2.e(cursor, "rating_5based");
         int backdropIndex = a_2.e(cursor, "backdrop");
         int youtubeTrailerIndex = a_2.e(cursor, "youtube_trailer");
         int episodeRunTimeIndex = a_2.e(cursor, "episode_run_time");
         int coverIndex = a_2.e(cursor, "cover");
         int userAgentIndex = a_2.e(cursor, "userAgent");
         int parentalControlIndex = a_2.e(cursor, "parental_control");
         int favouriteIndex = a_2.e(cursor, "favourite");
         int hiddenIndex = a_2.e(cursor, "hidden");
         int archiveIndex = a_2.e(cursor, "archive");
         int tmdbIdIndex = a_2.e(cursor, "tmdb_id");
         int tmdbLogoIndex = a_2.e(cursor, "tmdb_logo");
         int tmdbBackdropIndex = a_2.e(cursor, "tmdb_backdrop");
         int isAdultIndex = a_2.e(cursor, "is_adult");
         int profileIdIndex = a_2.e(cursor, "profileId");
         int profileUIdIndex = a_2.e(cursor, "profileUId");
         int certificationIndex = a_2.e(cursor, "certification");
         int certificationCountryIndex = a_2.e(cursor, "certification_country");
         int contentKeywordIndex = a_2.e(cursor, "content_keyword");
         // Only the first row is read, so a query that can match several series yields just one of
         // them.
         if (cursor.moveToFirst()) {
            // Numeric columns are read without null checks; a NULL in them comes back as 0 rather
            // than null.
            long uid = cursor.getLong(uidIndex);
            long connectionId = cursor.getLong(connectionIdIndex);
            long num = cursor.getLong(numIndex);
            int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
            // Text columns are null-checked so NULL stays null instead of being coerced.
            String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
            String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String seriesId = cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex);
            String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
            String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
            String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
            String director = cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex);
            String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
            String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
            String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
            String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
            String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
            String rating5Based = cursor.isNull(rating5BasedIndex) ? null : cursor.getString(rating5BasedIndex);
            String backdrop = cursor.isNull(backdropIndex) ? null : cursor.getString(backdropIndex);
            String youtubeTrailer = cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex);
            String episodeRunTime = cursor.isNull(episodeRunTimeIndex) ? null : cursor.getString(episodeRunTimeIndex);
            String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
            String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
            // Flags are stored as integers; any nonzero value reads as true.
            boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
            boolean favourite = cursor.getInt(favouriteIndex) != 0;
            boolean hidden = cursor.getInt(hiddenIndex) != 0;
            boolean archive = cursor.getInt(archiveIndex) != 0;
            String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
            String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
            String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
            boolean isAdult = cursor.getInt(isAdultIndex) != 0;
            String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
            long profileUId = cursor.getLong(profileUIdIndex);
            String certification = cursor.isNull(certificationIndex) ? null : cursor.getString(certificationIndex);
            String certificationCountry = cursor.isNull(certificationCountryIndex) ? null : cursor.getString(certificationCountryIndex);
            String contentKeyword = cursor.isNull(contentKeywordIndex) ? null : cursor.getString(contentKeywordIndex);
            // The constructor arguments are positional and must follow SeriesModel's parameter
            // order exactly; a swap between same-typed strings would compile silently.
            model = new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId,
                  categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified,
                  year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent,
                  parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileId,
                  profileUId, certification, certificationCountry, contentKeyword);
         } else {
            model = null;
         }
      } finally {
         // Cleanup runs on both success and exception paths.
         cursor.close();
         query.release();
      }

      return model;
   }
}
