package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel

/** The download failure log as DownloadingFailureDaoBuilder and the SDK's requests call it (ContentDao implements it). */
interface DownloadingFailureDaoContract : RowDao<DownloadingFailureLogModel> {
    /**
     * With no ORDER BY, which of several logs of the type comes back is not fixed.
     */
    suspend fun getFailureByStreamType(streamType: String, connectionId: Long) =
        firstRow("SELECT * FROM DownloadingFailureLogModel WHERE streamType = ? AND connectionId = ?", streamType, connectionId)
    suspend fun getAllFailureLogs(connectionId: Long) = rows("SELECT * FROM DownloadingFailureLogModel WHERE connectionId = ? ORDER BY timestamp DESC", connectionId)
    suspend fun insertLog(log: DownloadingFailureLogModel) = insertRow(log)
    /**
     * Without a connection id, every connection's log is cleared.
     */
    suspend fun deleteAllFailureLogs() = write("DELETE FROM DownloadingFailureLogModel")
    suspend fun deleteAllFailureLogs(connectionId: Long) = write("DELETE FROM DownloadingFailureLogModel WHERE connectionId = ?", connectionId)
}
