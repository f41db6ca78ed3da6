/*
 * Runs a prepared Room query against the DAO's database and turns the first result row, if there
 * is one, into a CategoryContentModel. It returns null when the query yields no rows. Column
 * positions are looked up by name before any row is read, so the query must select every listed
 * column. The cursor is closed and the query released in a finally block, whether reading succeeds
 * or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel;

import java.util.concurrent.Callable;

public final class LoadCategoryContentCallable implements Callable {
   public final PlaylistDaoHolder this$0;
   /**
    * The query with its arguments already bound; call releases it at the end, so one instance
    * serves one call.
    */
   public final androidx.room.RoomSQLiteQuery $_statement;

   public LoadCategoryContentCallable(PlaylistDaoHolder dao, androidx.room.RoomSQLiteQuery query) {
      this.this$0 = dao;
      this.$_statement = query;
   }

   @Override
   public final Object call() {
      // false asks DBUtil not to copy the cursor, and null means no cancellation signal is passed,
      // so the query runs to completion.
      Cursor cursor = androidx.room.util.DBUtil.query(this.this$0.database, this.$_statement, false, null);

      CategoryContentModel model;
      try {
         // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a query
         // lacking any of these fourteen columns fails before a row is read.
         int i = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
         int cid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
         int contentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
         int cty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
         int cu = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content_url");
         int ep = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episode");
         int se = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "season");
         int pi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
         int imi = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imdb");
         int ti = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdb");
         int profileUIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
         int categoryUIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryUId");

         // Only the first row is read and any later rows are ignored; an empty result gives a null
         // model.
         if (cursor.moveToFirst()) {
            // uid and connectionId are read as primitives without a null check, so a NULL in
            // either column comes back as 0.
            long uid = cursor.getLong(i);
            long connectionId = cursor.getLong(connectId);
            // season starts as null and is only overwritten when its column holds a value, which
            // reaches the same result as the if-else used for the other fields.
            Integer season = null;
            String idValue;
            if (cursor.isNull(id)) {
               idValue = null;
            } else {
               idValue = cursor.getString(id);
            }

            String categoryId;
            if (cursor.isNull(cid)) {
               categoryId = null;
            } else {
               categoryId = cursor.getString(cid);
            }

            String contentIdValue;
            if (cursor.isNull(contentId)) {
               contentIdValue = null;
            } else {
               contentIdValue = cursor.getString(contentId);
            }

            String contentType;
            if (cursor.isNull(cty)) {
               contentType = null;
            } else {
               contentType = cursor.getString(cty);
            }

            String contentUrl;
            if (cursor.isNull(cu)) {
               contentUrl = null;
            } else {
               contentUrl = cursor.getString(cu);
            }

            // episode and season are boxed Integers so that SQL NULL stays null instead of turning
            // into 0.
            Integer episode;
            if (cursor.isNull(ep)) {
               episode = null;
            } else {
               episode = Integer.valueOf(cursor.getInt(ep));
            }

            if (!cursor.isNull(se)) {
               season = Integer.valueOf(cursor.getInt(se));
            }

            String profileId;
            if (cursor.isNull(pi)) {
               profileId = null;
            } else {
               profileId = cursor.getString(pi);
            }

            String imdb;
            if (cursor.isNull(imi)) {
               imdb = null;
            } else {
               imdb = cursor.getString(imi);
            }

            String tmdb;
            if (cursor.isNull(ti)) {
               tmdb = null;
            } else {
               tmdb = cursor.getString(ti);
            }

            // profileUId and categoryUId have no null check; a NULL in either reads as 0.
            long profileUId = cursor.getLong(profileUIdIndex);
            long categoryUId = cursor.getLong(categoryUIdIndex);
            // Arguments are positional and must follow the model constructor's order; note season
            // comes after episode here.
            CategoryContentModel catCon = new CategoryContentModel(uid, connectionId, idValue, categoryId, contentIdValue, contentType, contentUrl, episode, season, profileId, imdb, tmdb, profileUId, categoryUId);
            model = catCon;
         } else {
            model = null;
         }
      } finally {
         cursor.close();
         this.$_statement.release();
      }

      return model;
   }
}
