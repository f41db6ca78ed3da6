/*
 * Reusable delete of ConnectionInfoModel rows by uid and playlistId.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteConnectionInfoStatement extends SharedSQLiteStatement {
    public DeleteConnectionInfoStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Bind playlistId to both later slots: null matches rows whose playlistId is NULL, while
        // 'abc' matches only playlistId = 'abc'.
        return "DELETE FROM ConnectionInfoModel WHERE uid = ? AND (? IS NULL AND playlistId IS NULL OR playlistId = ?)";
    }
}
