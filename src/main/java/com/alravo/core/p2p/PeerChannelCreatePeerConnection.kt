/*
 * Task that creates the channel's peer connection, passing true and no description, and stores it
 * on the channel, logging first in debug mode.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger2

internal class PeerChannelCreatePeerConnection(private val peer: PeerChannel) : () -> Unit {

    override operator fun invoke() {
        if (LogConfig.isDebug()) {
            Logger2.info("createPeerConnection for ${peer.peerId}")
        }
        peer.peerConnection = peer.createPeerConnection(true, null)
    }
}
