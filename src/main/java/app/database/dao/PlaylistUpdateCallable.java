/*
 * Binds two strings and a long into the statement shared via seriesCategoryAdapter, runs it as an
 * update or delete in one transaction, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class PlaylistUpdateCallable implements Callable {
    public final SeriesDaoImpl dao;
    public final String firstText;
    public final long number;
    public final String secondText;

    public PlaylistUpdateCallable(SeriesDaoImpl seriesDaoImpl, String str, long j, String str2) {
        this.dao = seriesDaoImpl;
        this.firstText = str;
        this.number = j;
        this.secondText = str2;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.seriesCategoryAdapter.acquire();
        String str = this.firstText;
        // A null string is bound as SQL NULL explicitly, since bindString does not accept null;
        // positions 1 and 3 take the two strings.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, this.number);
        String str2 = this.secondText;
        if (str2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str2);
        }
        // All values are bound before the transaction starts; the statement goes back to the
        // adapter in finally whether or not the update succeeds.
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.seriesCategoryAdapter.release(acquire);
        }
    }
}
