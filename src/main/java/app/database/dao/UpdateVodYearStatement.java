package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * Sets year on one VOD item, matched by connectionId and stream_id.
 */
public final class UpdateVodYearStatement extends SharedSQLiteStatement {
    public UpdateVodYearStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET year = ? WHERE connectionId = ? AND stream_id = ?";
    }
}
