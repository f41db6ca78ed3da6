/*
 * Inserts a whole list through the DAO's channel insert adapter in one transaction. Either every
 * item is committed or, if the insert throws, none are.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable2 implements Callable<Unit> {
    public final List items;

    public final LiveChannelDaoImpl dao;

    /**
     * Accepts an ArrayList but stores it in a raw List field. The same list is handed to the
     * adapter.
     */
    public InsertAllCallable2(final LiveChannelDaoImpl dao,
            final ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.channelInsertAdapter.insert(items);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
