package com.alravo.core.p2p;

/** The tracker's name for the pool of pre-created peer channels ({@link PeerContext}). */
public final class PeerChannelPool extends PeerContext {
    /**
     * Only hands the config on. All behavior is PeerContext's.
     */
    public PeerChannelPool(P2pConfig config) {
        super(config);
    }
}
