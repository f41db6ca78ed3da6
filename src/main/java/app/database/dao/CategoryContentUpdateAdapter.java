/*
 * Writes every column of one CategoryContentModel back to its existing row, finding the row by
 * uid. Room compiles the text from createQuery once and then calls bind for each entity to fill
 * the 15 placeholders before the update runs. Its handle method returns the number of rows
 * changed, which is 0 when no row carries that uid. Nullable text and number fields become SQL
 * NULL, while uid, connectionId, profileUId and categoryUId are always bound as numbers.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel;

public final class CategoryContentUpdateAdapter extends EntityDeletionOrUpdateAdapter<CategoryContentModel> {
  public CategoryContentUpdateAdapter(final PSDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // UPDATE OR ABORT stops the statement with an error on a constraint conflict instead of
    // replacing or skipping rows. The 14 SET placeholders follow the column order written here,
    // and the 15th is the WHERE key.
    return "UPDATE OR ABORT `CategoryContentModel` SET `uid` = ?,`connectionId` = ?,`_id` = ?,`category_id` = ?,`content_id` = ?,`content_type` = ?,`content_url` = ?,`episode` = ?,`season` = ?,`profile_id` = ?,`imdb` = ?,`tmdb` = ?,`profileUId` = ?,`categoryUId` = ? WHERE `uid` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final CategoryContentModel entity) {
    statement.bindLong(1, entity.getUid());
    statement.bindLong(2, entity.getConnectionId());
    if (entity.get_id() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.get_id());
    }
    if (entity.getCategory_id() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCategory_id());
    }
    if (entity.getContent_id() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getContent_id());
    }
    if (entity.getContent_type() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getContent_type());
    }
    if (entity.getContent_url() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getContent_url());
    }
    // episode and season are nullable numbers: a null one is stored as NULL, and any other value
    // is bound as a long, so season 3 is written as 3.
    if (entity.getEpisode() == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.getEpisode());
    }
    if (entity.getSeason() == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, entity.getSeason());
    }
    if (entity.getProfile_id() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getProfile_id());
    }
    if (entity.getImdb() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getImdb());
    }
    if (entity.getTmdb() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getTmdb());
    }
    statement.bindLong(13, entity.getProfileUId());
    statement.bindLong(14, entity.getCategoryUId());
    // Parameter 15 feeds the WHERE clause with the same uid set in parameter 1, so an entity with
    // uid 42 updates only the row whose uid is 42 and keeps that key.
    statement.bindLong(15, entity.getUid());
  }
}
