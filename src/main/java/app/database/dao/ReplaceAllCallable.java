/*
 * Writes every item in the list through the DAO's insertAdapter within one transaction and returns
 * Unit.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReplaceAllCallable implements Callable {
    public final ContentDaoSet dao;
    public final List items;

    public ReplaceAllCallable(ContentDaoSet dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // If the insert of any item throws, the success mark is never set and none of the list
            // is committed.
            this.dao.insertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
