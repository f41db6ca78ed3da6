/*
 * Shared statement that deletes the RecordingScheduleModel row whose uid is bound at its single
 * placeholder; Room compiles it once and reuses it.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteRecordingScheduleStatement extends SharedSQLiteStatement {
    public DeleteRecordingScheduleStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE From RecordingScheduleModel WHERE uid = ?";
    }
}
