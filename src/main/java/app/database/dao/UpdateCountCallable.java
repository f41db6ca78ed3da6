/*
 * Runs the CategoryDao's shared visibilityAdapter statement with a text key and two numbers bound,
 * inside a transaction, and returns how many rows it changed.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateCountCallable implements Callable {
    public final String key;
    public final long value1;
    public final long value2;
    public final CategoryDao dao;

    public UpdateCountCallable(CategoryDao dao, String key, long value1, long value2) {
        this.dao = dao;
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.visibilityAdapter.acquire();
        String key = this.key;
        // A null key is bound as SQL NULL because bindString rejects null.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        statement.bindLong(2, this.value1);
        statement.bindLong(3, this.value2);
        this.dao.database.beginTransaction();
        try {
            // executeUpdateDelete returns the affected-row count; a count of 0 means nothing
            // matched, and the transaction is still committed.
            Integer updatedRows = Integer.valueOf(statement.executeUpdateDelete());
            this.dao.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.dao.database.endTransaction();
            this.dao.visibilityAdapter.release(statement);
        }
    }
}
