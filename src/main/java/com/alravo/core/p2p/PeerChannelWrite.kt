/*
 * Task that sends a String as text, or a ByteBuffer as binary, over the open data channel; any
 * other payload type is ignored.
 */
package com.alravo.core.p2p

import com.alravo.core.dash.ThrowableFormatter
import com.alravo.core.dash.ThrowableUtils
import com.alravo.core.logger.Logger2
import java.nio.ByteBuffer

internal class PeerChannelWrite(private val peer: PeerChannel, private val data: Any) : () -> Unit {
    override operator fun invoke() {
        peer.dataChannel?.run {
            if (isOpen) {
                try {
                    when (data) {
                        is String -> {
                            sendText(data)
                        }
                        is ByteBuffer -> {
                            // array() returns the whole backing array, ignoring position and
                            // limit, and throws for direct or read-only buffers, which lands in
                            // the catch below.
                            sendBinary(data.array())
                        }
                    }
                } catch (e: Exception) {
                    Logger2.warn(ThrowableFormatter.format(ThrowableUtils.stackTrace(e), e))
                    // Unless the channel is silent, a failure marks it not opened and reports a
                    // close.
                    if (!peer.silent) {
                        peer.opened = false
                        peer.listener?.peerChannelDidClose()
                    }
                }
            }
        }
    }
}
