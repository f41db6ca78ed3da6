/*
 * Callbacks raised by a peer channel: signal objects sent singly or batched, open, disconnect,
 * failure and close events, and received JSON or binary messages.
 */
package com.alravo.core.p2p

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.nio.ByteBuffer

internal interface PeerChannelListener {
    fun onSignal(signal: JsonObject)
    fun onSignalBatch(signals: JsonArray)
    fun peerChannelDidOpen()
    fun peerChannelDidDisconnect()
    fun didReceiveJSONMessage(msg: JsonObject)
    fun peerChannelDidFail()
    fun didReceiveBinaryMessage(buffer: ByteBuffer)
    fun peerChannelDidClose()
}
