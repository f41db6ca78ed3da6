/*
 * Updates one CustomCategoryModel row, matched by its uid, through Room's
 * EntityDeletionOrUpdateAdapter. createQuery supplies the SQL with ten placeholders and bind fills
 * them from a model, so the placeholder order and the bind indexes must stay in step.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class CustomCategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public CustomCategoryUpdateAdapter(PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation abort this statement with an error instead of
    // replacing or skipping the row.
    return "UPDATE OR ABORT `CustomCategoryModel` SET `uid` = ?,`connectionId` = ?,`_id` = ?,`category_id` = ?,`category_name` = ?,`content_type` = ?,`position` = ?,`profile_id` = ?,`profileUId` = ? WHERE `uid` = ?";
  }

  // Binds the model's columns in order; the last parameter is the uid of the WHERE clause
  @Override
  public final void bind(final SupportSQLiteStatement stmt, final Object item) {
    final CustomCategoryModel value = (CustomCategoryModel) item;
    stmt.bindLong(1, value.getUid());
    stmt.bindLong(2, value.getConnectionId());
    // A null getter result is bound as SQL NULL rather than handed to bindString.
    if (value.get_id() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.get_id());
    }
    if (value.getCategory_id() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCategory_id());
    }
    if (value.getCategory_name() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCategory_name());
    }
    if (value.getContent_type() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getContent_type());
    }
    // Position is an Integer, and unboxing a null for bindLong would throw a NullPointerException.
    if (value.getPosition() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getPosition());
    }
    if (value.getProfile_id() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getProfile_id());
    }
    stmt.bindLong(9, value.getProfileUId());
    // Binding uid both as a SET value and as the WHERE key leaves the row's uid unchanged.
    stmt.bindLong(10, value.getUid());
  }
}
