/*
 * Runs a periodic connection health pass over the listener's peers. run hands the check to the
 * shared fixed thread pool and re-posts itself on the listener's handler every 40 seconds. While
 * the connection count stays above the minimum plus one, the check closes stale peers. It then
 * sends a STATS message with the running count and the tracker level to each peer that is still
 * connected.
 */
package com.alravo.core.p2p;

import com.alravo.core.logger.Logger2;
import com.alravo.core.tracking.Tracker;
import com.alravo.core.utils.FixedThreadPool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ConnCheckTask implements Runnable {
    public final DataChannelEventListener owner;

    public ConnCheckTask(DataChannelEventListener owner) {

        this.owner = owner;
    }

    public static void checkConnections(DataChannelEventListener owner) {

        Intrinsics.checkNotNullParameter(owner, "this$0");

        Logger2.info("start check conns");
        long currentTs = System.currentTimeMillis();
        int level = Tracker.level;
        int total = owner.connectionCount();
        PeerManager peerManager = owner.peerManager;
        // Iterates over a copy of the peer values, so closing peers does not disturb the live map
        // during the loop.
        for (DataChannelPeer peer : new ArrayList<>(peerManager.peers.values())) {
            // Because total drops after each close, pruning stops once total reaches minConns + 1;
            // with minConns 3 and 6 connections, at most two peers are closed.
            if (total > owner.minConns + 1) {
                long dataExchangeTs = peer.lastPieceTime;
                // Integer division truncates, so a piece gap of 150999 ms counts as 150 and the
                // peer is kept, while the stats gap closes the peer from 83000 ms on.
                if (((currentTs - dataExchangeTs) / 1000 > 150L) || ((currentTs - peer.lastStatsTime) / 1000 >= 83L)) {
                    Logger2.warn("close dead peer " + peer.remotePeerId + " currentTs " + currentTs + " dataExchangeTs " + peer.lastPieceTime + " gotStatsTs " + peer.lastStatsTime);
                    peer.connected = false;
                    peer.sendCloseMessage();
                    --total;
                    continue;
                }
            }
            if (peer.connected) {
                Map map = new LinkedHashMap();
                map.put("event", "STATS");
                // Peers earlier in the loop may receive a higher total than later ones, since
                // total drops as stale peers are closed.
                map.put("total_conns", total);
                map.put("level", level);
                peer.sendJson(map);
            }
        }
    }

    @Override
    public void run() {
        ((FixedThreadPool) FixedThreadPool.holder.get()).execute(() -> {
            checkConnections(owner);
        });

        // Re-posting right after the pool submission keeps the check on a fixed 40000 ms cycle
        // however long the check itself takes.
        DataChannelEventListener.handler.postDelayed(this, 40000L);
    }
}
