/*
 * Maps a ContentHistoryModel onto the sixteen placeholders of an INSERT OR REPLACE statement for
 * the ContentHistoryModel table. Room's EntityInsertionAdapter compiles the text from createQuery
 * once and calls bind for each entity before running it, so the column order in the SQL and the
 * bind indexes must match one for one.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

public final class ContentHistoryInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public ContentHistoryInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) turns a uid of 0 into NULL so a new row gets a generated key, while any other
      // uid is kept as is; OR REPLACE then swaps out an existing row that clashes with it instead
      // of failing. Example: uid 0 adds a row, uid 42 overwrites row 42.
      return "INSERT OR REPLACE INTO `ContentHistoryModel` (`uid`,`connectionId`,`profileId`,`playlistId`,`contentId`,`contentType`,`contentUrl`,`skipTime`,`progress`,`timeStampAt`,`historyId`,`season`,`episode`,`contentImageUrl`,`lastWatchTime`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      // Any item that is not a ContentHistoryModel throws ClassCastException here, before anything
      // is bound.
      ContentHistoryModel entity = (ContentHistoryModel) item;
      // uid and connectionId are primitives and are always bound; a uid of 0 reaches the nullif in
      // the SQL.
      statement.bindLong(1, entity.getUid());
      statement.bindLong(2, entity.getConnectionId());
      // Each nullable column is bound as SQL NULL when its getter returns null rather than passing
      // null to bindString; the same check repeats for every optional field below.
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

      // progress is read through intValue and then widened for bindLong, so the stored value is
      // the int form of the boxed number.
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

      // lastWatchTime is read with longValue, keeping its full 64-bit range, unlike progress
      // above.
      if (entity.getLastWatchTime() == null) {
         statement.bindNull(15);
      } else {
         statement.bindLong(15, entity.getLastWatchTime().longValue());
      }

      // profileUId is a primitive and is always bound, never NULL.
      statement.bindLong(16, entity.getProfileUId());
   }
}
