/*
 * Runs a prepared Room query and collects the first column of every row as a String list, closing
 * the cursor and releasing the query afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class LoadStringList implements Callable {
    public final CategoryQueryImpl dao;
    public final RoomSQLiteQuery query;

    public LoadStringList(CategoryQueryImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList result;
        try {
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String item;
                // Only column 0 is read, whatever its name. NULL values become null entries, so
                // the list length equals the row count.
                if (cursor.isNull(0)) {
                    item = null;
                } else {
                    item = cursor.getString(0);
                }
                result.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }
}
