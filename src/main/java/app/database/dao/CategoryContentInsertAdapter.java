/*
 * Maps a CategoryContentModel onto an INSERT OR REPLACE statement for the CategoryContentModel
 * table, the form Room's EntityInsertionAdapter uses to insert entities. Room compiles the text
 * from createQuery, then calls bind once per entity to fill the fourteen placeholders before
 * running it. A row that clashes with an existing one on a key is replaced rather than rejected.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryContentInsertAdapter extends EntityInsertionAdapter {
   public CategoryContentInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) sends NULL in place of a uid of 0, while a uid of 42 is stored as 42; the
      // column order here fixes the bind indices below.
      return "INSERT OR REPLACE INTO `CategoryContentModel` (`uid`,`connectionId`,`_id`,`category_id`,`content_id`,`content_type`,`content_url`,`episode`,`season`,`profile_id`,`imdb`,`tmdb`,`profileUId`,`categoryUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      CategoryContentModel value = (CategoryContentModel) entity;
      // Indices are 1-based and follow the column list in createQuery, so reordering one side
      // without the other writes values into the wrong columns.
      statement.bindLong(1, value.getUid());
      statement.bindLong(2, value.getConnectionId());
      // Each nullable field is tested first and bound with bindNull, because bindString does not
      // accept null.
      if (value.get_id() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.get_id());
      }

      if (value.getCategory_id() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.getCategory_id());
      }

      if (value.getContent_id() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.getContent_id());
      }

      if (value.getContent_type() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value.getContent_type());
      }

      if (value.getContent_url() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value.getContent_url());
      }

      if (value.getEpisode() == null) {
         statement.bindNull(8);
      } else {
         // Episode and season are boxed numbers, unboxed only after the null test, so a missing
         // value becomes SQL NULL rather than a NullPointerException.
         statement.bindLong(8, (long)value.getEpisode());
      }

      if (value.getSeason() == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, (long)value.getSeason());
      }

      if (value.getProfile_id() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, value.getProfile_id());
      }

      if (value.getImdb() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, value.getImdb());
      }

      if (value.getTmdb() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, value.getTmdb());
      }

      // profileUId and categoryUId are primitive longs, so they are bound with no null test.
      statement.bindLong(13, value.getProfileUId());
      statement.bindLong(14, value.getCategoryUId());
   }
}
