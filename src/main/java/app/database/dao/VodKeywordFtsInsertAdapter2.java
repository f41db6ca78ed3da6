/*
 * Room insertion adapter for VodKeywordFts: the insert SQL names four columns, and bind fills them
 * from the entity, connectionId as a number and the other three as strings or NULL.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class VodKeywordFtsInsertAdapter2 extends EntityInsertionAdapter {
    public VodKeywordFtsInsertAdapter2(PSDatabase database){
        super(database);
    }
    /**
     * OR ABORT makes a constraint violation fail this insert and undo its own changes, rather than
     * replace or skip the row.
     */
    @Override
    public final String createQuery() {return"INSERT OR ABORT INTO `VodKeywordFts` (`connectionId`,`stream_id`,`keywordId`,`keywordName`) VALUES (?,?,?,?)";}
    @Override
    public final void bind(SupportSQLiteStatement statement,Object entity){
        VodKeywordFts _entity=(VodKeywordFts)entity;
        statement.bindLong(1,_entity.getConnectionId());
        if(_entity.getStream_id()==null){statement.bindNull(2);}else{statement.bindString(2,_entity.getStream_id());}
        if(_entity.getKeywordId()==null){statement.bindNull(3);}else{statement.bindString(3,_entity.getKeywordId());}
        if(_entity.getKeywordName()==null){statement.bindNull(4);}else{statement.bindString(4,_entity.getKeywordName());}
    }
}
