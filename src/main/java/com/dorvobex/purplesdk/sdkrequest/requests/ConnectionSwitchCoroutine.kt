/*
 * Saves a changed connection to the database and the token store, then hands the changed DNS types
 * back on the main thread. Cached data for those DNS types is cleared first, and only when the set
 * is not empty.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import store.TokenStore

internal suspend fun connectionSwitchCoroutine(
    dnsTypes: Set<Long>,
    request: PSDbRequest,
    model: ConnectionInfoModel,
    hResponse: (Set<Long>) -> Unit
) {
    if (dnsTypes.isNotEmpty()) {
        request.deleteCachedDataForChangedDnsTypes(model.uid, dnsTypes)
    }
    request.psDatabase.connectionInfoSource()
        .replaceConnectionInfoAsync(model)

    TokenStore.saveConnectionInfo(model)

    launchOnMain {
        hResponse(dnsTypes)
    }
}
