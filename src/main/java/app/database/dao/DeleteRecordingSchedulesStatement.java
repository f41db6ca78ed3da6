/*
 * Supplies a shared Room statement that deletes every RecordingScheduleModel row; it has no
 * parameters, so nothing needs binding before it runs.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteRecordingSchedulesStatement extends SharedSQLiteStatement {
    public DeleteRecordingSchedulesStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM RecordingScheduleModel";
    }
}
