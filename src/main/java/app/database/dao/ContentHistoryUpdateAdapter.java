package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

/**
 * Updates a ContentHistoryModel row matched by uid, binding all 16 columns plus the key.
 */
public final class ContentHistoryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   public ContentHistoryUpdateAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      // With OR ABORT, a constraint violation aborts the statement and keeps earlier changes in
      // the transaction.
      return "UPDATE OR ABORT `ContentHistoryModel` SET `uid` = ?,`connectionId` = ?,`profileId` = ?,`playlistId` = ?,`contentId` = ?,`contentType` = ?,`contentUrl` = ?,`skipTime` = ?,`progress` = ?,`timeStampAt` = ?,`historyId` = ?,`season` = ?,`episode` = ?,`contentImageUrl` = ?,`lastWatchTime` = ?,`profileUId` = ? WHERE `uid` = ?";
   }

   @Override
   public final void i(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      ContentHistoryModel entity = (ContentHistoryModel) item;
      // The uid is written into column 1 and also used as the WHERE key at index 17, so the key
      // itself is never changed.
      statement.X1(1, entity.getUid());
      statement.X1(2, entity.getConnectionId());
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
         // Progress is bound as an integer, and the other nullable fields except the last watch
         // time are bound as text.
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
         // A null last watch time stores NULL, not 0.
         statement.X1(15, entity.getLastWatchTime().longValue());
      }

      statement.X1(16, entity.getProfileUId());
      // Index 17 must equal index 1, or this would move a different row's key.
      statement.X1(17, entity.getUid());
   }
}
