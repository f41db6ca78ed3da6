/*
 * Passes the whole list to dao.updateAdapter.handleMultiple inside one transaction, so either
 * every row change commits or, if it throws, none does; returns Unit.INSTANCE.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReplaceListCallable implements Callable {
    public final SeriesDao dao;
    public final List list;

    public ReplaceListCallable(SeriesDao dao, List list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handleMultiple(this.list);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
