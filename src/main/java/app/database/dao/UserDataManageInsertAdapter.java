/*
 * Room insertion adapter for UserDataManageModel: createQuery supplies the INSERT text, and bind
 * copies one entity's fields into its 19 placeholders in column order. INSERT OR ABORT makes a
 * constraint conflict fail the statement instead of replacing the existing row.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class UserDataManageInsertAdapter extends EntityInsertionAdapter {
   public UserDataManageInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores a zero uid as NULL, e.g. uid 0 binds as NULL while uid 7 stays 7.
      return "INSERT OR ABORT INTO `UserDataManageModel` (`uid`,`contentId`,`contentType`,`contentUrl`,`episode`,`favouriteId`,`imdbId`,`season`,`tmdbId`,`favourite`,`categoryId`,`categoryTitle`,`controlId`,`hide`,`lock`,`archive`,`profileId`,`playlistId`,`connectionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      // Unchecked cast: an entity of any other type throws ClassCastException.
      UserDataManageModel entity = (UserDataManageModel)value;
      // uid is always bound as a long; the SQL nullif then maps 0 to NULL.
      statement.bindLong(1, entity.getUid());
      // Each nullable field binds NULL explicitly, because bindString does not accept a null
      // value.
      if (entity.getContentId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getContentId());
      }

      if (entity.getContentType() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getContentType());
      }

      if (entity.getContentUrl() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getContentUrl());
      }

      if (entity.getEpisode() == null) {
         statement.bindNull(5);
      } else {
         // The boxed episode is unboxed to an int and widened to a long for binding.
         statement.bindLong(5, entity.getEpisode().intValue());
      }

      if (entity.getFavouriteId() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getFavouriteId());
      }

      if (entity.getImdbId() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getImdbId());
      }

      if (entity.getSeason() == null) {
         statement.bindNull(8);
      } else {
         // season follows the same unbox-and-widen path as episode.
         statement.bindLong(8, entity.getSeason().intValue());
      }

      if (entity.getTmdbId() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.getTmdbId());
      }

      // Booleans are stored as 1 or 0.
      statement.bindLong(10, entity.getFavourite() ? 1L : 0L);
      if (entity.getCategoryId() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getCategoryId());
      }

      if (entity.getCategoryTitle() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, entity.getCategoryTitle());
      }

      if (entity.getControlId() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, entity.getControlId());
      }

      // hide, lock and archive fill placeholders 14 to 16 as 1 or 0.
      statement.bindLong(14, entity.getHide() ? 1L : 0L);
      statement.bindLong(15, entity.getLock() ? 1L : 0L);
      statement.bindLong(16, entity.getArchive() ? 1L : 0L);
      if (entity.getProfileId() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, entity.getProfileId());
      }

      if (entity.getPlaylistId() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, entity.getPlaylistId());
      }

      // connectionId is a boxed number, bound as a long when present, in the last placeholder, 19.
      if (entity.getConnectionId() == null) {
         statement.bindNull(19);
      } else {
         statement.bindLong(19, entity.getConnectionId());
      }
   }
}
