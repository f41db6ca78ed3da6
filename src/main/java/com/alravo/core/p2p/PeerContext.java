/*
 * Keeps a queue of pre-created peer channels for reuse. When ICE preflight is enabled, the
 * constructor fills the queue with 15 fresh channels, each with a random 10-character id and the
 * configured ICE servers. hasReadyChannel, also reached as shouldGetPeers, reports whether the
 * head channel already holds queued signals. disposeAll, also reached through stop, tears every
 * channel down and empties the queue. pool is the same queue object as channels, so changes made
 * through either name show through both.
 */
package com.alravo.core.p2p;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public class PeerContext {

    public final P2pConfig config;
    public final ConcurrentLinkedQueue<PeerChannel> channels;

    public PeerContext(P2pConfig config) {

        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        channels = new ConcurrentLinkedQueue<>();
        pool = channels;
        if (config.isICEPreflight()) {
            synchronized (this) {
                // On a new instance the queue is still empty, so this only clears it; holding the
                // lock keeps the fill from interleaving with other synchronized calls.
                disposeAll();

                for (int i = 0; i < 15; ++i) {
                    channels.add(createChannel());
                }
            }
        }
    }

    /**
     * Checks only the one channel that CollectionsKt.J2 returns from the queue. An empty queue returns
     * false before that call is made.
     */
    public final synchronized boolean hasReadyChannel() {

        if (channels.isEmpty()) {
            return false;
        }
        // Only the head of the queue is inspected, so a channel further back that holds signals
        // does not make this return true.
        PeerChannel channel = channels.peek();

        return channel != null && channel.signalQueue != null && channel.signalQueue.size() > 0;
    }

    public final PeerChannel createChannel() {

        StringBuilder builder = new StringBuilder(10);
        Random random = new Random();

        for (int i = 0; i < 10; ++i) {
            // Each of the 10 characters is drawn uniformly from the 62 letters and digits, giving
            // 62^10 possible ids.
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }

        String id = builder.toString();
        Intrinsics.checkNotNullExpressionValue(id, "generateRandomString(...)");
        ArrayList<IceServer2> servers = config.getIceServers();

        return new PeerChannel(id, true, null, servers);
    }

    public final synchronized void disposeAll() {

        for (PeerChannel channel : channels) {
            if (LogConfig.isDebugEnabled()) {
                Logger2.debug("dispose simplechannel " + channel.label);
            }

            // Setting opened to false before posting the destroy task means the message listener
            // drops any message that arrives before the task runs on the channel's executor.
            channel.listener = null;
            channel.opened = false;
            channel.closing = true;
            channel.runOnExecutor(new PeerChannelDestroy(channel));
        }

        channels.clear();
    }

    /** The peers' name for the queue of pre-created channels. */
    public final ConcurrentLinkedQueue<PeerChannel> pool;

    /** The tracker's names: whether a pooled channel has signals ready, and closing the pool. */
    public final boolean shouldGetPeers() {
        return hasReadyChannel();
    }

    public final void stop() {
        disposeAll();
    }
}
