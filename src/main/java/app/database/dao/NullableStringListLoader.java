/*
 * Runs a bound query and collects the first column of every row as a String, keeping SQL NULLs as
 * null entries in the list.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class NullableStringListLoader implements Callable {
    public final CategoryNameDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NullableStringListLoader(CategoryNameDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // The list is sized to the row count; an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only column 0 is read, so the query should select the wanted text first.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releases the pooled query after the run, so each loader is used once.
            this.statement.release();
        }
    }
}
