/*
 * Manages one WebRTC data channel to a remote peer, carrying JSON control messages and binary
 * chunks used to share media segments peer to peer. The constructor takes a PeerChannel from a
 * PeerContext pool or builds a new one, and posts a connection timeout that is cancelled on open
 * or on dispose. Signaling goes out through onSignal/onSignalBatch to the tracker and comes in
 * through handleSignal. Downloads run sendRequest, then an incoming PIECE header, then binary
 * packets in didReceiveBinaryMessage, then a PIECE_ACK; uploads run an incoming REQUEST, then
 * enqueueSendPiece, then flushSendQueue. The downloading/uploading flags, currentPiece,
 * remainingPackets, sendQueue and weight are the shared state that ties these paths together.
 */
package com.alravo.core.p2p;

import com.cdnbye.libdc.DataChannel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.abs.PlaylistData;
import com.alravo.core.abs.mpd.manifest.TextBuilder;
import com.alravo.core.dash.ThrowableFormatter;
import com.alravo.core.dash.ThrowableUtils;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.tracking.Peer;
import com.alravo.core.utils.JsonListParser;
import com.alravo.core.utils.JsonUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Implements Comparable on weight so peers can be ranked, and PeerChannelListener so the
 * underlying PeerChannel can report opens, failures, signals and messages here.
 */
public abstract class DataChannelPeer implements PeerChannelListener, Comparable {
    /**
     * Set once in peerChannelDidOpen and cleared in dispose; isAvailable and
     * peerChannelDidDisconnect both depend on it.
     */
    public volatile boolean connected;
    /**
     * True from the moment a REQUEST is sent until the piece's last packet arrives, a
     * PIECE_NOT_FOUND or PIECE_ABORT arrives, and no queued request remains; while true, later
     * requests go into pendingRequests.
     */
    public volatile boolean downloading;
    /**
     * True while this side is serving a REQUEST; a second REQUEST that arrives meanwhile is
     * answered with PIECE_NOT_FOUND.
     */
    public volatile boolean uploading;
    /**
     * Bytes of the current download received so far; every write happens under this object's
     * monitor.
     */
    public volatile int receivedBytes;
    /**
     * True while a flushSendQueue round is in progress, so enqueueSend does not start a second
     * one.
     */
    public volatile boolean sending;
    /**
     * Sum of the ByteBuffer bytes handed to the channel for the current upload; reset by
     * sendPieceHeader and abortPiece.
     */
    public int bufferedBytes;
    /**
     * Upload speed computed in onPieceAck as bytes divided by twice the elapsed milliseconds.
     */
    public int speed;
    /**
     * Set by a remote CHOKE or by the fourth chokeIfSlow call and cleared by UNCHOKE; a choked
     * peer is not available.
     */
    public volatile boolean choked;
    /**
     * When true, locally produced signals are no longer buffered in pendingSignals, though they
     * are still forwarded to the tracker.
     */
    public volatile boolean signalsClosed;
    /**
     * Start time of the current request or, for the initiator, of the METADATA exchange; 0 means
     * no timing is running, which the weight update checks.
     */
    public long requestStartTime;
    /**
     * Stamped when a PIECE header arrives and cleared on completion or cancel.
     */
    public long pieceRequestTime;
    /**
     * Stamped after a piece's chunks are queued; onPieceAck uses it once to compute speed and then
     * resets it to 0.
     */
    public long lastPieceSentTime;
    public long startTime;
    /**
     * Ranking value used by compareTo; 0 means not yet measured.
     */
    public int weight;
    /**
     * Holds the tag constructor argument.
     */
    public String intermediator;
    /**
     * Packets still expected for currentPiece; set from the header's attachments and decremented
     * per binary message.
     */
    public volatile int remainingPackets;
    public volatile DataChannelEventListener listener;
    public volatile com.alravo.core.tracking.Tracker trackingListener;
    public String platform;
    public boolean mobile;
    /**
     * Must equal the channel the remote reports in METADATA, otherwise the peer is disposed.
     */
    public final String channel;
    public boolean mobileNet;
    public final boolean primary;
    /**
     * Same on both ends, because the initiator's id always comes first.
     */
    public final String channelKey;
    /**
     * Playlist texts received from the remote, keyed by URL; filled only when playlist sharing is
     * enabled.
     */
    public final HashMap playlistCache;
    public final CopyOnWriteArraySet listeners;
    /**
     * Fires onConnectionTimeout unless peerChannelDidOpen or dispose removes it first.
     */
    public final Runnable timeoutTask;
    /**
     * Set by sendCloseMessage, even when the channel was not open and nothing went out;
     * peerChannelDidFail reads it.
     */
    public boolean closeSent;
    /**
     * Only read, for the timeout log line.
     */
    public String signalName;
    /**
     * Stamped when a PIECE header or REQUEST arrives.
     */
    public long lastPieceTime;
    /**
     * Signals this side produced before the channel opened, kept up to a cap of about 10 and
     * cleared on open.
     */
    public final ArrayList pendingSignals;
    /**
     * Incremented by chokeIfSlow and sent as "miss" in PIECE_ACK when positive.
     */
    public int chokeCount;
    /**
     * Fixed after construction, whether it came from the pool or was built new; every send and
     * every teardown goes through it.
     */
    public final PeerChannel peerChannel;
    public boolean mobileWeb;
    /**
     * Region from the remote's METADATA; null until that message arrives with a region.
     */
    public RegionInfo region;
    public boolean superPeer;
    public String superToken;
    /**
     * Packet size in bytes used to count attachments when uploading.
     */
    public final int chunkSize;
    /**
     * gotSignal records that a remote signal reached handleSignal; both flags are reported when
     * the connection times out.
     */
    public boolean gotSignal;
    public boolean sentSignal;
    /**
     * Header of the piece currently being received; starts as a sentinel with zero attachments so
     * that packets arriving before any PIECE header are ignored.
     */
    public volatile PieceMessage currentPiece;
    /**
     * Decides the order of ids in channelKey, the timeout length, and whether METADATA timing sets
     * the initial weight.
     */
    public final boolean initiator;
    /**
     * Receives each downloaded packet with its 1-based sequence number and the current piece;
     * cleared when downloading stops.
     */
    public volatile kotlin.jvm.functions.Function3 pieceCallback;
    public long lastStatsTime;
    /**
     * REQUEST maps waiting while a download is in flight, sent one by one in FIFO order by
     * sendNextQueuedRequest.
     */
    public final ConcurrentLinkedQueue pendingRequests;
    /**
     * Outgoing items waiting for flushSendQueue; may hold ByteBuffer chunks, which are counted in
     * bufferedBytes.
     */
    public volatile ConcurrentLinkedQueue sendQueue;
    /**
     * Starts at 1 for the remote itself; METADATA adds the remote's reported peers and STATS
     * overwrites the count with total_conns.
     */
    public int peerCount;
    public long createTime;
    public final String remotePeerId;
    public final P2pConfig config;

