/*
 * Runs one channel's peer-to-peer session. It announces the node to a tracker over HTTP and reads
 * the answer to set the peer id, connection limits, signaling servers and report timer. It then
 * dials, accepts, relays and drops data-channel peers. Candidate peers come from the tracker
 * answer, later tracker requests and other peers' PEERS replies; they pass through filterPeers
 * into pendingPeers, and connectPeers drains that queue into connectedPeers. The class is the
 * DataChannelListener of every peer it creates, so peer events return here to update blockedPeers,
 * the failure counters and the HLS or DASH scheduler in streamer. Static fields such as
 * appContext, geoInfo, level and cellularNet are shared by all instances, and stopP2P sets stopped
 * so every data-channel callback returns before acting.
 */
package com.alravo.core.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cdnbye.libdc.LibDC;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.abs.mpd.manifest.TextBuilder;
import com.alravo.core.dash.DashPeer;
import com.alravo.core.dash.DashScheduler;
import com.alravo.core.dash.ThrowableFormatter;
import com.alravo.core.dash.ThrowableUtils;
import com.alravo.core.geoip.GeoLocation;
import com.alravo.core.hls.HlsPeer;
import com.alravo.core.hls.HlsScheduler;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger;
import com.alravo.core.logger.RemoteLogger;
import com.alravo.core.p2p.DataChannelEventListener;
import com.alravo.core.p2p.DataChannelListener;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.IceServer2;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.p2p.PeerChannel;
import com.alravo.core.p2p.PeerChannelPool;
import com.alravo.core.p2p.PeerManager;
import com.alravo.core.p2p.PeerMatcher;
import com.alravo.core.p2p.RegionInfo;
import com.alravo.core.signaling.SignalConnection;
import com.alravo.core.signaling.SignalManager;
import com.alravo.core.signaling.Signaling;
import com.alravo.core.utils.ActionTimerTask;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.EngineExceptionEmitter;
import com.alravo.core.utils.ErrorHandler;
import com.alravo.core.utils.FixedThreadPool;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.HttpClientHolder;
import com.alravo.core.utils.JsonUtils;
import com.alravo.core.utils.KeyEncoder;
import com.alravo.core.utils.LimitedConcurrentHashMap;
import com.alravo.core.utils.LimitedLinkedHashSet;
import com.alravo.core.utils.LogLevel;
import com.alravo.core.utils.OkHttpClientHolder;
import com.alravo.core.utils.StringCodec;
import com.alravo.core.utils.WsManager;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class Tracker implements DataChannelListener {
    /**
     * Read in the constructor (package name, and the cache directory for VOD) and in initChannel,
     * so it must be assigned before any Tracker is built.
     */
    public static Context appContext;
    public static long lastPosition = -1L;
    public static long startPosition;
    public static long positionRate;
    public static long statsCounter;
    public static int level;
    /**
     * Region data shared by all instances. handleChannelMsg fills it from the channel answer only
     * when it has no regionCode. initChannel, requestPeers and buildStatsBody copy its fields into
     * their requests.
     */
    public static GeoLocation geoInfo;
    public static boolean logEnabled = true;
    /**
     * Set by initChannel from the detected network or from geoInfo.mobile. handleChannelMsg reads
     * it to decide limitCellular, so the channel request must come before its answer is handled.
     */
    public static boolean cellularNet;
    /**
     * When true, onDataChannelMetaData sends CHOKE to each peer whose metadata arrives.
     */
    public static boolean limitCellular;
    /**
     * Main-thread handler. Listener notifications, the player position query and the delayed
     * processDiscoveredPeers task all run through it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Fallback task posted by requestPeersFromPeers. While it is non-null, a GET_PEERS round is
     * still waiting for replies and no new round starts.
     */
    public Runnable pendingPeersTask;
    public int relayedCount;
    public boolean peersRequested;
    public int unusedCount;
    public boolean morePeersScheduled;
    /**
     * Seconds before the next scheduled tracker peers request. It is 0 until first use, then a
     * random 35 to 45, then grows by 10 percent on each morePeers call that schedules.
     */
    public double morePeersDelay;
    /**
     * GET_PEERS replies still awaited. Each PEERS reply decrements it, and the last one triggers
     * processDiscoveredPeers before the 10 s fallback fires.
     */
    public int pendingPeerReplies;
    /**
     * Set from the channel answer's overload flag. Once more than minConns peers are connected, it
     * makes reschedulePeers ask peers instead of the tracker.
     */
    public boolean overloaded;
    public RemoteLogger remoteLogger;
    /**
     * Checked first by every data-channel callback, so no peer work happens after stopP2P.
     */
    public volatile boolean stopped;
    public int lastLevel;
    /**
     * Gates reportStats and morePeers. In this class it is only cleared, on stop or on a failed
     * channel answer, and each time the listener gets a main-thread onServerConnected(false).
     */
    public volatile boolean serverConnected;
    /**
     * Own id, assigned by the channel answer. connectPeers does nothing until it is set, and the
     * peers, stats and signal URLs carry it.
     */
    public String selfPeerId;
    /**
     * Guards against a second report while one is outstanding: reportStats sets it and refuses
     * further reports while it stays true.
     */
    public volatile boolean statsReported;
    /**
     * Lower connection target from the channel answer, capped at maxConns and defaulting to 5.
     * Below it, arriving metadata requests more peers and a fuse-closed signaling reconnects.
     */
    public int minConns;
    public Signaling signaling;
    /**
     * Compared with a super peer's token when its channel opens. Joined with the package name, it
     * also feeds the check value of the channel request.
     */
    public final String token;
    public final String channel;
    public final P2pConfig config;
    public P2pStatisticsListener statsListener;
    public final String natType;
    public final StreamingType streamingType;
    /**
     * When true, level is sent with peers and stats requests, and the channel request carries an
     * extra flag.
     */
    public final boolean reportLevel;
    public final boolean isLive;
    public final String announceUrl;
    public final String channelUrl;
    /**
     * Outbound limit, five below the configured maximum. Inbound offers are limited instead by the
     * full getMaxPeerConns in handleSignal. Example: a maximum of 20 allows 15 dialed connections,
     * but offers are accepted until connectedPeers holds 20.
     */
    public final int maxConns;
    /**
     * Candidates waiting to be dialed. They are filled from the tracker and from peers, and
     * drained by connectPeers.
     */
    public final ConcurrentLinkedQueue<Peer> pendingPeers;
    /**
     * PEERS replies collected between a GET_PEERS round and processDiscoveredPeers, each tagged
     * with the replying peer as its intermediator.
     */
    public final ConcurrentLinkedQueue<Peer> discoveredPeers;
    /**
     * Start time in whole seconds. It is sent in the channel request, keys that request's check
     * value, and is part of the answer's check.
     */
    public final long startTime;
    /**
     * Every peer made by createPeerConnection, connected or still signaling, keyed by remote id.
     * removePeer closes an entry as it removes it.
     */
    public final ConcurrentHashMap<String, DataChannelPeer> connectedPeers;
    /**
     * Ids that are neither dialed nor accepted, each mapped to the reason sent in fatal rejects.
     * LimitedConcurrentHashMap bounds it to 50 entries.
     */
    public final LimitedConcurrentHashMap<String, String> blockedPeers;
    /**
     * Ids the signal server reported as not found with no relay, up to 20. They are sent only as
     * exclusions in tracker peers requests; filterPeers does not check them.
     */
    public final Set<String> excludedPeers;
    /**
     * Peers that failed before connecting or timed out after sending; reported as failConns.
     */
    public final AtomicInteger failCount;
    public final AtomicInteger rebufferCount;
    public final Timer timer;
    /**
     * Consecutive unsent signaling timeouts per channel; reaching max forces polling.
     * handleChannelMsg raises max to the size of the initial peers list when that list is longer.
     */
    public final ChannelCounters signalFailCounter;
    /**
     * Connection count at which signaling is closed. It is -1 until the channel answer sets it,
     * and any value of 0 or less disables checkFuseRate.
     */
    public int fuseRate;
    /**
     * Always true here, so buildSignalUrl always takes its token step.
     */
    public final boolean useToken;
    /**
     * Value sent as netType. initChannel overwrites it with the detected type and forces cellular
     * when geoInfo says mobile.
     */
    public String netType;
    /**
     * The HLS or DASH scheduler chosen in the constructor. It holds the peer list used for counts,
     * GET_PEERS and PEERS, plus the traffic and request counters.
     */
    public final DataChannelEventListener streamer;
    /**
     * Shared client from OkHttpClientHolder. The holder is built once, with the first tracker's
     * token and package name, and later trackers reuse it.
     */
    public final OkHttpClient httpClient;
    /**
     * Pool offered to new dialed peers when it has something to give (see createPeerConnection);
     * stopPool is called on it in stopP2P.
     */
    public final PeerChannelPool peerManager;

    /**
     * Builds the scheduler for the streaming type, with a per-channel cache folder only for VOD,
     * and takes the shared HTTP client and a new peer pool. The constructor sends nothing; the
     * session starts with initChannel.
     */
    public Tracker(String token, String channel, P2pConfig config, P2pStatisticsListener statsListener,
            String natType, StreamingType streamingType, boolean reportLevel, boolean isLive) {
        this.token = token;
        this.channel = channel;
        this.config = config;
        this.statsListener = statsListener;
        this.natType = natType;
        this.streamingType = streamingType;
        this.reportLevel = reportLevel;
        this.isLive = isLive;
        announceUrl = config.getAnnounce();
        channelUrl = announceUrl + "/channel";
        maxConns = config.getMaxPeerConns() - 5;
        pendingPeers = new ConcurrentLinkedQueue<>();
        discoveredPeers = new ConcurrentLinkedQueue<>();
        startTime = System.currentTimeMillis() / 1000;
        connectedPeers = new ConcurrentHashMap<>();
        blockedPeers = new LimitedConcurrentHashMap<>(50);
        excludedPeers = Collections.synchronizedSet(new LimitedLinkedHashSet<>(20));
        failCount = new AtomicInteger(0);
        rebufferCount = new AtomicInteger(0);
        timer = new Timer();
        signalFailCounter = new ChannelCounters();
        fuseRate = -1;
        useToken = true;
        netType = "wifi";
        File cacheFolder;
        if (!isLive) {
            cacheFolder = StringCodec.getCacheDirectory(appContext, channel);
        } else {
            cacheFolder = null;
        }
        DataChannelEventListener scheduler;
        // Only HLS and DASH are supported; any other type throws before the HTTP client or pool
        // are set.
        switch (streamingType) {
            case HLS:
                scheduler = new HlsScheduler(config, this.statsListener, isLive, cacheFolder);
                break;
            case DASH:
                scheduler = new DashScheduler(config, this.statsListener, isLive, cacheFolder);
                break;
            default:
                throw new RuntimeException("Not yet implemented");
        }
        streamer = scheduler;
        String packageName = appContext.getPackageName();
        if (OkHttpClientHolder.instance == null) {
            OkHttpClientHolder.instance = new OkHttpClientHolder(token, packageName);
        }
        httpClient = OkHttpClientHolder.instance.client;
        peerManager = new PeerChannelPool(config);
    }

    /**
     * Handles a tracker peers response. When the status read from the response is zero and it
     * lists peers, the filtered list replaces pendingPeers rather than extending it, and
     * connectPeers dials them at once. An empty list or a non-zero status leaves the queue
     * untouched.
     */
    public static final void announceRequestSuccess(Tracker tracker, JsonObject json) {
        int error = JsonUtils.getInt(json, "");
        JsonObject data = JsonUtils.getJsonObject(json, "data");
        if (error == 0) {
            ArrayList<Peer> peers = GsonUtils.fromJsonArray(JsonUtils.getJsonArray(data, "peers"), Peer.class);
            if (!peers.isEmpty()) {
                Logger.printer.json(JsonUtils.toJson(peers));
                tracker.pendingPeers.clear();
                tracker.pendingPeers.addAll(tracker.filterPeers(peers));
                connectPeers(tracker);
            }
        }
    }

    /**
     * Asks the tracker server for more peers, excluding known and blocked ones.
     */
    public static final void requestPeers(Tracker tracker) {
        // Posts this node's peer request to channelUrl/<channel>/node/<id>/peers, and
        // PeersResponseCallback handles the reply asynchronously. Exclusions merge connected,
        // blocked and excluded ids into one sorted set so the server can skip them.
        Map<String, Object> json = new LinkedHashMap<>();
        AbstractCollection<String> exclusions = new ConcurrentSkipListSet<>(tracker.connectedPeers.keySet());
        exclusions.addAll(tracker.blockedPeers.keySet());
        exclusions.addAll(tracker.excludedPeers);
        json.put("exclusions", exclusions);
        if (tracker.reportLevel) {
            json.put("level", String.valueOf(level));
        }
        GeoLocation geo = geoInfo;
        if (geo != null) {
            String country = geo.country;
            if (country != null) {
                json.put("country", country);
            }
            String regionCode = geo.regionCode;
            if (regionCode != null) {
                json.put("", regionCode);
            }
        }
        // num_want (maxConns minus current peers) is sent only when some peers exist and room is
        // left; urgent is sent only when none exist. Example: maxConns 15 with 12 peers sends
        // num_want 3, while 0 peers sends urgent and no num_want.
        int numPeers = tracker.streamer.peerCount();
        if (numPeers > 0) {
            int numWant = tracker.maxConns - numPeers;
            if (numWant > 0) {
                json.put("num_want", numWant);
            }
        }
        if (numPeers == 0) {
            json.put("urgent", Boolean.TRUE);
        }
        TrafficStats stats = tracker.streamer.trafficStats;
        int total = stats.httpDownloaded;
        int ratio;
        // Ratio is P2P bytes (up plus down) per 100 HTTP bytes, rounded and never below 1; with no
        // HTTP bytes yet it is 1000. Example: 200 up, 300 down and 1000 HTTP give 50, and no P2P
        // bytes at all give 1.
        if (total == 0) {
            ratio = 1000;
        } else {
            ratio = (int) Math.round((double) (stats.p2pUploaded + stats.p2pDownloaded) / total * 100);
            if (ratio <= 0) {
                ratio = 1;
            }
        }
        json.put("ratio", ratio);
        String bodyStr = JsonUtils.toJson(json);
        String url = String.format(TextBuilder.build(new StringBuilder(), tracker.channelUrl,
                "/%s/node/%s/peers"), tracker.channel, tracker.selfPeerId);
        Logger.info("peers request body " + bodyStr);
        // Set before the call goes out; requestPeersFromPeers clears it when it starts a peer
        // round.
        tracker.peersRequested = true;
        RequestBody body = RequestBody.create(HttpConstants.JSON_MEDIA_TYPE, bodyStr);
        Request request = new Request.Builder().url(url).post(body).build();
        tracker.httpClient.newCall(request).enqueue(new PeersResponseCallback(tracker));
    }

    /**
     * Runs on the main thread because stopP2P posts it there, so the listener is told on that
     * thread.
     */
    public static final void notifyServerDisconnectedOnStop(Tracker tracker) {
        P2pStatisticsListener listener = tracker.statsListener;
        if (listener != null) {
            listener.onServerConnected(false);
        }
    }

    /**
     * Schedules a delayed peers request; the delay grows on each call.
     */
    public final void morePeers() {
        // Only one delayed request is pending at a time, because morePeersScheduled stays true
        // until setPeersPending clears it. Nothing is scheduled while the tracker is disconnected
        // or the streamer already has maxConns peers.
        if (!serverConnected) {
            return;
        }
        int numPeers = streamer.peerCount();
        if (numPeers >= maxConns) {
            return;
        }
        if (morePeersScheduled) {
            return;
        }
        double delay = morePeersDelay;
        // The first delay is a random whole 35 to 45 s, and each later call multiplies it by 1.1,
        // so 40 becomes 44 and then 48.4. The cast truncates before scaling, so 48.4 schedules
        // 48000 ms.
        if (delay == 0.0) {
            morePeersDelay = ThreadLocalRandom.current().nextInt(35, 45 + 1);
        } else {
            morePeersDelay = delay * 1.1;
        }
        Logger.info("get more peers, delay %f", morePeersDelay);
        morePeersScheduled = true;
        GetPeersTask getPeersTask = new GetPeersTask(this, numPeers);
        ActionTimerTask task = new ActionTimerTask(getPeersTask);
        // Timer.schedule throws once stopP2P has cancelled the timer. The exception is only
        // logged, and morePeersScheduled stays true.
        try {
            timer.schedule(task, (int) morePeersDelay * 1000L);
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.warn("morePeers" + writer.toString());
        }
    }

    public final long playerCurrentPosition() {
        // Asks the player for its position on the main thread through a FutureTask and waits at
        // most 200 ms. A live stream, a timeout or any failure gives -1, which callers treat as no
        // position.
        long position = -1L;
        if (isLive) {
            return -1L;
        }
        FutureTask<Long> getValueTask = new FutureTask<>(() -> queryCurrentPosition(this));
        mainHandler.post(getValueTask);
        try {
            position = getValueTask.get(200L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.warn("playerCurrentPosition" + writer.toString());
        }
        return position;
    }

    public final void retryAnnounceRequest() {
        // The retry delay is a random whole 30 to 60 s. RetryAnnounceTask runs on this tracker's
        // timer, so after stopP2P scheduling throws and is only logged.
        int retryInterval = ThreadLocalRandom.current().nextInt(30, 60 + 1);
        Logger.info("retry after " + retryInterval + "");
        try {
            RetryAnnounceTask action = new RetryAnnounceTask(this);
            timer.schedule(new ActionTimerTask(action), retryInterval * 1000L);
        } catch (Exception e) {
            Logger.error(ThrowableFormatter.format(ThrowableUtils.prepare(e, "<this>"), e));
        }
    }

    /**
     * Shuts down P2P: stops timers, reports final stats and closes peers and signaling.
     */
    public final void stopP2P() {
        // The timer is cancelled first so no periodic stats or peers task runs during teardown,
        // and the pending GET_PEERS fallback is removed from the main handler.
        timer.cancel();
        timer.purge();
        mainHandler.removeCallbacks(pendingPeersTask);
        stopped = true;
        RemoteLogger logger = remoteLogger;
        if (logger != null) {
            logger.closed = true;
            logger.wsManager.stopConnect();
            LogConfig.close();
        }
        // Must come before serverConnected is cleared, since reportStats returns early when it is
        // false. closed=true skips the player query and sends the report from a pool thread.
        reportStats(true);
        if (serverConnected) {
            serverConnected = false;
            mainHandler.post(() -> notifyServerDisconnectedOnStop(this));
        }
        long now = System.currentTimeMillis();
        // Peers are closed but left in connectedPeers; any close callback they raise returns early
        // because stopped is already set.
        for (DataChannelPeer peer : connectedPeers.values()) {
            peer.close();
        }
        Logger.info("DataChannel close take " + (System.currentTimeMillis() - now));
        PeerChannelPool pool = this.peerManager;
        if (pool != null) {
            pool.stop();
        }
        Signaling current = this.signaling;
        if (current != null) {
            current.destroy();
        }
        this.signaling = null;
        long t0 = System.currentTimeMillis();
        streamer.destroy();
        long t1 = System.currentTimeMillis();
        Logger.info("scheduler destroy take " + (t1 - t0) + "");
        Logger.info("tracker stop p2p take " + (t1 - now) + "");
    }

    /**
     * A closed peer is dropped from connectedPeers and, if it was there, from the streamer; a
     * fatal close also blocks it. The lower count may release the signaling fuse, and
     * reschedulePeers then looks for replacements.
     */
    @Override
    public final void onDataChannelClose(DataChannelPeer peer, boolean fatal) {
        if (stopped) {
            return;
        }
        Logger.info("datachannel closed " + peer.remoteId + " fatal " + fatal);
        if (fatal) {
            blockedPeers.put(peer.remoteId, "DC_CLOSE");
        }
        DataChannelPeer removed = removePeer(peer.remoteId);
        if (removed != null) {
            streamer.removePeer(removed);
        }
        checkFuseRate(streamer.peerCount());
        reschedulePeers();
    }

    /**
     * Unlike a close, a failure always removes the peer from the streamer. Only a peer that never
     * connected counts toward failConns, and only such a peer is blocked when the failure is
     * fatal.
     */
    @Override
    public final void onDataChannelFail(DataChannelPeer peer, boolean fatal) {
        Logger.info("datachannel failed " + peer.remoteId + " fatal " + fatal);
        if (stopped) {
            return;
        }
        streamer.removePeer(peer);
        if (!peer.connected) {
            if (fatal) {
                blockedPeers.put(peer.remoteId, "DC_FAILED");
            }
            failCount.incrementAndGet();
        }
        removePeer(peer.remoteId);
        checkFuseRate(streamer.peerCount());
        reschedulePeers();
    }

    /**
     * Answers GET_PEERS with the peers worth sharing: not the requester, not self, not super
     * peers, fewer than 15 (HLS) or 25 (other types) peers of their own, and connected more than
     * 50 s. Example: a peer connected 40 s ago is left out. PEERS is sent even when the filter
     * leaves it empty, but not when the streamer has no peers at all.
     */
    @Override
    public final void onDataChannelGetPeers(DataChannelPeer fromPeer) {
        if (stopped) {
            return;
        }
        PeerManager manager = streamer.peerManager;
        ArrayList<DataChannelPeer> peers = new ArrayList<DataChannelPeer>(manager.peers.values());
        if (!peers.isEmpty()) {
            long curTime = System.currentTimeMillis();
            JsonArray peersArray = new JsonArray();
            for (DataChannelPeer candidate : peers) {
                long connectedSeconds = (curTime - candidate.connectTime) / 1000;
                if (!Objects.equals(candidate.remoteId, fromPeer.remoteId)
                        && !Objects.equals(candidate.remoteId, selfPeerId)
                        && candidate.peerCount < (candidate instanceof HlsPeer ? 15 : 25) && connectedSeconds > 50L
                        && !candidate.superPeer) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("", candidate.remoteId);
                    RegionInfo grpInfo = candidate.region;
                    if (grpInfo != null) {
                        String asn = grpInfo.asn;
                        if (asn != null) {
                            map.put("", asn);
                        }
                        String country = grpInfo.country;
                        if (country != null) {
                            map.put("country", country);
                        }
                    }
                    JsonElement element = GsonUtils.gson.toJsonTree(map);
                    peersArray.add(element);
                }
            }
            Logger.info("send " + peersArray.size() + " peers to " + fromPeer.remoteId);
            Map<String, Object> eventJson = new LinkedHashMap<>();
            eventJson.put("event", "PEERS");
            eventJson.put("peers", peersArray);
            fromPeer.sendMessage(eventJson);
        }
    }

    /**
     * Metadata marks a peer as usable. Accepted (non-initiator) peers join the streamer here,
     * while dialed ones joined when their channel opened. Peers reached through an intermediator
     * are counted in relayedCount.
     */
    @Override
    public final void onDataChannelMetaData(DataChannelPeer peer, JsonObject fields) {
        if (stopped) {
            return;
        }
        if (!peer.initiator) {
            streamer.addPeer(peer);
        }
        streamer.handleMetaData(peer, fields);
        if (limitCellular) {
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("event", "CHOKE");
            peer.sendMessage(msg);
        }
        if (peer.intermediator != null) {
            relayedCount++;
        }
        // Below minConns another tracker request is scheduled; checkFuseRate then closes signaling
        // if the fuse count is reached.
        if (connectedPeers.size() < minConns) {
            morePeers();
        }
        checkFuseRate(streamer.peerCount());
    }

    /**
     * A super peer must carry this tracker's token, or it is closed before reaching the streamer.
     * Dialed peers join the streamer on open; accepted ones join on metadata.
     */
    @Override
    public final void onDataChannelOpen(DataChannelPeer peer) {
        if (stopped) {
            return;
        }
        Logger.info(new StringBuilder("datachannel open ").append(peer.remoteId).append(" from ")
                .append(peer.intermediator == null ? "server " + peer.signalName : "peer").toString());
        if (peer.superPeer && !Objects.equals(peer.superToken, token)) {
            Logger.error(TextBuilder.build(new StringBuilder("super peer token "), peer.superToken, " not matched!"));
            peer.close();
            return;
        }
        if (peer.initiator) {
            streamer.addPeer(peer);
        }
    }

    /**
     * Handles a PEER_SIGNAL that arrived over a data channel. If the target is another id, this
     * node relays the message to that connected peer. If the target is self, it is handled as a
     * signal or reject from remoteId, with the sending peer recorded as intermediator.
     */
    @Override
    public final void onDataChannelPeerSignal(DataChannelPeer peer, String type, String target,
            String remoteId, JsonObject signal, String reason, boolean fatal) {
        if (stopped) {
            return;
        }
        if (!Objects.equals(target, selfPeerId)) {
            Logger.info("relay signal for " + remoteId);
            DataChannelPeer targetPeer = connectedPeers.get(target);
            if (targetPeer != null) {
                if (type.equals("signal")) {
                    if (targetPeer.sendMessage(target, remoteId, signal)) {
                        return;
                    }
                } else if (type.equals("reject")) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("event", "PEER_SIGNAL");
                    map.put("action", "reject");
                    map.put("to_peer_id", target);
                    map.put("from_peer_id", remoteId);
                    map.put("fatal", fatal);
                    if (reason != null) {
                        map.put("reason", reason);
                    }
                    if (targetPeer.sendMessage(map)) {
                        return;
                    }
                }
            }
            // The relay failed or the target is not connected. A null signal goes back to the
            // sender as if from the target, and the sender's handleSignal takes that as target not
            // found.
            peer.sendMessage(remoteId, target, null);
        } else if (type.equals("signal")) {
            handleSignal(remoteId, signal, peer.remoteId, null);
        } else if (type.equals("reject")) {
            // fatal signal will block this peer without peer retry
            handleReject(remoteId, reason, fatal);
        }
    }

    /**
     * Collects a PEERS reply. The last awaited reply processes the batch at once instead of
     * waiting for the 10 s fallback. Replies arriving after the count reached zero drive it
     * negative and are processed straight away.
     */
    @Override
    public final void onDataChannelPeers(DataChannelPeer peer, List peers) {
        if (stopped) {
            return;
        }
        if (!peers.isEmpty()) {
            Logger.info("receive " + peers.size() + " peers from " + peer.remoteId);
            for (Peer item : (List<Peer>) peers) {
                item.setIntermediator(peer.remoteId);
            }
            discoveredPeers.addAll(peers);
        }
        if (--pendingPeerReplies <= 0) {
            processDiscoveredPeers();
        }
    }

    /**
     * Sends a local peer's outgoing signals. They go through its intermediator when that peer is
     * connected and accepts every item, otherwise by signaling on the peer's signalName. After any
     * relay failure the intermediator is dropped and the whole batch, including items already
     * relayed, goes to the server; nothing is sent if signaling is not open.
     */
    @Override
    public final void onDataChannelSignal(DataChannelPeer peer, JsonArray jsonArray) {
        if (stopped) {
            return;
        }
        String intermediator = peer.intermediator;
        if (intermediator != null) {
            DataChannelPeer relay = connectedPeers.get(intermediator);
            if (relay != null) {
                boolean delivered = true;
                for (JsonElement item : jsonArray) {
                    if (!relay.sendMessage(peer.remoteId, selfPeerId, item.getAsJsonObject())) {
                        delivered = false;
                    }
                }
                if (delivered) {
                    return;
                }
            }
        }
        peer.intermediator = null;
        Signaling current = this.signaling;
        if (current != null && current.isOpen()) {
            Signaling latest = this.signaling;
            if (latest != null) {
                latest.sendSignalBatch(peer.remoteId, jsonArray, peer.signalName);
            }
        }
    }

    /**
     * Timeouts feed per-channel counters: a timeout with nothing sent counts toward max, and one
     * with signals sent resets the count. Example: with max 4, the fourth consecutive unsent
     * timeout on main forces polling on main and restarts the count at 0.
     */
    @Override
    public final void onDataChannelTimeout(DataChannelPeer peer, boolean sent, boolean isCancelled) {
        if (stopped) {
            return;
        }
        String pubPeerId = peer.remoteId;
        String channel;
        if (peer.useBackup) {
            channel = "backup";
        } else {
            channel = "main";
        }
        if (!sent) {
            ChannelCounters counters = signalFailCounter;
            if (channel.equals("main")) {
                counters.mainCount++;
            } else if (channel.equals("backup")) {
                counters.backupCount++;
            }
            int count = channel.equals("main") ? counters.mainCount
                    : channel.equals("backup") ? counters.backupCount : 0;
            if (count >= counters.max) {
                if (channel.equals("main")) {
                    counters.mainCount = 0;
                } else if (channel.equals("backup")) {
                    counters.backupCount = 0;
                }
                Logger.warn("gotSignalFails many, forcePolling");
                Signaling current = this.signaling;
                if (current != null) {
                    current.forcePolling(channel);
                }
            }
        } else {
            ChannelCounters counters = signalFailCounter;
            if (channel.equals("main")) {
                counters.mainCount = 0;
            } else if (channel.equals("backup")) {
                counters.backupCount = 0;
            }
        }
        // A cancelled dial that had already sent signals blocks the peer and counts a failure.
        if (isCancelled && sent && peer.initiator) {
            blockedPeers.put(pubPeerId, "DC_TIMEOUT");
            failCount.incrementAndGet();
        }
        // An unsent dial on main gets one retry over backup if fallbackSignal switches it. The
        // timers then restart, and since peer.initiator is true here the timeout is rearmed for
        // 15000 ms. Otherwise the peer is dropped and replacements are sought.
        if (!sent && peer.initiator && !peer.useBackup && fallbackSignal(peer, pubPeerId, "main")) {
            // restart the connection timers for the backup attempt
            long now = System.currentTimeMillis();
            peer.connectTime = now;
            peer.lastSignalTime = now;
            peer.lastCheckTime = now;
            PeerMatcher.handler.postDelayed(peer.timeoutTask, peer.initiator ? 15000L : 12000L);
            Logger.warn(pubPeerId + " conn timeout, try backup signal");
            return;
        }
        removePeer(pubPeerId);
        reschedulePeers();
    }

    /**
     * Queues the peers received from other peers, ordered by region: same ASN, same country,
     * unknown region, then the rest.
     */
    public final synchronized void processDiscoveredPeers() {
        // Runs either when the last PEERS reply arrives or from the 10 s fallback, and first
        // cancels whichever fallback is still posted. It always ends with connectPeers, even when
        // no peers were collected.
        Runnable task = pendingPeersTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
            pendingPeersTask = null;
        }
        if (!discoveredPeers.isEmpty()) {
            List<Peer> discoveredList = new ArrayList<>(discoveredPeers);
            GeoLocation geo = geoInfo;
            RegionInfo thisRegion = new RegionInfo(geo != null ? geo.regionCode : null, geo != null ? geo.country : null);
            ArrayList<Peer> uniquePeers = new ArrayList<>();
            List<Peer> priorityPeers = uniquePeers;
            Set<String> ids = new LinkedHashSet<>();
            // Keeps the first entry for each id and drops entries without an id.
            for (Peer peer : discoveredList) {
                if (peer.getId() != null && !ids.contains(peer.getId())) {
                    ids.add(peer.getId());
                    uniquePeers.add(peer);
                }
            }
            String asn = thisRegion.asn;
            String country = thisRegion.country;
            // Region ordering needs a local asn and country that are not blank, and at least two
            // unique peers. Otherwise the deduplicated list is queued in arrival order.
            if (asn != null && !isBlank(asn) && country != null && !isBlank(country) && uniquePeers.size() >= 2) {
                ArrayList<Peer> unknownRegion = new ArrayList<>();
                // Unknown region means both asn and country are null or blank. Same country means
                // an equal country with a different asn; same asn requires both to match.
                for (Peer peer : uniquePeers) {
                    String peerAsn = peer.getAsn();
                    if (peerAsn != null && !isBlank(peerAsn)) {
                        continue;
                    }
                    String peerCountry = peer.getCountry();
                    if (peerCountry != null && !isBlank(peerCountry)) {
                        continue;
                    }
                    unknownRegion.add(peer);
                }
                ArrayList<Peer> sameCountry = new ArrayList<>();
                for (Peer peer : uniquePeers) {
                    if (Objects.equals(peer.getCountry(), country) && !Objects.equals(peer.getAsn(), asn)) {
                        sameCountry.add(peer);
                    }
                }
                ArrayList<Peer> sameAsn = new ArrayList<>();
                for (Peer peer : uniquePeers) {
                    if (Objects.equals(peer.getAsn(), asn) && Objects.equals(peer.getCountry(), country)) {
                        sameAsn.add(peer);
                    }
                }
                ArrayList<Peer> others = new ArrayList<>();
                for (Peer peer : uniquePeers) {
                    if (!unknownRegion.contains(peer) && !sameAsn.contains(peer) && !sameCountry.contains(peer)) {
                        others.add(peer);
                    }
                }
                // Example: with local asn A and country X, peers p1(A,X), p2(B,X), p3(no asn, no
                // country) and p4(C,Y) are queued p1, p2, p3, p4. A peer with asn A but no country
                // falls into the last group.
                ArrayList<Peer> ordered = new ArrayList<>(sameAsn);
                ordered.addAll(sameCountry);
                ordered.addAll(unknownRegion);
                ordered.addAll(others);
                priorityPeers = ordered;
            }
            // The ordered list passes through filterPeers, so connected, blocked and self ids are
            // dropped before queueing.
            pendingPeers.addAll(filterPeers(priorityPeers));
            discoveredPeers.clear();
        }
        connectPeers(this);
    }

    public static final void runProcessDiscoveredPeers(Tracker tracker) {
        tracker.processDiscoveredPeers();
    }

    /**
     * Dials queued peers in order until the queue is empty, and does nothing before selfPeerId is
     * known. It skips ids that are connected, blocked or self. While signaling is closed, it also
     * skips any peer without a connected intermediator, since such a peer could not be signaled.
     */
    public static void connectPeers(Tracker tracker) {
        if (!tracker.pendingPeers.isEmpty() && tracker.selfPeerId != null) {
            if (LogConfig.isEnabled()) {
                Logger.debug("try connect to %d peers", tracker.pendingPeers.size());
            }
            while (!tracker.pendingPeers.isEmpty()) {
                Peer peer = tracker.pendingPeers.poll();
                if (peer == null) {
                    continue;
                }
                String pid = peer.component1();
                String intermediator = peer.component2();
                if (pid == null || tracker.connectedPeers.containsKey(pid) || tracker.blockedPeers.containsKey(pid)
                        || pid.equals(tracker.selfPeerId)) {
                    continue;
                }
                Signaling signaling = tracker.signaling;
                if (signaling != null && signaling.isClosed()
                        && (intermediator == null || !tracker.connectedPeers.containsKey(intermediator))) {
                    Logger.info("skip peer " + pid + " without intermediator");
                    continue;
                }
                // Reaching maxConns, low memory or a creation error ends the pass with the rest
                // left queued; the peer just polled is not put back.
                if (tracker.connectedPeers.size() >= tracker.maxConns) {
                    Logger.info("p2p connections reach MAX_CONNS " + tracker.maxConns);
                    return;
                }
                if (tracker.config.getPlayerInteractor().onStateLowMemory()) {
                    Logger.warn("low memory state, ignore new peer");
                    return;
                }
                try {
                    tracker.createPeerConnection(pid, true, intermediator);
                } catch (Exception e) {
                    Logger.error(ThrowableFormatter.format(ThrowableUtils.prepare(e, "<this>"), e));
                    return;
                }
            }
        }
    }

    /**
     * Sends counters to channelUrl/<channel>/node/<id>/stats, and only while the tracker is
     * connected. For a normal report, StatsResponseCallback receives the same counter values that
     * were sent.
     */
    public final void reportStats(boolean closed) {
        if (!serverConnected) {
            return;
        }
        if (statsReported) {
            Logger.warn("duplicated stats report!");
            return;
        }
        statsReported = true;
        int downloadBytes = streamer.downloadBytes.get();
        int uploadBytes = streamer.uploadBytes.get();
        int httpBytes = streamer.httpBytes.get();
        int fails = failCount.get();
        int requests = streamer.requestCount.get();
        int rebuffers = rebufferCount.get();
        long pos;
        if (closed) {
            pos = -1L;
        } else {
            pos = playerCurrentPosition();
        }
        // For HLS VOD with no player position, the position is estimated from segment numbers.
        // Example: startPosition 10, currentSn 25 and positionRate 6000 give 90000, reported as
        // pos 90.
        if (!isLive && pos == -1L && streamer.getStreamingType() == StreamingType.HLS) { // for HLS VOD stats
            long delta = streamer.currentSn - startPosition;
            pos = positionRate * delta;
        }
        String body;
        try {
            body = buildStatsBody(downloadBytes, uploadBytes, httpBytes, fails, pos, closed, requests, rebuffers);
        } catch (Exception e) {
            Logger.error(ThrowableFormatter.format(ThrowableUtils.prepare(e, "<this>"), e));
            return;
        }
        Logger.info("report " + body);
        String url = String.format(TextBuilder.build(new StringBuilder(), channelUrl, "/%s/node/%s/stats"),
                channel, selfPeerId);
        RequestBody postBody = RequestBody.create(HttpConstants.JSON_MEDIA_TYPE, body);
        Request request = new Request.Builder().url(url).post(postBody).build();
        Call call = httpClient.newCall(request);
        // The final report runs a blocking execute on the FixedThreadPool, and errors are only
        // logged; a normal report is enqueued with its callback.
        if (closed) {
            ((FixedThreadPool) FixedThreadPool.holder.get()).execute(() -> executeCall(call));
            return;
        }
        call.enqueue(new StatsResponseCallback(this, downloadBytes, uploadBytes, httpBytes, requests, fails, rebuffers));
    }

    /**
     * Posted to the main handler by handleChannelMsg when the channel answer carries a non-zero
     * code.
     */
    public static final void notifyServerDisconnected(Tracker tracker) {
        P2pStatisticsListener listener = tracker.statsListener;
        if (listener != null) {
            listener.onServerConnected(false);
        }
    }

    /**
     * Asks peers for peers when signaling is closed, or when the server is overloaded and more
     * than minConns peers exist; otherwise schedules a delayed tracker request. Queued candidates
     * are dialed in both cases, and the result of requestPeersFromPeers is not used here.
     */
    public final void reschedulePeers() {
        int numPeers = streamer.peerCount();
        Signaling current = this.signaling;
        if (current != null && current.isClosed() || overloaded && numPeers > minConns) {
            requestPeersFromPeers(numPeers);
        } else {
            morePeers();
        }
        connectPeers(this);
    }

    /**
     * Asks the connected peers for their peers.
     */
    public final boolean requestPeersFromPeers(int numPeers) {
        // Returns true when a round is already pending or the streamer is full. Each eligible peer
        // (not skipGetPeers, not super) that was not asked in the last 60 s receives GET_PEERS;
        // for example, a peer asked 30 s ago is skipped. If none was asked it returns false and
        // posts nothing; otherwise a 10 s fallback processes whatever replies have arrived.
        if (pendingPeersTask != null) {
            return true;
        }
        if (numPeers >= maxConns) {
            return true;
        }
        DataChannelEventListener scheduler = streamer;
        Logger.info("request peers from peer");
        long now = System.currentTimeMillis();
        PeerManager manager = scheduler.peerManager;
        int requested = 0;
        for (DataChannelPeer peer : new ArrayList<DataChannelPeer>(manager.peers.values())) {
            if (!peer.skipGetPeers && !peer.superPeer) {
                if (now - peer.peersRequestTime < 60000L) {
                    Logger.warn(TextBuilder.build(new StringBuilder(), peer.remoteId, " just got peers, ignored"));
                    continue;
                }
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("event", "GET_PEERS");
                peer.sendMessage(map);
                peer.peersRequestTime = now;
                requested++;
            }
        }
        pendingPeerReplies = requested;
        if (requested == 0) {
            return false;
        }
        peersRequested = false;
        // The same Runnable is stored and posted, so processDiscoveredPeers and stopP2P can remove
        // it.
        Runnable task = pendingPeersTask = () -> runProcessDiscoveredPeers(this);
        mainHandler.postDelayed(task, 10000L);
        return true;
    }

    /**
     * Runs on a pool thread for the closing stats report; the response is discarded.
     */
    public static final void executeCall(Call call) {
        try {
            call.execute();
        } catch (Exception e) {
            Logger.error(ThrowableFormatter.format(ThrowableUtils.prepare(e, "<this>"), e));
        }
    }

    /**
     * Handles the channel answer. A zero code with rejected set, or a non-zero code, ends in an
     * EngineException sent to the emitter's handler. Otherwise the answer configures the session
     * in order: peer id, report interval, minConns, cellular limit, logging, overload, check
     * value, peers, signaling, ICE servers, region and the periodic timer. The check and signaling
     * steps return early on failure, so the later steps never run.
     */
    public final void handleChannelMsg(JsonObject obj) {
        int code = JsonUtils.getInt(obj, "");
        JsonObject data = JsonUtils.getJsonObject(obj, "data");
        if (code == 0) {
            if (JsonUtils.getBoolean(data, "rejected")) {
                String warn = JsonUtils.getString(data, "warn");
                if (warn != null) {
                    Logger.warn(warn);
                }
                EngineExceptionEmitter emitter = (EngineExceptionEmitter) EngineExceptionEmitter.instance.getValue();
                EngineException exception = new EngineException(warn);
                ErrorHandler handler = emitter.handler;
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = handler.messageWhat;
                    message.obj = exception;
                    handler.sendMessage(message);
                }
                return;
            }
            String warn = JsonUtils.getString(data, "warn");
            if (warn != null) {
                Logger.warn(warn);
                System.out.println("P2P warning ".concat(warn));
            }
            String info = JsonUtils.getString(data, "info");
            if (info != null) {
                Logger.info(info);
            }
            // fuseRate is read before the field check, so it is set even when the answer lacks the
            // fields needed below.
            fuseRate = JsonUtils.getInt(data, "fuse_rate");
            if (data.get("") != null && data.get("") != null && data.get("report_interval") != null
                    && data.get("peers") != null) {
                selfPeerId = JsonUtils.getString(data, "");
                String check = JsonUtils.getString(data, "");
                int interval = JsonUtils.getInt(data, "report_interval");
                // The interval is in seconds. Below 20 it becomes 20; otherwise any CPU other than
                // AARCH64 or AARCH32 uses 30. Example: 60 stays 60 on AARCH64 but becomes 30 on
                // x86, and 10 becomes 20 on either.
                if (interval < 20) {
                    interval = 20;
                } else {
                    String arch = System.getProperties().getProperty("os.arch").toUpperCase(Locale.ROOT);
                    if (!arch.equals("AARCH64") && !arch.equals("AARCH32")) {
                        interval = 30;
                    }
                }
                // minConns is the server's min_conns capped at maxConns, and 5 when that gives 0
                // or less. Example: maxConns 15 with min_conns 30 gives 15, and min_conns 0 gives
                // 5. The value is copied to the streamer.
                if ((minConns = Math.min(maxConns, JsonUtils.getInt(data, "min_conns"))) <= 0) {
                    minConns = 5;
                }
                if (LogConfig.isEnabled()) {
                    Logger.debug("minConns " + minConns);
                }
                streamer.minConns = minConns;
                // Sharing is limited when wifi-only (from the server or config) meets a cellular
                // network as detected by initChannel, or when config is download-only.
                limitCellular = (JsonUtils.getBoolean(data, "wifi_only") || config.isWifiOnly()) && cellularNet
                        || config.getDownloadOnly();
                // A debug answer with a log_url opens a websocket remote logger (heartbeat a
                // random 15 to 60 s, multiplier 1.3, ping every 95 s) and turns on verbose
                // logging. Otherwise config's debug setting alone enables local logging.
                if (JsonUtils.getBoolean(data, "debug")) {
                    String baseLogUrl = JsonUtils.getString(data, "log_url");
                    if (baseLogUrl != null) {
                        String logUrl = String.format("%s?app=%s&id=%s&v=%s", baseLogUrl,
                                appContext.getPackageName(), selfPeerId, "3.12.1");
                        Logger.info("logUrl ".concat(logUrl));
                        int retryInterval = ThreadLocalRandom.current().nextInt(15, 60 + 1);
                        OkHttpClient.Builder builder = ((OkHttpClient) HttpClientHolder.client.getValue()).newBuilder();
                        builder.pingInterval(95L, TimeUnit.SECONDS);
                        builder.retryOnConnectionFailure(true);
                        OkHttpClient client = builder.build();
                        WsManager.WsConfig wsConfig = new WsManager.WsConfig(appContext);
                        wsConfig.wsUrl = logUrl;
                        wsConfig.wsHBInterval = retryInterval * 1000;
                        wsConfig.wsHBMultiplier = 1.3;
                        wsConfig.wsOkHttpClient = client;
                        WsManager.WsClient wsClient = new WsManager.WsClient(wsConfig);
                        wsClient.firstConnect = false;
                        wsClient.start();
                        remoteLogger = new RemoteLogger(wsClient);
                    }
                    LogConfig.setEnabled(true, config.isLogPersistent(), LogLevel.VERBOSE.value(), remoteLogger);
                    Logger.info("isLive " + isLive + " channel " + channel);
                    Logger.printer.json(JsonUtils.toJson(data));
                } else if (config.isDebug()) {
                    LogConfig.setEnabled(true, config.isLogPersistent(), config.getLogLevel().value(), null);
                }
                if (JsonUtils.getBoolean(data, "overload")) {
                    overloaded = true;
                    Logger.warn("server overloaded, degrade signaling");
                }
                Logger.info("libDC version " + LibDC.Companion.version());
                String serialized = new StringBuilder(channel).append(selfPeerId).append(startTime).append("")
                        .toString();
                byte[] bytes = serialized.getBytes(StandardCharsets.UTF_8);
                byte[] key = "".getBytes(StandardCharsets.UTF_8);
                // The answer's check value must equal the first 8 characters of a KeyEncoder
                // digest over channel, peer id and startTime. On a mismatch nothing below runs, so
                // no peers, signaling or report timer are set up.
                String reqCheck = KeyEncoder.encode(bytes, key).substring(0, 8);
                if (!Objects.equals(reqCheck, check)) {
                    Logger.error("failed to do channel reuqest");
                    return;
                }
                ArrayList<Peer> peers = GsonUtils.fromJsonArray(JsonUtils.getJsonArray(data, "peers"), Peer.class);
                // Peers are only appended here; a later connectPeers call dials them. If the
                // answer lists none, a tracker request is scheduled instead, and a longer list
                // raises the fail counter's max.
                if (!peers.isEmpty()) {
                    pendingPeers.addAll(filterPeers(peers));
                    int size = peers.size();
                    if (size > signalFailCounter.max) {
                        signalFailCounter.max = peers.size();
                    }
                } else {
                    morePeers();
                }
                // The main signal URL comes from the answer, else from config, else from a zone
                // default.
                String signal = JsonUtils.getString(data, "signal");
                if (signal == null) {
                    signal = config.getSignalConfig().main;
                    if (signal == null) {
                        String host;
                        switch (config.getTrackerZone()) {
                            case USA:
                                host = StringCodec.decode("");
                                break;
                            case Europe:
                                host = StringCodec.decode("");
                                break;
                            case HongKong:
                                host = StringCodec.decode("");
                                break;
                            case China:
                                host = StringCodec.decode("");
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        signal = "".concat(host);
                    }
                }
                String signal2 = JsonUtils.getString(data, "signal2");
                // The configured backup is used only when the answer gave no signal at all; a
                // signal2 from the answer is used as given.
                if (signal2 == null && JsonUtils.getString(data, "signal") == null) {
                    signal2 = config.getSignalConfig().backup;
                }
                String signalToken = JsonUtils.getString(data, "token");
                String signalToken2 = JsonUtils.getString(data, "token2");
                try {
                    boolean withToken = useToken;
                    String signalUrl = buildSignalUrl(this, withToken, signal, signalToken);
                    Signaling newSignaling;
                    // Two distinct URLs give a SignalManager over main and backup; otherwise a
                    // single SignalConnection named main is used. The listener is attached before
                    // connect is called.
                    if (signal2 != null && !signal2.equalsIgnoreCase(signal)) {
                        String signal2Url = buildSignalUrl(this, withToken, signal2, signalToken2);
                        newSignaling = new SignalManager(signalUrl, signal2Url);
                    } else {
                        newSignaling = new SignalConnection(signalUrl, "main");
                    }
                    this.signaling = newSignaling;
                    newSignaling.setListener(new SignalCallbackListener(this));
                    Signaling current = this.signaling;
                    if (current != null) {
                        current.connect();
                    }
                } catch (Exception e) {
                    Logger.error(ThrowableFormatter.format(ThrowableUtils.prepare(e, "<this>"), e));
                    return;
                }
                ArrayList<String> iceServers = GsonUtils.fromJsonArray(JsonUtils.getJsonArray(data, "stun"), String.class);
                // A non-empty stun list replaces the configured ICE servers.
                if (!iceServers.isEmpty()) {
                    config.getIceServers().clear();
                    for (String url : iceServers) {
                        config.getIceServers().add(new IceServer2(url));
                    }
                }
                GeoLocation geo = geoInfo;
                // Region data from the answer fills geoInfo only when no geoInfo with a regionCode
                // exists.
                if ((geo != null ? geo.regionCode : null) == null && JsonUtils.getString(data, "") != null) {
                    String region = JsonUtils.getString(data, "");
                    String country = JsonUtils.getString(data, "country");
                    String isp = JsonUtils.getString(data, "");
                    boolean mobile = JsonUtils.getBoolean(data, "mobile");
                    float lat = JsonUtils.getFloat(data, "lat");
                    float lon = JsonUtils.getFloat(data, "lon");
                    geoInfo = new GeoLocation("", country, isp, region, lat, lon, mobile);
                }
                try {
                    // Periodic task at the report interval, first run one interval from now.
                    // Example: interval 30 runs at 30000 ms, 60000 ms and so on.
                    HandleChannelMsgTask action = new HandleChannelMsgTask(this);
                    ActionTimerTask task = new ActionTimerTask(action);
                    long period = interval * 1000L;
                    timer.scheduleAtFixedRate(task, period, period);
                    return;
                } catch (Exception e) {
                    Logger.error(ThrowableFormatter.format(ThrowableUtils.prepare(e, "<this>"), e));
                    return;
                }
            }
            Logger.error("Channel request check failed");
            return;
        }
        // A non-zero code marks the tracker disconnected and tells the listener on the main
        // thread; a data code of 5000 or more also schedules a retry.
        if (serverConnected) {
            serverConnected = false;
            mainHandler.post(() -> notifyServerDisconnected(this));
        }
        String msg = JsonUtils.getString(data, "msg");
        if (msg != null) {
            Logger.warn(msg);
        }
        if (JsonUtils.getInt(data, "code") >= 5000) {
            retryAnnounceRequest();
        }
        EngineExceptionEmitter emitter = (EngineExceptionEmitter) EngineExceptionEmitter.instance.getValue();
        EngineException exception = new EngineException(msg);
        ErrorHandler handler = emitter.handler;
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = handler.messageWhat;
            message.obj = exception;
            handler.sendMessage(message);
        }
    }

    /**
     * Adds this node's id and the fixed p=android and b=1 parameters to the base URL, and appends
     * &token= with the signal token when one is given.
     */
    public static final String buildSignalUrl(Tracker tracker, boolean withToken, String url, String signalToken) {
        String signalUrl = String.format("%s?id=%s&p=android&b=1", url, tracker.selfPeerId);
        if (withToken) {
            signalUrl = String.format("", signalUrl, signalToken);
        }
        if (signalToken != null) {
            signalUrl = String.format("%s&token=%s", signalUrl, signalToken);
        }
        return signalUrl;
    }

    /**
     * Resends the buffered signals of a peer through the backup signaling channel.
     */
    public final boolean fallbackSignal(DataChannelPeer peer, String pubPeerId, String channel) {
        // Switches a peer to backup at most once. Signaling must have backup connected, the peer
        // must hold buffered signals, the failure must be on main, and the peer must not already
        // be on backup. The switch drops the intermediator and resends every buffered signal in
        // one batch; true tells the caller to keep the peer.
        Signaling current = this.signaling;
        if (current != null && current.isBackupConnected() && !peer.backupSignals.isEmpty()
                && Objects.equals(channel, "main") && !peer.useBackup) {
            peer.useBackup = true;
            peer.signalName = "backup";
            peer.intermediator = null;
            Signaling latest = this.signaling;
            if (latest != null) {
                JsonArray array = new JsonArray();
                for (JsonObject item : (ArrayList<JsonObject>) peer.backupSignals) {
                    array.add(item);
                }
                latest.sendSignalBatch(pubPeerId, array, "backup");
            }
            return true;
        }
        return false;
    }

    public final void handleSignal(String remoteId, JsonObject signal, String intermediator, String signalName) {
        // A null signal means the signal server could not reach remoteId. The peer tries backup
        // first, and a peer already on backup is kept. Otherwise it is dropped, a tracker request
        // is scheduled and, when the notice did not come through a relay, the id is excluded from
        // later tracker answers.
        if (signal == null) {
            DataChannelPeer peer = connectedPeers.get(remoteId);
            if (peer == null) {
                return;
            }
            if (fallbackSignal(peer, remoteId, signalName)) {
                Logger.warn(remoteId + " not found from main, try backup signal");
                return;
            }
            if (peer.useBackup) {
                return;
            }
            removePeer(remoteId);
            Logger.info(TextBuilder.build(new StringBuilder("signal from ").append(signalName).append(" peer "),
                    remoteId, " not found"));
            morePeers();
            if (intermediator == null) {
                excludedPeers.add(remoteId);
            }
            connectPeers(this);
        } else {
            // A blocked sender is rejected fatally, with the reason stored when it was blocked.
            if (blockedPeers.containsKey(remoteId)) {
                String msg = blockedPeers.get(remoteId);
                sendReject(remoteId, msg == null ? "peer " + remoteId + " in blocked list" : msg, intermediator, true,
                        signalName);
                return;
            }
            DataChannelPeer peer = connectedPeers.get(remoteId);
            String type = JsonUtils.getString(signal, "type");
            if (peer != null) {
                if (peer.connected) {
                    Logger.info("datachannel had connected, signal ignored");
                    return;
                }
                // Both sides dialed each other, and the higher id yields its dial. Example: with
                // self b and remote a, compareTo is positive, so this side drops its own dial and
                // answers as non-initiator; with self a and remote b, the offer is ignored.
                if (type != null && type.equals("offer") && peer.initiator) {
                    if (selfPeerId.compareTo(remoteId) <= 0) {
                        Logger.warn(remoteId + " signal type wrong " + type + ", ignored");
                        return;
                    }
                    Logger.warn(remoteId + " signal type wrong " + type + ", convert to non initiator");
                    removePeer(remoteId);
                    try {
                        peer = createPeerConnection(remoteId, false, intermediator);
                    } catch (Exception e) {
                        Logger.error(ThrowableFormatter.format(ThrowableUtils.prepare(e, "<this>"), e));
                        return;
                    }
                }
            } else {
                // An answer with no dial from this side is rejected, not fatally.
                if (type != null && type.equals("answer")) {
                    String reason = remoteId + " signal type wrong " + type;
                    Logger.warn(reason);
                    sendReject(remoteId, reason, intermediator, false, signalName);
                    removePeer(remoteId);
                    return;
                }
                Logger.info("receive node " + remoteId + " connection request");
                if (config.getPlayerInteractor().onStateLowMemory()) {
                    Logger.warn("low memory state, ignore new peer");
                    sendReject(remoteId, "low memory state, ignore new peer", intermediator, false, signalName);
                    return;
                }
                // Inbound offers may use the full getMaxPeerConns, not maxConns.
                int peerLimit = config.getMaxPeerConns();
                if (connectedPeers.size() >= peerLimit) {
                    String reason = "p2p connections reach limit " + peerLimit;
                    Logger.info(reason);
                    sendReject(remoteId, reason, intermediator, false, signalName);
                    return;
                }
                try {
                    peer = createPeerConnection(remoteId, false, intermediator);
                } catch (Exception e) {
                    Logger.error(ThrowableFormatter.format(ThrowableUtils.prepare(e, "<this>"), e));
                    return;
                }
            }
            // Signals arriving through a relay pass a null signalName and leave the peer's channel
            // unchanged.
            if (signalName != null) {
                peer.signalName = signalName;
            }
            peer.sendSignalMessage(signal);
        }
    }

    /**
     * Only a peer that is still signaling is closed; a connected one keeps running. A fatal reject
     * also blocks the id, and in every case a tracker request is scheduled and the queue is
     * dialed.
     */
    public final void handleReject(String remoteId, String reason, boolean fatal) {
        Logger.warn("signaling " + remoteId + " rejected, reason " + reason);
        DataChannelPeer peer = connectedPeers.get(remoteId);
        if (peer != null && !peer.connected) {
            connectedPeers.remove(remoteId);
            peer.close();
        }
        morePeers();
        if (fatal) {
            blockedPeers.put(remoteId, "signaling " + remoteId + " rejected");
        }
        connectPeers(this);
    }

    /**
     * Drops entries that have no id, are already connected, are blocked or equal selfPeerId, and
     * keeps the rest in order. Duplicates within the list stay; the connected check in
     * connectPeers skips the second copy.
     */
    public final ArrayList<Peer> filterPeers(List<Peer> peers) {
        ArrayList<Peer> filtered = new ArrayList<>();
        for (Peer peer : peers) {
            String pubPeerId = peer.getId();
            if (pubPeerId == null || connectedPeers.containsKey(pubPeerId) || blockedPeers.containsKey(pubPeerId)
                    || pubPeerId.equals(selfPeerId)) {
                if (LogConfig.isEnabled()) {
                    Logger.debug("peer " + pubPeerId + " ignored");
                }
                continue;
            }
            filtered.add(peer);
        }
        return filtered;
    }

    /**
     * Sends the reject through the relay peer when an intermediator is connected and accepts the
     * PEER_SIGNAL reject. Otherwise the reject goes through signaling on signalName.
     */
    public final void sendReject(String pubPeerId, String reason, String intermediator, boolean fatal,
            String signalName) {
        if (intermediator != null) {
            DataChannelPeer relay = connectedPeers.get(intermediator);
            if (relay != null) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("event", "PEER_SIGNAL");
                map.put("action", "reject");
                map.put("to_peer_id", pubPeerId);
                map.put("from_peer_id", selfPeerId);
                map.put("fatal", fatal);
                if (reason != null) {
                    map.put("reason", reason);
                }
                if (relay.sendMessage(map)) {
                    return;
                }
            }
        }
        Signaling current = this.signaling;
        if (current != null) {
            current.sendReject(pubPeerId, reason, fatal, signalName);
        }
    }

    /**
     * Builds the channel request and posts it to channelUrl, and ChannelResponseCallback hands the
     * answer to handleChannelMsg. The body carries device, stream type, channel, version and start
     * time, the NAT type, the app signature, and the live flag or player position. It also carries
     * the announce host and check value, the app name, the network type, the signal URLs, the
     * region and the tag.
     */
    public final void initChannel() {
        String apiTag = String.format(Locale.ENGLISH, "API%d", Integer.valueOf(Build.VERSION.SDK_INT));
        String tag = config.getCustomTag() != null ? config.getCustomTag() : apiTag;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("device", "android-native");
        json.put("type", streamingType.value());
        json.put("channel", channel);
        json.put("version", "3.12.1");
        json.put("", startTime);
        json.put("", natType);
        Context context = appContext;
        String signature;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            byte[] digest = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuilder builder = new StringBuilder();
            // Each byte of the SHA-1 of the first signing certificate becomes two upper-case hex
            // digits, joined by colons. Example: bytes 0x0A and 0xFF give 0A:FF, after the
            // trailing colon is cut.
            for (byte value : digest) {
                String hex = Integer.toHexString(value & 0xff).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    builder.append("0");
                }
                builder.append(hex);
                builder.append(":");
            }
            String joined = builder.toString();
            signature = joined.substring(0, joined.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            signature = null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            signature = null;
        }
        if (signature != null) {
            json.put("signature", signature);
        } else {
            Logger.error("getSHA1Signature is null");
        }
        if (isLive) {
            json.put("live", Boolean.TRUE);
        } else {
            json.put("player_hooked", Boolean.TRUE);
            // VOD also sends the starting position in seconds, when the player answers within 200
            // ms.
            long pos = playerCurrentPosition();
            if (pos >= 0L) {
                json.put("pos", pos / 1000);
            }
        }
        String packageName = appContext.getPackageName();
        if (packageName != null) {
            String announceHost = announceUrl;
            if (announceHost.startsWith("http://")) {
                announceHost = announceHost.replace("http://", "");
            } else if (announceHost.startsWith("https://")) {
                announceHost = announceHost.replace("https://", "");
            }
            if (announceHost.contains("/")) {
                announceHost = announceHost.substring(0, announceHost.indexOf("/"));
            }
            json.put("announce", announceHost);
            String domain = token + "-" + packageName;
            // The check value is the first 8 characters of a KeyEncoder digest over token-package,
            // the version, the announce host and the channel, keyed by startTime as text.
            String serialized = new StringBuilder(domain).append("3.12.1").append(announceHost).append(channel)
                    .toString();
            byte[] bytes = serialized.getBytes(StandardCharsets.UTF_8);
            byte[] key = Long.toString(startTime).getBytes(StandardCharsets.UTF_8);
            json.put("", KeyEncoder.encode(bytes, key).substring(0, 8));
        }
        Context labelContext = appContext;
        String appName;
        if (labelContext != null) {
            try {
                PackageItemInfo applicationInfo = labelContext.getPackageManager()
                        .getApplicationInfo(labelContext.getPackageName(), 128);
                appName = applicationInfo.loadLabel(labelContext.getPackageManager()).toString();
            } catch (Exception e) {
                e.printStackTrace();
                appName = null;
            }
        } else {
            appName = null;
        }
        if (appName != null) {
            json.put("app", appName);
        }
        // Network type is ethernet; wifi when the Wi-Fi network is connected or connecting;
        // cellular for any other connected network; non_network with no connection; and wifi when
        // there is no ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        String networkType;
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == 9) {
                    networkType = "ethernet";
                } else {
                    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
                    if (wifiInfo != null) {
                        NetworkInfo.State state = wifiInfo.getState();
                        if (state != null
                                && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                            networkType = "wifi";
                        } else {
                            networkType = "cellular";
                        }
                    } else {
                        networkType = "cellular";
                    }
                }
            } else {
                networkType = "non_network";
            }
        } else {
            networkType = "wifi";
        }
        if (!networkType.equals("")) {
            netType = networkType;
        }
        GeoLocation geo = geoInfo;
        boolean cellular;
        // cellularNet is true for cellular or non_network, and whenever geoInfo says mobile, which
        // also forces netType to cellular.
        if (geo != null && geo.mobile) {
            netType = "cellular";
            cellular = true;
        } else if (networkType.equals("") || networkType.equals("wifi") || networkType.equals("ethernet")) {
            cellular = false;
        } else {
            cellular = true;
        }
        cellularNet = cellular;
        json.put("netType", netType);
        if (reportLevel) {
            json.put("", Boolean.TRUE);
        }
        // Without a configured main signal the zone default is sent; a configured one is sent
        // together with custom_signal true.
        if (config.getSignalConfig().main == null) {
            String host;
            switch (config.getTrackerZone()) {
                case USA:
                    host = StringCodec.decode("");
                    break;
                case Europe:
                    host = StringCodec.decode("");
                    break;
                case HongKong:
                    host = StringCodec.decode("");
                    break;
                case China:
                    host = StringCodec.decode("");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            json.put("signal", "".concat(host));
        } else {
            json.put("signal", config.getSignalConfig().main);
            json.put("custom_signal", Boolean.TRUE);
        }
        String backupSignal = config.getSignalConfig().backup;
        if (backupSignal != null) {
            json.put("signal2", backupSignal);
        }
        GeoLocation location = geoInfo;
        if (location != null) {
            String country = location.country;
            if (country != null) {
                json.put("country", country);
            }
            String regionCode = location.regionCode;
            if (regionCode != null) {
                json.put("", regionCode);
            }
            json.put("lat", location.lat);
            json.put("lon", location.lon);
            String isp = location.isp;
            if (isp != null) {
                json.put("", isp);
            }
        }
        json.put("tag", tag);
        String bodyStr = JsonUtils.toJson(json);
        Logger.info("channel request body: ");
        Logger.printer.json(bodyStr);
        RequestBody body = RequestBody.create(HttpConstants.JSON_MEDIA_TYPE, bodyStr);
        Request request = new Request.Builder().url(channelUrl).post(body).build();
        httpClient.newCall(request).enqueue(new ChannelResponseCallback(this));
    }

    /**
     * Runs on the main thread through the FutureTask in playerCurrentPosition.
     */
    public static final Long queryCurrentPosition(Tracker tracker) {
        return tracker.config.getPlayerInteractor().onCurrentPosition();
    }

    /**
     * Zero counters are left out, and requests is sent only together with rebuffers. pos is sent
     * in seconds, and only when it is known. totalConns counts this node as well, so 4 peers
     * report 5.
     */
    public final String buildStatsBody(int downloadBytes, int uploadBytes, int httpBytes, int failConns, long pos,
            boolean offline, int requests, int rebuffers) {
        Map<String, Object> json = new LinkedHashMap<>();
        if (downloadBytes > 0) {
            json.put("", downloadBytes);
        }
        if (uploadBytes > 0) {
            json.put("share", uploadBytes);
        }
        if (httpBytes > 0) {
            json.put("http", httpBytes);
        }
        if (failConns > 0) {
            json.put("failConns", failConns);
        }
        if (rebuffers > 0) {
            if (requests > 0) {
                json.put("requests", requests);
            }
            json.put("rebuffers", rebuffers);
        }
        if (pos >= 0L) {
            json.put("pos", pos / 1000);
        }
        if (reportLevel) {
            // Level is sent only when it changed since the last report. Example: level 0 then 2
            // reports 2, and a later report with level still 2 omits it.
            int currentLevel = level;
            if (currentLevel != lastLevel) {
                json.put("level", String.valueOf(currentLevel));
                lastLevel = level;
            }
        }
        GeoLocation geo = geoInfo;
        if (geo != null) {
            String country = geo.country;
            if (country != null) {
                json.put("country", country);
            }
            String regionCode = geo.regionCode;
            if (regionCode != null) {
                json.put("", regionCode);
            }
        }
        json.put("totalConns", streamer.peerCount() + 1);
        if (offline) {
            json.put("off", Boolean.TRUE);
        }
        return JsonUtils.toJson(json);
    }

    /**
     * Creates a new peer connection and adds it to {@link #connectedPeers}.
     */
    public final DataChannelPeer createPeerConnection(String peerId, boolean initiator, String intermediator) {
        // Builds an HLS or DASH peer with this tracker as its listener and stores it under peerId,
        // replacing any entry already there. Only dialed peers get the pool: for HLS when
        // shouldGetPeers allows it, and for DASH when the first pooled channel has queued signals.
        StreamingType type = streamer.getStreamingType();
        PeerChannelPool pool = null;
        DataChannelPeer peer;
        switch (type) {
            case HLS: {
                if (initiator) {
                    PeerChannelPool manager = this.peerManager;
                    if (manager != null && manager.shouldGetPeers()) {
                        pool = this.peerManager;
                    }
                }
                peer = new HlsPeer(selfPeerId, peerId, initiator, config, this, isLive, channel, intermediator, pool);
                break;
            }
            case DASH: {
                // With an empty pool, the labeled break leaves pool null and checks nothing
                // further.
                reusable: {
                    if (initiator) {
                        PeerChannelPool manager = this.peerManager;
                        if (manager != null) {
                            boolean hasQueued;
                            synchronized (manager) {
                                if (manager.channels.isEmpty()) {
                                    break reusable;
                                }
                                PeerChannel first = manager.channels.peek();
                                ConcurrentLinkedQueue queue;
                                hasQueued = first != null && (queue = first.signalQueue) != null && queue.size() > 0;
                            }
                            if (hasQueued) {
                                pool = this.peerManager;
                            }
                        }
                    }
                }
                peer = new DashPeer(selfPeerId, peerId, initiator, config, this, isLive, channel, intermediator, pool);
                break;
            }
            default:
                throw new RuntimeException("unknown streaming type " + streamer.getStreamingType());
        }
        connectedPeers.put(peerId, peer);
        return peer;
    }

    /**
     * Removes and closes the entry and returns it, or null when absent, so callers can tell
     * whether the streamer also needs updating.
     */
    public final DataChannelPeer removePeer(String peerId) {
        DataChannelPeer peer = connectedPeers.get(peerId);
        if (peer != null) {
            connectedPeers.remove(peerId);
            peer.close();
        }
        return peer;
    }

    /**
     * Closes signaling when enough peers are connected and reconnects it when too few are left.
     */
    public final void checkFuseRate(int numConns) {
        // Does nothing unless fuseRate is above 0. Example with fuseRate 8 and minConns 5:
        // reaching 8 connections reports stats and closes open signaling. Falling to 4 reconnects
        // it if that close was a normal one, and counts from 5 to 7 change nothing.
        if (fuseRate > 0) {
            Signaling current = this.signaling;
            if (current != null) {
                if (current.isOpen() && numConns >= fuseRate) {
                    Signaling open = this.signaling;
                    if (open != null && !open.getNormalClosed()) {
                        Logger.warn("reach fuseRate, report stats close signal");
                        if (streamer.peerCount() > 0) {
                            reportStats(false);
                        }
                        Signaling toClose = this.signaling;
                        if (toClose != null) {
                            toClose.close();
                        }
                        return;
                    }
                }
                Signaling closed = this.signaling;
                if (closed != null && closed.isClosed() && numConns < minConns) {
                    Signaling normal = this.signaling;
                    if (normal != null && normal.getNormalClosed()) {
                        Logger.warn("low conns " + numConns + ", reconnect signal");
                        Signaling toReconnect = this.signaling;
                        if (toReconnect != null) {
                            toReconnect.reconnect(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * True for an empty string or one made only of whitespace or space characters; a no-break
     * space, for instance, counts as blank.
     */
    private static boolean isBlank(String value) {
        for (int index = 0; index < value.length(); index++) {
            char ch = value.charAt(index);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    /** Failed peers requests since the last peers task ran (the peers task resets it). */
    public int peerFailures;

    // The names the timer tasks (GetPeersTask, RetryAnnounceTask, HandleChannelMsgTask) use.
    public final boolean isClosed() {
        return stopped;
    }

    public final boolean getPeersPending() {
        return morePeersScheduled;
    }

    public final void setPeersPending(boolean pending) {
        // The only setter of morePeersScheduled here; while it stays true, morePeers schedules
        // nothing.
        morePeersScheduled = pending;
    }

    public final int getMinPeers() {
        return minConns;
    }

    public final int getPeerFailures() {
        return peerFailures;
    }

    public final void setPeerFailures(int failures) {
        peerFailures = failures;
    }

    /** An overloaded server is asked for peers only when few are connected; peers are asked instead. */
    public final boolean getForceRequest() {
        return overloaded;
    }

    public static final void doPeersReq(Tracker tracker) {
        requestPeers(tracker);
    }

    public final boolean handlePeersCount(int numPeers) {
        // Same result as requestPeersFromPeers: false only when no peer was asked.
        return requestPeersFromPeers(numPeers);
    }

    /** Announces this node on its channel (the channel request). */
    public final void announce() {
        initChannel();
    }

    /** Whether the player has loaded a segment through the engine yet. */
    public final boolean getMediaActive() {
        // True once streamer.lastRequestTime is positive.
        return streamer.lastRequestTime > 0L;
    }

    public final DataChannelEventListener getMediaStats() {
        return streamer;
    }

    public final void stopP2p() {
        stopP2P();
    }

    // The names the response and signal callbacks use.
    public final void scheduleAnnounceRetry() {
        retryAnnounceRequest();
    }

    public final void handleChannelResponse(JsonObject json) {
        handleChannelMsg(json);
    }

    public static final void parsePeers(Tracker tracker, JsonObject json) {
        // Replaces pendingPeers rather than appending, as described in announceRequestSuccess.
        announceRequestSuccess(tracker, json);
    }

    public final void handleSignalRejected(String remoteId, String reason, boolean fatal) {
        handleReject(remoteId, reason, fatal);
    }

    /** The signal server is open: the peers the channel answer gave are connected now. */
    public static final void announce(Tracker tracker) {
        // Does nothing until the channel answer has set selfPeerId.
        connectPeers(tracker);
    }
}
