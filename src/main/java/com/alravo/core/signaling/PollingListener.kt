/*
 * Callbacks for a polling connection's open, received message batches, errors and close.
 */
package com.alravo.core.signaling

import com.google.gson.JsonArray

internal interface PollingListener {
    fun onOpen(count: Int)
    fun onMessage(messages: JsonArray)
    fun onError(e: Exception?)
    fun onClose()
}
