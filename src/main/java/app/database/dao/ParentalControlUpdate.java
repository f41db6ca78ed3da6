/*
 * Recomputes the parental_control flag of SeriesModel rows for one profile and connection in a
 * single UPDATE, using either a category id list or a certification list plus a country. call()
 * rebuilds the SQL on each run because the IN list needs one placeholder per id, which gives 13 +
 * n parameters for n ids. It then compiles the SQL, binds every slot in order, runs it in a
 * transaction and returns the number of rows matched.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ParentalControlUpdate implements Callable {
    public final SeriesDaoImpl dao;
    /**
     * Compared with category_id in mode 0; its size n shifts the index of every later parameter.
     */
    public final List<String> channelIds;
    /**
     * Bound to both CASE tests: 0 selects the category rule, 1 the certification rule, and any
     * other value leaves parental_control as stored.
     */
    public final int profileId;
    /**
     * Fills three slots. An empty or null value lets every certification pass; otherwise it is a
     * comma-separated list of allowed values.
     */
    public final String certification;
    /**
     * Fills the three country slots: a row passes when its certification_country equals this
     * value, when this value is empty or null, or when the row stores no country.
     */
    public final String contentKeyword;
    /**
     * Fills the three profile-filter slots: when non-null, rows must have profileId equal to it;
     * when null, profileUId is compared instead.
     */
    public final String excludedKeyword;
    /**
     * Bound to profileUId, so it matters only when excludedKeyword is null.
     */
    public final long rangeStart;
    /**
     * Bound to connectionId; rows of other connections are never touched.
     */
    public final long rangeEnd;
    public ParentalControlUpdate(SeriesDaoImpl dao, List<String> channelIds, int profileId, String certification, String contentKeyword, String excludedKeyword, long rangeStart, long rangeEnd){
        this.dao=dao;this.channelIds=channelIds;this.profileId=profileId;this.certification=certification;this.contentKeyword=contentKeyword;this.excludedKeyword=excludedKeyword;this.rangeStart=rangeStart;this.rangeEnd=rangeEnd;
    }
    @Override
    public final Object call(){
        StringBuilder _stringBuilder=new StringBuilder("\n");
        _stringBuilder.append("    UPDATE SeriesModel ");
        _stringBuilder.append("\n");
        _stringBuilder.append("    SET parental_control = CASE");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 0 THEN ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CASE ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                WHEN category_id IN (");
        final int _inputSize=channelIds.size();
        // one placeholder per category id
        for(int _i=0;_i<_inputSize;_i++){
            _stringBuilder.append("?");
            if(_i<_inputSize-1){_stringBuilder.append(",");}
        }
        _stringBuilder.append(") THEN 1 ELSE 0 ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            END");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" = 1 THEN ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            CASE ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                WHEN (");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = '' OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS NULL OR ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                     (',' || ");
        _stringBuilder.append("?");
        // Commas on both sides make this a whole-item match. With 'PG,PG-13', a row certification
        // of ' PG-13 ' trims to PG-13, and ',PG,PG-13,' LIKE '%,PG-13,%' holds. 'PG-1' fails, and
        // a NULL certification becomes '' and fails '%,,%', so that row gets 1.
        _stringBuilder.append(" || ',') LIKE ('%,' || IFNULL(TRIM(certification), '') || ',%'))");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    AND ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                    (certification_country = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("\n");
        _stringBuilder.append("                     (");
        _stringBuilder.append("?");
        _stringBuilder.append(" = '' OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS NULL) OR");
        _stringBuilder.append("\n");
        _stringBuilder.append("                     IFNULL(certification_country, '') = '')");
        _stringBuilder.append("\n");
        _stringBuilder.append("                )");
        _stringBuilder.append("\n");
        _stringBuilder.append("                THEN 0");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ELSE 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("            END");
        _stringBuilder.append("\n");
        // Rows in any other mode still satisfy the WHERE clause, so they are counted in the result
        // even though their flag keeps its value.
        _stringBuilder.append("        ELSE parental_control");
        _stringBuilder.append("\n");
        _stringBuilder.append("    END");
        _stringBuilder.append("\n");
        _stringBuilder.append("    WHERE ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ((");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS NOT NULL AND profileId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") OR (");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS NULL AND profileUId = ");
        _stringBuilder.append("?");
        _stringBuilder.append("))");
        _stringBuilder.append("\n");
        _stringBuilder.append("        AND connectionId = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        final String _sql=_stringBuilder.toString();
        // Compiled fresh on each call because the SQL text changes with n.
        final SupportSQLiteStatement _stmt=dao.database.compileStatement(_sql);
        int _argIndex=1;
        // Slots for n = 2: 1 mode, 2-3 ids, 4 mode, 5-7 certification, 8-10 country, 11-13 profile
        // filter, 14 profileUId, 15 connectionId.
        _stmt.bindLong(_argIndex,profileId);
        _argIndex=2;
        for(String _item:channelIds){
            // A null id is bound as NULL, which IN never equals, so it matches no category.
            if(_item==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,_item);}_argIndex++;
        }
        // Set explicitly after the loop; each later slot sits at a fixed offset from n.
        _argIndex=2+_inputSize;
        _stmt.bindLong(_argIndex,profileId);
        _argIndex=3+_inputSize;
        if(certification==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,certification);}
        _argIndex=4+_inputSize;
        if(certification==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,certification);}
        _argIndex=5+_inputSize;
        if(certification==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,certification);}
        _argIndex=6+_inputSize;
        if(contentKeyword==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,contentKeyword);}
        _argIndex=7+_inputSize;
        if(contentKeyword==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,contentKeyword);}
        _argIndex=8+_inputSize;
        if(contentKeyword==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,contentKeyword);}
        _argIndex=9+_inputSize;
        if(excludedKeyword==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,excludedKeyword);}
        _argIndex=10+_inputSize;
        if(excludedKeyword==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,excludedKeyword);}
        _argIndex=11+_inputSize;
        if(excludedKeyword==null){_stmt.bindNull(_argIndex);}else{_stmt.bindString(_argIndex,excludedKeyword);}
        _argIndex=12+_inputSize;
        _stmt.bindLong(_argIndex,rangeStart);
        _argIndex=13+_inputSize;
        _stmt.bindLong(_argIndex,rangeEnd);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back.
        dao.database.beginTransaction();
        try{
            Integer _result;
            _result=_stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return _result;
        }finally{dao.database.endTransaction();}
    }
}
