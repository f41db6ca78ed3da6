/*
 * Receives one peer's streamed data chunks, initial buffers and per-segment aborts.
 */
package com.alravo.core.p2p

import java.nio.ByteBuffer

interface StreamListener {
    val peerId: String
    fun onData(data: ByteBuffer, isComplete: Boolean)
    fun onInitialBufferArray(bufArray: List<ByteBuffer>)
    fun onAbort(segId: String, peerId: String?)
}
