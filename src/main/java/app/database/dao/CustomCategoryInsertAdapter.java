/*
 * Binds a CustomCategoryModel into Room's insert statement, so each entity is written into
 * CustomCategoryModel, or replaces a row it clashes with. Room compiles createQuery once and calls
 * bind for each entity, which fills the nine placeholders in column order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import androidx.room.EntityInsertionAdapter;

public final class CustomCategoryInsertAdapter extends EntityInsertionAdapter {
    public CustomCategoryInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The nullif wraps only the uid placeholder. A uid of 0 is stored as NULL, while a uid
        // such as 42 is written as given and, under OR REPLACE, replaces any row it conflicts
        // with.
        return "INSERT OR REPLACE INTO `CustomCategoryModel` (`uid`,`connectionId`,`_id`,`category_id`,`category_name`,`content_type`,`position`,`profile_id`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        CustomCategoryModel model = (CustomCategoryModel) object;
        statement.bindLong(1, model.getUid());
        statement.bindLong(2, model.getConnectionId());
        // Nullable text fields bind NULL explicitly. Placeholder indexes must stay in the
        // createQuery column order; for example, index 3 is _id.
        if (model.get_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, model.get_id());
        }
        if (model.getCategory_id() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, model.getCategory_id());
        }
        if (model.getCategory_name() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, model.getCategory_name());
        }
        if (model.getContent_type() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, model.getContent_type());
        }
        if (model.getPosition() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, model.getPosition().intValue());
        }
        if (model.getProfile_id() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, model.getProfile_id());
        }
        statement.bindLong(9, model.getProfileUId());
    }
}
