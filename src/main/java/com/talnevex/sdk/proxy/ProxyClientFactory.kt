/*
 * Constructs a ProxyClient from all its constructor arguments except webSocketFactory and
 * delayHandler.
 */
package com.talnevex.sdk.proxy

import kotlinx.coroutines.CoroutineScope

interface ProxyClientFactory {
    fun create(
        id: String,
        url: String,
        origin: String?,
        pingInterval: Int,
        clientInfo: ProxyWorker.ClientInfo,
        networkInfoProvider: INetworkInfoProvider,
        coScope: CoroutineScope,
    ): ProxyClient
}
