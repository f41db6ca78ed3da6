/*
 * Runs a caller-prepared Room query over the UpdateTransactionDao's database and turns every
 * result row, in cursor order, into a list of CustomCategoryModel. The query is released after the
 * single call, so each instance is used once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CustomCategoryListQuery implements Callable {
    public final RoomSQLiteQuery roomQuery;
    public final UpdateTransactionDao dao;

    public CustomCategoryListQuery(UpdateTransactionDao updateTransactionDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = updateTransactionDao;
        this.roomQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
            // All nine columns must be present in the result, or the lookup throws before any row
            // is read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "content_type");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(query, "position");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profile_id");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            // The row count only presizes the list. An empty result yields an empty list, never
            // null.
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (query.moveToNext()) {
                long uid = query.getLong(uidIndex);
                long connectionId = query.getLong(connectionIdIndex);
                String id = query.isNull(idIndex) ? null : query.getString(idIndex);
                String categoryId = query.isNull(categoryIdIndex) ? null : query.getString(categoryIdIndex);
                String categoryName = query.isNull(categoryNameIndex) ? null : query.getString(categoryNameIndex);
                String contentType = query.isNull(contentTypeIndex) ? null : query.getString(contentTypeIndex);
                // position is boxed, so a NULL in the column reaches the model as null rather than
                // as a number.
                Integer position = query.isNull(positionIndex) ? null : Integer.valueOf(query.getInt(positionIndex));
                String profileId = query.isNull(profileIdIndex) ? null : query.getString(profileIdIndex);
                // uid, connectionId and profileUId are read as primitives without isNull checks.
                // The constructor arguments are positional.
                arrayList.add(new CustomCategoryModel(uid, connectionId, id, categoryId, categoryName, contentType, position, profileId, query.getLong(profileUIdIndex)));
            }
            return arrayList;
        } finally {
            // Cleanup runs on success and on failure. It closes the cursor and hands the query
            // back to Room.
            query.close();
            this.roomQuery.release();
        }
    }
}
