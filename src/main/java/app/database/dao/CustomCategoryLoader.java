/*
 * Runs a prepared Room query and maps its first row to a CustomCategoryModel, returning null when
 * there is no row. It reads the same nine columns as CustomCategoryListLoader and frees the cursor
 * and query in a finally block whatever happens.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CustomCategoryLoader implements Callable<CustomCategoryModel> {
    public final UpdateTransactionDao dao;
    public final RoomSQLiteQuery query;

    public CustomCategoryLoader(UpdateTransactionDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final CustomCategoryModel call() {
        // Stays null unless moveToFirst finds a row, so null is what callers get for an empty
        // result.
        CustomCategoryModel customCategoryModel = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A column missing from the projection makes this lookup throw
            // IllegalArgumentException before the cursor is positioned.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Only the first row is read; extra rows from a non-unique query are ignored.
            if (cursor.moveToFirst()) {
                // Text fields and the boxed position become null for SQL NULL, while uid,
                // connectionId and profileUId are read with getLong without a null check.
                customCategoryModel = new CustomCategoryModel(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7)), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.getLong(columnIndexOrThrow9));
            }
            return customCategoryModel;
        }
        finally {
            // Closing and releasing here covers both the return and any exception; the released
            // query goes back to Room's pool.
            cursor.close();
            this.query.release();
        }
    }
}
