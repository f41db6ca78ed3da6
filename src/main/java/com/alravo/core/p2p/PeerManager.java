/*
 * Holds peers in a concurrent map keyed by string. Each call returns a new list of the peers whose
 * isAvailable check passes; 30 is only the list's initial capacity.
 */
package com.alravo.core.p2p;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class PeerManager {
    public final ConcurrentHashMap<String, DataChannelPeer> peers = new ConcurrentHashMap();

    public final ArrayList<DataChannelPeer> getAvailablePeers() {

        ArrayList<DataChannelPeer> list = new ArrayList(30);
        for (DataChannelPeer peer : peers.values()) {
            if (peer.isAvailable()) {
                list.add(peer);
            }
        }
        return list;
    }
}
