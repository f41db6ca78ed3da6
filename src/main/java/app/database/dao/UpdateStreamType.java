/*
 * Runs the repository's shared update statement for one connection and stream type inside a
 * transaction, returning Unit for a Kotlin caller. The statement is acquired from the repository's
 * adapter and bound with connectionId at position 1 and the converted stream type name at position
 * 2. It is then executed and, in finally, released back to the adapter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateStreamType implements Callable {
    public final RefreshDataRepository repository;

    public final long connectionId;

    public final PSStreamType streamType;

    public UpdateStreamType(RefreshDataRepository repository, long connectionId,
            PSStreamType streamType) {
        this.repository = repository;
        this.connectionId = connectionId;
        this.streamType = streamType;
    }

    @Override
    public final Object call() {
        final SupportSQLiteStatement _stmt = repository.updateAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final String _tmp = repository.streamTypeConverter.streamTypeName(streamType);
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        // If executeUpdateDelete throws, endTransaction runs without the success mark, so the
        // change is rolled back; the statement is still released afterwards.
        repository.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            repository.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            repository.database.endTransaction();
            repository.updateAdapter.release(_stmt);
        }
    }
}
