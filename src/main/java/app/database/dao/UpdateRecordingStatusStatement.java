/*
 * Shared Room update that writes status for RecordingScheduleModel rows matching both
 * connection_id and uid; parameters bind in that order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateRecordingStatusStatement extends androidx.room.SharedSQLiteStatement {

    public UpdateRecordingStatusStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE RecordingScheduleModel SET status = ? WHERE connection_id = ? AND uid = ?";
    }
}
