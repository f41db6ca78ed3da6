/*
 * Task that stores a new peer connection built from the received description, passing false.
 */
package com.alravo.core.p2p

internal class PeerChannelReceiveOffer(
    private val peer: PeerChannel,
    private val sdpDescription: String?
) : () -> Unit {

    override operator fun invoke() {
        peer.peerConnection = peer.createPeerConnection(false, sdpDescription)
    }
}
