/*
 * Runs a Room query on the CategoryNameDao's database and collects every row's first column into a
 * list of strings, null where the value is SQL NULL. The cursor and the query are freed in a
 * finally block.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class SeriesStringListQuery implements Callable {
    public final CategoryNameDao dao;
    public final RoomSQLiteQuery query;
    public SeriesStringListQuery(CategoryNameDao dao, RoomSQLiteQuery query){
        this.dao=dao;this.query=query;
    }
    @Override
    public final Object call(){
        Cursor _cursor=DBUtil.query(dao.database,query,false,null);
        try{
            int _resultCount=_cursor.getCount();
            List<String> _result=new ArrayList<>(_resultCount);
            while(_cursor.moveToNext()){
                    String _item;
                    // Column 0 is taken by position, so only the first selected column matters and
                    // any others are ignored.
                    if(_cursor.isNull(0)){
                       _item=null;
                    } else{
                       _item=_cursor.getString(0);
                    }
                    _result.add(_item);
               }
            return _result;
         }finally{_cursor.close();query.release();}
      }
}
