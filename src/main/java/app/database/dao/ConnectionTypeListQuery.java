/*
 * Runs a prepared query and turns the first column of each row into a login type through
 * EnumParsersKt.parseLoginType, returning the results as a list in row order.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ConnectionTypeListQuery implements Callable {
    public final ConnectionInfoDao connectionDao;
    public final RoomSQLiteQuery statement;

    public ConnectionTypeListQuery(ConnectionInfoDao connectionInfoDao, RoomSQLiteQuery statement) {
        this.connectionDao = connectionInfoDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor query = DBUtil.query(this.connectionDao.database, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // A NULL column is passed on as null, leaving parseLoginType to decide what it
                // yields.
                String value = query.isNull(0) ? null : query.getString(0);
                this.connectionDao.converter.getClass();
                arrayList.add(EnumParsersKt.parseLoginType(value));
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
