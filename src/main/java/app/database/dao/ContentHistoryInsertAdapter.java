package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

/**
 * Binds a ContentHistoryModel into an upsert row; the bind order must match the column list in the
 * SQL exactly.
 */
public final class ContentHistoryInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public ContentHistoryInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      // nullif(?, 0) turns a uid of 0 into NULL, so an unsaved entity gets a fresh key, while a
      // nonzero uid replaces the existing row with that key.
      return "INSERT OR REPLACE INTO `ContentHistoryModel` (`uid`,`connectionId`,`profileId`,`playlistId`,`contentId`,`contentType`,`contentUrl`,`skipTime`,`progress`,`timeStampAt`,`historyId`,`season`,`episode`,`contentImageUrl`,`lastWatchTime`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void i(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ContentHistoryModel entity = (ContentHistoryModel) item;
      // Index 1 is the uid; 0 here means "assign a new key", not row zero.
      statement.X1(1, entity.getUid());
      statement.X1(2, entity.getConnectionId());
      // Nullable text columns get an explicit NULL bind, so a null field clears the column on
      // replace instead of keeping an old value.
      if (entity.getProfileId() == null) {
         statement.x2(3);
      } else {
         statement.A1(3, entity.getProfileId());
      }

      if (entity.getPlaylistId() == null) {
         statement.x2(4);
      } else {
         statement.A1(4, entity.getPlaylistId());
      }

      if (entity.getContentId() == null) {
         statement.x2(5);
      } else {
         statement.A1(5, entity.getContentId());
      }

      if (entity.getContentType() == null) {
         statement.x2(6);
      } else {
         statement.A1(6, entity.getContentType());
      }

      if (entity.getContentUrl() == null) {
         statement.x2(7);
      } else {
         statement.A1(7, entity.getContentUrl());
      }

      if (entity.getSkipTime() == null) {
         statement.x2(8);
      } else {
         statement.A1(8, entity.getSkipTime());
      }

      if (entity.getProgress() == null) {
         statement.x2(9);
      } else {
         // Progress is bound as an integer, unlike the neighbouring fields, which are bound as
         // text.
         statement.X1(9, entity.getProgress().intValue());
      }

      if (entity.getTimeStampAt() == null) {
         statement.x2(10);
      } else {
         statement.A1(10, entity.getTimeStampAt());
      }

      if (entity.getHistoryId() == null) {
         statement.x2(11);
      } else {
         statement.A1(11, entity.getHistoryId());
      }

      if (entity.getSeason() == null) {
         statement.x2(12);
      } else {
         statement.A1(12, entity.getSeason());
      }

      if (entity.getEpisode() == null) {
         statement.x2(13);
      } else {
         statement.A1(13, entity.getEpisode());
      }

      if (entity.getContentImageUrl() == null) {
         statement.x2(14);
      } else {
         statement.A1(14, entity.getContentImageUrl());
      }

      if (entity.getLastWatchTime() == null) {
         statement.x2(15);
      } else {
         // The last watch time is bound as a long, so a null field stores NULL, never 0.
         statement.X1(15, entity.getLastWatchTime().longValue());
      }

      // The profile uid is a primitive and is always bound, with no null branch.
      statement.X1(16, entity.getProfileUId());
   }
}
