package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query into SeriesModel objects; the query is released when the read
 * finishes.
 */
public final class LoadSeriesCallable implements Callable {
   public final SeriesDaoImpl this$0;
   public final v9.z1_2 $_statement;


   public LoadSeriesCallable(SeriesDaoImpl dao, v9.z1_2 query) {
      this.this$0 = dao;
      this.$_statement = query;
   }

   @Override
   public final Object call() {
      // The cursor is opened without cancellation support.
      Cursor cursor = z9.b_2.f(this.this$0.database, this.$_statement, false, null);

      ArrayList list;
      try {
         // Column indices are looked up once by name, so the query's column order does not matter,
         // but each named column must exist.
         int i = z9.a_2.e(cursor, "uid");
         int connectId = z9.a_2.e(cursor, "connectionId");
         int num = z9.a_2.e(cursor, "num");
         int chi = z9.a_2.e(cursor, "channel_count_per_group");
         int dci = z9.a_2.e(cursor, "default_category_index");
         int ci = z9.a_2.e(cursor, "category_id");
         int cn = z9.a_2.e(cursor, "category_name");
         int n = z9.a_2.e(cursor, "name");
         int ix = z9.a_2.e(cursor, "series_id");
         int st = z9.a_2.e(cursor, "stream_type");
         int ip = z9.a_2.e(cursor, "plot");
         int ic = z9.a_2.e(cursor, "cast");
         int id = z9.a_2.e(cursor, "director");
         int ig = z9.a_2.e(cursor, "genre");
         int lr = z9.a_2.e(cursor, "releaseDate");
         int lm = z9.a_2.e(cursor, "last_modified");
         int ye = z9.a_2.e(cursor, "year");
         int rt = z9.a_2.e(cursor, "rating");
         int rb = z9.a_2.e(cursor, "rating_5based");
         int bg = z9.a_2.e(cursor, "backdrop");
         int yt = z9.a_2.e(cursor, "youtube_trailer");
         int ep = z9.a_2.e(cursor, "episode_run_time");
         int cv = z9.a_2.e(cursor, "cover");
         int ua = z9.a_2.e(cursor, "userAgent");
         int pc = z9.a_2.e(cursor, "parental_control");
         int fa = z9.a_2.e(cursor, "favourite");
         int hi = z9.a_2.e(cursor, "hidden");
         int ar = z9.a_2.e(cursor, "archive");
         int ti = z9.a_2.e(cursor, "tmdb_id");
         int tl = z9.a_2.e(cursor, "tmdb_logo");
         int tb = z9.a_2.e(cursor, "tmdb_backdrop");
         int adult = z9.a_2.e(cursor, "is_adult");
         int profileId = z9.a_2.e(cursor, "profileId");
         int profileUID = z9.a_2.e(cursor, "profileUId");
         int cert = z9.a_2.e(cursor, "certification");
         int certCountry = z9.a_2.e(cursor, "certification_country");
         int keyword = z9.a_2.e(cursor, "content_keyword");


         // The list is presized to the row count; an empty result gives an empty list, never null.
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Numeric columns are read without a null check, so a NULL value there comes back as
            // 0.
            long uid = cursor.getLong(i);
            long connectionId = cursor.getLong(connectId);
            long number = cursor.getLong(num);
            int channelCountPerGroup = cursor.getInt(chi);
            int defaultCategoryIndex = cursor.getInt(dci);
            String categoryId;
            // Text columns keep NULL as Java null rather than an empty string.
            if (cursor.isNull(ci)) {
               categoryId = null;
            } else {
               categoryId = cursor.getString(ci);
            }

            String categoryName;
            if (cursor.isNull(cn)) {
               categoryName = null;
            } else {
               categoryName = cursor.getString(cn);
            }

            String name;
            if (cursor.isNull(n)) {
               name = null;
            } else {
               name = cursor.getString(n);
            }

            String seriesId;
            if (cursor.isNull(ix)) {
               seriesId = null;
            } else {
               seriesId = cursor.getString(ix);
            }

            String streamType;
            if (cursor.isNull(st)) {
               streamType = null;
            } else {
               streamType = cursor.getString(st);
            }

            String plot;
            if (cursor.isNull(ip)) {
               plot = null;
            } else {
               plot = cursor.getString(ip);
            }

            String cast;
            if (cursor.isNull(ic)) {
               cast = null;
            } else {
               cast = cursor.getString(ic);
            }

            String director;
            if (cursor.isNull(id)) {
               director = null;
            } else {
               director = cursor.getString(id);
            }

            String genre;
            if (cursor.isNull(ig)) {
               genre = null;
            } else {
               genre = cursor.getString(ig);
            }

            String releaseDate;
            if (cursor.isNull(lr)) {
               releaseDate = null;
            } else {
               releaseDate = cursor.getString(lr);
            }

            String lastModified;
            if (cursor.isNull(lm)) {
               lastModified = null;
            } else {
               lastModified = cursor.getString(lm);
            }

            String year;
            if (cursor.isNull(ye)) {
               year = null;
            } else {
               year = cursor.getString(ye);
            }

            String rating;
            if (cursor.isNull(rt)) {
               rating = null;
            } else {
               rating = cursor.getString(rt);
            }

            String rating5Based;
            if (cursor.isNull(rb)) {
               rating5Based = null;
            } else {
               rating5Based = cursor.getString(rb);
            }

            String backdrop;
            if (cursor.isNull(bg)) {
               backdrop = null;
            } else {
               backdrop = cursor.getString(bg);
            }

            String youtubeTrailer;
            if (cursor.isNull(yt)) {
               youtubeTrailer = null;
            } else {
               youtubeTrailer = cursor.getString(yt);
            }

            String episodeRunTime;
            if (cursor.isNull(ep)) {
               episodeRunTime = null;
            } else {
               episodeRunTime = cursor.getString(ep);
            }

            String cover;
            if (cursor.isNull(cv)) {
               cover = null;
            } else {
               cover = cursor.getString(cv);
            }

            String userAgent;
            if (cursor.isNull(ua)) {
               userAgent = null;
            } else {
               userAgent = cursor.getString(ua);
            }

            boolean parentalControl;
            // Flags are stored as integers, and any nonzero value counts as true; NULL reads as 0,
            // which is false.
            if (cursor.getInt(pc) != 0) {
               parentalControl = true;
            } else {
               parentalControl = false;
            }

            boolean favourite;
            if (cursor.getInt(fa) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            boolean hidden;
            if (cursor.getInt(hi) != 0) {
               hidden = true;
            } else {
               hidden = false;
            }

            boolean archive;
            if (cursor.getInt(ar) != 0) {
               archive = true;
            } else {
               archive = false;
            }

            String tmdbId;
            if (cursor.isNull(ti)) {
               tmdbId = null;
            } else {
               tmdbId = cursor.getString(ti);
            }

            String tmdbLogo;
            if (cursor.isNull(tl)) {
               tmdbLogo = null;
            } else {
               tmdbLogo = cursor.getString(tl);
            }

            String tmdbBackdrop;
            if (cursor.isNull(tb)) {
               tmdbBackdrop = null;
            } else {
               tmdbBackdrop = cursor.getString(tb);
            }

            boolean isAdult;
            if (cursor.getInt(adult) != 0) {
               isAdult = true;
            } else {
               isAdult = false;
            }

            String profileIdValue;
            if (cursor.isNull(profileId)) {
               profileIdValue = null;
            } else {
               profileIdValue = cursor.getString(profileId);
            }

            // The profile uid is a primitive, so NULL becomes 0.
            long profileUIdValue = cursor.getLong(profileUID);
            String certification;
            if (cursor.isNull(cert)) {
               certification = null;
            } else {
               certification = cursor.getString(cert);
            }

            String certificationCountry;
            if (cursor.isNull(certCountry)) {
               certificationCountry = null;
            } else {
               certificationCountry = cursor.getString(certCountry);
            }

            String contentKeyword;
            if (cursor.isNull(keyword)) {
               contentKeyword = null;
            } else {
               contentKeyword = cursor.getString(keyword);
            }

            // The constructor arguments are positional and must stay in SeriesModel's parameter
            // order.
            SeriesModel series = new SeriesModel(uid, connectionId, number, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileIdValue, profileUIdValue, certification, certificationCountry, contentKeyword);
            list.add(series);
         }
      } finally {
         // The cursor is closed and the query released even when mapping throws.
         cursor.close();
         this.$_statement.release();
      }

      return list;
   }
}
