package com.alravo.core.hls

import com.alravo.core.download.PendingWait
import com.alravo.core.download.SegmentNotifier
import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger2
import com.alravo.core.p2p.DataChannelEventListener
import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.p2p.PieceExt
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.Synthesizer
import com.alravo.core.p2p.SynthesizerListener
import com.alravo.core.p2p.SynthesizerStats
import com.alravo.core.segment.HlsSegment
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentBuilder
import com.alravo.core.segment.SegmentDownloader
import com.alravo.core.segment.SegmentIds
import com.alravo.core.segment.SegmentState
import com.alravo.core.tracking.StreamingType
import com.alravo.core.tracking.Tracker
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The scheduler for HLS: segments are named by (level, sn). Peers advertise what they hold in a
 * [SegmentIndex]; a segment is loaded from peers that hold it (through a [Synthesizer]) and else
 * over HTTP, stored in the cache and offered to the other peers.
 */
class HlsScheduler(config: P2pConfig, listener: P2pStatisticsListener?, isLive: Boolean, cacheDir: File?) :
    DataChannelEventListener(config, listener, isLive, cacheDir), SynthesizerListener {

    /** Which segments this node holds, by level. */
    @JvmField val localBitmap = SegmentIndex(isLive, null)
    /** How many peers advertise each segment this node lacks. */
    @JvmField val peerSegmentCounts = RefCounter()
    @JvmField val segIdBySn = ConcurrentHashMap<Long, String>()
    @JvmField @Volatile var lastRequestSn = -1L

    init {
        maxPeers = if (isLive) 2 else 150
        peerOffset = 1
    }

    override fun getStreamingType(): StreamingType = StreamingType.HLS

    override fun initBufferManager() {
        bufferManager.segmentCallback = CacheObserver(this)
    }

    override fun sendMetaData(peer: DataChannelPeer) {
        peer.sendMetadata(localBitmap.completedByLevel(), true, peerCount(), Tracker.geoInfo, Tracker.cellularNet)
    }

    /** The peer's "field" (level -> completed sns) becomes its index; each sn this node lacks is counted. */
    override fun onPeerMetadata(peer: DataChannelPeer, metadata: JsonObject) {
        val levels = LinkedHashMap<Int, Array<Any>>()
        val field = metadata.get("field")
        if (field != null && field.isJsonObject) {
            for ((key, value) in field.asJsonObject.entrySet()) {
                val level = key.toIntOrNull() ?: continue
                if (value.isJsonArray) levels[level] = value.asJsonArray.map { it.asLong as Any }.toTypedArray()
            }
        }
        (peer as HlsPeer).index = SegmentIndex(liveMode, levels)
        for ((level, sns) in levels) {
            for (sn in sns) {
                if (!SegmentIndex.hasSegment(localBitmap, sn as Long, level)) countUp(sn, level)
            }
        }
        super.onPeerMetadata(peer, metadata)
    }

    @Suppress("UNCHECKED_CAST")
    private fun countUp(sn: Long, level: Int) {
        val counts = peerSegmentCounts.countsFor(level) as MutableMap<Long, Int>
        counts[sn] = (counts[sn] ?: 0) + 1
    }

    override fun onPeerDisconnected(peer: DataChannelPeer) {
        deletePeer(peer.remotePeerId)
        peerManager.peers.remove(peer.remotePeerId)
        refreshPeers()
        val index = (peer as? HlsPeer)?.index ?: return
        for ((level, sns) in index.completedByLevel()) {
            for (sn in sns as Array<*>) peerSegmentCounts.release(sn as Long, (level as Number).toInt())
        }
    }

    override fun deletePeer(peerIdToDelete: String) {
        val peer = peerManager.peers[peerIdToDelete] ?: return
        for ((_, destroyer) in synthesizers.destroyers) {
            val synthesizer = destroyer as? Synthesizer ?: continue
            if (synthesizer.isPeerActive(peer)) synthesizer.removePeer(peer, true)
        }
    }

    override fun onDataChannelHave(peer: DataChannelPeer, sn: Long, segId: String, level: Int, size: Int, reverse: Boolean, complete: Boolean) {
        if (LogConfig.isEnabled()) Logger2.info("dc ${peer.remotePeerId} have $level-$sn")
        val state = when {
            reverse -> SegmentState.PARTIAL_REVERSE
            complete -> SegmentState.COMPLETE
            else -> SegmentState.PARTIAL_FORWARD
        }
        val hlsPeer = peer as HlsPeer
        val index = hlsPeer.index ?: SegmentIndex(liveMode, null).also { hlsPeer.index = it }
        index.putSegment(sn, level, segId, state, size)
        if (!SegmentIndex.hasSegment(localBitmap, sn, level)) countUp(sn, level)
        val synthesizer = synthesizers.getDestroyer(SegmentIds.keyOf(sn, level)) as Synthesizer?
        if (synthesizer != null && !synthesizer.completed && peer.isAvailable()) {
            deliverPiece(synthesizer, peer, segId, sn, level, size, state)
        }
    }

    override fun onDataChannelLost(peer: DataChannelPeer, sn: Long, segId: String?, level: Int) {
        val index = (peer as HlsPeer).index ?: return
        if (SegmentIndex.hasSegment(index, sn, level)) {
            index.levelMap(level).remove(sn)
            peerSegmentCounts.release(sn, level)
        }
    }

    override fun onDataChannelPiece(peer: DataChannelPeer, piece: PieceMessage) {
        val synthesizer = synthesizers.getDestroyer(SegmentIds.keyOf(piece.sn, piece.level)) as Synthesizer? ?: return
        synthesizer.onPieceMsg(peer, piece)
        val state = if (piece.reverse) SegmentState.PARTIAL_REVERSE else SegmentState.PARTIAL_FORWARD
        notifyAllPeers(piece.sn, piece.segId, piece.level, piece.dataSize.toLong(), state)
    }

    override fun onDataChannelPieceCancel(peer: DataChannelPeer, segId: String?, sn: Long, level: Int) {
        val key = SegmentIds.keyOf(sn, level)
        (builders.getDestroyer(key) as SegmentBuilder?)?.removeStreamListener(peer.remotePeerId)
        (synthesizers.getDestroyer(key) as Synthesizer?)?.removeStreamListener(peer.remotePeerId)
    }

    override fun onDataChannelPieceNotFound(peer: DataChannelPeer, segId: String?, sn: Long, level: Int) {
        val synthesizer = synthesizers.getDestroyer(SegmentIds.keyOf(sn, level)) as Synthesizer?
        if (synthesizer != null && synthesizer.isPeerActive(peer)) synthesizer.removePeer(peer, false)
        onDataChannelLost(peer, sn, segId, level)
        peer.chokeIfSlow(true)
    }

    /** Serves a peer's request: from the cache, else from a segment still streaming in, else not-found. */
    override fun onDataChannelRequest(peer: DataChannelPeer, segId: String?, sn: Long, level: Int, urgent: Boolean, reverse: Boolean) {
        val id = segId ?: segIdBySn[sn]
        val segment = id?.let { bufferManager.getSegment(it) }?.takeIf { segId != null || it.level == level }
        val data = segment?.buffer
        val builder = builders.getDestroyer(SegmentIds.keyOf(sn, level)) as SegmentBuilder?
        when {
            data != null -> peer.sendPieceData(data, segment.segId, sn, level, reverse, PieceExt("Cache", segment.hash, 0))
            builder != null && !reverse -> synchronized(builder) {
                if (peer.sendPieceHeader(builder.pieceMsg)) {
                    builder.addStreamListener(false, PeerStreamListener(peer, builder.pieceMsg))
                }
            }
            else -> peer.sendPieceNotFound(id ?: "", sn, level)
        }
    }

    override fun onDataChannelDownloadError(peer: DataChannelPeer, segId: String?, sn: Long, level: Int) {
        Logger2.warn("datachannel download error $segId from ${peer.remotePeerId}")
    }

    /** HLS prefetch needs the playlist's next segments, which reach the engine only through loadSegment. */
    override fun schedulePrefetch(skipPieces: Map<String, Int>?) {
    }

    /** Tells every connected peer (once per segment and state) that this node has [sn] in [state]. */
    fun notifyAllPeers(sn: Long, segId: String, level: Int, size: Long, state: SegmentState) {
        if (Tracker.limitCellular) return
        val notifyKey = "$level-$sn-$state"
        for (peer in ArrayList(peerManager.peers.values)) {
            if (!peer.connected || !peer.listeners.add(notifyKey)) continue
            peer.sendHave(sn, segId, level, state == SegmentState.PARTIAL_REVERSE, state == SegmentState.COMPLETE, size.toInt())
        }
    }

    /**
     * Loads one segment for the player: from the cache, else from the peers that hold it, else over
     * HTTP; waits up to config.downloadTimeout and returns it (null on timeout).
     */
    override fun loadSegment(request: SegmentBase): SegmentBase? {
        loadCounter.incrementAndGet()
        lastRequestTime = System.currentTimeMillis()
        currentSegment = request
        currentSn = request.SN
        val key = request.segId
        val waiter = PendingWait()
        PendingWait.waiters.getOrPut(key) { ArrayList() }.add(waiter)
        val cached = bufferManager.getSegment(key)
        if (cached != null) {
            executor.execute { SegmentNotifier.notifyWaiters(key, cached) }
        } else {
            val peers = if (isP2pEnabled() && peerCount() > 0) {
                HlsPeerSelector.selectPeers(peerManager.getAvailablePeers(), request.SN, request.level, null, false)
            } else {
                null
            }
            if (peers == null || peers.isEmpty()) {
                loadSegmentByHttp(request)
            } else {
                val synthesizer = Synthesizer(lowLatency, config, request.SN, request.level, key, false, this, null)
                synthesizer.segment = request
                synthesizers.put(SegmentIds.keyOf(request.SN, request.level), synthesizer)
                peers.forwardPeer?.let { if (synthesizer.setForwardPeer(it, null)) it.sendRequest(key, request.SN, request.level, true, false) }
                peers.reversePeer?.let { if (synthesizer.setReversePeer(it, null)) it.sendRequest(key, request.SN, request.level, true, true) }
                synthesizer.setTimeout(config.dcDownloadTimeout, false)
            }
        }
        waiter.lock.lock()
        try {
            if (waiter.segment == null) waiter.condition.await(config.downloadTimeout, TimeUnit.MILLISECONDS)
        } finally {
            waiter.lock.unlock()
        }
        currentSegment = null
        return waiter.segment
    }

    fun loadSegmentByHttp(segment: SegmentBase) {
        SegmentDownloader.loadSegment(
            segment, segment.headers ?: config.httpHeadersForHls,
            SegmentLoadCallback(segment, this, segment.SN, segment.level, segment.segId),
            config.okHttpClient, httpFallback, null
        )
    }

    override fun onSynthesizerOutput(segment: SegmentBase, info: SynthesizerStats) {
        reportPieceStats(info.p2p, info.speed)
        reportHttpStats(info.http)
        segment.contentType = HlsSegment.defaultContentType
        segIdBySn[segment.SN] = segment.segId
        SegmentNotifier.notifyWaiters(segment.segId, segment)
        synchronized(cacheLock) {
            if (!bufferManager.containsSegment(segment.segId)) bufferManager.putSegment(segment.segId, segment)
        }
        synthesizers.remove(SegmentIds.keyOf(segment.SN, segment.level))
    }

    override fun onSynthesizerAbort(pieceMsg: PieceMessage) {
        synthesizers.remove(SegmentIds.keyOf(pieceMsg.sn, pieceMsg.level))
    }

    override fun onSynthesizerError(pieceMsg: PieceMessage, segment: SegmentBase?) {
        synthesizers.remove(SegmentIds.keyOf(pieceMsg.sn, pieceMsg.level))
        if (segment != null && currentSegment?.segId == segment.segId) loadSegmentByHttp(segment)
    }
}
