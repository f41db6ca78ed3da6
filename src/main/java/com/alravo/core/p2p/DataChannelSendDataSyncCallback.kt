/*
 * Handles a send result: a failure clears the peer's sending flag and logs, and a success flushes
 * its send queue.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger2

internal class DataChannelSendDataSyncCallback(private val peer: DataChannelPeer) :
    Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (!success) {
            peer.sending = false
            Logger2.error("datachannel send buffer error!")
            return
        }
        peer.flushSendQueue()
    }
}
