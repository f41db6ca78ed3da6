package com.alravo.core.p2p;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** The tracker's side of a peer's data channel: its life and the signals and peers it relays. */
public interface DataChannelListener {
    /**
     * fatal is passed on so the tracker can tell a final failure from one it may retry.
     */
    void onDataChannelClose(DataChannelPeer peer, boolean fatal);

    void onDataChannelFail(DataChannelPeer peer, boolean fatal);

    void onDataChannelGetPeers(DataChannelPeer fromPeer);

    void onDataChannelMetaData(DataChannelPeer peer, JsonObject fields);

    void onDataChannelOpen(DataChannelPeer peer);

    void onDataChannelPeerSignal(DataChannelPeer peer, String type, String target, String remoteId, JsonObject signal,
            String reason, boolean fatal);

    void onDataChannelPeers(DataChannelPeer peer, List peers);

    void onDataChannelSignal(DataChannelPeer peer, JsonArray jsonArray);

    /**
     * sent and isCancelled tell the tracker what stage the timed-out exchange had reached.
     */
    void onDataChannelTimeout(DataChannelPeer peer, boolean sent, boolean isCancelled);
}
