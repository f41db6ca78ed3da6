/*
 * Sets the login type through the DAO's userStatements statement. The enum's name() is bound as
 * the only parameter, the update runs inside a transaction, and Unit is returned so Kotlin callers
 * see a no-value result.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateLoginTypeCall implements Callable {
    public final ConnectionInfoDao dao;
    public final PSLoginType loginType;

    public UpdateLoginTypeCall(ConnectionInfoDao connectionInfoDao, PSLoginType loginType) {
        this.dao = connectionInfoDao;
        this.loginType = loginType;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement sqlStatement = dao.userStatements.acquire();
        dao.converter.getClass();
        // A null loginType throws here, before any binding or database write.
        Intrinsics.checkNotNullParameter(loginType, "value");
        String name = loginType.name();
        if (name == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, name);
        }
        dao.database.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ends the transaction and returns the statement to the DAO on both success and
            // failure.
            dao.database.endTransaction();
            dao.userStatements.release(sqlStatement);
        }
    }
}
