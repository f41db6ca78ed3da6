/*
 * Reads at most one CustomCategoryModel from a prepared Room query run on the database of an
 * UpdateTransactionDao, returning null when the result is empty. Column positions are looked up by
 * name and only the first row is mapped. The cursor and statement are freed in a finally block
 * whatever happens.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CustomCategoryQuery implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final UpdateTransactionDao this$0;

    public CustomCategoryQuery(UpdateTransactionDao updateTransactionDao, RoomSQLiteQuery statement) {
        this.this$0 = updateTransactionDao;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            // Every lookup throws if its column is absent, even when the result has no rows.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int profileUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            CustomCategoryModel customCategoryModel = null;
            String profileId = null;
            // Only the first row is read; any further rows are ignored, and an empty cursor leaves
            // the model null.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                // position is boxed, so a SQL NULL stays null rather than being read as a number.
                Integer position = cursor.isNull(positionIndex) ? null : Integer.valueOf(cursor.getInt(positionIndex));
                // profileId starts as null above and is set only for a non-NULL column, matching
                // the inline null checks on the other text columns.
                if (!cursor.isNull(profileIdIndex)) {
                    profileId = cursor.getString(profileIdIndex);
                }
                // uid, connectionId and profileUId are read as plain longs without a null check.
                customCategoryModel = new CustomCategoryModel(uid, connectionId, id, categoryId, categoryName, contentType, position, profileId, cursor.getLong(profileUidIndex));
            }
            return customCategoryModel;
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}
