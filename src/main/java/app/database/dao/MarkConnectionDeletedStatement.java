/*
 * Reusable Room UPDATE that sets isDeletedFromServer to the text '1' on the ConnectionInfoModel
 * row whose uid matches the single bound parameter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class MarkConnectionDeletedStatement extends SharedSQLiteStatement {
    public MarkConnectionDeletedStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1' WHERE uid = ?";
    }
}
