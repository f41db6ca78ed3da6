/*
 * Adds stream listeners, optionally prepended, and removes them by peer id.
 */
package com.alravo.core.p2p

internal interface StreamListenerAdder {
    fun addStreamListener(prepend: Boolean, listener: StreamListener)
    fun removeStreamListener(peerId: String)
}
