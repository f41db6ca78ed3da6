/*
 * Runs a prepared query on the VOD DAO's database and collects the first column of every row into
 * a list of strings.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class StringListQuery4 implements Callable {
    public final RoomSQLiteQuery query;
    public final VodDao dao;

    public StringListQuery4(VodDao vodDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDao;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor _queryResult = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The list is sized from the row count; an empty result gives an empty list, and NULL
            // cells are kept as null entries rather than skipped.
            List<String> _result = new ArrayList<>(_queryResult.getCount());
            while (_queryResult.moveToNext()) {
                _result.add(_queryResult.isNull(0) ? null : _queryResult.getString(0));
            }
            return _result;
        } finally {
            _queryResult.close();
            this.query.release();
        }
    }
}
