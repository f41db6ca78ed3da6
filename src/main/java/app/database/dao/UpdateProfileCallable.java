/*
 * Runs the shared statement in dao.clearStatement with a value, a profile id and a uid inside a
 * transaction, then returns Unit.INSTANCE and drops the affected-row count.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateProfileCallable implements Callable {
    public final CategoryContentDao dao;
    public final String value;
    public final String profileId;
    public final long uid;

    public UpdateProfileCallable(CategoryContentDao dao, String value, String profileId, long uid) {
        this.dao = dao;
        this.value = value;
        this.profileId = profileId;
        this.uid = uid;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.clearStatement.acquire();
        // Each string argument is bound as SQL NULL when null rather than passed to bindString.
        String str = this.value;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // profileId is bound to placeholders two, three and four and uid to five, so the
        // statement's SQL must use exactly this order.
        String str2 = this.profileId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = this.profileId;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = this.profileId;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        statement.bindLong(5, this.uid);
        // A throw from executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls
        // back; the statement is released either way.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.clearStatement.release(statement);
        }
    }
}
