/*
 * Chooses a PeerPair to fetch a segment from by filtering the peer list on each peer's segment
 * state for the given id. Complete holders are tried first, and partial-forward and
 * partial-reverse holders are only gathered when too few complete ones exist.
 */
package com.alravo.core.dash

import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.PeerMatcher
import com.alravo.core.p2p.PeerPair
import com.alravo.core.segment.SegmentState

internal object DashPeerSelector {
    /**
     * Picks peers holding [segId], preferring complete copies and falling back to partial ones.
     */
    @JvmStatic
    fun selectPeers(
        peers: ArrayList<DataChannelPeer>,
        segId: String,
        randomPeersBeforeCompleted: Boolean
    ): PeerPair {
        val peers1 = filterPeers(peers, SegmentState.COMPLETE, segId)
        // With the flag set, any complete holder ends the search: only the first one in list order
        // goes to PeerMatcher.pairFor.
        if (randomPeersBeforeCompleted && peers1.isNotEmpty()) {
            return PeerMatcher.pairFor(
                peers1[0]
            )
        }
        // Three complete holders A, B, C give PeerPair(A, B), taken in list order.
        if (peers1.size >= 2) {
            return PeerPair(peers1[0], peers1[1])
        }
        val peers2 = filterPeers(peers, SegmentState.PARTIAL_FORWARD, segId)
        val peers3 = filterPeers(peers, SegmentState.PARTIAL_REVERSE, segId)
        return PeerMatcher.pairFrom(peers1, peers2, peers3)
    }

    @JvmStatic
    fun filterPeers(
        peers: ArrayList<DataChannelPeer>,
        state: SegmentState,
        segId: String
    ): ArrayList<DataChannelPeer> {
        // Builds a new list, so the input is never changed and its order is kept.
        val result = ArrayList<DataChannelPeer>()
        for (peer in peers) {
            // A peer that is not a DashPeer makes this cast throw ClassCastException, and peers
            // without a tracker are skipped.
            val segment = (peer as DashPeer).segmentTracker
            if (segment != null) {
                if (segment.matches(segId, state)) result.add(peer)
            }
        }
        return result
    }

}
