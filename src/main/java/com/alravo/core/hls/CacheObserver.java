/*
 * Reacts to segment-cache evictions and additions on behalf of an HlsScheduler. It keeps the
 * scheduler's localBitmap, peerSegmentCounts, segIdBySn and builders in step and tells connected
 * peers. A disk removal clears the sn and notifies peers only when the scheduler is not
 * memory-only and its bitmap holds the segment. A memory removal clears the sn in memory-only
 * mode, or only notifies peers when the disk cache limit is zero. An addition drops any pending
 * builder, announces COMPLETE to all peers and marks the bitmap COMPLETE.
 */
package com.alravo.core.hls;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.PeerManager;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentIds;
import com.alravo.core.segment.SegmentManager;
import com.alravo.core.segment.SegmentState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/** Updates the local bitmap, pending builders and peers when the segment cache changes. */
public final class CacheObserver implements SegmentManager.Observer {

    public final HlsScheduler owner;

    public CacheObserver(HlsScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void onDiskSegmentRemoved(long sn, String segId, int level) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        HlsScheduler hlsScheduler = owner;
        // lastRequestSn is updated on every disk removal, even when the segment is not in the
        // bitmap and nothing else changes.
        hlsScheduler.lastRequestSn = sn;
        if (!hlsScheduler.memoryOnly && SegmentIndex.hasSegment(hlsScheduler.localBitmap, sn, level)) {
            owner.localBitmap.levelMap(level).remove(Long.valueOf(sn));
            owner.peerSegmentCounts.countsFor(level).remove(Long.valueOf(sn));
            owner.segIdBySn.remove(Long.valueOf(sn));
            PeerManager peerManager = owner.peerManager;
            peerManager.getClass();
            // Copying the peer values into an ArrayList lets the loop walk a fixed snapshot while
            // the live peer map may change.
            for (DataChannelPeer dataChannelPeer : new ArrayList<DataChannelPeer>(peerManager.peers.values())) {
                // Only connected peers receive the lost message; disconnected ones are skipped
                // silently.
                if (dataChannelPeer.connected) {
                    dataChannelPeer.sendLost(sn, segId, level);
                }
            }
        }
    }

    @Override
    public final void onMemorySegmentRemoved(long segIndex, String segName, int level) {
        Intrinsics.checkNotNullParameter(segName, "segId");
        HlsScheduler hlsScheduler = owner;
        // In memory-only mode the bookkeeping is cleared, but no lost message goes to peers.
        if (hlsScheduler.memoryOnly) {
            owner.localBitmap.levelMap(level).remove(Long.valueOf(segIndex));
            owner.peerSegmentCounts.countsFor(level).remove(Long.valueOf(segIndex));
            owner.segIdBySn.remove(Long.valueOf(segIndex));
        } else if (hlsScheduler.config.getDiskCacheLimit() == 0) {
            PeerManager peerManager = owner.peerManager;
            peerManager.getClass();
            for (DataChannelPeer dataChannelPeer : new ArrayList<DataChannelPeer>(peerManager.peers.values())) {
                if (dataChannelPeer.connected) {
                    dataChannelPeer.sendLost(segIndex, segName, level);
                }
            }
        }
    }

    @Override
    public final void onSegmentAdded(String segId, SegmentBase segmentBase) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(segmentBase, "segment");
        if (LogConfig.isDebug()) {
            Logger2.debug("cacheManager onSegmentAdded " + segmentBase.getSN());
        }
        // The sn and level key matches the one SegmentLoadCallback stores streaming builders
        // under, so a completed segment no longer has a pending builder.
        owner.builders.remove(SegmentIds.keyOf(segmentBase.getSN(), segmentBase.getLevel()));
        owner.notifyAllPeers(segmentBase.getSN(), segId, segmentBase.getLevel(), segmentBase.getBufLength(), SegmentState.COMPLETE);
        HlsScheduler hlsScheduler = owner;
        long sn = segmentBase.getSN();
        int level = segmentBase.getLevel();
        SegmentState state = SegmentState.COMPLETE;
        SegmentIndex index = hlsScheduler.localBitmap;
        index.getClass();
        Intrinsics.checkNotNullParameter(state, "state");
        // If the bitmap already shows this sn as COMPLETE, the method returns here. The peer
        // counts are then left untouched, although peers were already notified above.
        SegmentEntry segmentEntry = (SegmentEntry) index.levelMap(level).get(Long.valueOf(sn));
        if (segmentEntry != null) {
            SegmentState segmentState = segmentEntry.state;
            if (segmentState == state) {
                return;
            }
        }
        // putSegment may also prune entries 20 sns back when the index was built with pruneOld.
        hlsScheduler.localBitmap.putSegment(sn, level, segId, state, null);
        // Once the segment is held complete locally, its per-peer count at this level is dropped.
        hlsScheduler.peerSegmentCounts.countsFor(level).remove(Long.valueOf(sn));
    }
}
