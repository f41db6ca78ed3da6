/*
 * Runs a Room query on the LiveChannelDaoImpl's database and returns column 0 of the first row as
 * a Long, or 0 when there is no row. The cursor is closed and the query released in a finally
 * block.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery5 implements Callable {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery query;
    public FirstLongQuery5(LiveChannelDaoImpl dao, RoomSQLiteQuery query){
        this.dao=dao;this.query=query;
    }
    @Override
    public final Object call(){
        Cursor _cursor=DBUtil.query(dao.database,query,false,null);
        try{
            if(_cursor.moveToFirst()){long _value=_cursor.getLong(0);Long _result=_value;return _result;}
            return (Long)(long)0;
        }finally{_cursor.close();query.release();}
    }
}
