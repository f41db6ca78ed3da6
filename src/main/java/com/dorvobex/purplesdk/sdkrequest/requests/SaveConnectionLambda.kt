/*
 * Persists the session's current connection info first to the database source and then to
 * TokenStore.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import store.TokenStore

internal suspend fun saveConnectionLambda(request: PSLoginRequest) {
    request.psDatabase.connectionInfoSource().replaceConnectionInfoAsync(
        request.psData.connectionInfo
    )
    TokenStore.saveConnectionInfo(request.psData.connectionInfo)
}
