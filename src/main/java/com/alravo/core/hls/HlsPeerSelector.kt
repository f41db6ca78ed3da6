/*
 * Chooses a PeerPair for one segment, identified by sequence number, track level and track id, by
 * filtering peers on the state of their SegmentIndex. Complete holders come first, and the
 * partial-forward and partial-reverse filters run only when fewer than two complete holders were
 * found.
 */
package com.alravo.core.hls

import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.PeerMatcher
import com.alravo.core.p2p.PeerPair
import com.alravo.core.segment.SegmentState

internal object HlsPeerSelector {
    /**
     * Picks peers holding the given segment, preferring complete copies and falling back to partial ones.
     */
    @JvmStatic
    fun selectPeers(
        peers: ArrayList<DataChannelPeer>,
        sn: Long,
        trackLevel: Int,
        trackId: String?,
        randomPeersBeforeCompleted: Boolean
    ): PeerPair {
        val peers1 = filterPeers(peers, SegmentState.COMPLETE, sn, trackLevel, trackId)
        // With the flag set, the first complete holder in list order is handed to
        // PeerMatcher.pairFor, and the rest are ignored.
        if (randomPeersBeforeCompleted && peers1.isNotEmpty()) {
            return PeerMatcher.pairFor(
                peers1[0]
            )
        }
        // With complete holders A, B, C, the result is PeerPair(A, B).
        if (peers1.size >= 2) {
            return PeerPair(peers1[0], peers1[1])
        }
        val peers2 = filterPeers(
            peers, SegmentState.PARTIAL_FORWARD, sn, trackLevel,
            trackId
        )
        val peers3 = filterPeers(
            peers, SegmentState.PARTIAL_REVERSE, sn, trackLevel,
            trackId
        )
        return PeerMatcher.pairFrom(peers1, peers2, peers3)
    }

    @JvmStatic
    fun filterPeers(
        peers: ArrayList<DataChannelPeer>,
        state: SegmentState,
        sn: Long,
        trackLevel: Int,
        trackId: String?
    ): ArrayList<DataChannelPeer> {
        // Returns a fresh list in input order and leaves the input list untouched.
        val result = ArrayList<DataChannelPeer>()
        for (peer in peers) {
            // A non-HlsPeer throws ClassCastException here, and a peer whose index is null is
            // never selected.
            val index: SegmentIndex? = (peer as HlsPeer).index
            if (index != null && index.matches(sn, trackLevel, trackId, state)) {
                result.add(peer)
            }
        }
        return result
    }
}
