package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * What the DAO methods written by hand share with Room's generated ones: binding arguments in
 * order (numbers and flags as longs, text as strings, null as NULL), and running a shared update
 * statement in a transaction.
 */
public final class DaoStatements {
    private DaoStatements() {
    }

    /**
     * Placeholders are 1-based, so argument i goes to index i + 1. Number covers Double too, and
     * longValue drops the fraction, so 2.7 binds as 2.
     */
    public static void bind(SupportSQLiteProgram program, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) program.bindNull(i + 1);
            else if (arg instanceof Boolean) program.bindLong(i + 1, ((Boolean) arg) ? 1L : 0L);
            else if (arg instanceof Number) program.bindLong(i + 1, ((Number) arg).longValue());
            else if (arg instanceof Enum) program.bindString(i + 1, ((Enum<?>) arg).name());
            else program.bindString(i + 1, arg.toString());
        }
    }

    public static RoomSQLiteQuery query(String sql, Object... args) {
        // The count given to acquire must equal the number of placeholders in sql.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        bind(statement, args);
        return statement;
    }

    /** Runs the adapter's statement with the arguments in a transaction; gives the changed row count. */
    public static Integer update(RoomDatabase database, SharedSQLiteStatement adapter, Object... args) {
        // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        // The statement is released either way.
        SupportSQLiteStatement statement = adapter.acquire();
        bind(statement, args);
        database.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            adapter.release(statement);
        }
    }
}
