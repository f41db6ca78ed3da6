/*
 * Binds four optional strings and one long into the statement acquired from the DAO's statusDao
 * and runs it once inside a transaction.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateTextFieldsCallable implements Callable {
    public final String authStatus;
    public final String ratio;
    public final String ratioResolution;
    public final String ratioStatus;
    public final long ratioUid;
    public final RatioInfoDaoImpl dao;

    /**
     * Parameters follow placeholder order, not field declaration order: str is bound at 1, j at 2,
     * str2 at 3, str3 at 4 and str4 at 5.
     */
    public UpdateTextFieldsCallable(RatioInfoDaoImpl ratioInfoDaoImpl, String str, long j, String str2, String str3, String str4) {
        this.dao = ratioInfoDaoImpl;
        this.ratio = str;
        this.ratioUid = j;
        this.ratioStatus = str2;
        this.ratioResolution = str3;
        this.authStatus = str4;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each string field is bound as SQL NULL when it is null; ratioUid is a primitive and is
        // always bound as a long.
        SupportSQLiteStatement _stmt = this.dao.statusDao.acquire();
        String str = this.ratio;
        if (str == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, str);
        }
        _stmt.bindLong(2, this.ratioUid);
        String str2 = this.ratioStatus;
        if (str2 == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, str2);
        }
        String str3 = this.ratioResolution;
        if (str3 == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, str3);
        }
        String str4 = this.authStatus;
        if (str4 == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, str4);
        }
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction comes before release, so the statement is handed back only after the
            // commit or rollback has finished.
            this.dao.database.endTransaction();
            this.dao.statusDao.release(_stmt);
        }
    }
}
