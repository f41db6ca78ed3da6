/*
 * Writes a stream type for the row with a given uid, using a shared statement taken from the
 * CategoryDao's deleteAdapter and binding the uid first and the type's enum name second. The
 * statement runs inside a transaction and is handed back to the adapter afterwards whether or not
 * it succeeded.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class StreamTypeUpdate implements Callable {
    public final long uid;

    public final PSStreamType streamType;

    public final CategoryDao database;

    public StreamTypeUpdate(CategoryDao database, long uid, PSStreamType streamType) {
        this.database = database;
        this.uid = uid;
        this.streamType = streamType;
    }

    @Override
    public final Object call() {
        // Each acquire must be paired with the release in the finally block, or the adapter cannot
        // hand this statement out again.
        SupportSQLiteStatement _stmt = database.deleteAdapter.acquire();
        _stmt.bindLong(1, uid);
        PSStreamType psStreamType = streamType;
        // The stream type is stored by its enum name.
        String _tmpConverted = psStreamType == null ? null : psStreamType.name();
        // This is null only when no stream type was given, and the column is then set to SQL NULL.
        if (_tmpConverted == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmpConverted);
        }
        // setTransactionSuccessful is reached only if executeUpdateDelete does not throw;
        // otherwise endTransaction rolls the change back.
        database.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.database.setTransactionSuccessful();
            // Unit.INSTANCE signals completion with no value, as a Kotlin caller expects.
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
            // Released only after the transaction has ended, whether it committed or not.
            database.deleteAdapter.release(_stmt);
        }
    }
}
