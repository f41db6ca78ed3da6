package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import androidx.room.EntityInsertionAdapter;

/**
 * Inserts custom categories and replaces any existing row with the same key.
 */
public final class CustomCategoryInsertAdapter extends EntityInsertionAdapter {
    public CustomCategoryInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // nullif turns a uid of zero into NULL, so a new model with uid zero gets a generated key
        // instead of overwriting row zero.
        return "INSERT OR REPLACE INTO `CustomCategoryModel` (`uid`,`connectionId`,`_id`,`category_id`,`category_name`,`content_type`,`position`,`profile_id`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void i(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        CustomCategoryModel model = (CustomCategoryModel) object;
        // Uid, connection id and profileUId are bound as numbers with no null branch.
        statement.X1(1, model.getUid());
        statement.X1(2, model.getConnectionId());
        if (model.get_id() == null) {
            statement.x2(3);
        } else {
            statement.A1(3, model.get_id());
        }
        if (model.getCategory_id() == null) {
            statement.x2(4);
        } else {
            statement.A1(4, model.getCategory_id());
        }
        if (model.getCategory_name() == null) {
            statement.x2(5);
        } else {
            statement.A1(5, model.getCategory_name());
        }
        if (model.getContent_type() == null) {
            statement.x2(6);
        } else {
            statement.A1(6, model.getContent_type());
        }
        // A null position is stored as NULL; otherwise it is unboxed and bound as an integer.
        if (model.getPosition() == null) {
            statement.x2(7);
        } else {
            statement.X1(7, model.getPosition().intValue());
        }
        if (model.getProfile_id() == null) {
            statement.x2(8);
        } else {
            statement.A1(8, model.getProfile_id());
        }
        statement.X1(9, model.getProfileUId());
    }
}
