/*
 * Task that wraps received bytes in a ByteBuffer for the channel listener, and does nothing when
 * there is no listener.
 */
package com.alravo.core.p2p

import java.nio.ByteBuffer

internal class PeerChannelBinaryDispatch(private val peer: PeerChannel, private val msg: ByteArray) :
    () -> Unit {
    override operator fun invoke() {
        peer.listener?.run {
            val buffer = ByteBuffer.wrap(msg)
            didReceiveBinaryMessage(buffer)
        }
    }
}
