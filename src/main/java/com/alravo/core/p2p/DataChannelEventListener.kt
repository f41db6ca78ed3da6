package com.alravo.core.p2p

import android.os.Handler
import android.os.Looper
import com.alravo.core.logger.Logger2
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentCache
import com.alravo.core.segment.SegmentState
import com.alravo.core.tracking.PeerCounters
import com.alravo.core.tracking.StreamingType
import com.alravo.core.tracking.TrafficStats
import com.alravo.core.tracking.Tracker
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The base of the HLS and DASH schedulers: the peers of one stream, the segments being put together
 * from them (synthesizers) or streamed from HTTP (builders), the segment cache and the byte counters
 * the tracker reports. Subclasses say how segments are named, advertised and loaded.
 */
abstract class DataChannelEventListener(
    @JvmField val config: P2pConfig,
    @JvmField val statsListener: P2pStatisticsListener?,
    @JvmField val liveMode: Boolean,
    @JvmField val cacheDir: File?,
) : DataChannelMsgListener {
    /**
     * builders and pendingTracker are the same registry.
     */
    @JvmField val synthesizers = SynthesizerRegistry()
    @JvmField val builders = SynthesizerRegistry()
    @JvmField val pendingTracker = builders
    @JvmField val peerManager = PeerManager()
    /**
     * Holds 20 segments in live mode and 60 otherwise. The three names below are the same cache.
     */
    @JvmField val bufferManager = SegmentCache(if (liveMode) 20 else 60)
    @JvmField val segmentStore = bufferManager
    @JvmField val cache = bufferManager
    @JvmField val cacheManager = bufferManager
    /** No disk cache folder: segments live in memory only. */
    @JvmField val memoryOnly = cacheDir == null
    /**
     * lock and cacheLock are the same object, so both names guard the same sections.
     */
    @JvmField val lock = Any()
    @JvmField val cacheLock = lock
    /**
     * A single worker runs tasks one at a time in order. destroy() shuts it down.
     */
    @JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField val coordinator = PeerCoordinator()
    @JvmField var activeHttpCount = 0
    @JvmField var maxPeers = 0
    @JvmField var peerOffset = 0
    @JvmField var prefetchThreshold = 0L
    @JvmField @Volatile var loadingUrgent = false
    @JvmField @Volatile var currentSegment: SegmentBase? = null
    @JvmField val loadCounter = AtomicInteger()
    @JvmField var lastRequestTime = 0L
    /** When the player last asked for a segment (the tracker's media watch). */
    val lastMediaTime: Long get() = lastRequestTime
    @JvmField var lastPeerCount = 0
    @JvmField var httpFallback = false
    @JvmField var skipWaiters = false
    @JvmField var notifyDisabled = false
    @JvmField var minConns = 5
    @JvmField var retryCount = 0
    @JvmField @Volatile var currentSn = 0L
    @JvmField @Volatile var destroyed = false
    @JvmField val peerCounters = PeerCounters()
    @JvmField val trafficStats = TrafficStats()
    /** P2P bytes down and up, HTTP bytes down, segment loads: what the tracker's stats report takes. */
    @JvmField val downloadBytes = AtomicInteger()
    @JvmField val uploadBytes = AtomicInteger()
    @JvmField val httpBytes = AtomicInteger()
    @JvmField val requestCount = loadCounter
    @JvmField val p2pDownloadCounter = downloadBytes
    @JvmField val p2pUploadCounter = uploadBytes
    @JvmField val httpDownloadCounter = httpBytes
    @JvmField val httpUploadCounter = AtomicInteger()

    /** The synthesizers' shared HTTP speed, under the name the schedulers pass it by. */
    val lowLatency: PeerCoordinator
        get() = coordinator

    /** The synthesizers' map, as the HLS callbacks read it. */
    @JvmField val destroyers: java.util.concurrent.ConcurrentHashMap<String, Destroyer> = synthesizers.destroyers

    init {
        // This runs inside the base constructor, before any subclass field initializer. Overrides
        // may only rely on the fields declared above.
        @Suppress("LeakingThis")
        initBufferManager()
    }

    abstract fun getStreamingType(): StreamingType
    abstract fun initBufferManager()
    abstract fun sendMetaData(peer: DataChannelPeer)
    abstract fun schedulePrefetch(skipPieces: Map<String, Int>?)
    abstract fun loadSegment(request: SegmentBase): SegmentBase?
    abstract fun onPeerDisconnected(peer: DataChannelPeer)
    abstract fun deletePeer(peerIdToDelete: String)

    fun isP2pEnabled(): Boolean = config.p2pEnabled && !destroyed

    fun peerCount(): Int = peerManager.peers.size

    fun connectionCount(): Int = peerCount()

    /** The number of connected peers, as the metadata message and the prefetch check take it. */
    fun getConnectionLevel(): Int = peerCount()

    /** The player's buffered time ahead (ms); unknown here (-1), so loads use the predictor. */
    open fun getBufferedDuration(): Long = -1L

    fun addPeer(peer: DataChannelPeer) {
        // After destroy() new peers are ignored.
        if (destroyed) return
        // The listener is set before metadata goes out, so the peer's reply is routed here.
        peer.listener = this
        peerManager.peers[peer.remotePeerId] = peer
        sendMetaData(peer)
        refreshPeers()
    }

    fun removePeer(peer: DataChannelPeer) {
        peer.listener = null
        onPeerDisconnected(peer)
    }

    fun handleMetaData(peer: DataChannelPeer, fields: JsonObject) {
        onPeerMetadata(peer, fields)
    }

    /** A peer's metadata arrived: it is now a known peer, and a live stream may prefetch from it. */
    open fun onPeerMetadata(peer: DataChannelPeer, metadata: JsonObject) {
        peerManager.peers[peer.remotePeerId] = peer
        refreshPeers()
        if (liveMode) schedulePrefetch(null)
    }

    /** Tells the statistics listener the ids of the peers now known. */
    fun refreshPeers() {
        // The peers are copied first so changes to the map cannot disturb the listing. The
        // listener is called on the main thread.
        val peers = ArrayList(peerManager.peers.values)
        val listener = statsListener ?: return
        val ids = peers.map { it.remotePeerId }
        Tracker.mainHandler.post { listener.onPeers(ids) }
    }

    fun reportPieceStats(p2pBytes: Int, totalBytes: Int) {
        // Zero or negative counts change nothing and post nothing.
        if (p2pBytes <= 0) return
        downloadBytes.addAndGet(p2pBytes)
        trafficStats.p2pDownloaded += p2pBytes
        val listener = statsListener ?: return
        // The peer count is taken now, not when the main thread runs the post.
        val peers = peerCount()
        Tracker.mainHandler.post { listener.onP2pDownloaded(p2pBytes, peers) }
    }

    fun reportHttpStats(bytes: Int) {
        if (bytes <= 0) return
        httpBytes.addAndGet(bytes)
        trafficStats.httpDownloaded += bytes
        val listener = statsListener ?: return
        Tracker.mainHandler.post { listener.onHttpDownloaded(bytes) }
    }

    fun reportUploadStats(bytes: Int) {
        if (bytes <= 0) return
        uploadBytes.addAndGet(bytes)
        trafficStats.p2pUploaded += bytes
        val listener = statsListener ?: return
        val peers = peerCount()
        Tracker.mainHandler.post { listener.onP2pUploaded(bytes, peers) }
    }

    fun onHttpLoaded(bytes: Int) = reportHttpStats(bytes)

    fun onBytesLoaded(bytes: Int) = reportHttpStats(bytes)

    /**
     * A peer told of a segment a synthesizer is putting together: it takes a free direction it can
     * serve (a complete copy either, a partial one its own) and is asked for the pieces.
     */
    fun deliverPiece(synthesizer: Synthesizer, peer: DataChannelPeer, segId: String, sn: Long, level: Int, size: Int, state: SegmentState) {
        // A peer already downloading, or already serving this synthesizer, is given nothing.
        if (peer.downloading || synthesizer.isPeerActive(peer)) return
        // COMPLETE allows both directions, PARTIAL_REVERSE allows reverse only, and any other
        // state allows forward only. Forward is tried first.
        val forward = state != SegmentState.PARTIAL_REVERSE
        val reverse = state == SegmentState.COMPLETE || state == SegmentState.PARTIAL_REVERSE
        if (forward && !synthesizer.hasForwardPeer() && synthesizer.setForwardPeer(peer, size)) {
            peer.sendRequest(segId, sn, level, false, false)
        } else if (reverse && !synthesizer.hasReversePeer() && synthesizer.setReversePeer(peer, size)) {
            peer.sendRequest(segId, sn, level, false, true)
        }
    }

    /** Sends the map (or, for null, the node's peer count) to every connected peer. */
    fun sendPayload(payload: Map<*, *>?) {
        // Insertion order is kept, so the keys go out in the order set.
        val msg = LinkedHashMap<Any?, Any?>()
        if (payload != null) msg.putAll(payload) else {
            msg["event"] = "STATS"
            msg["total_conns"] = connectionCount()
            msg["level"] = Tracker.level
        }
        // A copy is iterated, and peers not yet connected are skipped.
        for (peer in ArrayList(peerManager.peers.values)) {
            if (peer.connected) peer.sendJson(msg)
        }
    }

    fun onDataChannelDisconnect(peer: DataChannelPeer) {
        Logger2.info("datachannel disconnect ${peer.remotePeerId}")
        removePeer(peer)
    }

    /** The peer confirmed a piece this node sent: counted as uploaded. */
    fun onDataChannelPieceAck(peer: DataChannelPeer, segId: String?, size: Int, speed: Int) {
        reportUploadStats(size)
    }

    /** The peer gave up sending a piece: its synthesizer lets it go (and keeps what it got). */
    fun onDataChannelPieceAbort(peer: DataChannelPeer, sn: Long, segId: String?, level: Int, reason: String?) {
        Logger2.warn("piece $segId aborted by ${peer.remotePeerId}: $reason")
        // An unknown segId, or an entry that is not a Synthesizer, ends here.
        val synthesizer = segId?.let { synthesizers.getDestroyer(it) } as? Synthesizer ?: return
        if (synthesizer.isPeerActive(peer)) synthesizer.removePeer(peer, false)
    }

    open fun destroy() {
        // Set first, so addPeer and isP2pEnabled refuse while teardown runs.
        destroyed = true
        // Synthesizers leave through the registry's remove, keys copied first. Builders below are
        // dropped from the map directly.
        for (key in ArrayList(synthesizers.destroyers.keys)) synthesizers.remove(key)
        builders.destroyers.clear()
        peerManager.peers.clear()
        // Queued tasks still finish, but new ones are rejected.
        executor.shutdown()
    }

    companion object {
        @JvmField
        val handler = Handler(Looper.getMainLooper())
    }
}
