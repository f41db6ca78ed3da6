/*
 * Runs the DAO's shared seriesStatements update once with three nullable strings and one long,
 * bound in the order firstText, secondText, thirdText, value at positions 1 to 4. The update runs
 * inside a transaction that commits only when it finishes without throwing.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateStringsCall implements Callable {
    public final String secondText;
    public final String thirdText;
    public final long value;
    public final ConnectionInfoDao dao;
    public final String firstText;

    public UpdateStringsCall(ConnectionInfoDao connectionInfoDao, String firstText, String secondText, String thirdText, long value) {
        this.dao = connectionInfoDao;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.value = value;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement sqlStatement = dao.seriesStatements.acquire();
        String firstText = this.firstText;
        // Each null string binds SQL NULL, so null inputs reach the statement as NULL rather than
        // failing.
        if (firstText == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, firstText);
        }
        String secondText = this.secondText;
        if (secondText == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, secondText);
        }
        String thirdText = this.thirdText;
        if (thirdText == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, thirdText);
        }
        sqlStatement.bindLong(4, this.value);
        dao.database.beginTransaction();
        try {
            // The changed-row count is discarded; Unit is returned whether zero or many rows
            // changed.
            sqlStatement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Returned to the DAO after endTransaction, on every exit.
            dao.seriesStatements.release(sqlStatement);
        }
    }
}
