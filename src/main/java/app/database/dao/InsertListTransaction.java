/*
 * Inserts a list through the EpgDao's insertion adapter inside one transaction and returns
 * Kotlin's Unit.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertListTransaction implements Callable {
    public final EpgDao dao;
    public final List items;
    public InsertListTransaction(EpgDao dao, List items){
        this.dao=dao;this.items=items;
    }
    @Override
    public final Object call(){
        dao.database.beginTransaction();
        try{
            dao.insertAdapter.insert((Iterable) items);
            // Without this mark endTransaction rolls back, so a throw partway through the list
            // inserts none of the items.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }finally{dao.database.endTransaction();}
    }
}
