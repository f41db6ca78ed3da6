/*
 * Task that tears down a channel: it closes and clears the data channel, then the peer connection,
 * marks the channel destroyed, clears silent, and shuts the executor down if it is still running.
 */
package com.alravo.core.p2p

internal class PeerChannelDestroy(private val peer: PeerChannel) : () -> Unit {
    override operator fun invoke() {
        peer.dataChannel?.run {
            close()
            peer.dataChannel = null
        }
        peer.peerConnection?.run {
            close()
            peer.peerConnection = null
        }
        peer.destroyed = true
        peer.silent = false
        if (!peer.executor.isShutdown) {
            peer.executor.shutdown()
        }
    }
}
