/*
 * When run, connects the manager's current connection unless the manager is stopped or has none.
 */
package com.alravo.core.signaling

internal class SignalManagerConnect(private val manager: SignalManager) : () -> Unit {
    override fun invoke() {
        if (manager.stopped) return
        val c = manager.connection
        c?.connect()
    }
}
