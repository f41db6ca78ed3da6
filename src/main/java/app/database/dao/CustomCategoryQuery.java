package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.a_2;
import z9.b_2;

/**
 * Maps at most one CustomCategoryModel row from the query; returns null when the result is empty.
 */
public final class CustomCategoryQuery implements Callable {
    public final z1_2 $_statement;
    public final UpdateTransactionDao this$0;

    public CustomCategoryQuery(UpdateTransactionDao updateTransactionDao, z1_2 statement) {
        this.this$0 = updateTransactionDao;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = b_2.f(this.this$0.__db, this.$_statement, false, null);
        try {
            // Columns are looked up by name, so the order of columns in the SELECT does not
            // matter.
            int uidIndex = a_2.e(cursor, "uid");
            int connectionIdIndex = a_2.e(cursor, "connectionId");
            int idIndex = a_2.e(cursor, "_id");
            int categoryIdIndex = a_2.e(cursor, "category_id");
            int categoryNameIndex = a_2.e(cursor, "category_name");
            int contentTypeIndex = a_2.e(cursor, "content_type");
            int positionIndex = a_2.e(cursor, "position");
            int profileIdIndex = a_2.e(cursor, "profile_id");
            int profileUidIndex = a_2.e(cursor, "profileUId");
            CustomCategoryModel customCategoryModel = null;
            String profileId = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // uid and connectionId are read without a null check, so a NULL in those columns
                // reads as 0.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                // position keeps NULL as null instead of turning it into 0, so the model can tell
                // an unset position apart.
                Integer position = cursor.isNull(positionIndex) ? null : Integer.valueOf(cursor.getInt(positionIndex));
                if (!cursor.isNull(profileIdIndex)) {
                    profileId = cursor.getString(profileIdIndex);
                }
                // profileUId is read without a null check, so a NULL there reads as 0.
                customCategoryModel = new CustomCategoryModel(uid, connectionId, id, categoryId, categoryName, contentType, position, profileId, cursor.getLong(profileUidIndex));
            }
            return customCategoryModel;
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}
