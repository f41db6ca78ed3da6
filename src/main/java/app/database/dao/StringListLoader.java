/*
 * Runs a prepared Room query on the connection repository's database and collects the first column
 * of every row into a string list in cursor order. It closes the cursor and releases the query
 * afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListLoader implements Callable<List<String>> {
    public final ConnectionRepositoryImpl dao;
    public final RoomSQLiteQuery query;

    public StringListLoader(ConnectionRepositoryImpl connectionRepositoryImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = connectionRepositoryImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final List<String> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            List<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String str;
                // Only column 0 is read, so the query must select the wanted value first; a SQL
                // NULL becomes a null list element instead of being skipped.
                if (cursor.isNull(0)) {
                    str = null;
                } else {
                    str = cursor.getString(0);
                }
                arrayList.add(str);
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
