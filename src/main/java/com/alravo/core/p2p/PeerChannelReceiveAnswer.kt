/*
 * Task that applies a remote SDP description to the channel's peer connection and then replays the
 * ICE candidates held in pendingCandidates. PeerChannelReceiveCandidate fills that list while the
 * connection sits in HAVELOCALOFFER or when adding a candidate fails. With no connection or a null
 * description, nothing happens.
 */
package com.alravo.core.p2p

import com.cdnbye.libdc.SignalingState
import com.alravo.core.dash.ThrowableFormatter
import com.alravo.core.dash.ThrowableUtils
import com.alravo.core.logger.Logger2

internal class PeerChannelReceiveAnswer(
    private val peer: PeerChannel,
    private val sdpDescription: String?
) : () -> Unit {

    override operator fun invoke() {
        peer.peerConnection?.run {
            if (sdpDescription != null) {
                try {
                    setRemoteDescription(sdpDescription)
                } catch (e: Exception) {
                    Logger2.error(ThrowableFormatter.format(ThrowableUtils.stackTrace(e), e))
                    Logger2.error(sdpDescription)
                    // Returning here skips the clear below, so the buffered candidates are kept
                    // when the description is rejected.
                    return
                }
                if (!peer.opened) {
                    peer.peerConnection?.let { pc ->
                        if (pc.signalingState() != SignalingState.HAVELOCALOFFER) {
                            for (can in peer.pendingCandidates) {
                                if (can != null) {
                                    try {
                                        Logger2.info("${peer.peerId} addRemoteCandidate from pendingCandidates")
                                        pc.addRemoteCandidate(can.candidate, can.sdpMid)
                                    } catch (e: Exception) {
                                        // A rejected candidate is logged along with the signaling,
                                        // gathering and ICE states, and the loop moves on to the
                                        // next one.
                                        Logger2.error(ThrowableFormatter.format(ThrowableUtils.stackTrace(e), e))
                                        val state = pc.signalingState().toString()
                                        val gatheringState = pc.gatheringState().toString()
                                        val iceState = pc.state()
                                        Logger2.warn("signalingState $state gatheringState $gatheringState iceState $iceState")
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after every accepted description, whether or not the channel is opened, so
                // each buffered candidate is replayed at most once.
                peer.pendingCandidates.clear()
            }
        }
    }
}
