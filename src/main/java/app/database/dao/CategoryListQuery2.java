/*
 * Runs a prepared Room query on the VodDao's database and returns the first column of every row as
 * a list of strings, keeping SQL NULL as a null entry. The cursor is closed and the query released
 * in a finally block, so both are freed even if a read throws.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class CategoryListQuery2 implements Callable {
    public final VodDao dao;
    public final RoomSQLiteQuery query;
    public CategoryListQuery2(VodDao dao, RoomSQLiteQuery query){
        this.dao=dao;this.query=query;
    }
    @Override
    public final Object call(){
        Cursor _cursor=DBUtil.query(dao.database,query,false,null);
        try{
            int _resultCount=_cursor.getCount();
            // Sized from the row count, so the list never grows while rows are added.
            List<String> _result=new ArrayList<>(_resultCount);
            while(_cursor.moveToNext()){
                    String _item;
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
