/*
 * Supplies Room with the insert-or-replace statement for MyGenreModel and binds a model's uid,
 * connection id and four text fields to its six placeholders, one entity per call.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MyGenreInsertAdapter extends EntityInsertionAdapter {
   public MyGenreInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) sends NULL in place of a uid of 0; the placeholder order matches the bind
      // indices below.
      return "INSERT OR REPLACE INTO `MyGenreModel` (`uid`,`connectionId`,`profileId`,`genreName`,`contentId`,`streamType`) VALUES (nullif(?, 0),?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      MyGenreModel value = (MyGenreModel) entity;
      statement.bindLong(1, value.getUid());
      statement.bindLong(2, value.getConnectionId());
      // Text fields are bound as NULL when absent, because bindString rejects null; for example, a
      // model without a genre name writes NULL to genreName.
      if (value.getProfileId() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.getProfileId());
      }

      if (value.getGenreName() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.getGenreName());
      }

      if (value.getContentId() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.getContentId());
      }

      if (value.getStreamType() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value.getStreamType());
      }
   }
}
