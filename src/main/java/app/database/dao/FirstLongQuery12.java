/*
 * Runs a prepared query on the series DAO's database and returns the first column of its first row
 * as a Long; extra rows and columns are ignored.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongQuery12 implements Callable {
    public final SeriesDaoImpl seriesDaoImpl;
    public final RoomSQLiteQuery statement;

    public FirstLongQuery12(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.seriesDaoImpl = seriesDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Long l;
        Cursor cursor = DBUtil.query(this.seriesDaoImpl.database, this.statement, false, null);
        try {
            // An empty result counts as 0.
            if (cursor.moveToFirst()) {
                // There is no isNull check, so a NULL in that cell yields whatever getLong returns
                // for it rather than the empty-result default.
                l = Long.valueOf(cursor.getLong(0));
            } else {
                l = Long.valueOf(0);
            }
            return l;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
