package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Same pattern as the other delete callables: bind connectionId, execute, commit, then always end
 * the transaction and release the statement.
 */
public final class DeleteByKeyCallable implements Callable<Unit> {
    public final long connectionId;

    public final DatabaseDaos dao;

    public DeleteByKeyCallable(final DatabaseDaos dao, final long connectionId) {
        this.dao = dao;
        this.connectionId = connectionId;
    }

    @Override
    public Unit call() {
        // deleteRecordingScheduleStatement is a shared statement and must be handed back through
        // release in the finally block, or later callers may not reuse it.
        final SupportSQLiteStatement statement = dao.deleteRecordingScheduleStatement.acquire();
        statement.bindLong(1, connectionId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteRecordingScheduleStatement.release(statement);
        }
    }
}
