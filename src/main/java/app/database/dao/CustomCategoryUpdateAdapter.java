package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import ga.i_2;
import v9.u_2;

public final class CustomCategoryUpdateAdapter extends u_2 {
  public CustomCategoryUpdateAdapter(PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String e() {
    // OR ABORT makes a constraint clash stop this statement and undo its change. The row is
    // matched by uid, which is also written back into itself.
    return "UPDATE OR ABORT `CustomCategoryModel` SET `uid` = ?,`connectionId` = ?,`_id` = ?,`category_id` = ?,`category_name` = ?,`content_type` = ?,`position` = ?,`profile_id` = ?,`profileUId` = ? WHERE `uid` = ?";
  }

  // Binds the model's columns in order; the last parameter is the uid of the WHERE clause
  @Override
  public final void i(final i_2 stmt, final Object item) {
    final CustomCategoryModel value = (CustomCategoryModel) item;
    // Parameter indexes start at 1 and follow the order of the columns in the SQL text.
    stmt.X1(1, value.getUid());
    stmt.X1(2, value.getConnectionId());
    if (value.get_id() == null) {
      stmt.x2(3);
    } else {
      stmt.A1(3, value.get_id());
    }
    if (value.getCategory_id() == null) {
      stmt.x2(4);
    } else {
      stmt.A1(4, value.getCategory_id());
    }
    if (value.getCategory_name() == null) {
      stmt.x2(5);
    } else {
      stmt.A1(5, value.getCategory_name());
    }
    if (value.getContent_type() == null) {
      stmt.x2(6);
    } else {
      stmt.A1(6, value.getContent_type());
    }
    // Position is nullable, so it is bound as NULL when missing and bound as a number when
    // present.
    if (value.getPosition() == null) {
      stmt.x2(7);
    } else {
      stmt.X1(7, value.getPosition());
    }
    if (value.getProfile_id() == null) {
      stmt.x2(8);
    } else {
      stmt.A1(8, value.getProfile_id());
    }
    stmt.X1(9, value.getProfileUId());
    // The tenth parameter is the uid in the WHERE clause, so it must stay bound last.
    stmt.X1(10, value.getUid());
  }
}
