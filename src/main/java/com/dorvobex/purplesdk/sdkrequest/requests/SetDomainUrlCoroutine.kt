/*
 * Changes the current connection's domain URL in three places (the in-memory connection info, its
 * database row keyed by uid, and the token store), then calls back on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.ConnectionInfoDao
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import store.TokenStore

internal suspend fun SetDomainUrlCoroutine(
    dbRequest: PSDbRequest,
    domainUrl: String,
    callback: () -> Unit
) {
    dbRequest.psData.connectionInfo.domainUrl = domainUrl
    val psConnectionInfoDao = dbRequest.psDatabase.connectionInfoSource() as ConnectionInfoDao
    val currentSourceId = dbRequest.psData.connectionInfo.uid
    psConnectionInfoDao.updateDomainUrl(currentSourceId, domainUrl)
    TokenStore.saveConnectionInfo(dbRequest.psData.connectionInfo)
    launchOnMain {
        callback()
    }
}
