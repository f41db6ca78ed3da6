/*
 * Binds a row id and a stream type name into the statement acquired from the database's epgDao and
 * runs it once in its own transaction.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateStreamTypeCallable implements Callable {
    /**
     * Bound as a long at placeholder 1.
     */
    public final long rowId;
    public final PSStreamType streamType;
    public final PlaylistDatabase database;

    public UpdateStreamTypeCallable(PlaylistDatabase playlistDatabase, long j, PSStreamType pSStreamType) {
        this.database = playlistDatabase;
        this.rowId = j;
        this.streamType = pSStreamType;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement _stmt = this.database.epgDao.acquire();
        _stmt.bindLong(1, this.rowId);
        // streamTypeName turns the enum into its stored text; a null result is bound as SQL NULL
        // at position 2.
        String _tmp = EnumParsersKt.streamTypeName(this.streamType);
        if (_tmp == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmp);
        }
        this.database.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.__db.endTransaction();
            // The statement goes back to epgDao only after the transaction has ended, whether the
            // update succeeded or threw.
            this.database.epgDao.release(_stmt);
        }
    }
}