    /**
     * Builds the channel key and initial timing and schedules the timeout, then takes a pre-warmed
     * PeerChannel from the context pool if there is one. A pooled channel may already have
     * gathered signals, and these are replayed at once.
     */
    public DataChannelPeer(String peerId, String remotePeerId, boolean initiator, P2pConfig config, com.alravo.core.tracking.Tracker tracker, boolean primary, String channel, String tag, PeerContext peerContext) {
        PeerChannel peerChannel;
        String format;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peerId, "peerId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
        this.remotePeerId = remotePeerId;
        this.initiator = initiator;
        this.config = config;
        this.trackingListener = tracker;
        this.primary = primary;
        this.channel = channel;
        this.intermediator = tag;
        // remoteId duplicates remotePeerId under the name the tracker code uses.
        this.remoteId = remotePeerId;
        this.pendingSignals = new ArrayList();
        // For local "a" and remote "b", the initiator builds "a-b"; on the other end, local "b"
        // with remote "a" as non-initiator also builds "a-b".
        if (initiator) {
            format = String.format("%s-%s", Arrays.copyOf(new Object[] { peerId, remotePeerId }, 2));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        } else {
            format = String.format("%s-%s", Arrays.copyOf(new Object[] { remotePeerId, peerId }, 2));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        }
        this.channelKey = format;
        this.platform = "unknown";
        this.playlistCache = new HashMap();
        // The zero-attachment sentinel makes didReceiveBinaryMessage drop stray data until a real
        // PIECE header arrives.
        this.currentPiece = new PieceMessage(-1L, "", 0, 0, 0, false, null);
        this.listeners = new CopyOnWriteArraySet();
        this.timeoutTask = () -> onConnectionTimeout(this);
        this.pendingRequests = new ConcurrentLinkedQueue();
        this.chunkSize = 64000;
        this.sendQueue = new ConcurrentLinkedQueue();
        this.peerCount = 1;
        long currentTimeMillis = System.currentTimeMillis();
        this.createTime = currentTimeMillis;
        this.lastPieceTime = currentTimeMillis;
        this.lastStatsTime = currentTimeMillis;
        // The initiator waits 15 s and the responder 12 s before the timeout fires.
        PeerMatcher.handler.postDelayed(this.timeoutTask, initiator ? 15000L : 12000L);
        if (peerContext != null) {
            // The pool is locked so concurrent constructors never take the same channel. Taking
            // one also tops the pool up: with 3 pooled, the poll leaves 2 and one new channel is
            // added, giving 3 again.
            synchronized (peerContext) {
                if (peerContext.pool.isEmpty()) {
                    peerChannel = peerContext.createChannel();
                } else {
                    peerChannel = (PeerChannel) peerContext.pool.poll();
                    if (peerContext.pool.size() < 5) {
                        peerContext.pool.add(peerContext.createChannel());
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(peerChannel);
                }
            }
            // If no channel was obtained, control falls through to building a fresh PeerChannel
            // below.
            if (peerChannel != null) {
                Logger2.info("get peer from pool, signal size " + peerChannel.signalQueue.size());
                // The pooled channel is re-pointed at this peer before its queued signals go to
                // the tracker through onSignalBatch, which also marks sentSignal.
                peerChannel.listener = this;
                ConcurrentLinkedQueue signalQueue = peerChannel.signalQueue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signalQueue, "<this>");
                JsonArray jsonArray = new JsonArray();
                for (JsonObject jsonObject : (ConcurrentLinkedQueue<JsonObject>) signalQueue) {
                    jsonArray.add(jsonObject);
                }
                onSignalBatch(jsonArray);
                this.peerChannel = peerChannel;
                return;
            }
        }
        // A fresh channel is keyed by channelKey and uses the configured ICE servers.
        this.peerChannel = new PeerChannel(this.channelKey, initiator, this, config.getIceServers());
    }

