/*
 * Schedules DASH segment loading for a player by combining a local buffer cache, peer-to-peer
 * transfer over data channels and HTTP fallback. loadSegment is the blocking entry point: it
 * registers a PendingWait under the segment id, picks a cache, peer or HTTP path based on the
 * remaining buffer time, then waits until SegmentNotifier fills the waiter or the download timeout
 * passes. Peer announcements (metadata, have, lost, not-found) keep each peer's stateTracker and
 * the shared requestCounts map current. schedulePrefetch reads that map to create Synthesizers
 * that pull upcoming segments from peers. Finished synthesizer output is stored in bufferManager,
 * re-announced through notifyAllPeers and served back to peers in onDataChannelRequest.
 */
package com.alravo.core.dash

import com.google.gson.JsonObject
import com.alravo.core.abs.mpd.manifest.ManifestEntry
import com.alravo.core.download.PendingWait
import com.alravo.core.download.SegmentNotifier
import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger2
import com.alravo.core.p2p.DataChannel
import com.alravo.core.p2p.DataChannelEventListener
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.p2p.P2pStatisticsListener
import com.alravo.core.p2p.PeerMatcher
import com.alravo.core.p2p.PeerPair
import com.alravo.core.p2p.PieceExt
import com.alravo.core.p2p.PieceMessage
import com.alravo.core.p2p.Synthesizer
import com.alravo.core.p2p.SynthesizerExt
import com.alravo.core.p2p.SynthesizerListener
import com.alravo.core.p2p.SynthesizerStats
import com.alravo.core.segment.DashSegment
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentBuilder
import com.alravo.core.segment.SegmentDownloader
import com.alravo.core.segment.SegmentState
import com.alravo.core.tracking.StreamingType
import com.alravo.core.tracking.Tracker
import com.alravo.core.utils.BufferedPredictor
import com.alravo.core.utils.JsonUtils
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Peer limits are set in init; maxPeers later caps how many upcoming segments one schedulePrefetch
 * pass examines.
 */
