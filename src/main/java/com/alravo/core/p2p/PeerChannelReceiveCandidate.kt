/*
 * Task that adds a remote ICE candidate to the channel's peer connection, or stores it in
 * pendingCandidates for PeerChannelReceiveAnswer to replay after the remote description is set. It
 * does nothing once the channel is opened or when there is no connection.
 */
package com.alravo.core.p2p

import com.cdnbye.libdc.SignalingState
import com.alravo.core.dash.ThrowableFormatter
import com.alravo.core.dash.ThrowableUtils
import com.alravo.core.logger.Logger2

internal class PeerChannelReceiveCandidate(
    private val peer: PeerChannel,
    private val candidateMessage: String,
    private val sdpMid: String,
    private val sdpMLineIndex: Int
) : () -> Unit {

    override operator fun invoke() {
        peer.peerConnection?.run {
            if (!peer.opened) {
                // While a local offer still awaits its answer, the candidate is stored instead of
                // being added.
                if (signalingState() == SignalingState.HAVELOCALOFFER) {
                    Logger2.warn("${peer.peerId} addIceCandidate error: signalingState is ${signalingState()}, store it")
                    peer.pendingCandidates.add(
                        IceCandidate(candidateMessage, sdpMLineIndex, sdpMid)
                    )
                } else {
                    try {
                        addRemoteCandidate(candidateMessage, sdpMid)
                    } catch (e: Exception) {
                        Logger2.error(ThrowableFormatter.format(ThrowableUtils.stackTrace(e), e))
                        val state = signalingState().toString()
                        val gatheringState = gatheringState().toString()
                        val iceState = this.state()
                        Logger2.warn("${peer.peerId} addRemoteCandidate error: signalingState $state gatheringState $gatheringState iceState $iceState, store it")
                        // A candidate the connection rejects is also stored, which gives it a
                        // second try once the remote description is applied.
                        peer.pendingCandidates.add(
                            IceCandidate(candidateMessage, sdpMLineIndex, sdpMid)
                        )
                    }
                }
            }
        }
    }
}
