/*
 * Supplies Room with a reusable, compiled SQL delete that drops history rows matching a connection
 * id and a stream id, both bound as parameters.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteHistoryStatement2 extends SharedSQLiteStatement {

    public DeleteHistoryStatement2(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HistoryModel WHERE connectionId = ? AND stream_id = ?";
    }
}
