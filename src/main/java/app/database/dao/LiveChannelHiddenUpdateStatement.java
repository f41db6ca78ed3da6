/*
 * Reusable Room statement that sets the hidden flag on all live channels of one connection and
 * category. Bind hidden, connectionId and category_id in that order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class LiveChannelHiddenUpdateStatement extends SharedSQLiteStatement {

    public LiveChannelHiddenUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE LiveChannelModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
    }
}
