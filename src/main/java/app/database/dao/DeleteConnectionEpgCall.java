package app.database.dao;

import java.util.concurrent.Callable;

import ga.i_2;
import xo.y2_2;

/**
 * Runs the delete statement for one uid inside a transaction and returns a unit value instead of a
 * row count.
 */
public final class DeleteConnectionEpgCall implements Callable<Object> {
    public final long uid;

    public final ConnectionDao dao;

    public DeleteConnectionEpgCall(ConnectionDao connectionDao, long uid) {
        this.dao = connectionDao;
        this.uid = uid;
    }

    @Override
    public final Object call() {
        i_2 acquire = this.dao.keywordAdapter.b();
        acquire.X1(1, this.uid);
        this.dao.database.e();
        try {
            acquire.a0();
            this.dao.database.Q();
            // The number of changed rows from a0 is dropped; callers cannot tell whether any row
            // matched.
            return y2_2.a;
        } finally {
            this.dao.database.k();
            this.dao.keywordAdapter.h(acquire);
        }
    }
}
