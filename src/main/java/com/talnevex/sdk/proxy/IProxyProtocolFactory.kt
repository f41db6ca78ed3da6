/*
 * Builds the ProxyProtocol for a client from its throttler, stats listener, session config and
 * coroutine scope.
 */
package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.CoroutineScope

interface IProxyProtocolFactory {
    fun create(
        client: ProxyClient,
        throttler: Throttler,
        statsListener: IStatsListener,
        sessionConfig: ProxySessionConfig,
        coScope: CoroutineScope,
    ): ProxyProtocol
}
