/*
 * Looks for the first saved dns entry whose url exactly equals the profile's domainUrl. On a
 * match, the dns is applied and the switch happens in a coroutine on dbScope. Otherwise
 * proceedSwitchPlaylist is called at once on the current thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.launch
import store.TokenStore

internal class DnsMatchLambda(
    private val request: PSSwitchProfileRequest,
    private val config: PSConfigurations,
    private val connectionInfo: ConnectionInfoModel
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        // look for a saved dns entry with the profile's domain url
        val tmpDnsModel = TokenStore.getConfig().dnsArray.firstOrNull {
            it.mUrl == connectionInfo.domainUrl
        }
        tmpDnsModel?.let {
            // This only launches the coroutine, so invoke returns before the switch is done.
            request.dbScope.launch {
                applyDnsThenSwitchLambda(request, connectionInfo, it, config)
            }

        } ?: PSSwitchProfileRequest.proceedSwitchPlaylist(request, config, connectionInfo)
    }
}
