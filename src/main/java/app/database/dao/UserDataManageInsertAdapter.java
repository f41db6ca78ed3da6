package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import ga.i_2;
import v9.v_2;

/**
 * INSERT OR ABORT fails the statement on a constraint conflict instead of replacing the existing
 * row.
 */
public final class UserDataManageInsertAdapter extends v_2 {
   public UserDataManageInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      // nullif(?, 0) turns a uid of 0 into NULL, letting SQLite assign the row id; for example, an
      // unsaved entity with uid 0 gets a fresh id, while uid 7 is inserted as 7.
      return "INSERT OR ABORT INTO `UserDataManageModel` (`uid`,`contentId`,`contentType`,`contentUrl`,`episode`,`favouriteId`,`imdbId`,`season`,`tmdbId`,`favourite`,`categoryId`,`categoryTitle`,`controlId`,`hide`,`lock`,`archive`,`profileId`,`playlistId`,`connectionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void i(i_2 statement, Object value) {
      UserDataManageModel entity = (UserDataManageModel)value;
      statement.X1(1, entity.getUid());
      if (entity.getContentId() == null) {
         statement.x2(2);
      } else {
         statement.A1(2, entity.getContentId());
      }

      if (entity.getContentType() == null) {
         statement.x2(3);
      } else {
         statement.A1(3, entity.getContentType());
      }

      if (entity.getContentUrl() == null) {
         statement.x2(4);
      } else {
         statement.A1(4, entity.getContentUrl());
      }

      if (entity.getEpisode() == null) {
         statement.x2(5);
      } else {
         // Episode and season are boxed integers, bound as numbers when present and NULL when
         // absent.
         statement.X1(5, entity.getEpisode().intValue());
      }

      if (entity.getFavouriteId() == null) {
         statement.x2(6);
      } else {
         statement.A1(6, entity.getFavouriteId());
      }

      if (entity.getImdbId() == null) {
         statement.x2(7);
      } else {
         statement.A1(7, entity.getImdbId());
      }

      if (entity.getSeason() == null) {
         statement.x2(8);
      } else {
         statement.X1(8, entity.getSeason().intValue());
      }

      if (entity.getTmdbId() == null) {
         statement.x2(9);
      } else {
         statement.A1(9, entity.getTmdbId());
      }

      // Boolean flags here and in columns 14 to 16 are written as 1 or 0.
      statement.X1(10, entity.getFavourite() ? 1L : 0L);
      if (entity.getCategoryId() == null) {
         statement.x2(11);
      } else {
         statement.A1(11, entity.getCategoryId());
      }

      if (entity.getCategoryTitle() == null) {
         statement.x2(12);
      } else {
         statement.A1(12, entity.getCategoryTitle());
      }

      if (entity.getControlId() == null) {
         statement.x2(13);
      } else {
         statement.A1(13, entity.getControlId());
      }

      statement.X1(14, entity.getHide() ? 1L : 0L);
      statement.X1(15, entity.getLock() ? 1L : 0L);
      statement.X1(16, entity.getArchive() ? 1L : 0L);
      if (entity.getProfileId() == null) {
         statement.x2(17);
      } else {
         statement.A1(17, entity.getProfileId());
      }

      if (entity.getPlaylistId() == null) {
         statement.x2(18);
      } else {
         statement.A1(18, entity.getPlaylistId());
      }

      // connectionId is nullable here, unlike the primitive connection ids in the read paths.
      if (entity.getConnectionId() == null) {
         statement.x2(19);
      } else {
         statement.X1(19, entity.getConnectionId());
      }
   }
}
