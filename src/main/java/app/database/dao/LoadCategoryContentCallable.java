package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel;

import java.util.concurrent.Callable;

/**
 * Loads at most one CategoryContentModel; it returns null when the query has no rows.
 */
public final class LoadCategoryContentCallable implements Callable {
   public final PlaylistDaoHolder this$0;
   public final v9.z1_2 $_statement;

   public LoadCategoryContentCallable(PlaylistDaoHolder dao, v9.z1_2 query) {
      this.this$0 = dao;
      this.$_statement = query;
   }

   @Override
   public final Object call() {
      // The cursor is opened without cancellation support; the finally block closes it and
      // releases the query.
      Cursor cursor = z9.b_2.f(this.this$0.database, this.$_statement, false, null);

      CategoryContentModel model;
      try {
         int i = z9.a_2.e(cursor, "uid");
         int connectId = z9.a_2.e(cursor, "connectionId");
         int id = z9.a_2.e(cursor, "_id");
         int cid = z9.a_2.e(cursor, "category_id");
         int contentId = z9.a_2.e(cursor, "content_id");
         int cty = z9.a_2.e(cursor, "content_type");
         int cu = z9.a_2.e(cursor, "content_url");
         int ep = z9.a_2.e(cursor, "episode");
         int se = z9.a_2.e(cursor, "season");
         int pi = z9.a_2.e(cursor, "profile_id");
         int imi = z9.a_2.e(cursor, "imdb");
         int ti = z9.a_2.e(cursor, "tmdb");
         int profileUIdIndex = z9.a_2.e(cursor, "profileUId");
         int categoryUIdIndex = z9.a_2.e(cursor, "categoryUId");

         // Only the first row is mapped, and any extra rows are ignored.
         if (cursor.moveToFirst()) {
            long uid = cursor.getLong(i);
            long connectionId = cursor.getLong(connectId);
            // The season starts as null and is set only when the column is not NULL.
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

            Integer episode;
            if (cursor.isNull(ep)) {
               episode = null;
            } else {
               // Episode and season are read as boxed Integers so that NULL stays distinct from 0.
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

            // The profile and category uids are primitives, so NULL reads as 0.
            long profileUId = cursor.getLong(profileUIdIndex);
            long categoryUId = cursor.getLong(categoryUIdIndex);
            // The constructor arguments are positional and must stay in the model's parameter
            // order.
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
