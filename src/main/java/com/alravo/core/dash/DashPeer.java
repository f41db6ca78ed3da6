/*
 * Extends DataChannelPeer with a publicly assignable DashSegmentTracker; the field is null until
 * code outside this class assigns it, and getSegmentTracker returns whatever it currently holds.
 */
package com.alravo.core.dash;

import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.PeerContext;
import com.alravo.core.tracking.Tracker;

public final class DashPeer extends DataChannelPeer {
    public DashSegmentTracker stateTracker;

    public DashPeer(String peerId, String remotePeerId, boolean initiator, P2pConfig config, Tracker tracker, boolean mobileWeb, String channel, String tag, PeerContext peerContext) {
        super(peerId, remotePeerId, initiator, config, tracker, mobileWeb, channel, tag, peerContext);
    }

    /** The selector's name for the state tracker. */
    public DashSegmentTracker getSegmentTracker() {
        return stateTracker;
    }
}
