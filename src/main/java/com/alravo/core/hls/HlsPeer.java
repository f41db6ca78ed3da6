package com.alravo.core.hls;

import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.PeerContext;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.Tracker;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data-channel peer that also carries an HLS [index] of the segments it reported holding.
 */
public final class HlsPeer extends DataChannelPeer {
    public SegmentIndex index;

    /**
     * Starts with a null index; hasSegment reports false until one is assigned.
     */
    public HlsPeer(String peerId, String remotePeerId, boolean initiator, P2pConfig config,
                   Tracker tracker, boolean p2pEnabled, String channel,
                   String remoteDevice, PeerContext context) {
        super(peerId, remotePeerId, initiator, config, tracker, p2pEnabled, channel, remoteDevice, context);
        Intrinsics.checkNotNullParameter(peerId, "peerId");
        Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    /** Whether the remote advertised [sn] at [level] in any state. */
    public static boolean hasSegment(HlsPeer p, long sn, int level) {
        SegmentState state = SegmentState.ANY;
        SegmentIndex idx = p.index;
        // A peer whose index hasn't arrived is treated as holding nothing.
        return idx != null && idx.matches(sn, level, null, state);
    }
}
