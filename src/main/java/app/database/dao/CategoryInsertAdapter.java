/*
 * Inserts CategoryModel rows by turning each entity's fields into the 17 parameters of one INSERT
 * statement. Room compiles createQuery once and calls bind for each entity. bind reads the
 * CategoryDao passed to the constructor, whose lock member supplies the text bound for the stream
 * type, so that dao and its lock must be set before any insert runs. Booleans are stored as 1 or
 * 0, and null text fields are stored as NULL.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;

public final class CategoryInsertAdapter extends EntityInsertionAdapter<CategoryModel> {
  /**
   * In this class the dao is read only for the stream type text in bind.
   */
  public CategoryInsertAdapter(CategoryDao dao,final PSDatabase __db) {
    super(__db);
      this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif(?, 0) turns a uid of 0 into NULL, so a new category with uid 0 gets its key from
    // SQLite when uid is the integer primary key, and any other uid is inserted as given. A
    // duplicate key aborts the statement with a constraint error.
    return "INSERT OR ABORT INTO `CategoryModel` (`uid`,`connectionId`,`categoryIndex`,`categoryId`,`countryIndex`,`categoryName`,`streamType`,`countryName`,`countryCode`,`categoryImage`,`countryNameByCatId`,`countryCodeByCatId`,`parental_control`,`isCatchupCategory`,`hidden`,`profileId`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final CategoryModel entity) {
    statement.bindLong(1, entity.getUid());
    statement.bindLong(2, entity.getConnectionId());
    statement.bindLong(3, entity.getCategoryIndex());
    if (entity.getCategoryId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCategoryId());
    }
    statement.bindLong(5, entity.getCountryIndex());
    if (entity.getCategoryName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getCategoryName());
    }
    // Unlike the other fields, streamType is not bound directly: it goes through
    // dao.lock.streamTypeName, and a null result is stored as NULL.
    final String _tmp = this.dao.lock.streamTypeName(entity.getStreamType());
    if (_tmp == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp);
    }
    if (entity.getCountryName() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getCountryName());
    }
    if (entity.getCountryCode() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getCountryCode());
    }
    if (entity.getCategoryImage() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getCategoryImage());
    }
    if (entity.getCountryNameByCatId() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getCountryNameByCatId());
    }
    if (entity.getCountryCodeByCatId() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getCountryCodeByCatId());
    }
    // Each flag is written as 1 for true and 0 for false, in the column order parental_control,
    // isCatchupCategory, hidden.
    final int _tmp_1 = entity.getParental_control() ? 1 : 0;
    statement.bindLong(13, _tmp_1);
    final int _tmp_2 = entity.isCatchupCategory() ? 1 : 0;
    statement.bindLong(14, _tmp_2);
    final int _tmp_3 = entity.getHidden() ? 1 : 0;
    statement.bindLong(15, _tmp_3);
    if (entity.getProfileId() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getProfileId());
    }
    statement.bindLong(17, entity.getProfileUId());
  }
  public final CategoryDao dao;
}
