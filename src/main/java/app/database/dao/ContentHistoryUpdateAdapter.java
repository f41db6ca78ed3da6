/*
 * Maps a ContentHistoryModel onto an UPDATE OR ABORT statement that rewrites every column of the
 * row whose uid matches. Room's EntityDeletionOrUpdateAdapter compiles createQuery once and calls
 * bind for each entity. Placeholders 1 to 16 carry the new column values and placeholder 17
 * carries the key for the WHERE clause.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

public final class ContentHistoryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   public ContentHistoryUpdateAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation undo only this statement and raise an error; a uid
      // that matches no row changes nothing. There is no nullif here, so uid 0 is used literally
      // and only matches a row whose uid is 0.
      return "UPDATE OR ABORT `ContentHistoryModel` SET `uid` = ?,`connectionId` = ?,`profileId` = ?,`playlistId` = ?,`contentId` = ?,`contentType` = ?,`contentUrl` = ?,`skipTime` = ?,`progress` = ?,`timeStampAt` = ?,`historyId` = ?,`season` = ?,`episode` = ?,`contentImageUrl` = ?,`lastWatchTime` = ?,`profileUId` = ? WHERE `uid` = ?";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      // Any item that is not a ContentHistoryModel throws ClassCastException before binding
      // starts.
      ContentHistoryModel entity = (ContentHistoryModel) item;
      statement.bindLong(1, entity.getUid());
      statement.bindLong(2, entity.getConnectionId());
      // A null getter result binds SQL NULL, clearing that column in the stored row; the pattern
      // repeats for each optional field.
      if (entity.getProfileId() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getProfileId());
      }

      if (entity.getPlaylistId() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getPlaylistId());
      }

      if (entity.getContentId() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getContentId());
      }

      if (entity.getContentType() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getContentType());
      }

      if (entity.getContentUrl() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getContentUrl());
      }

      if (entity.getSkipTime() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.getSkipTime());
      }

      // progress goes through intValue before bindLong, as in the insert adapter, so both write
      // the same form.
      if (entity.getProgress() == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, entity.getProgress().intValue());
      }

      if (entity.getTimeStampAt() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, entity.getTimeStampAt());
      }

      if (entity.getHistoryId() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getHistoryId());
      }

      if (entity.getSeason() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, entity.getSeason());
      }

      if (entity.getEpisode() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, entity.getEpisode());
      }

      if (entity.getContentImageUrl() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, entity.getContentImageUrl());
      }

      if (entity.getLastWatchTime() == null) {
         statement.bindNull(15);
      } else {
         statement.bindLong(15, entity.getLastWatchTime().longValue());
      }

      // profileUId is a primitive, so it is always written and never cleared.
      statement.bindLong(16, entity.getProfileUId());
      // The same uid fills slot 1 as the new value and slot 17 for the WHERE clause, so the key
      // itself never changes. Example: uid 42 gives SET uid = 42, ... WHERE uid = 42.
      statement.bindLong(17, entity.getUid());
   }
}
