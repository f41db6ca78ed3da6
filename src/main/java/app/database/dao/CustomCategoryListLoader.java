/*
 * Runs a prepared Room query and maps every row to a CustomCategoryModel, returning them in cursor
 * order. Column indexes are looked up by name once and each row is converted in the loop. The
 * cursor and query are freed in a finally block, so a failure mid-loop still frees both.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CustomCategoryListLoader implements Callable<List<CustomCategoryModel>> {
    public final UpdateTransactionDao dao;
    public final RoomSQLiteQuery query;

    public CustomCategoryListLoader(UpdateTransactionDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<CustomCategoryModel> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the query's projection lacks that
            // column, so a mismatch fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // getCount presizes the list to the row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once; an empty
            // result returns an empty list, never null.
            while (cursor.moveToNext()) {
                // position is boxed as Integer so NULL stays null, while uid, connectionId and
                // profileUId are read with getLong and no null check.
                arrayList.add(new CustomCategoryModel(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7)), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.getLong(columnIndexOrThrow9)));
            }
            return arrayList;
        }
        finally {
            // Runs even if mapping throws; release returns the query to Room's pool, so the query
            // is unusable after call.
            cursor.close();
            this.query.release();
        }
    }
}
