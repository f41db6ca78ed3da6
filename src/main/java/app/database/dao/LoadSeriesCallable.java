/*
 * Runs a prepared Room query against the series DAO's database and maps every result row into a
 * SeriesModel. The models come back as an ArrayList in cursor order, and an empty result gives an
 * empty list, never null. Each column's position is looked up by name once before the loop. Each
 * row then reads text columns with a null check, counters and ids as primitives, and flag columns
 * as integers compared against zero. The cursor is closed and the query released in a finally
 * block, so both happen even when reading throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadSeriesCallable implements Callable {
   public final SeriesDaoImpl this$0;
   /**
    * The query to run, with its arguments already bound; call releases it at the end, so an
    * instance supports a single call.
    */
   public final androidx.room.RoomSQLiteQuery $_statement;


   public LoadSeriesCallable(SeriesDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
      this.this$0 = dao;
      this.$_statement = query;
   }

   @Override
   public final Object call() {
      // false asks DBUtil not to copy the cursor, and null passes no cancellation signal, so the
      // query cannot be cancelled from here.
      Cursor cursor = androidx.room.util.DBUtil.query(this.this$0.database, this.$_statement, false, null);

      ArrayList list;
      try {
         // All 37 indexes are resolved up front; getColumnIndexOrThrow throws
         // IllegalArgumentException on a missing column, so a query without any one of them fails
         // before a single row is read.
         int i = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int num = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "num");
         int chi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
         int dci = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
         int ci = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
         int cn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
         int n = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int ix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
         int st = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
         int ip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "plot");
         int ic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cast");
         // id holds the index of the director column, not a row id; ix holds series_id.
         int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "director");
         int ig = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "genre");
         int lr = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
         int lm = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
         int ye = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "year");
         int rt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating");
         int rb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
         int bg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
         int yt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
         int ep = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
         int cv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cover");
         int ua = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
         int pc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
         int fa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
         int hi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
         int ar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "archive");
         int ti = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
         int tl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
         int tb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
         int adult = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
         int profileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
         int profileUID = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
         int cert = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "certification");
         int certCountry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
         int keyword = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");


         // getCount sizes the list to the row count so adding never has to grow it; zero rows
         // leave it empty.
         list = new ArrayList(cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits every row, including the
         // first, exactly once and stops when rows run out.
         while(cursor.moveToNext()) {
            // uid, connectionId and num are read as primitives with no null check, so a NULL in
            // any of them reads as 0.
            long uid = cursor.getLong(i);
            long connectionId = cursor.getLong(connectId);
            long number = cursor.getLong(num);
            // channelCountPerGroup and defaultCategoryIndex are read as ints and likewise read
            // NULL as 0.
            int channelCountPerGroup = cursor.getInt(chi);
            int defaultCategoryIndex = cursor.getInt(dci);
            // Each text column follows the same pattern: isNull is checked first so SQL NULL
            // becomes Java null instead of depending on what getString returns for an empty cell.
            String categoryId;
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

            // releaseDate, year, rating and rating_5based stay strings exactly as stored; no
            // parsing or number conversion happens here.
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

            // episode_run_time is also kept as text, not a number, so any formatting is left to
            // the caller.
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

            // Flags are stored as integers and any non-zero value reads as true, not only 1.
            // Example: 0 gives false, while 1 or 2 give true; NULL reads as 0 and so as false.
            boolean parentalControl;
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

            // The three TMDB columns are nullable text, so a series without external metadata
            // carries nulls here.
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

            // is_adult follows the same non-zero rule as the other flags.
            boolean isAdult;
            if (cursor.getInt(adult) != 0) {
               isAdult = true;
            } else {
               isAdult = false;
            }

            // profileId is a nullable string, while profileUId just below is a separate column
            // read as a primitive long, so a NULL there reads as 0.
            String profileIdValue;
            if (cursor.isNull(profileId)) {
               profileIdValue = null;
            } else {
               profileIdValue = cursor.getString(profileId);
            }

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

            // content_keyword is the last of the 37 columns and the last constructor argument.
            String contentKeyword;
            if (cursor.isNull(keyword)) {
               contentKeyword = null;
            } else {
               contentKeyword = cursor.getString(keyword);
            }

            // The constructor takes all 37 values by position, so they must follow the model's
            // parameter order; swapping two adjacent string arguments would still compile but
            // would store the wrong data.
            SeriesModel series = new SeriesModel(uid, connectionId, number, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop, isAdult, profileIdValue, profileUIdValue, certification, certificationCountry, contentKeyword);
            list.add(series);
         }
      } finally {
         // These run even if a column read or the constructor throws; the partly filled list is
         // then discarded along with the exception.
         cursor.close();
         this.$_statement.release();
      }

      return list;
   }
}
