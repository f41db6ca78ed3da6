/*
 * Writes the url and credentials into the in-memory connectionInfo, the database row for its uid,
 * and TokenStore.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import store.TokenStore

internal suspend fun PSDbRequest.saveCredentials(
    url: String, username: String, password: String,
    callback: () -> Unit
) {
    this.psData.connectionInfo.apply {
        this.domainUrl = url
        this.username = username
        this.password = password
        psDatabase.connectionInfoDao()
            .updateURLAndCredentials(url, username, password, this.uid)
        TokenStore.saveConnectionInfo(this)
    }
    // The callback runs on the main thread, and only after all three stores have been updated.
    launchOnMain(PSLoginSuspendRunner(callback))
}