internal class DashScheduler(config: P2pConfig, listener: P2pStatisticsListener, lowLatency: Boolean, cache: File)
    : DataChannelEventListener(config, listener, lowLatency, cache), SynthesizerListener {

    /**
     * Per segment id, counts how many peer announcements were seen for segments this node does not
     * hold in any state. Only ids present here are prefetched or tried over P2P by
     * loadWithNoPrefetch.
     */
    @JvmField val requestCounts = SegmentRefCounter()
    /**
     * This node's own segment states, created with no initial ids; it is checked before counting,
     * announcing or prefetching a segment.
     */
    @JvmField val segmentStates = DashSegmentTracker(lowLatency, null)

    /**
     * Manifest entries keyed by quality level, looked up with Tracker.level. While null,
     * schedulePrefetch returns at once.
     */
    var segmentsByIndex: Map<Int, List<ManifestEntry>>? = null
    /**
     * Id of the last segment passed to loadSegment; schedulePrefetch starts from the entry after
     * it in the level list.
     */
    private var lastSegId = ""

    init {
        if (lowLatency) {
            // In low-latency mode one prefetch pass looks at no more than two segments past the
            // current one.
            maxPeers = 2
            peerOffset = 1
        } else {
            maxPeers = 150
            peerOffset = 1
        }
    }

    override fun onPeerDisconnected(peer: DataChannel) {
        // deletePeer runs first because it looks the peer up in peerManager.peers, and the next
        // line removes it from there. It detaches the peer from every synthesizer that used it.
        deletePeer(peer.remotePeerId)
        peerManager.peers.remove(peer.remotePeerId)
        refreshPeers()

        val stateTracker = (peer as DashPeer).stateTracker
        if (stateTracker != null) {
            // Gathers the ids this peer had announced so that each one's announcement count can be
            // released.
            val peerSegmentIds = HashSet<String>()
            val segmentKeys = stateTracker.states.keys()
            var totalLength = 0
            for (segId in segmentKeys.toList()) {
                peerSegmentIds.add(segId)
                totalLength += segId.length
                // Stops once the summed id lengths pass 60000 characters. The id that crosses the
                // limit has already been added, so it is still released.
                if (totalLength > 60000) {
                    break
                }
            }
            for (segId in peerSegmentIds) {
                requestCounts.release(segId)
            }
        }
    }

    /**
     * Tries peers only when P2P is enabled and some peer has announced this key; otherwise, or
     * when the selector finds no peer, the segment goes straight to HTTP.
     */
    fun loadWithNoPrefetch(key: String, segment: SegmentBase, timeout: Long) {
        Logger2.debug("loadWithNoPrefetch $key loadTimeout $timeout")
        val result = if (isP2pEnabled() && requestCounts.counts.containsKey(key)) {
            val candidates = peerManager.getAvailablePeers()
            Collections.sort(candidates)
            // The final argument is false here, while schedulePrefetch passes true in live mode.
            DashPeerSelector.selectPeers(candidates, key, false)
        } else {
            PeerPair(null, null)
        }
        if (result.isEmpty()) {
            loadSegmentByHttp(segment)
        } else {
            loadWithPeers(key, segment, result, timeout)
        }
    }

    /**
     * The waiter is filled on the executor thread, so the player thread in loadSegment can already
     * be waiting on its condition.
     */
    fun notifyCacheHit(segment: SegmentBase) {
        Logger2.debug("hit cache " + segment.segId)
        executor.execute { copyFromCache(segment) }
    }

    override fun getStreamingType(): StreamingType {
        return StreamingType.DASH
    }

    override fun initBufferManager() {
        bufferManager.segmentCallback = DashCacheObserver(this)
    }

    /**
     * Only logs the error; no synthesizer or request count is changed here.
     */
    override fun onDataChannelDownloadError(peer: DataChannel, segId: String?, byteOffset: Long, messageType: Int) {
        Logger2.warn("datachannel download error " + segId + " from " + peer.remotePeerId)
    }

    override fun onDataChannelHave(peer: DataChannel, messageType: Long, segId: String, mediaType: Int, subType: Int, urgent: Boolean, hasEnd: Boolean) {
        val dashPeer = peer as DashPeer
        val peerId = peer.remotePeerId

        if (LogConfig.isEnabled()) {
            Logger2.info("dc $peerId have $segId")
        }

        // urgent takes priority over hasEnd. A message with both flags set is stored as
        // PARTIAL_REVERSE, not COMPLETE.
        val state = when {
            urgent -> SegmentState.PARTIAL_REVERSE
            hasEnd -> SegmentState.COMPLETE
            else -> SegmentState.PARTIAL_FORWARD
        }

        // Locks on the peer so the state write and the trim below act as one step against other
        // updates through the same peer.
        synchronized(dashPeer) {
            val tracker = dashPeer.stateTracker
            if (tracker != null) {
                tracker.states[segId] = state
                // Limited trackers keep at most 20 entries, dropping whichever key their
                // enumeration yields first until the size is back to 20.
                if (tracker.limited && tracker.states.size > 20) {
                    while (tracker.states.size > 20) {
                        val firstKey = tracker.states.keys().nextElement()
                        tracker.states.remove(firstKey)
                    }
                }
            }
        }

        // Counts the announcement only when this node does not hold the segment. For example,
        // three peers announcing the same missing id raise its count from 1 to 3.
        if (!segmentStates.matchesState(segId, SegmentState.ANY)) {
            val counts = requestCounts.counts
            if (!counts.containsKey(segId)) {
                counts[segId] = 1
            } else {
                counts[segId] = counts[segId]!! + 1
            }
        }

        // Offers the announcing peer to an existing synthesizer for this id, passing subType as
        // the piece index.
        if (peer.isAvailable()) {
            dispatchPiece(peer, segId, subType, state)
        }
    }

    override fun onDataChannelLost(peer: DataChannel, messageType: Long, byteOffset: String?, valueCount: Int) {
        if (LogConfig.isEnabled()) {
            Logger2.info("dc ${peer.remotePeerId} lost $byteOffset")
        }

        val dashPeer = peer as DashPeer

        // byteOffset is used here as a segment id: it keys both the peer's state map and
        // requestCounts.
        if (byteOffset != null) {
            val state = SegmentState.ANY
            val tracker = dashPeer.stateTracker
            // Releases the count only if the peer was still tracked as holding the segment, so
            // repeated lost messages for the same id release it once.
            if (tracker != null && tracker.matchesState(byteOffset, state)) {
                dashPeer.stateTracker?.states?.remove(byteOffset)
                requestCounts.release(byteOffset)
            }
        }
    }

    override fun onDataChannelPiece(peer: DataChannel, piece: PieceMessage) {
        if (LogConfig.isEnabled()) {
            Logger2.info("receive piece ${piece.segmentId} from ${peer.remotePeerId} size ${piece.dataSize} source: ${piece.ext?.from} incompletes: ${piece.ext?.incompletes} hash ${piece.ext?.hash}")
        }

        // Pieces for segments with no active synthesizer are dropped without being forwarded or
        // announced.
        val hasSynthesizer = synchronized(synthesizers) { synthesizers.contains(piece.segmentId) }
        if (hasSynthesizer) {
            (synthesizers.getDestroyer(piece.segmentId) as Synthesizer?)?.onPieceMsg(peer, piece)

            val state = if (piece.reverse) SegmentState.PARTIAL_REVERSE else SegmentState.PARTIAL_FORWARD
            // Announces partial possession to other peers, with the piece's dataSize as the
            // position; the direction comes from the piece's reverse flag.
            notifyAllPeers(piece.segmentId, piece.dataSize, state)
        }
    }

    override fun onDataChannelPieceCancel(peer: DataChannel, segId: String?, classId: Long, messageType: Int) {
        if (segId == null) {
            return
        }
        try {
            // Stops streaming to this peer from both a segment builder and a synthesizer for the
            // id. Any exception is logged and not rethrown.
            val segmentBuilder = synchronized(builders) { builders.getDestroyer(segId) } as SegmentBuilder?
            segmentBuilder?.removeStreamListener(peer.remotePeerId)

            val synthesizer = synthesizers.getDestroyer(segId) as Synthesizer?
            synthesizer?.removeStreamListener(peer.remotePeerId)
        } catch (e: Exception) {
            Logger2.error(ThrowableUtils.stackTraceWriter(e).format(e))
        }
    }

    override fun onDataChannelPieceNotFound(peer: DataChannel, segId: String?, classId: Long, messageType: Int) {
        if (segId == null) {
            return
        }
        Logger2.debug("piece %d not found", classId)

        // Removes the peer from the synthesizer only while that synthesizer is live and still uses
        // the peer.
        val hasSynthesizer = synchronized(synthesizers) { synthesizers.contains(segId) }
        if (hasSynthesizer) {
            val synthesizer = synthesizers.getDestroyer(segId) as Synthesizer?
            if (synthesizer != null && !synthesizer.destroyed && synthesizer.isPeerActive(peer)) {
                synthesizer.removePeer(peer, false)
            }
        }

        // The peer's claim is forgotten and its count released whether or not a synthesizer
        // existed, and the peer is then offered to chokeIfSlow.
        val dashPeer = peer as DashPeer
        dashPeer.stateTracker?.states?.remove(segId)
        requestCounts.release(segId)
        peer.chokeIfSlow(true)
    }

    override fun onDataChannelRequest(peer: DataChannel, segId: String?, byteOffset: Long, maxTimes: Int, requestCancel: Boolean, urgent: Boolean) {
        if (segId == null) {
            Logger2.error("onDataChannelRequest segId is null")
            return
        }

        if (LogConfig.isEnabled()) {
            Logger2.info("onDataChannelRequest $byteOffset from ${peer.remotePeerId}")
        }

        // All three sources are looked up before choosing one; the when below tries them in a
        // fixed priority order.
        val segmentBuilder = builders.getDestroyer(segId) as SegmentBuilder?
        var segment = bufferManager.getSegment(segId)
        val synthesizer = synthesizers.getDestroyer(segId) as Synthesizer?

        val canSendSegment = synthesizer != null &&
                (synthesizer.firstPieceTime > 0L || synthesizer.httpStarted) &&
                synthesizer.segmentInfo.numPieces > 0

        // In live mode an expired buffered segment is treated as absent, so the request falls
        // through to the builder, the synthesizer or not-found.
        if (liveMode && segment != null && segment.isExpired()) {
            Logger2.error("onDataChannelRequest seg $segId is expired for " + (System.currentTimeMillis() - segment.timestamp))
            segment = null
        }

        when {
            segment != null -> {
                Logger2.debug("found seg $segId from bufMgr, hash ${segment.hash}")
                // The source label grows by "-Cache" on each relay, but only while the existing
                // label is shorter than 2500 characters. That caps its growth as the segment is
                // passed from peer to peer.
                var source = "Cache"
                val ext = segment.ext
                if (ext != null) {
                    source = if (ext.from.length < 2500) {
                        StringBuilder().append(ext.from).apply { append("-Cache") }.toString()
                    } else {
                        ext.from
                    }
                }
                val data = segment.buffer
                // A buffered segment whose buffer is null gets no reply at all, not even
                // not-found.
                if (data != null) {
                    peer.sendPieceData(data, segment.segId, -1L, 0, urgent, PieceExt(source, segment.hash, 2))
                }
            }

            // Urgent requests skip the builder branch and can only be served by the buffer or by a
            // synthesizer.
            !urgent && segmentBuilder != null -> {
                synchronized(segmentBuilder) {
                    Logger2.debug("peer request $segId wait from builder, sent ${segmentBuilder.listeners.size}")
                    // The stream listener is attached only if the header send succeeds. Holding
                    // the builder's lock keeps the header and the attached listener consistent
                    // with each other.
                    if (peer.sendPieceHeader(segmentBuilder.pieceMsg)) {
                        val header = segmentBuilder.pieceMsg
                        val listener = DashStreamListener(peer, header)
                        segmentBuilder.addStreamListener(false, listener)
                    }
                }
            }

            canSendSegment && synthesizer != null -> {
                val header = synthesizer.buildSegmentMsg(urgent)
                if (peer.sendPieceHeader(header)) {
                    synthesizer.addStreamListener(urgent, DashStreamListener(peer, header))
                }
            }

            else -> {
                // Besides answering not-found, this drops the segment from this node's own states.
                segmentStates.states.remove(segId)
                peer.sendPieceNotFound(segId, -1L, 0)
            }
        }
    }

    override fun onSynthesizerAbort(pieceMsg: PieceMessage) {
        Logger2.warn("syn abort with partial buffer")
        // The partial buffer is discarded with the synthesizer. In live mode a new prefetch pass
        // is scheduled at once.
        synthesizers.remove(pieceMsg.segmentId)
        if (liveMode) {
            schedulePrefetch(null)
        }
    }

    override fun onSynthesizerError(pieceMsg: PieceMessage, segmentBase: SegmentBase?) {
        synthesizers.remove(pieceMsg.segmentId)
        if (segmentBase != null) {
            Logger2.warn("onSynthesizerError segId ${segmentBase.segId}")
            val currentSegment = this.currentSegment
            // Falls back to HTTP only when the failed segment is the one loadSegment is waiting on
            // right now; a failed prefetch is simply dropped.
            if (currentSegment?.segId == segmentBase.segId) {
                loadSegmentByHttp(segmentBase)
            }
        }
    }

    override fun onSynthesizerOutput(segment: SegmentBase, stats: SynthesizerStats) {
        val totalBytes = stats.speed
        val latencyMs = stats.time
        val httpBytes = stats.http
        val p2pBytes = stats.p2p

        // Moves activeHttpCount up when any bytes came over HTTP and down (never below zero) when
        // none did. Each output changes it by exactly one.
        if (httpBytes > 0) {
            activeHttpCount++
        } else if (activeHttpCount > 0) {
            activeHttpCount--
        }

        val segmentId = segment.segId
        Logger2.debug("onSynthesizerOutput segId $segmentId http $httpBytes p2p $p2pBytes time $latencyMs")

        segment.contentType = DashSegment.defaultContentType
        // Wakes the loadSegment waiter before stats and storage, so the player gets the segment as
        // early as possible.
        SegmentNotifier.notifyWaiters(segmentId, segment)

        val hasState = segmentStates.matchesState(segmentId, SegmentState.ANY)
        // Peer piece stats are reported only for segments this node was not already tracking in
        // any state.
        if (!hasState) {
            reportPieceStats(p2pBytes, totalBytes)
        }
        reportHttpStats(httpBytes)

        val containsSegment = bufferManager.containsSegment(segmentId)
        if (!containsSegment) {
            // The containsSegment check runs outside the lock, so the lock only guards the put
            // itself.
            synchronized(lock) {
                if (LogConfig.isEnabled()) {
                    Logger2.info("segment manager add seg $segmentId")
                }
                bufferManager.putSegment(segmentId, segment)
            }
        }

        // The synthesizer is removed only after its segment is stored, so a peer request arriving
        // in between is still served by the synthesizer branch.
        synthesizers.remove(segmentId)

        if (liveMode) {
            schedulePrefetch(null)
        }
    }

    override fun sendMetaData(peer: DataChannel) {
        if (LogConfig.isEnabled()) {
            Logger2.info("sendMetaData to ${peer.remotePeerId}")
        }

        val dashPeer = peer as DashPeer
        val segmentIds = HashSet<String>()
        // Announces this node's own segment ids with the same 60000-character cutoff as
        // onPeerDisconnected, so a large state map sends a partial list.
        val segmentKeys = segmentStates.states.keys()
        var totalLength = 0
        for (key in segmentKeys.toList()) {
            segmentIds.add(key)
            totalLength += key.length
            if (totalLength > 60000) {
                break
            }
        }

        dashPeer.sendMetaInfo(segmentIds, false, getConnectionLevel(), Tracker.geoInfo, Tracker.cellularNet)
    }

    override fun loadSegment(request: SegmentBase): SegmentBase? {
        val segInfo = request as DashSegment
        loadCounter.incrementAndGet()
        lastRequestTime = System.currentTimeMillis()

        val key = request.segId
        // The waiter is registered before any load starts, so a notification from a fast cache hit
        // or a quick synthesizer still finds it.
        val waitList = PendingWait.waiters
        val waitHolder = PendingWait()
        if (!waitList.containsKey(key)) {
            waitList[key] = ArrayList()
        }
        waitList[key]!!.add(waitHolder)

        var bufferTime: Long

        // Prefers the player's own buffered duration and falls back to BufferedPredictor. For
        // example, endTime 5000 with 2000 ms elapsed leaves remaining 3000, so bufferTime is 4500.
        val bufferedDuration = getBufferedDuration()
        if (bufferedDuration > 0L) {
            bufferTime = bufferedDuration
        } else {
            val holder = BufferedPredictor.holder.get() as BufferedPredictor
            val elapsed = System.currentTimeMillis() - holder.startTime
            val remaining = holder.endTime - elapsed

            // Once the prediction has run out, the predictor is restarted from now with endTime 0,
            // and the buffer is treated as empty.
            if (remaining < 0L) {
                Logger2.debug("BufferedPredictor reset")
                holder.startTime = System.currentTimeMillis()
                holder.endTime = 0L
                bufferTime = 0L
            } else {
                bufferTime = 1500 + remaining
            }
        }

        Logger2.debug("load segment bufferTime: $bufferTime playerBufferedDuration: $bufferedDuration")

        // A request for the same id as the segment still marked current is a repeat, so it is
        // treated as urgent and skips the prefetch path.
        val urgent = (request.segId == currentSegment?.segId)
        currentSegment = request
        lastSegId = key

        // The prefetch path needs at least 1500 ms plus Tracker.statsCounter of buffer;
        // schedulePrefetch reads the same field.
        prefetchThreshold = 1500 + Tracker.statsCounter

        if (bufferManager.containsSegment(key)) {
            notifyCacheHit(request)
        } else {
            // loadingUrgent stops schedulePrefetch from starting new work until this call returns.
            loadingUrgent = true

            // Time left for this load after subtracting Tracker.statsCounter. For example,
            // bufferTime 4500 with statsCounter 1000 leaves 3500.
            var remainLoadTime = bufferTime - Tracker.statsCounter

            if (bufferTime >= prefetchThreshold && !urgent) {
                // The upper bound dcDownloadTimeout is checked first; otherwise values under 3800
                // are raised to 3800, so 3500 becomes 3800.
                if (remainLoadTime > config.dcDownloadTimeout) {
                    remainLoadTime = config.dcDownloadTimeout
                } else if (remainLoadTime < 3800L) {
                    remainLoadTime = 3800L
                }

                // An existing synthesizer means a prefetch for this key is already running, and
                // the code tries to finish it rather than start over.
                val hasSyn = synchronized(synthesizers) { synthesizers.contains(key) }
                if (hasSyn) {
                    Logger2.debug("loadWithPrefetch $key remainLoadTime $remainLoadTime")

                    val synthesizer = synthesizers.getDestroyer(key) as Synthesizer?

                    if (synthesizer == null) {
                        loadWithNoPrefetch(key, request, remainLoadTime)
                    } else {
                        var result: PeerPair

                        val synSegId = synthesizer.getSegId()
                        // A synthesizer stored under this key but built for another id is dropped,
                        // and loading restarts without prefetch.
                        if (synSegId != null && synSegId != key) {
                            Logger2.warn("syn segId $synSegId not match $key")
                            synthesizers.remove(key)
                            loadWithNoPrefetch(key, request, remainLoadTime)
                        } else {
                            // If the synthesizer can finish in time, an empty PeerPair makes
                            // loadWithPeers reuse it: it gets the segment and a new timeout, and
                            // no peers are added.
                            if (synthesizer.isSpeedEnough(remainLoadTime)) {
                                Logger2.debug("prefetch $key wait for remain")
                                result = PeerPair(null, null)
                                loadWithPeers(key, request, result, remainLoadTime)
                            } else {
                                Logger2.debug("syn prefetch timeout at $key")
                                result = PeerPair(null, null)
                                result.prefetchTimeout = true

                                // With both directions already taken there is no peer slot left to
                                // add, so the low-buffer path decides between ending the
                                // synthesizer and HTTP.
                                if (synthesizer.hasBothPeers()) {
                                    Logger2.warn("syn is full")
                                    loadWithLowBuffer(key, request, remainLoadTime)
                                } else {
                                    val candidates = peerManager.getAvailablePeers()
                                    Collections.sort(candidates)

                                    val completePeers = DashPeerSelector.filterPeers(candidates, SegmentState.COMPLETE, key)
                                    // The filtered COMPLETE list is cast and extended in place, so
                                    // it ends up holding the candidates for the one missing
                                    // direction.
                                    val shuffledFull = completePeers as MutableList<DataChannel>
                                    val partialForwardPeers = DashPeerSelector.filterPeers(candidates, SegmentState.PARTIAL_FORWARD, key)
                                    val partialReversePeers = DashPeerSelector.filterPeers(candidates, SegmentState.PARTIAL_REVERSE, key)

                                    var hasPeers = true
                                    when {
                                        // A reverse peer is already attached, so a forward peer is
                                        // drawn at random from COMPLETE plus PARTIAL_FORWARD
                                        // holders; the forward-only case below mirrors this.
                                        synthesizer.hasReversePeer() -> {
                                            shuffledFull.addAll(partialForwardPeers)
                                            if (shuffledFull.isNotEmpty()) {
                                                result.forwardPeer = shuffledFull.random()
                                            } else {
                                                hasPeers = false
                                            }
                                        }

                                        synthesizer.hasForwardPeer() -> {
                                            shuffledFull.addAll(partialReversePeers)
                                            if (shuffledFull.isNotEmpty()) {
                                                result.reversePeer = shuffledFull.random()
                                            } else {
                                                hasPeers = false
                                            }
                                        }

                                        shuffledFull.isNotEmpty() -> {
                                            // With no peer attached, forwardOffset >= 0 (forward
                                            // data already received) sends the random complete
                                            // peer to the reverse side, and otherwise to the
                                            // forward side.
                                            if (synthesizer.forwardOffset >= 0) {
                                                result.reversePeer = shuffledFull.random()
                                            } else {
                                                result.forwardPeer = shuffledFull.random()
                                            }
                                        }

                                        else -> {
                                            // Reached only when no peer holds the segment
                                            // complete, so PeerMatcher chooses from the partial
                                            // holders alone.
                                            result = PeerMatcher.chooseTargets(
                                                shuffledFull, partialForwardPeers, partialReversePeers
                                            )
                                            hasPeers = !result.isEmpty()
                                        }
                                    }

                                    // When Tracker.logEnabled is set and time is left beyond
                                    // prefetchThreshold, loadWithPeers is still called even with
                                    // no peers. In that case prefetchTimeout is true and the pair
                                    // is empty, so loadWithPeers calls setTimeout(0, false).
                                    if (hasPeers || (Tracker.logEnabled && remainLoadTime > prefetchThreshold)) {
                                        loadWithPeers(key, request, result, remainLoadTime)
                                    } else {
                                        loadWithLowBuffer(key, request, remainLoadTime)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    loadWithNoPrefetch(key, request, remainLoadTime)
                }
            } else {
                // Low buffer or a repeated request: the time passed on is capped at 2500 ms, so
                // bufferTime 2000 with statsCounter 1000 gives 1000.
                val limit = if (remainLoadTime > 2500L) 2500L else remainLoadTime
                loadWithLowBuffer(key, request, limit)
            }
        }

        val waitTime = config.downloadTimeout

        // The segment is checked under the lock before waiting, so a notification that came before
        // the await is not missed. The await returns at the latest after downloadTimeout ms.
        waitHolder.lock.lock()
        try {
            if (waitHolder.segment == null) {
                waitHolder.condition.await(waitTime, TimeUnit.MILLISECONDS)
            }
        } finally {
            waitHolder.lock.unlock()
        }

        // Stays null when the wait times out without a notification, and loadSegment then returns
        // null.
        val result = waitHolder.segment
        if (result != null) {
            Logger2.debug("load segment ret segId $key size ${result.bufLength}")
        } else {
            Logger2.warn("load segment $key ret is null")
        }

        // Clearing currentSegment means the next request for this id is not treated as urgent, and
        // clearing loadingUrgent re-enables prefetch.
        currentSegment = null
        loadingUrgent = false
        if (result?.contentType == "") {
            result.contentType = DashSegment.defaultContentType
        }

        return result
    }

    fun loadSegmentByHttp(segment: SegmentBase) {
        val key = segment.segId

        // Missing headers are replaced by an empty map. The callback is given this scheduler and
        // the key.
        SegmentDownloader.loadSegment(
            segment,
            segment.headers ?: LinkedHashMap<String, String>(),
            DashSegmentLoaderCallback(segment, this, key),
            config.okHttpClient,
            this.httpFallback,
            null
        )
    }

    fun notifyAllPeers(segId: String, pos: Int, state: SegmentState) {
        // No announcements are sent at all while Tracker.limitCellular is set.
        if (Tracker.limitCellular) {
            return
        }

        if (LogConfig.isEnabled()) {
            Logger2.info("notifyAllPeers $segId state $state")
        }

        // Nothing is sent when this node already records the segment in that state, which also
        // stops the same state being announced twice.
        if (segmentStates.matchesState(segId, state)) {
            return
        }

        // Per-peer dedup key such as "seg7-COMPLETE". A peer that already has this key in its
        // listeners is not told again.
        val notifyKey = "$segId-$state"

        val isUrgent = (state == SegmentState.PARTIAL_REVERSE)
        // At most one of isUrgent and isComplete is true; PARTIAL_FORWARD sends both as false.
        val isComplete = !isUrgent && (state == SegmentState.COMPLETE)

        val synthesizer = synchronized(synthesizers) { synthesizers.getDestroyer(segId) } as Synthesizer?

        val peersCopy = ArrayList(peerManager.peers.values)
        for (peer in peersCopy) {
            val dashPeer = peer as DashPeer

            // Peers that are feeding this segment's synthesizer are not told about it.
            if (synthesizer?.isPeerActive(peer) == true) {
                continue
            }

            if (!peer.connected || peer.listeners.contains(notifyKey)) {
                continue
            }

            val tracker = dashPeer.stateTracker
            if (tracker != null) {
                val peerState = tracker.states[segId]
                // Skips peers already known to hold the segment complete or in this very state.
                if (peerState == SegmentState.COMPLETE || peerState == state) {
                    continue
                }
            }

            peer.sendHave(-1L, segId, 0, isUrgent, isComplete, pos)
            peer.listeners.add(notifyKey)

            if (liveMode) {
                val listeners = peer.listeners
                // In live mode each peer's dedup keys are trimmed to the 20 most recent by
                // removing first() until 20 remain. An older state may then be announced again.
                if (listeners.size > 20) {
                    while (listeners.size > 20) {
                        val firstKey = listeners.first()
                        listeners.remove(firstKey)
                    }
                }
            }
        }
    }

    fun loadWithLowBuffer(key: String, segment: SegmentBase, timeoutMs: Long) {
        Logger2.debug("loadWithLowBuffer $key remainLoadTime $timeoutMs")

        val synthesizer = synchronized(synthesizers) { synthesizers.getDestroyer(key) } as Synthesizer?

        if (Tracker.logEnabled &&
            synthesizer != null &&
            synthesizer.getSegId() == key &&
            (synthesizer.forwardOffset >= 0 || synthesizer.reverseOffset < synthesizer.segmentInfo.numPieces)
        ) {
            Logger2.debug("syn has partial buffer for $key, terminate it")
            synthesizer.segment = segment
            synthesizer.handleTimeout(false, false)
        } else {
            Logger2.debug("low buffer time, http loadSegment $key")
            loadSegmentByHttp(segment)
        }
    }

    override fun deletePeer(peerIdToDelete: String) {
        // Does nothing for ids not in peerManager.peers. onPeerDisconnected relies on calling this
        // before it removes the peer.
        val peer = peerManager.peers[peerIdToDelete] as? DashPeer ?: return

        for (entry in synthesizers.destroyers.entries) {
            val synthesizer = entry.value as Synthesizer

            if (synthesizer.isPeer(peerIdToDelete)) {
                Logger2.debug("delete $peerIdToDelete in synthesizer ${entry.key}")
                synthesizer.removePeer(peer, false)
                // Each synthesizer that lost this peer also releases one announcement count for
                // its segment id.
                requestCounts.release(entry.key)

                peer.stateTracker?.states?.remove(entry.key)
            }
        }
    }

    /**
     * Holds the scheduler's monitor, the same one dispatchPiece locks, so prefetch passes never
     * overlap.
     */
    @Synchronized
    override fun schedulePrefetch(skipPieces: Map<String, Int>?) {
        val segmentsMap = segmentsByIndex ?: return

        // Prefetch is skipped when the connection level is 0, while a segment is loading urgently,
        // when no peer is available, or when lastSegId is not in the current level's list.
        if (getConnectionLevel() == 0) {
            return
        }

        if (loadingUrgent) {
            Logger2.debug("loading urgently, skip prefetch")
            return
        }

        val currentLevel = Tracker.level
        val levelSegments = segmentsMap[currentLevel] ?: return

        if (LogConfig.isEnabled()) {
            Logger2.info("-------check peers--------")
        }

        var availablePeers = peerManager.getAvailablePeers()
        Collections.sort(availablePeers)

        if (availablePeers.size == 0) {
            return
        }

        val baseSegment = levelSegments.firstOrNull { segment ->
            segment.segId == lastSegId
        } ?: return

        val baseIndex = levelSegments.indexOf(baseSegment)
        // With peerOffset 1 and lastSegId at index 4, scanning starts at index 5. An index equal
        // to the list size gives an empty sublist, which returns just below.
        val startIndex = baseIndex + peerOffset

        if (startIndex > levelSegments.size) {
            return
        }

        val upcomingSegments = levelSegments.subList(startIndex, levelSegments.size)
        if (upcomingSegments.isEmpty()) {
            return
        }

        // Request budget: 2 in live mode. Otherwise it is 3 minus the peers already active across
        // all synthesizers, so one active peer leaves a budget of 2 and three or more stop the
        // pass.
        var peerThreshold = 3
        if (liveMode) {
            peerThreshold = 2
        } else {
            val activeSynthesizersCount = synthesizers.destroyers.size
            var totalActivePeers = 0
            for (synthesizer in synthesizers.destroyers.values) {
                totalActivePeers += synthesizer.activePeers()
            }

            if (totalActivePeers >= peerThreshold) {
                Logger2.warn("requestingMap size $activeSynthesizersCount activePeers $totalActivePeers")
                return
            }

            peerThreshold -= totalActivePeers
        }

        var iterationCount = 0
        var prefetchRequestCount = 0
        var segmentIndex = 0

        // Ends when the budget is used, after maxPeers counted segments, or at the end of the
        // list. Segments skipped because they are already held do not count toward maxPeers.
        while (prefetchRequestCount < peerThreshold && iterationCount < maxPeers && segmentIndex < upcomingSegments.size) {
            val nextSegment = upcomingSegments[segmentIndex]
            val segId = nextSegment.segId!!

            if (segmentStates.matchesState(segId, SegmentState.ANY)) {
                segmentIndex++
                continue
            }

            // Only segments that some peer announced, and that no synthesizer is already fetching,
            // are considered.
            if (requestCounts.counts.containsKey(segId) && !synthesizers.contains(segId)) {
                val peerPair: PeerPair

                if (!liveMode) {
                    peerPair = PeerPair(null, null)

                    // Outside live mode, takes the first peer in sorted order that tracks the
                    // segment. A complete holder goes to a random direction, a PARTIAL_REVERSE
                    // holder to reverse and any other state to forward.
                    for (candidate in availablePeers) {
                        candidate as DashPeer
                        val hasState = candidate.stateTracker?.matchesState(segId, SegmentState.ANY) ?: false
                        if (hasState) {
                            val state = candidate.stateTracker?.states?.get(segId) ?: continue
                            var isReverse = false
                            if (state == SegmentState.COMPLETE) {
                                isReverse = Math.random() > 0.5
                            } else if (state == SegmentState.PARTIAL_REVERSE) {
                                isReverse = true
                            }

                            if (isReverse) {
                                peerPair.reversePeer = candidate
                            } else {
                                peerPair.forwardPeer = candidate
                            }
                            break
                        }
                    }
                } else {
                    peerPair = DashPeerSelector.selectPeers(availablePeers, segId, true)
                }

                if (!peerPair.isEmpty()) {
                    // The synthesizer is stored before peers are assigned. If neither assignment
                    // succeeds it remains without peers, and this segment is skipped in later
                    // passes.
                    val newSynthesizer = Synthesizer(lowLatency, config, -1L, 0, segId, Tracker.logEnabled, this, null)
                    synthesizers.put(segId, newSynthesizer)

                    var peerIdx = 0
                    for (peerObj in listOf(peerPair.forwardPeer, peerPair.reversePeer)) {
                        val isReverse = (peerIdx == 1)
                        peerIdx++

                        if (peerObj == null) {
                            continue
                        }
                        val peer = peerObj as DataChannel

                        if (prefetchRequestCount >= peerThreshold) {
                            break
                        }

                        var offset: Int? = null
                        if (skipPieces != null) {
                            // A peer whose piece just arrived through dispatchPiece passes its
                            // piece index here under "peerId-segId", and that index becomes the
                            // start offset.
                            offset = skipPieces["${peer.remotePeerId}-$segId"]
                        }

                        val wasPeerAssigned = if (isReverse) {
                            newSynthesizer.setReversePeer(peer, offset)
                        } else {
                            newSynthesizer.setForwardPeer(peer, offset)
                        }

                        // The request is sent and counted against the budget only if the
                        // synthesizer accepted the peer.
                        if (wasPeerAssigned) {
                            prefetchRequestCount++
                            Logger2.debug("request prefetch segId $segId from peer ${peer.remotePeerId}")
                            peer.sendRequest(segId, -1L, 0, false, isReverse)
                        }
                    }

                    // Peer availability is re-read after each new synthesizer, since the
                    // assignments above can change which peers are free.
                    availablePeers = peerManager.getAvailablePeers()
                    Collections.sort(availablePeers)
                }
            }

            iterationCount++
            segmentIndex++

            if (availablePeers.size == 0) {
                break
            }
        }

        // Records how many prefetch requests this pass sent, zero included.
        lastPeerCount = prefetchRequestCount
    }

    override fun onPeerMetadata(peer: DataChannel, metadata: JsonObject) {
        // Reads the peer's segment ids from the "field" array. The ordered set removes duplicates
        // and keeps the announced order.
        val segIdsArray = JsonUtils.asJsonArray(metadata, "field")
        val segmentIds = LinkedHashSet<String>()
        for (segIdElement in segIdsArray) {
            val segId = segIdElement.asString
            segmentIds.add(segId)
        }

        val dashPeer = peer as DashPeer
        // Replaces any earlier tracker, so earlier have messages from this peer are discarded.
        dashPeer.stateTracker = DashSegmentTracker(dashPeer.primary, segmentIds)

        super.onPeerMetadata(peer, metadata)

        // Counts each announced segment this node lacks, in the same way as onDataChannelHave.
        for (segId in segmentIds) {
            val hasState = segmentStates.matchesState(segId, SegmentState.ANY)
            if (!hasState) {
                val containsSegId = requestCounts.counts.containsKey(segId)
                if (!containsSegId) {
                    requestCounts.counts[segId] = 1
                } else {
                    requestCounts.counts[segId] = requestCounts.counts[segId]!! + 1
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
        Logger2.debug("destroy DashScheduler")
    }

    fun loadWithPeers(key: String, segment: SegmentBase, result: PeerPair, remainLoadTime: Long) {
        var forwardPeer = result.forwardPeer
        // Peers already busy downloading are removed from the pair before any request is made.
        if (forwardPeer != null && forwardPeer.downloading) {
            result.forwardPeer = null
        }

        var reversePeer = result.reversePeer
        if (reversePeer != null && reversePeer.downloading) {
            result.reversePeer = null
        }

        forwardPeer = result.forwardPeer
        reversePeer = result.reversePeer

        val synthesizer = synchronized(synthesizers) { synthesizers.getDestroyer(key) } as Synthesizer?

        val timestamp = Tracker.statsCounter
        val extension = SynthesizerExt(segment, timestamp)

        val createdSynthesizer: Synthesizer?
        if (synthesizer == null) {
            // With no synthesizer and no usable peer the segment goes straight to HTTP.
            if (result.isEmpty()) {
                loadSegmentByHttp(segment)
                return
            }
            createdSynthesizer = Synthesizer(lowLatency, config, -1L, 0, key, Tracker.logEnabled, this, extension)
            synthesizers.put(key, createdSynthesizer)
        } else {
            createdSynthesizer = synthesizer
            // An existing prefetch synthesizer is bound to the player's segment so that its output
            // satisfies this load.
            createdSynthesizer.segment = segment
            createdSynthesizer.loadTimeout = timestamp
        }

        val prefetchTimeout = result.prefetchTimeout

        // A timed-out prefetch with no new peers gets setTimeout(0, false) and no requests.
        if (prefetchTimeout && result.isEmpty()) {
            createdSynthesizer.setTimeout(0L, false)
            return
        }

        // Peers are requested only when more than 700 ms remain. With less, only the timeout below
        // is set, so the synthesizer works with whatever it already has.
        if (remainLoadTime > 700L) {
            if (forwardPeer != null && createdSynthesizer.setForwardPeer(forwardPeer, null)) {
                // The fourth argument is true here, while schedulePrefetch passes false; the last
                // argument gives the direction.
                forwardPeer.sendRequest(key, -1L, 0, true, false)
            }

            if (reversePeer != null && createdSynthesizer.setReversePeer(reversePeer, null)) {
                reversePeer.sendRequest(key, -1L, 0, true, true)
            }
        }

        // An idle synthesizer gets a zero timeout, so it is handled at once rather than waiting
        // out remainLoadTime.
        val finalTimeout = if (createdSynthesizer.isIdle) {
            0L
        } else {
            remainLoadTime
        }

        createdSynthesizer.setTimeout(finalTimeout, true)
    }

    fun dispatchPiece(peer: DataChannel, synId: String, index: Int, state: SegmentState) {
        // Locks the scheduler, the same monitor schedulePrefetch holds, so piece delivery does not
        // interleave with a prefetch pass.
        synchronized(this) {
            val synthesizer = synthesizers.getDestroyer(synId) as Synthesizer?
            if (synthesizer != null && !synthesizer.completed) {
                deliverPiece(synthesizer, peer, synId, -1L, 0, index, state)
            }
        }

        if (liveMode) {
            // Builds the key in the "peerId-segId" form that schedulePrefetch looks up, for
            // example "p1-seg9" mapped to 3, so the next prefetch from that peer starts at that
            // index.
            val decoded = (peer.remotePeerId + "-" + synId) to index
            val skipPieces = mapOf(decoded)
            schedulePrefetch(skipPieces)
        }
    }

    private fun copyFromCache(target: SegmentBase) {
        val cachedSegment = bufferManager.getSegment(target.segId)
        // Copies hash and buffer only when the cached entry still has a buffer; otherwise the
        // target is passed on unchanged.
        if (cachedSegment != null) {
            val sourceBuffer = cachedSegment.buffer
            if (sourceBuffer != null) {
                target.hash = cachedSegment.hash
                target.buffer = cachedSegment.buffer
            }
        }

        try {
            // Waits 100 ms on the executor thread before notifying. An interrupt is printed and
            // does not cancel the notification.
            Thread.sleep(100L)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // Waiters are notified even when nothing was copied, so loadSegment returns without
        // waiting out its timeout.
        SegmentNotifier.notifyWaiters(target.segId, target)
    }
}
