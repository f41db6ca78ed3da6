/*
 * Runs failure-log reads and writes on the given coroutine scope, then passes each result or
 * completion to a callback through launchOnMain. Every method returns the Job from scope.launch,
 * so a caller can join or cancel it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadingFailureDaoBuilder(private val scope: CoroutineScope,private val psDatabase: PSDatabase) {


    fun getFailureByStreamType(streamType: String,connectionId: Long, onDbOperation: (DownloadingFailureLogModel?) -> Unit) =
        scope.launch {
            // The lookup may yield null, and that null is passed to the callback unchanged.
            val model: DownloadingFailureLogModel? =
                psDatabase.dao().getFailureByStreamType(streamType,connectionId)
            launchOnMain {
                onDbOperation.invoke(model)
            }
        }

    fun getAllFailureLogs(connectionId: Long,onDbOperation: (List<DownloadingFailureLogModel>) -> Unit) =
        scope.launch {
            val dataLogs: List<DownloadingFailureLogModel> =
                psDatabase.dao().getAllFailureLogs(connectionId)
            launchOnMain {
                onDbOperation.invoke(dataLogs)
            }
        }

    fun insertLog(log: DownloadingFailureLogModel,onDbOperation: (() -> Unit)? = null) =
        scope.launch {
            try{
                // Any exception from the insert is caught and dropped, so the callback still runs
                // whether or not the row was stored.
                psDatabase.dao().insertLog(log)
            }catch (ex: Exception){
                ex.localizedMessage
            }

            launchOnMain {
                onDbOperation?.invoke()
            }
        }

    // Without a connection id every failure log is removed
    fun deleteAllFailureLogs(connectionId: Long?,onDbOperation: (() -> Unit)? = null) =
        scope.launch {
            if(connectionId==null)
                psDatabase.dao().deleteAllFailureLogs()
            else
                psDatabase.dao().deleteAllFailureLogs(connectionId)
            // Reached only after the delete returns; an exception thrown by the delete is not
            // caught here, so the callback would not run.
            launchOnMain {
                onDbOperation?.invoke()
            }
        }

}
