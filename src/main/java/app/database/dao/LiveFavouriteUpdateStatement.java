/*
 * Supplies Room with a reusable update that sets favourite on every LiveChannelModel row of one
 * connection; the flag binds first, the connectionId second.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class LiveFavouriteUpdateStatement extends SharedSQLiteStatement {
    public LiveFavouriteUpdateStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveChannelModel SET favourite = ? WHERE connectionId = ?";
    }
}
