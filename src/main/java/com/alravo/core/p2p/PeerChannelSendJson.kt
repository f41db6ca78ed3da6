/*
 * Task that sends a text message only when the data channel exists and is open; otherwise the
 * message is dropped without notice.
 */
package com.alravo.core.p2p

import com.alravo.core.dash.ThrowableFormatter
import com.alravo.core.dash.ThrowableUtils
import com.alravo.core.logger.Logger2

internal class PeerChannelSendJson(
    private val peer: PeerChannel,
    private val msg: String
) : () -> Unit {

    override operator fun invoke() {
        peer.dataChannel?.run {
            if (isOpen()) {
                try {
                    sendText(msg)
                } catch (e: Exception) {
                    Logger2.warn(ThrowableFormatter.format(ThrowableUtils.stackTrace(e), e))
                    // Unless the channel is silent, a send failure marks it not opened and reports
                    // a close to the listener.
                    if (!peer.silent) {
                        peer.opened = false
                        peer.listener?.peerChannelDidClose()
                    }
                }
            }
        }
    }
}
