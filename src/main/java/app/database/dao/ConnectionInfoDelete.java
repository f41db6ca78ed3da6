/*
 * Shared Room statement that deletes the ConnectionInfoModel row whose uid matches its single
 * parameter, which callers bind before executing.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ConnectionInfoDelete extends SharedSQLiteStatement {
    public ConnectionInfoDelete(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ConnectionInfoModel WHERE uid = ?";
    }
}
