/*
 * Runs a prepared Room query and returns the first row's first column as a String. It returns null
 * both when there are no rows and when that column holds SQL NULL.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstStringQuery implements Callable<String> {
    public final RoomSQLiteQuery statement;

    public final DatabaseDaos dao;

    public FirstStringQuery(DatabaseDaos dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final String call() {
        String str;
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                // The isNull check turns a stored NULL into null, so the caller gets the same
                // result as for an empty query and cannot tell the two apart.
                if (!cursor.isNull(0)) {
                    str = cursor.getString(0);
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            return str;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
