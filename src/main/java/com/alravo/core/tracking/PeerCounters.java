package com.alravo.core.tracking;

public final class PeerCounters {
    public int totalPeers;
    public int activePeers;
    public int idlePeers;
}
