/*
 * Shared DELETE that removes every VodModel row of the connection bound at position 1; Room reuses
 * the compiled statement across calls.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class VodDeleteByConnection extends androidx.room.SharedSQLiteStatement {
    public VodDeleteByConnection(PSDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE From VodModel WHERE connectionId = ?";
    }
}
