/*
 * Shared Room statement that deletes every row of DownloadingFailureLogModel; it takes no
 * parameters to bind.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteDownloadingFailureLogsStatement extends androidx.room.SharedSQLiteStatement {

    public DeleteDownloadingFailureLogsStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM DownloadingFailureLogModel";
    }
}
