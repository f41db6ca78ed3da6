/*
 * Binds a DownloadingFailureLogModel to Room's insert statement for the DownloadingFailureLogModel
 * table and replaces any row it clashes with on a key. createQuery supplies the text once, and
 * bind fills its eight placeholders for each entity.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadingFailureLogInsertAdapter extends EntityInsertionAdapter {
   public DownloadingFailureLogInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores NULL instead of a uid of 0; the column order fixes bind indices 1 to
      // 8.
      return "INSERT OR REPLACE INTO `DownloadingFailureLogModel` (`uid`,`connectionId`,`streamType`,`url`,`errorMessage`,`userMessage`,`timestamp`,`extraData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      DownloadingFailureLogModel value = (DownloadingFailureLogModel) entity;
      statement.bindLong(1, value.getUid());
      statement.bindLong(2, value.getConnectionId());
      // Each text field is tested for null and bound with bindNull, since bindString takes no
      // null.
      if (value.getStreamType() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.getStreamType());
      }

      if (value.getUrl() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.getUrl());
      }

      if (value.getErrorMessage() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.getErrorMessage());
      }

      if (value.getUserMessage() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value.getUserMessage());
      }

      // timestamp is a primitive long, so it always gets a number, 0 included.
      statement.bindLong(7, value.getTimestamp());
      if (value.getExtraData() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, value.getExtraData());
      }
   }
}
