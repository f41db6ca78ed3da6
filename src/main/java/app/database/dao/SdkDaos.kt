package app.database.dao

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel

/** PSDatabase.dao(): the one accessor the SDK calls for the watch history, the download failure log and the cloud accounts. */
class SdkDaos(database: PSDatabase) : ContentHistoryDaoContract by database.contentHistoryDao() {
    /**
     * contentHistoryDao() is read once at construction, and these two are built once too, so every
     * call reuses the same objects.
     */
    private val failures: DownloadingFailureDaoContract = ContentDao(database)
    private val cloudUsers: DaoContract = ContentDaoHolder(database)

    suspend fun getFailureByStreamType(streamType: String, connectionId: Long) = failures.getFailureByStreamType(streamType, connectionId)
    suspend fun getAllFailureLogs(connectionId: Long) = failures.getAllFailureLogs(connectionId)
    suspend fun insertLog(log: DownloadingFailureLogModel) = failures.insertLog(log)
    suspend fun deleteAllFailureLogs() = failures.deleteAllFailureLogs()
    suspend fun deleteAllFailureLogs(connectionId: Long) = failures.deleteAllFailureLogs(connectionId)
    suspend fun getAllCloudPurpleUser() = cloudUsers.getAllCloudPurpleUser()
    suspend fun insertCloudPurpleUser(user: CloudPurpleUserModel) = cloudUsers.insertCloudPurpleUser(user)
}
