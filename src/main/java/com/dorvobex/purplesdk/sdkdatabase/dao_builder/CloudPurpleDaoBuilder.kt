/*
 * Runs cloud user reads and inserts through the database DAO on the supplied coroutine scope, then
 * hands control to the caller's callback via launchOnMain once each DAO call has returned.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloudPurpleDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel:ConnectionInfoModel
) {

    /**
     * Returns at once, and the list arrives later through onDbOperation, so callers cannot read it
     * synchronously.
     */
    fun getAllCloudPurpleUser(onDbOperation: (List<CloudPurpleUserModel>) -> Unit) {
       scope.launch {
           val cloudPurpleUser = psDatabase.let { psDatabase ->
               psDatabase.dao().getAllCloudPurpleUser()
           }
           launchOnMain {onDbOperation(cloudPurpleUser) }

       }
    }

    fun insert(cloudPurpleUser: CloudPurpleUserModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.dao().insertCloudPurpleUser(cloudPurpleUser)
            // The callback runs only after the insert call returns, and if that call throws, the
            // coroutine ends and the callback never runs.
            launchOnMain { onDbOperation() }
        }
    }
}
