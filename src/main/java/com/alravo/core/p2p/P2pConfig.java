package com.alravo.core.p2p;

import com.alravo.core.segment.DashSegmentIdGenerator;
import com.alravo.core.segment.HlsSegmentIdGenerator;
import com.alravo.core.tracking.TrackerZone;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The engine's settings, made with {@link Builder}. The tracker's address is the system property
 * "alravo.announce" (a setting, pointed at this machine in runs and tests).
 */
public final class P2pConfig {
    private final boolean p2pEnabled;
    private final double insertTimeOffsetTag;
    private final TrackerZone trackerZone;
    private final boolean setTopBox;
    private final boolean logEnabled;
    private final Map<String, String> httpHeadersForHls;
    private final String announce;
    private final int maxPeerConns;
    private final boolean wifiOnly;
    private final String customTag;
    /** Makes a HLS segment's id from its stream, number, URL and range; null: "level-sn". */
    public final HlsSegmentIdGenerator hlsSegmentIdGenerator = null;
    /** Makes a DASH segment's id: its URL without the query, with the byte range if any. */
    public final DashSegmentIdGenerator dashSegmentIdGenerator = (url, range) -> {
        // Example: url "a/b.ts?t=1" with range "0-99" gives "a/b.ts|0-99". Dropping the query
        // keeps one id when only query tokens differ.
        int q = url.indexOf('?');
        String base = q < 0 ? url : url.substring(0, q);
        return range == null || range.isEmpty() ? base : base + "|" + range;
    };
    /** The client for segment loads; null: the engine's shared client. */
    public final okhttp3.OkHttpClient okHttpClient = null;
    /** HTTP and data-channel segment load timeouts (ms). */
    public final long downloadTimeout = 10_000L;
    public final long dcDownloadTimeout = 6_000L;

    private P2pConfig(Builder b) {
        p2pEnabled = b.p2pEnabled;
        insertTimeOffsetTag = b.insertTimeOffsetTag;
        trackerZone = b.trackerZone;
        setTopBox = b.setTopBox;
        logEnabled = b.logEnabled;
        // The headers are copied and made read-only. Later edits to the builder's map do not show,
        // and a null map fails here.
        httpHeadersForHls = Collections.unmodifiableMap(new HashMap<>(b.httpHeadersForHls));
        announce = b.announce;
        maxPeerConns = b.maxPeerConns;
        wifiOnly = b.wifiOnly;
        customTag = b.customTag;
    }

    public boolean getP2pEnabled() { return p2pEnabled; }
    public double getInsertTimeOffsetTag() { return insertTimeOffsetTag; }
    public TrackerZone getTrackerZone() { return trackerZone; }
    public boolean isSetTopBox() { return setTopBox; }
    public boolean getLogEnabled() { return logEnabled; }
    public Map<String, String> getHttpHeadersForHls() { return httpHeadersForHls; }
    public String getAnnounce() { return announce; }
    public int getMaxPeerConns() { return maxPeerConns; }
    public boolean isWifiOnly() { return wifiOnly; }
    public String getCustomTag() { return customTag; }

    /** STUN/TURN servers for the peer connections; the tracker's channel answer replaces them. */
    private final java.util.ArrayList<IceServer2> iceServers = new java.util.ArrayList<>();
    private final SignalConfig signalConfig = new SignalConfig();
    private final PlayerInteractor playerInteractor = new PlayerInteractor();

    public java.util.ArrayList<IceServer2> getIceServers() { return iceServers; }
    /** The signal servers the app names; null main: the tracker zone's own. */
    public SignalConfig getSignalConfig() { return signalConfig; }
    public PlayerInteractor getPlayerInteractor() { return playerInteractor; }
    /** Segments are kept in memory only (no disk cache). */
    public long getDiskCacheLimit() { return 0L; }
    public boolean isSharePlaylist() { return false; }
    public boolean isICEPreflight() { return false; }
    public boolean getDownloadOnly() { return false; }
    /**
     * Debug follows logEnabled. The log level stays WARN.
     */
    public boolean isDebug() { return logEnabled; }
    public boolean isLogPersistent() { return false; }
    public com.alravo.core.utils.LogLevel getLogLevel() { return com.alravo.core.utils.LogLevel.WARN; }

    public static final class SignalConfig {
        public String main;
        public String backup;
    }

    /** What the engine asks the player: the playback position (ms, -1 unknown) and memory pressure. */
    public static class PlayerInteractor {
        /**
         * -1 means the position is unknown, as with getBufferedDuration.
         */
        public long onCurrentPosition() { return -1L; }
        public boolean onStateLowMemory() { return false; }
    }

    public static final class Builder {
        /**
         * P2P is on by default, in the Europe zone, with at most 20 peer connections.
         */
        private boolean p2pEnabled = true;
        private double insertTimeOffsetTag;
        private TrackerZone trackerZone = TrackerZone.Europe;
        private boolean setTopBox;
        private boolean logEnabled;
        private Map<String, String> httpHeadersForHls = new HashMap<>();
        /**
         * A set "alravo.announce" property wins. Otherwise the loopback address is used.
         */
        private String announce = System.getProperty("alravo.announce", "http://127.0.0.1:18092/v1");
        private int maxPeerConns = 20;
        private boolean wifiOnly;
        private String customTag = "";

        public Builder p2pEnabled(boolean enabled) { p2pEnabled = enabled; return this; }
        public Builder insertTimeOffsetTag(double offset) { insertTimeOffsetTag = offset; return this; }
        public Builder trackerZone(TrackerZone zone) { trackerZone = zone; return this; }
        public Builder isSetTopBox(boolean setTopBox) { this.setTopBox = setTopBox; return this; }
        public Builder logEnabled(boolean enabled) { logEnabled = enabled; return this; }
        /**
         * The map is kept as given until build() copies it.
         */
        public Builder httpHeadersForHls(Map<String, String> headers) { httpHeadersForHls = headers; return this; }
        public Builder announce(String url) { announce = url; return this; }
        public Builder maxPeerConns(int max) { maxPeerConns = max; return this; }
        public Builder wifiOnly(boolean only) { wifiOnly = only; return this; }
        public Builder customTag(String tag) { customTag = tag; return this; }

        public P2pConfig build() { return new P2pConfig(this); }
    }
}
