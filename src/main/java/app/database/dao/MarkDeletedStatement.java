/*
 * Shared UPDATE that sets isDeletedFromServer to the text '1' on every ConnectionInfoModel row,
 * since its SQL has no WHERE clause.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class MarkDeletedStatement extends SharedSQLiteStatement {
    public MarkDeletedStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1'";
    }
}
