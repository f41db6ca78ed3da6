/*
 * Runs a prepared Room query and maps every result row into a CustomCategoryModel, returning them
 * as a list in cursor order. The owning DAO supplies the database. call() closes the cursor and
 * releases the query when done, so each instance is run only once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CustomCategoryListLoader2 implements Callable {

    public final RoomSQLiteQuery query;

    public final CategoryDaoHolder categoryDao;

    public CustomCategoryListLoader2(CategoryDaoHolder categoryDao, RoomSQLiteQuery roomSqlQuery) {
        this.categoryDao = categoryDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.categoryDao.database, this.query, false, null);
        try {
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // The list is sized to the row count up front, and a query with no rows yields an
            // empty list rather than null.
            ArrayList list = new ArrayList(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row starting
            // with the first. uid, connectionId and profileUId are read without a null check.
            // position becomes a boxed Integer that stays null when the column is NULL.
            while (cursor.moveToNext()) {
                list.add(new CustomCategoryModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.isNull(idColumn) ? null : cursor.getString(idColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn), cursor.isNull(positionColumn) ? null : Integer.valueOf(cursor.getInt(positionColumn)), cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.getLong(profileUIdColumn)));
            }
            return list;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
