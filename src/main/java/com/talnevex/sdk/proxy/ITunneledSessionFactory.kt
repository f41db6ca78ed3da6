/*
 * Creates a TunneledSession keyed by a Short session id under a given network permission;
 * wsTraffic is 0 when callers omit it.
 */
package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxySessionConfig
import kotlinx.coroutines.CoroutineScope

interface ITunneledSessionFactory {
    fun create(
        sessionId: Short,
        sessionConfig: ProxySessionConfig,
        permission: Throttler.NwPermission,
        client: ProxyClient,
        coScope: CoroutineScope,
        wsTraffic: Int = 0,
    ): TunneledSession
}
