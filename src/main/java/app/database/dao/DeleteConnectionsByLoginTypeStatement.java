/*
 * Reusable Room statement that deletes every ConnectionInfoModel row whose loginType equals the
 * one bound parameter. Rows with other login types are left untouched.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteConnectionsByLoginTypeStatement extends SharedSQLiteStatement {
    public DeleteConnectionsByLoginTypeStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ConnectionInfoModel WHERE loginType = ?";
    }
}
