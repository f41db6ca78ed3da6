/*
 * Executor task that builds the initiator's connection and stores it in peerConnection.
 */
package com.alravo.core.p2p

internal class PeerChannelInitializer(private val peerChannel: PeerChannel) : () -> Unit {
    override fun invoke() {
        peerChannel.peerConnection = peerChannel.createConnection(true, null)
    }
}
