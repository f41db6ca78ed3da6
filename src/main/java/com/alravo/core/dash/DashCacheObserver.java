/*
 * Keeps a DashScheduler's segment bookkeeping and its peers in step with the segment cache. When a
 * segment is added, it drops any pending builder, tells every peer the segment is COMPLETE and
 * records that state. When a segment leaves disk or memory, the memoryOnly flag and the disk cache
 * limit decide whether the state and request count are forgotten and whether connected peers are
 * told it is lost.
 */
package com.alravo.core.dash;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.PeerManager;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentManager;
import com.alravo.core.segment.SegmentState;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DashCacheObserver implements SegmentManager.Observer {
    public final DashScheduler session;

    public DashCacheObserver(DashScheduler session) {
        this.session = session;
    }

    @Override
    public final void onSegmentAdded(String segId, SegmentBase segment) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(segment, "segment");
        if (LogConfig.isDebug()) {
            Logger2.debug("cacheManager onSegmentAdded " + segId);
        }
        this.session.pendingTracker.remove(segId);
        SegmentState state = SegmentState.COMPLETE;
        // Peers are told before the local state is updated, and the length they get is the buffer
        // length cast to int.
        this.session.notifyAllPeers(segId, (int) segment.getBufLength(), state);
        DashScheduler dashScheduler = this.session;
        DashSegmentTracker tracker = dashScheduler.segmentStates;
        // A repeated add for a segment already COMPLETE leaves both the state map and the request
        // count untouched.
        if (!tracker.matchesState(segId, state)) {
            tracker.states.put(segId, state);
            // a limited tracker holds at most 20 segments
            if (tracker.limited && tracker.states.size() > 20) {
                do {
                    ConcurrentHashMap states = tracker.states;
                    // Each pass drops whichever key the map's enumeration yields first, which
                    // ConcurrentHashMap does not tie to insertion order; with 22 entries the loop
                    // runs twice, leaving 20.
                    states.remove(states.keys().nextElement());
                } while (tracker.states.size() > 20);
            }
            dashScheduler.requestCounts.counts.remove(segId);
        }
    }

    @Override
    public final void onDiskSegmentRemoved(long id, String segId, int state) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        // Acts only if the segment has some recorded state, and in memory-only mode disk removals
        // are ignored.
        if (!this.session.memoryOnly && this.session.segmentStates.matchesState(segId, SegmentState.ANY)) {
            this.session.segmentStates.states.remove(segId);
            this.session.requestCounts.counts.remove(segId);
            PeerManager peerManager = this.session.peerManager;
            // Loops over a copy of the peer map's values, and the lost notices carry id -1 and
            // state 0 rather than the removed segment's own values.
            for (DataChannelPeer peer : new ArrayList<DataChannelPeer>(peerManager.peers.values())) {
                if (peer.connected) {
                    peer.sendLost(-1L, segId, 0);
                }
            }
        }
    }

    @Override
    public final void onMemorySegmentRemoved(long id, String segId, int state) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        DashScheduler dashScheduler = this.session;
        if (dashScheduler.memoryOnly) {
            dashScheduler.segmentStates.states.remove(segId);
            this.session.requestCounts.counts.remove(segId);
        } else if (dashScheduler.cacheManager.getDiskCacheLimit() == 0L) {
            PeerManager peerManager = this.session.peerManager;
            for (DataChannelPeer peer : new ArrayList<DataChannelPeer>(peerManager.peers.values())) {
                if (peer.connected) {
                    peer.sendLost(id, segId, state);
                }
            }
        }
    }
}
