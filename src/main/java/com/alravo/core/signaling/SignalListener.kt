package com.alravo.core.signaling

import com.google.gson.JsonObject

/**
 * Receives lifecycle events and parsed signals; onMessage passes the message with its type, which
 * may be null.
 */
internal interface SignalListener {
    /** Called when the signaler is opened.  */
    fun onOpen()

    /** Called whenever a signal (parsed message) is received.  */
    fun onMessage(message: JsonObject, type: String?)

    /** Called when the signaler is closed.  */
    fun onClose()
}
