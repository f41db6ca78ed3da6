package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel

/** The cloud accounts as CloudPurpleDaoBuilder calls them (ContentDaoHolder implements it). */
interface DaoContract : RowDao<CloudPurpleUserModel> {
    /**
     * With no ORDER BY, rows come back in SQLite's order.
     */
    suspend fun getAllCloudPurpleUser() = rows("SELECT * FROM CloudPurpleUserModel")
    suspend fun insertCloudPurpleUser(user: CloudPurpleUserModel) = insertRow(user)
}
