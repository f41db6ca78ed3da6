/*
 * Resets the stored connection info to a default ConnectionInfoModel, clears every table of the
 * request's database, and then reports true to the callback on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import store.TokenStore

class ClearDatabaseTask(
    private val request: PSDbRequest,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        TokenStore.saveConnectionInfo(ConnectionInfoModel())
        request.psDatabase.clearAllTables()

        launchOnMain {
            callback(true)
        }
    }
}
