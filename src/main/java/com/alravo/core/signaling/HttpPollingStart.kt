/*
 * Adapts an HttpPolling into a no-argument function that runs HttpPolling.poll on it.
 */
package com.alravo.core.signaling

internal class HttpPollingStart(private val httpPolling: HttpPolling) : () -> Unit {
    override fun invoke() {
        HttpPolling.poll(httpPolling)
    }
}
