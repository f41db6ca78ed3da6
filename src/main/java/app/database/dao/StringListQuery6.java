/*
 * Runs a Room query and returns the first column of every row as a list of strings, keeping SQL
 * NULL as null entries; an empty result gives an empty list. The cursor is closed and the query
 * released in finally.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class StringListQuery6 implements Callable {
    public final RoomSQLiteQuery query;

    public final LiveChannelDaoImpl database;

    public StringListQuery6(final LiveChannelDaoImpl liveChannelDao2, final RoomSQLiteQuery roomSqlQuery) {
        database = liveChannelDao2;
        query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // The false flag asks for no in-memory copy, since the cursor is read in a single pass.
        Cursor query = DBUtil.query(database.database, this.query, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
