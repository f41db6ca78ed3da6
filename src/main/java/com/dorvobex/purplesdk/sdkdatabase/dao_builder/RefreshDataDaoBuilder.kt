/*
 * Runs refresh-data queries for a single connection inside the supplied coroutine scope. It then
 * passes each result to the caller's callback through launchOnMain, so a callback fires only after
 * its query has returned.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshDataDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {

    /**
     * Calls disableStreamTypeUpdate with this connection's uid. The callback gets no value and
     * runs only once that call has finished.
     */
    fun deleteByStreamType(streamType: PSStreamType, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.refreshDataDao().disableStreamTypeUpdate(connectionModel.uid, streamType)
            launchOnMain { onDbOperation() }
        }
    }

    fun getRefreshModelList(onDbOperation: (List<RefreshDataModel>) -> Unit) {
        scope.launch {
            val refreshDataList = psDatabase.refreshDataDao().getRefreshModelList(connectionModel.uid)
            launchOnMain { onDbOperation(refreshDataList) }
        }
    }

    /**
     * Passes null to the callback when no row matches this connection and stream type, so callers
     * check availability by testing for null.
     */
    fun isRefreshModelAvailable(streamType: PSStreamType, onDbOperation: (RefreshDataModel?) -> Unit) {
        scope.launch {
            val refreshDataModel = psDatabase.refreshDataDao().getByConnectionAndStreamType(connectionModel.uid, streamType)
            launchOnMain { onDbOperation(refreshDataModel) }
        }
    }

}