    /**
     * Runs on PeerMatcher.handler when the channel has not opened in time, logs the signaling
     * progress and lets the tracker decide what to do with this peer.
     */
    public static final void onConnectionTimeout(DataChannelPeer dataChannelPeer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataChannelPeer, "this$0");
        Logger2.error("dc " + dataChannelPeer.channelKey + " connection timeout gotSignal " + dataChannelPeer.gotSignal + " sentSignal " + dataChannelPeer.sentSignal + " signalName " + dataChannelPeer.signalName);
        com.alravo.core.tracking.Tracker tracker = dataChannelPeer.trackingListener;
        if (tracker != null) {
            tracker.onDataChannelTimeout(dataChannelPeer, dataChannelPeer.gotSignal, dataChannelPeer.sentSignal);
        }
    }

    /**
     * Announces this node to the remote as an ordered JSON map. The initiator stamps
     * requestStartTime first, so the remote's METADATA reply can be timed into an initial weight.
     */
    public final void sendMetadata(Object field, boolean sequential, int peers, com.alravo.core.geoip.GeoLocation geoLocation, boolean onMobileNet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "field");
        if (this.initiator) {
            this.requestStartTime = System.currentTimeMillis();
        }
        // A node counts as mobile whenever it is not configured as a set-top box.
        boolean isMobile = !this.config.isSetTopBox();
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "METADATA");
        linkedHashMap.put("field", field);
        linkedHashMap.put("platform", "ANDROID");
        linkedHashMap.put("channel", this.channel);
        linkedHashMap.put("version", "3.12.1");
        linkedHashMap.put("sequential", Boolean.valueOf(sequential));
        linkedHashMap.put("peers", Integer.valueOf(peers));
        linkedHashMap.put("mobile", Boolean.valueOf(isMobile));
        linkedHashMap.put("mobile_net", Boolean.valueOf(onMobileNet));
        // The region object carries only the fields that are present, so with only a country known
        // it is {"country": ...}.
        if (geoLocation != null) {
            String asn = geoLocation.asn;
            String country = geoLocation.country;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(new RegionInfo(asn, country), "<this>");
            Map linkedHashMap2 = new LinkedHashMap();
            if (asn != null) {
                linkedHashMap2.put("asn", asn);
            }
            if (country != null) {
                linkedHashMap2.put("country", country);
            }
            linkedHashMap.put("region", linkedHashMap2);
        }
        // When the channel is not open yet, the message is dropped and sendJson returns false.
        sendJson(linkedHashMap);
    }

    /**
     * Applies a remote signaling message to the local PeerChannel. gotSignal is set even when the
     * message is then ignored because the channel is already open or destroyed.
     */
    public final void handleSignal(JsonObject jsonObject) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonObject, "data");
        this.gotSignal = true;
        if (this.peerChannel.opened) {
            return;
        }
        PeerChannel peerChannel = this.peerChannel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonObject, "data");
        if (peerChannel.destroyed) {
            return;
        }
        String type = JsonUtils.getString(jsonObject, "type");
        if (type == null) {
            return;
        }
        // Messages with an unknown type, or no type at all, are ignored.
        switch (type) {
            case "candidate": {
                JsonObject candidateJson = JsonUtils.getJsonObject(jsonObject, "candidate");
                String candidate = JsonUtils.getString(candidateJson, "candidate");
                int sdpMLineIndex = JsonUtils.getInt(candidateJson, "sdpMLineIndex");
                String sdpMid = JsonUtils.getString(candidateJson, "sdpMid");
                // Candidates that lack a candidate string or sdpMid are dropped.
                if (candidate != null && sdpMid != null) {
                    // candidates arriving before the peer connection exists are kept for later
                    if (peerChannel.peerConnection == null) {
                        peerChannel.pendingCandidates.add(new IceCandidate(candidate, sdpMLineIndex, sdpMid));
                    } else {
                        peerChannel.runOnChannel(new PeerChannelReceiveCandidate(peerChannel, candidate, sdpMid, sdpMLineIndex));
                    }
                }
                break;
            }
            case "offer":
                // Only the first offer or answer is accepted; once either has been taken, all
                // later offers and answers are ignored.
                if (!peerChannel.offerReceived && !peerChannel.answerReceived) {
                    peerChannel.offerReceived = true;
                    String sdp = JsonUtils.getString(jsonObject, "sdp");
                    peerChannel.runOnChannel(new PeerChannelReceiveOffer(peerChannel, sdp));
                }
                break;
            case "answer":
                if (!peerChannel.answerReceived && !peerChannel.offerReceived) {
                    peerChannel.answerReceived = true;
                    String sdp = JsonUtils.getString(jsonObject, "sdp");
                    peerChannel.runOnChannel(new PeerChannelReceiveAnswer(peerChannel, sdp));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tears down this peer. CLOSE is sent first, while the channel is still open, because sendJson
     * refuses once opened is false. The listener is then detached and destroyed is set, so no
     * further callbacks or signals are processed, and the actual destroy runs on the channel's
     * thread. Finally the timeout is cancelled and both listeners are dropped so nothing calls
     * back into this peer.
     */
    public final void dispose() {
        sendCloseMessage();
        PeerChannel peerChannel = this.peerChannel;
        if (LogConfig.isDebug()) {
            Logger2.debug("dispose simplechannel " + peerChannel.peerId);
        }
        peerChannel.listener = null;
        peerChannel.opened = false;
        peerChannel.destroyed = true;
        peerChannel.runOnChannel(new PeerChannelDestroy(peerChannel));
        this.connected = false;
        PeerMatcher.handler.removeCallbacks(this.timeoutTask);
        this.trackingListener = null;
        this.listener = null;
    }

    /**
     * Relays a signaling payload for another peer over this data channel. The data field is
     * omitted when null, and the method returns false if the channel is not open.
     */
    public final boolean sendPeerSignal(String toPeerId, String fromPeerId, JsonObject jsonObject) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toPeerId, "toPeerId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromPeerId, "fromPeerId");
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PEER_SIGNAL");
        linkedHashMap.put("action", "signal");
        linkedHashMap.put("to_peer_id", toPeerId);
        linkedHashMap.put("from_peer_id", fromPeerId);
        if (jsonObject != null) {
            linkedHashMap.put("data", jsonObject);
        }
        return sendJson(linkedHashMap);
    }

    /**
     * Stops the current upload. Unless forced, it does nothing and returns false when there is
     * neither an active upload nor anything queued.
     */
    public final boolean abortPiece(String reason, String segId, boolean force) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        if (!force && !this.uploading && this.sendQueue.isEmpty()) {
            return false;
        }
        // Upload state is cleared and queued chunks are discarded before the remote is told.
        finishUpload();
        this.sendQueue.clear();
        if (segId != null) {
            // Runs before bufferedBytes is reset, so onPieceAck sees how many bytes did go out and
            // notifies the listener only if that count is positive.
            onPieceAck(segId, this.bufferedBytes, 0);
        }
        this.bufferedBytes = 0;
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PIECE_ABORT");
        linkedHashMap.put("reason", reason);
        return sendJson(linkedHashMap);
    }

    /**
     * Serializes the map and schedules the write on the channel's thread; true means the message
     * was queued, not that it was delivered.
     */
    public final boolean sendJson(Map map) {
        if (this.peerChannel.opened) {
            // Debug logging leaves out PLAYLIST and PEER_SIGNAL traffic.
            if (LogConfig.isDebug() && !kotlin.jvm.internal.Intrinsics.areEqual(map.get("event"), "PLAYLIST") && !kotlin.jvm.internal.Intrinsics.areEqual(map.get("event"), "PEER_SIGNAL")) {
                StringBuilder sb = new StringBuilder("dc bufferSize ");
                DataChannel dataChannel = this.peerChannel.dataChannel;
                Logger2.debug(sb.append(dataChannel != null ? dataChannel.bufferedAmount() : 0).append(" sendJSON ").append(map).append(" to ").append(this.remotePeerId).toString());
            }
            PeerChannel peerChannel = this.peerChannel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "message");
            String json = JsonUtils.toJson(map);
            kotlin.jvm.internal.Intrinsics.checkNotNull(json);
            if (!peerChannel.opened) {
                Logger2.error(TextBuilder.join(new StringBuilder(), peerChannel.peerId, " sendJsonMessage err: dataChannel is null or closed"));
            } else {
                peerChannel.runOnChannel(new PeerChannelSendJson(peerChannel, json));
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the local channel produces an ICE or SDP signal. The signal is kept for later
     * while under the cap, and is always forwarded to the tracker wrapped in a one-element array.
     */
    @Override
    public final void onSignal(JsonObject jsonObject) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonObject, "json");
        this.sentSignal = true;
        // The cap is checked before adding, so the list stops growing at 10.
        if (!this.signalsClosed && this.pendingSignals.size() < 10) {
            this.pendingSignals.add(jsonObject);
        }
        com.alravo.core.tracking.Tracker tracker = this.trackingListener;
        if (tracker != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonObject, "<this>");
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(jsonObject);
            tracker.onDataChannelSignal(this, jsonArray);
        }
    }

    /**
     * Cancels the timeout and drops buffered signals on every open report, but notifies the
     * tracker only on the first one, because connected guards it.
     */
    @Override
    public final void peerChannelDidOpen() {
        if (LogConfig.isDebug()) {
            Logger2.debug("peerchannel opened " + this.channelKey);
        }
        this.pendingSignals.clear();
        PeerMatcher.handler.removeCallbacks(this.timeoutTask);
        if (this.connected) {
            return;
        }
        com.alravo.core.tracking.Tracker tracker = this.trackingListener;
        if (tracker != null) {
            tracker.onDataChannelOpen(this);
        }
        this.connected = true;
    }

    /**
     * Batch form of onSignal. The cap is checked once, before the loop, so a whole batch goes in:
     * with 8 stored, a batch of 5 leaves 13.
     */
    @Override
    public final void onSignalBatch(JsonArray jsonArray) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonArray, "json");
        this.sentSignal = true;
        if (!this.signalsClosed && this.pendingSignals.size() < 10) {
            for (JsonElement jsonElement : jsonArray) {
                ArrayList arrayList = this.pendingSignals;
                // getAsJsonObject throws if an element of the batch is not a JSON object.
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(asJsonObject, "getAsJsonObject(...)");
                arrayList.add(asJsonObject);
            }
        }
        com.alravo.core.tracking.Tracker tracker = this.trackingListener;
        if (tracker != null) {
            tracker.onDataChannelSignal(this, jsonArray);
        }
    }

    /**
     * Notifies the listener only if the channel had opened, so a failure while connecting is not
     * reported as a disconnect.
     */
    @Override
    public final void peerChannelDidDisconnect() {
        if (LogConfig.isDebug()) {
            Logger2.debug("peerchannel disconnected " + this.channelKey);
        }
        if (!this.connected) {
            return;
        }
        DataChannelEventListener dataChannelEventListener = this.listener;
        if (dataChannelEventListener != null) {
            dataChannelEventListener.onDataChannelDisconnect(this);
        }
    }

    /**
     * Exceptions from the tracker are caught and logged so they do not propagate into the
     * channel's callback.
     */
    @Override
    public final void peerChannelDidClose() {
        if (LogConfig.isDebug()) {
            Logger2.debug("peerchannel closed " + this.channelKey);
        }
        try {
            com.alravo.core.tracking.Tracker tracker = this.trackingListener;
            if (tracker != null) {
                tracker.onDataChannelClose(this, false);
            }
        } catch (Exception e) {
            Logger2.warn(ThrowableFormatter.format(ThrowableUtils.wrap(e, "<this>"), e));
        }
    }

    @Override
    public final void peerChannelDidFail() {
        if (LogConfig.isDebug()) {
            Logger2.debug("peerchannel failed " + this.channelKey);
        }
        try {
            // neverConnected is true when the channel never opened and this side did not send
            // CLOSE, so a failure during setup is told apart from one after an orderly close.
            boolean neverConnected = !this.connected && !this.closeSent;
            com.alravo.core.tracking.Tracker tracker = this.trackingListener;
            if (tracker != null) {
                tracker.onDataChannelFail(this, neverConnected);
            }
        } catch (Exception e) {
            Logger2.warn(ThrowableFormatter.format(ThrowableUtils.wrap(e, "<this>"), e));
        }
    }

    /**
     * Handles a PIECE_ACK for an upload. Speed is measured once per sent piece: 128000 bytes
     * acknowledged 100 ms after sending gives a duration of 200 and a speed of 640.
     */
    public final void onPieceAck(String segId, int size, int miss) {
        long sentTime = this.lastPieceSentTime;
        if (sentTime != 0) {
            int duration = ((int) (System.currentTimeMillis() - sentTime)) * 2;
            if (duration != 0) {
                this.speed = size / duration;
            }
            // The timestamp is reset so a second ack for the same send does not recompute speed.
            this.lastPieceSentTime = 0L;
        }
        if (miss > 0) {
            Logger2.error("peer " + this.remotePeerId + " miss " + miss);
        }
        // The listener is told only if bytes were actually handed to the channel for this upload.
        if (this.bufferedBytes > 0) {
            DataChannelEventListener dataChannelEventListener = this.listener;
            if (dataChannelEventListener != null) {
                dataChannelEventListener.onDataChannelPieceAck(this, segId, size, this.speed);
            }
        }
    }

    /**
     * Tells the remote the close is not fatal and marks closeSent whether or not the message could
     * be sent.
     */
    public final void sendCloseMessage() {
        this.closeSent = true;
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "CLOSE");
        linkedHashMap.put("fatal", Boolean.FALSE);
        sendJson(linkedHashMap);
    }

    /**
     * Sends the oldest queued REQUEST, if any. Downloading state and the byte count are set under
     * the same monitor isAvailable reads, and the method returns true so callers keep
     * pieceCallback and downloading in place.
     */
    public final boolean sendNextQueuedRequest() {
        if (!this.pendingRequests.isEmpty()) {
            Map map = (Map) this.pendingRequests.poll();
            Logger2.info("get msg from sendReqQueue " + map);
            kotlin.jvm.internal.Intrinsics.checkNotNull(map);
            synchronized (this) {
                this.downloading = true;
                this.receivedBytes = 0;
            }
            this.requestStartTime = System.currentTimeMillis();
            sendJson(map);
            return true;
        }
        return false;
    }

    @Override
    public final void didReceiveBinaryMessage(ByteBuffer byteBuffer) {
        int dataSn;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(byteBuffer, "data");
        // Data arriving outside a requested download makes the tracker close this channel.
        if (!this.downloading) {
            Logger2.warn(TextBuilder.join(new StringBuilder("peer "), this.remotePeerId, " is not downloading, data ignored"));
            com.alravo.core.tracking.Tracker tracker = this.trackingListener;
            if (tracker != null) {
                tracker.onDataChannelClose(this, false);
                return;
            }
            return;
        }
        if (this.currentPiece.attachments == 0) {
            Logger2.warn("peer pieceMsg is not init, data ignored");
            return;
        }
        this.remainingPackets--;
        // With 3 attachments, forward order gives sequence numbers 1, 2, 3 as remainingPackets
        // falls 2, 1, 0; reverse order gives 3, 2, 1, which matches the reversed chunk order of
        // enqueueSendPiece.
        if (this.currentPiece.reverse) {
            dataSn = this.remainingPackets + 1;
        } else {
            dataSn = this.currentPiece.attachments - this.remainingPackets;
        }
        // A surplus packet in reverse mode yields 0 or less and is dropped.
        if (dataSn <= 0) {
            Logger2.warn("peer dataSn " + dataSn + ", data ignored");
            return;
        }
        boolean lastPacket = this.remainingPackets == 0;
        synchronized (this) {
            this.receivedBytes = byteBuffer.remaining() + this.receivedBytes;
            Unit unit = Unit.INSTANCE;
        }
        kotlin.jvm.functions.Function3 callback = this.pieceCallback;
        if (callback != null) {
            // The callback gets a new buffer over the whole backing array, starting at index 0,
            // rather than the original buffer with its position.
            ByteBuffer wrap = ByteBuffer.wrap(byteBuffer.array());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wrap, "wrap(...)");
            callback.invoke(wrap, dataSn, this.currentPiece);
        }
        if (lastPacket) {
            if (this.requestStartTime > 0) {
                int elapsed = (int) (System.currentTimeMillis() - this.requestStartTime);
                if (elapsed > 0) {
                    // super peers always get weight 1, others a smoothed download speed
                    int newWeight = 1;
                    if (!this.superPeer) {
                        // Weight is bytes per millisecond, smoothed against the old value: 200000
                        // bytes in 500 ms gives 400, and with an old weight of 1000 the result is
                        // 160 + 600 = 760.
                        newWeight = this.currentPiece.dataSize / elapsed;
                        int oldWeight = this.weight;
                        if (oldWeight > 0) {
                            newWeight = (int) ((newWeight * 0.4d) + (oldWeight * 0.6d));
                        }
                    }
                    this.weight = newWeight;
                }
            }
            // The ack echoes the piece's id and declared size, plus the local choke count as
            // "miss" when it is positive.
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("event", "PIECE_ACK");
            linkedHashMap.put("seg_id", this.currentPiece.segId);
            linkedHashMap.put("size", Integer.valueOf(this.currentPiece.dataSize));
            if (this.chokeCount > 0) {
                linkedHashMap.put("miss", Integer.valueOf(this.chokeCount));
            }
            sendJson(linkedHashMap);
            this.requestStartTime = 0L;
            this.pieceRequestTime = 0L;
            // The callback is kept when a queued request was sent, because the next piece reuses
            // it.
            if (!sendNextQueuedRequest()) {
                synchronized (this) {
                    this.pieceCallback = null;
                    this.downloading = false;
                }
            }
        }
    }

    /**
     * Dispatches one JSON control message on its "event" field. Every known event returns from its
     * case; a missing or unrecognized event falls through to the error log at the end.
     */
    @Override
    public final void didReceiveJSONMessage(JsonObject json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        String event = JsonUtils.getString(json, "event");
        if (event != null) {
            switch (event) {
                // The remote no longer wants the piece it requested. The listener hears first,
                // then a non-forced abort stops any upload still running and reports the bytes
                // already sent.
                case "PIECE_CANCEL": {
                    if (LogConfig.isDebug()) {
                        Logger2.debug("Receive PIECE_CANCEL, send queue " + this.sendQueue.size() + ", uploading " + this.uploading);
                    }
                    String segId = JsonUtils.getString(json, "seg_id");
                    DataChannelMsgListener msgListener = this.listener;
                    if (msgListener != null) {
                        msgListener.onDataChannelPieceCancel(this, segId, JsonUtils.getLong(json, "sn"), JsonUtils.getInt(json, "level"));
                    }
                    abortPiece("transfer canceled", segId, false);
                    return;
                }
                // Later playlists for the same URL replace earlier ones.
                case "PLAYLIST": {
                    if (this.config.isSharePlaylist()) {
                        String url = JsonUtils.getString(json, "url");
                        String data = JsonUtils.getString(json, "data");
                        long seq = JsonUtils.getLong(json, "seq");
                        if (url != null && data != null) {
                            this.playlistCache.put(url, new PlaylistData(seq, data));
                        }
                    }
                    return;
                }
                // The remote confirms receipt of a piece this side uploaded.
                case "PIECE_ACK": {
                    String segId = JsonUtils.getString(json, "seg_id");
                    if (segId != null) {
                        onPieceAck(segId, JsonUtils.getInt(json, "size"), JsonUtils.getInt(json, "miss"));
                    }
                    return;
                }
                case "PEER_SIGNAL": {
                    String action = JsonUtils.getString(json, "action");
                    String toPeerIdValue = JsonUtils.getString(json, "to_peer_id");
                    // Both the long key names and the short "to"/"from" are accepted; without
                    // action, target and source, the message is ignored.
                    String toPeerId = toPeerIdValue == null ? JsonUtils.getString(json, "to") : toPeerIdValue;
                    String fromPeerIdValue = JsonUtils.getString(json, "from_peer_id");
                    String fromPeerId = fromPeerIdValue == null ? JsonUtils.getString(json, "from") : fromPeerIdValue;
                    JsonObject data = json.getAsJsonObject("data");
                    String reason = JsonUtils.getString(json, "reason");
                    boolean fatal = JsonUtils.getBoolean(json, "fatal");
                    if (toPeerId != null && fromPeerId != null && action != null) {
                        com.alravo.core.tracking.Tracker tracker = this.trackingListener;
                        if (tracker != null) {
                            tracker.onDataChannelPeerSignal(this, action, toPeerId, fromPeerId, data, reason, fatal);
                        }
                    }
                    return;
                }
                // The remote cannot serve the request. The next queued request goes out before the
                // listener is told, so download state has already moved on when the listener runs.
                case "PIECE_NOT_FOUND": {
                    if (LogConfig.isDebug()) {
                        Logger2.debug("Receive DC_PIECE_NOT_FOUND");
                    }
                    if (!sendNextQueuedRequest()) {
                        synchronized (this) {
                            this.pieceCallback = null;
                            this.downloading = false;
                        }
                    }
                    String segId = JsonUtils.getString(json, "seg_id");
                    long sn = JsonUtils.getLong(json, "sn");
                    int level = JsonUtils.getInt(json, "level");
                    DataChannelMsgListener msgListener = this.listener;
                    if (msgListener != null) {
                        msgListener.onDataChannelPieceNotFound(this, segId, sn, level);
                    }
                    return;
                }
                case "HAVE_REVERSE":
                case "HAVE": {
                    long sn = JsonUtils.getLong(json, "sn");
                    String segId = JsonUtils.getString(json, "seg_id");
                    int level = JsonUtils.getInt(json, "level");
                    int size = JsonUtils.getInt(json, "size");
                    boolean complete = JsonUtils.getBoolean(json, "complete");
                    // The reverse flag comes from the event name, not from a field.
                    boolean reverse = kotlin.jvm.internal.Intrinsics.areEqual(event, "HAVE_REVERSE");
                    // A HAVE is forwarded only when a listener is attached and the segment id is
                    // present; otherwise it is dropped.
                    if (this.listener != null && segId != null) {
                        DataChannelMsgListener msgListener = this.listener;
                        if (msgListener != null) {
                            msgListener.onDataChannelHave(this, sn, segId, level, size, reverse, complete);
                        }
                        return;
                    }
                    if (segId == null) {
                        Logger2.warn(event.concat(" segId is null"));
                    }
                    return;
                }
                case "LOST": {
                    long sn = JsonUtils.getLong(json, "sn");
                    String segId = JsonUtils.getString(json, "seg_id");
                    int level = JsonUtils.getInt(json, "level");
                    DataChannelMsgListener msgListener = this.listener;
                    if (msgListener != null) {
                        msgListener.onDataChannelLost(this, sn, segId, level);
                    }
                    return;
                }
                case "CHOKE":
                    Logger2.info("choke peer " + this.remotePeerId);
                    // A choked peer reports false from isAvailable until an UNCHOKE arrives.
                    this.choked = true;
                    return;
                case "CLOSE": {
                    if (LogConfig.isDebug()) {
                        Logger2.debug("Receive DC_CLOSE");
                    }
                    // A CLOSE that arrives after the channel stopped being open is ignored.
                    if (this.peerChannel.opened) {
                        com.alravo.core.tracking.Tracker tracker = this.trackingListener;
                        if (tracker != null) {
                            tracker.onDataChannelClose(this, JsonUtils.getBoolean(json, "fatal"));
                        }
                    }
                    return;
                }
                case "PEERS": {
                    if (LogConfig.isDebug()) {
                        Logger2.debug("Receive DC_PEERS");
                    }
                    ArrayList peers = JsonListParser.parse(JsonUtils.getJsonArray(json, "peers"), Peer.class);
                    // An empty peer list is not forwarded to the tracker.
                    if (!peers.isEmpty()) {
                        com.alravo.core.tracking.Tracker tracker = this.trackingListener;
                        if (tracker != null) {
                            tracker.onDataChannelPeers(this, peers);
                        }
                    }
                    return;
                }
                // Header for an incoming piece. currentPiece and remainingPackets are replaced
                // before any of its packets arrive, and a missing ext source becomes "".
                case "PIECE": {
                    this.pieceRequestTime = this.lastPieceTime = System.currentTimeMillis();
                    String segId = JsonUtils.getString(json, "seg_id");
                    if (segId == null) {
                        Logger2.warn("DC_PIECE segId == null");
                        return;
                    }
                    long sn = JsonUtils.getLong(json, "sn");
                    int level = JsonUtils.getInt(json, "level");
                    int size = JsonUtils.getInt(json, "size");
                    boolean reverse = JsonUtils.getBoolean(json, "reverse");
                    int attachments = JsonUtils.getInt(json, "attachments");
                    JsonObject extJson = json.getAsJsonObject("ext");
                    PieceExt pieceExt = null;
                    if (extJson != null) {
                        String from = JsonUtils.getString(extJson, "from");
                        pieceExt = new PieceExt(from == null ? "" : from, JsonUtils.getInt(extJson, "incompletes"), JsonUtils.getString(extJson, "hash"));
                    }
                    this.remainingPackets = attachments;
                    this.currentPiece = new PieceMessage(sn, segId, level, size, attachments, reverse, pieceExt);
                    synchronized (this) {
                        this.receivedBytes = 0;
                    }
                    DataChannelMsgListener msgListener = this.listener;
                    if (msgListener != null) {
                        msgListener.onDataChannelPiece(this, this.currentPiece);
                    }
                    return;
                }
                case "STATS": {
                    this.lastStatsTime = System.currentTimeMillis();
                    int totalConns = JsonUtils.getInt(json, "total_conns");
                    // Only a positive total that differs from the current count replaces
                    // peerCount.
                    if (totalConns > 0 && this.peerCount != totalConns) {
                        this.peerCount = totalConns;
                        Logger2.info(this.remotePeerId + " now has " + this.peerCount + " peers");
                    }
                    JsonUtils.getInt(json, "level");
                    return;
                }
                case "METADATA": {
                    // The initiator turns the METADATA round trip into an initial weight: a reply
                    // after 250 ms gives 100000 / 250 = 400.
                    if (this.initiator) {
                        int elapsed = (int) (System.currentTimeMillis() - this.requestStartTime);
                        if (elapsed > 0) {
                            this.weight = 100000 / elapsed;
                            Logger2.info("handle Metadata from " + this.remotePeerId + " initial weight " + this.weight);
                        }
                        this.requestStartTime = 0L;
                    }
                    String remoteChannel = JsonUtils.getString(json, "channel");
                    // A peer on another channel is disposed at once, and the rest of its metadata
                    // is not applied.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(remoteChannel, this.channel)) {
                        Logger2.warn("peer channel " + remoteChannel + " not matched!");
                        dispose();
                        return;
                    }
                    JsonObject regionJson = json.getAsJsonObject("region");
                    if (regionJson != null) {
                        this.region = new RegionInfo(JsonUtils.getString(regionJson, "asn"), JsonUtils.getString(regionJson, "country"));
                    }
                    String remotePlatform = JsonUtils.getString(json, "platform");
                    // Unrecognized platform names leave platform at its previous value, which
                    // starts as "unknown".
                    if (remotePlatform != null) {
                        switch (remotePlatform) {
                            case "WEB":
                                this.platform = "WEB";
                                break;
                            case "IOS":
                                this.platform = "IOS";
                                break;
                            case "ANDROID":
                                this.platform = "ANDROID";
                                break;
                            default:
                                break;
                        }
                    }
                    this.mobile = JsonUtils.getBoolean(json, "mobile");
                    this.mobileNet = JsonUtils.getBoolean(json, "mobile_net");
                    this.mobileWeb = this.mobile && kotlin.jvm.internal.Intrinsics.areEqual(this.platform, "WEB");
                    if (JsonUtils.getBoolean(json, "super")) {
                        Logger2.info("got super peer " + this.remotePeerId);
                        this.superPeer = true;
                        this.superToken = JsonUtils.getString(json, "token");
                    }
                    String version = JsonUtils.getString(json, "version");
                    int peers = JsonUtils.getInt(json, "peers");
                    // The remote's reported peer count is added to the current count, which starts
                    // at 1.
                    if (peers > 0) {
                        this.peerCount += peers;
                        Logger2.info(this.remotePeerId + " now has " + this.peerCount + " peers");
                    }
                    Logger2.info(this.remotePeerId + " platform " + this.platform + " version " + version);
                    try {
                        com.alravo.core.tracking.Tracker tracker = this.trackingListener;
                        if (tracker != null) {
                            tracker.onDataChannelMetaData(this, json);
                        }
                    } catch (Exception e) {
                        Logger2.warn(ThrowableFormatter.format(ThrowableUtils.wrap(e, "<this>"), e));
                    }
                    return;
                }
                case "UNCHOKE":
                    Logger2.info("unchoke peer " + this.remotePeerId);
                    this.choked = false;
                    return;
                case "GET_PEERS": {
                    if (LogConfig.isDebug()) {
                        Logger2.debug("Receive DC_GET_PEERS");
                    }
                    com.alravo.core.tracking.Tracker tracker = this.trackingListener;
                    if (tracker != null) {
                        tracker.onDataChannelGetPeers(this);
                    }
                    return;
                }
                // The remote gave up on a piece it was sending. Unlike a completed piece, no
                // queued request is sent here.
                case "PIECE_ABORT": {
                    if (this.downloading) {
                        this.pieceCallback = null;
                        this.downloading = false;
                        String reason = JsonUtils.getString(json, "reason");
                        DataChannelEventListener dataChannelEventListener = this.listener;
                        if (dataChannelEventListener != null) {
                            dataChannelEventListener.onDataChannelPieceAbort(this, this.currentPiece.sn, this.currentPiece.segId, this.currentPiece.level, reason);
                        }
                    }
                    return;
                }
                // Only one upload runs at a time. uploading is set before the listener is called,
                // so a REQUEST that arrives meanwhile is refused.
                case "REQUEST": {
                    this.lastPieceTime = System.currentTimeMillis();
                    boolean urgent = JsonUtils.getBoolean(json, "urgent");
                    String segId = JsonUtils.getString(json, "seg_id");
                    long sn = JsonUtils.getLong(json, "sn");
                    int level = JsonUtils.getInt(json, "level");
                    boolean reverse = JsonUtils.getBoolean(json, "reverse");
                    if (this.uploading) {
                        Logger2.warn(TextBuilder.join(new StringBuilder(), this.remotePeerId, " is uploading when receive request"));
                        // sendPieceNotFound also calls finishUpload, which clears uploading even
                        // though the earlier upload is still in progress.
                        sendPieceNotFound(segId, sn, level);
                        return;
                    }
                    this.uploading = true;
                    DataChannelMsgListener msgListener = this.listener;
                    if (msgListener != null) {
                        msgListener.onDataChannelRequest(this, segId, sn, level, urgent, reverse);
                    }
                    return;
                }
                default:
                    break;
            }
        }
        Logger2.error("unknown dc event");
        if (LogConfig.isDebug()) {
            Logger2.INSTANCE.json(json);
        }
    }

    /**
     * Announces the piece about to be uploaded. The send queue and byte count are reset here so
     * the accounting starts clean for this piece, and nothing is sent unless a REQUEST marked this
     * side as uploading.
     */
    public final boolean sendPieceHeader(PieceMessage pieceMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pieceMessage, "pieceMsg");
        if (!this.uploading) {
            Logger2.error("not uploading, cancel send buffer");
            return false;
        }
        this.sendQueue.clear();
        this.bufferedBytes = 0;
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PIECE");
        linkedHashMap.put("attachments", Integer.valueOf(pieceMessage.attachments));
        linkedHashMap.put("seg_id", pieceMessage.segId);
        linkedHashMap.put("sn", Long.valueOf(pieceMessage.sn));
        // Level is included only for pieces with a non-negative sn, the same rule every sender in
        // this class follows.
        if (pieceMessage.sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(pieceMessage.level));
        }
        linkedHashMap.put("size", Integer.valueOf(pieceMessage.dataSize));
        linkedHashMap.put("reverse", Boolean.valueOf(pieceMessage.reverse));
        PieceExt pieceExt = pieceMessage.ext;
        if (pieceExt != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pieceExt, "<this>");
            Map linkedHashMap2 = new LinkedHashMap();
            linkedHashMap2.put("from", pieceExt.from);
            linkedHashMap2.put("incompletes", Integer.valueOf(pieceExt.incompletes));
            String hash = pieceExt.hash;
            if (hash != null) {
                linkedHashMap2.put("hash", hash);
            }
            linkedHashMap.put("ext", linkedHashMap2);
        }
        return sendJson(linkedHashMap);
    }

    /**
     * Clears only the flag; chunks already queued keep draining through flushSendQueue.
     */
    public final void finishUpload() {
        Logger2.info(TextBuilder.join(new StringBuilder(), this.remotePeerId, " upload complete"));
        this.uploading = false;
    }

    /**
     * Sends a REQUEST, or queues it while a download is already in flight. Queued requests return
     * true even though nothing has been sent yet.
     */
    public final boolean sendRequest(String segId, long sn, int level, boolean urgent, boolean reverse) {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "REQUEST");
        linkedHashMap.put("sn", Long.valueOf(sn));
        if (segId != null) {
            linkedHashMap.put("seg_id", segId);
        }
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        linkedHashMap.put("urgent", Boolean.valueOf(urgent));
        linkedHashMap.put("reverse", Boolean.valueOf(reverse));
        boolean sent = true;
        if (this.downloading) {
            Logger2.info(this.remotePeerId + " add req " + sn + " in queue");
            this.pendingRequests.offer(linkedHashMap);
        } else {
            synchronized (this) {
                this.downloading = true;
                this.receivedBytes = 0;
            }
            this.requestStartTime = System.currentTimeMillis();
            sent = sendJson(linkedHashMap);
        }
        return sent;
    }

    /**
     * Uploads a whole segment. The header is sent first so the receiver knows how many packets to
     * expect, then the chunks are queued.
     */
    public final void enqueueSendPiece(byte[] buffer, String segId, long sn, int level, boolean reverse, PieceExt pieceExt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buffer, "buffer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(segId, "segId");
        int length = buffer.length;
        int size = this.chunkSize;
        // The packet count is the ceiling of length / chunkSize: 150000 bytes gives 2 full packets
        // plus a 22000-byte remainder, so 3; an empty buffer gives 0, which the receiver treats as
        // an uninitialized piece.
        int attachments = length % size == 0 ? length / size : (length / size) + 1;
        if (sendPieceHeader(new PieceMessage(sn, segId, level, length, attachments, reverse, pieceExt))) {
            List chunk = PeerMatcher.chunk(buffer);
            // Reversed chunk order matches the receiver's reverse numbering, so the last chunk
            // gets the highest sequence number.
            if (reverse) {
                chunk = CollectionsKt.reversed(chunk);
            }
            int count = chunk.size();
            for (int i = 0; i < count; i++) {
                enqueueSend(chunk.get(i));
            }
            // Uploading ends once the chunks are queued, not when they are delivered, and
            // lastPieceSentTime starts the clock that onPieceAck reads.
            finishUpload();
            this.lastPieceSentTime = System.currentTimeMillis();
        }
    }

    /**
     * Each call sends at most one queued item and hands what happens next to
     * DataChannelSendDataSyncCallback. The callback gets TRUE right away when the channel buffer
     * holds 65536 bytes or less, and FALSE when the channel is not usable.
     */
    public final void flushSendQueue() {
        if (this.peerChannel.opened && !this.sendQueue.isEmpty()) {
            this.sending = true;
            Object poll = this.sendQueue.poll();
            if (poll == null) {
                return;
            }
            if (poll instanceof ByteBuffer) {
                // Only ByteBuffer items count toward bufferedBytes.
                int buffered = this.bufferedBytes;
                this.bufferedBytes = ((ByteBuffer) poll).remaining() + buffered;
            }
            PeerChannel peerChannel = this.peerChannel;
            DataChannelSendDataSyncCallback dataChannel$sendDataSync$1 = new DataChannelSendDataSyncCallback(this);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poll, "data");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataChannel$sendDataSync$1, "cb");
            if (peerChannel.opened && peerChannel.dataChannel != null) {
                DataChannel dataChannel = peerChannel.dataChannel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(dataChannel);
                if (dataChannel.isOpen()) {
                    peerChannel.runOnChannel(new PeerChannelWrite(peerChannel, poll));
                    DataChannel dataChannel2 = peerChannel.dataChannel;
                    // wait for the buffer to drain before sending more
                    if (dataChannel2 != null && dataChannel2.bufferedAmount() > 65536) {
                        peerChannel.setBufferedAmountLowCallback(dataChannel$sendDataSync$1);
                        return;
                    }
                    dataChannel$sendDataSync$1.invoke(Boolean.TRUE);
                    return;
                }
            }
            dataChannel$sendDataSync$1.invoke(Boolean.FALSE);
            return;
        }
        // The flag goes back to false only when a call finds the queue empty or the channel not
        // open.
        this.sending = false;
    }

    /**
     * Items offered while the channel is not open are dropped, and a flush starts only if none is
     * running.
     */
    public final void enqueueSend(Object data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        if (this.peerChannel.opened) {
            this.sendQueue.offer(data);
            if (!this.sending) {
                flushSendQueue();
            }
        }
    }

    /**
     * Advertises a segment this side holds. HAVE_REVERSE never carries "complete", size is sent
     * only when positive, and level only for a non-negative sn.
     */
    public final void sendHave(long sn, String segId, int level, boolean reverse, boolean complete, int size) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(segId, "segId");
        if (sn >= 0) {
            if (LogConfig.isDebug()) {
                Logger2.debug("sendMsgHave " + sn + " to " + this.remotePeerId + " reverse " + reverse + " complete " + complete);
            }
        } else if (LogConfig.isDebug()) {
            Logger2.debug("sendMsgHave " + segId + " to " + this.remotePeerId + " reverse " + reverse + " complete " + complete);
        }
        Map linkedHashMap = new LinkedHashMap();
        if (reverse) {
            linkedHashMap.put("event", "HAVE_REVERSE");
        } else {
            linkedHashMap.put("event", "HAVE");
            linkedHashMap.put("complete", Boolean.valueOf(complete));
        }
        linkedHashMap.put("sn", Long.valueOf(sn));
        if (size > 0) {
            linkedHashMap.put("size", Integer.valueOf(size));
        }
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        linkedHashMap.put("seg_id", segId);
        sendJson(linkedHashMap);
    }

    /**
     * Tells the remote a segment is no longer held.
     */
    public final void sendLost(long sn, String segId, int level) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(segId, "segId");
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "LOST");
        linkedHashMap.put("sn", Long.valueOf(sn));
        linkedHashMap.put("seg_id", segId);
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        sendJson(linkedHashMap);
    }

    /**
     * Ends the upload first, then tells the remote; seg_id is omitted when null.
     */
    public final void sendPieceNotFound(String segId, long sn, int level) {
        finishUpload();
        if (LogConfig.isDebug()) {
            Logger2.debug("sendPieceNotFound " + sn + " to " + this.remotePeerId);
        }
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PIECE_NOT_FOUND");
        linkedHashMap.put("sn", Long.valueOf(sn));
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        if (segId != null) {
            linkedHashMap.put("seg_id", segId);
        }
        sendJson(linkedHashMap);
    }

    /**
     * Asks the remote to stop sending the piece being downloaded. Nothing is sent when no download
     * is running or when the current piece's sn is already past the given one. downloading stays
     * set until the remote answers.
     */
    public final void sendPieceCancel(long sn, int level, String segId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(segId, "segId");
        if (this.downloading) {
            if (this.currentPiece.sn > sn) {
                Logger2.error("cancel download " + segId + " to " + this.remotePeerId + " not match " + this.currentPiece.segId);
                return;
            }
            Logger2.info("cancel download " + segId + " to " + this.remotePeerId + " remain packets " + this.remainingPackets);
            this.pieceRequestTime = 0;
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("event", "PIECE_CANCEL");
            // An empty segment id is left out of the message, but sn is always sent.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(segId, "")) {
                linkedHashMap.put("seg_id", segId);
            }
            linkedHashMap.put("sn", Long.valueOf(sn));
            if (sn >= 0) {
                linkedHashMap.put("level", Integer.valueOf(level));
            }
            sendJson(linkedHashMap);
        }
    }

    @Override
    public final String toString() {
        return "peerId " + this.remotePeerId + " weight " + this.weight + " platform " + this.platform;
    }

    /**
     * Available means opened, idle and not choked, read under the same lock that request state
     * changes use.
     */
    public final boolean isAvailable() {
        boolean available;
        synchronized (this) {
            available = this.connected && !this.downloading && !this.choked;
        }
        return available;
    }

    /**
     * Ranks peers with unmeasured (zero) weight first and the rest by descending weight: the
     * weights [300, 0, 500] sort as [0, 500, 300].
     */
    @Override
    public final int compareTo(Object obj) {
        DataChannelPeer other = (DataChannelPeer) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        int otherWeight = other.weight;
        if (otherWeight == 0) {
            return this.weight == 0 ? 0 : 1;
        }
        int ownWeight = this.weight;
        if (ownWeight == 0) {
            return -1;
        }
        return otherWeight - ownWeight;
    }

    /**
     * Counts a slow request, skipping it when the request started less than 1000 ms ago unless
     * forced. The peer is choked exactly when the count reaches 4; later calls past 4 do not choke
     * again.
     */
    public final void chokeIfSlow(boolean force) {
        long duration = System.currentTimeMillis() - this.requestStartTime;
        if (!force && duration < 1000) {
            Logger2.info("duration " + duration + " no need choke");
            return;
        }
        int count = this.chokeCount + 1;
        this.chokeCount = count;
        if (count == 4) {
            Logger2.error("Choke peer " + this.remotePeerId);
            this.choked = true;
        }
    }

    /** The synthesizer's names: the piece handler it installs, and the piece being received. */
    public final kotlin.jvm.functions.Function3 getPieceDataCallback() {
        return pieceCallback;
    }

    public final void setPieceDataCallback(kotlin.jvm.functions.Function3 callback) {
        pieceCallback = callback;
    }

    public final PieceMessage getPieceMsg() {
        return currentPiece;
    }

    /** The schedulers' names for sending a held segment and this node's metadata. */
    public final void sendPieceData(byte[] buffer, String segId, long sn, int level, boolean reverse, PieceExt pieceExt) {
        // Another name for enqueueSendPiece.
        enqueueSendPiece(buffer, segId, sn, level, reverse, pieceExt);
    }

    public final void sendMetaInfo(Object field, boolean sequential, int peers, com.alravo.core.geoip.GeoLocation geoLocation, boolean onMobileNet) {
        sendMetadata(field, sequential, peers, geoLocation, onMobileNet);
    }

    /** The tracker's names and state for this peer. */
    public final String remoteId;
    public long connectTime = System.currentTimeMillis();
    public long lastSignalTime;
    public long lastCheckTime;
    public long peersRequestTime;
    public boolean skipGetPeers;
    /** Signals for this peer go by the backup signal server; backupSignals keeps what was sent by the main one. */
    public volatile boolean useBackup;
    public final ArrayList backupSignals = new ArrayList();

    /**
     * Both sendMessage overloads only delegate to sendJson or sendPeerSignal, with the same return
     * values.
     */
    public final boolean sendMessage(Map map) {
        return sendJson(map);
    }

    public final boolean sendMessage(String toPeerId, String fromPeerId, JsonObject signal) {
        return sendPeerSignal(toPeerId, fromPeerId, signal);
    }

    /**
     * Despite its name, applies an incoming signal to the local channel through handleSignal.
     */
    public final void sendSignalMessage(JsonObject signal) {
        handleSignal(signal);
    }

    /** Tells the remote the channel closes and frees it. */
    public final void close() {
        // CLOSE is queued while the channel is still open, and dispose then tears the peer down.
        sendCloseMessage();
        dispose();
    }
}
