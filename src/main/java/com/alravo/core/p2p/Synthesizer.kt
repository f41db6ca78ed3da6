/*
 * Assembles one segment from fixed 64000-byte pieces that up to two data-channel peers send at the
 * same time, one filling slots from the front and one from the back, with an HTTP range request
 * for the gap as a fallback. A PieceMessage header sets the slot count and the expected size. Each
 * piece then goes through receivePieceData on a single-thread executor, which also feeds other
 * peers' StreamListeners and replays earlier pieces to listeners that join late. setTimeout arms a
 * half-way check and a full timer, and both can call handleTimeout, which may wait longer, choke
 * the slowest peer or fetch the missing middle over HTTP. Once every slot is filled, the pieces
 * are joined, checked against the size and an optional hash, and handed to the SynthesizerListener
 * once; destroy stops timers, listeners, the HTTP call and the executor.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger2
import com.alravo.core.segment.SegmentBase
import com.alravo.core.segment.SegmentDownloader
import com.alravo.core.utils.ActionTimerTask
import com.alravo.core.utils.HashUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import okhttp3.Call

/*
* 融合多个dc下载的分片
* */
class Synthesizer(
    @JvmField val coordinator: PeerCoordinator,
    private val config: P2pConfig,
    @JvmField val streamId: Long,
    @JvmField val sequence: Int,
    segId: String?,
    private val rangeSupported: Boolean,
    listener: SynthesizerListener,
    ext: SynthesizerExt?
) : StreamListenerAdder, Destroyer {
    /**
     * Set when handleTimeout decides the peers are fast enough to finish. While it is set,
     * onPieceData no longer asks shouldSwitchToHttp.
     */
    private var waitingForRemain = false

    /**
     * Bytes stored with syn set to false; reported in SynthesizerStats next to secondaryBytes.
     * onPieceData always passes true, so its pieces are counted in secondaryBytes.
     */
    @Volatile
    private var primaryBytes = 0

    @Volatile
    private var secondaryBytes = 0
    /**
     * Absolute time in ms set by setTimeout (start plus timeout). Zero means no deadline was set,
     * and removePeer, onPieceData, shouldSwitchToHttp and handleTimeout all branch on that.
     */
    private var timeoutDeadline = 0L
    /**
     * Set once requestRemaining has cancelled the forward peer's remaining pieces. From then on
     * activePeers stops counting that peer, and no second cancel is sent.
     */
    @Volatile
    private var forwardRequested = false
    @Volatile
    private var reverseRequested = false
    @Volatile
    @JvmField var completed = false
    /**
     * The HTTP range download started by handleTimeout. It is kept so that destroy or completion
     * can cancel it.
     */
    @JvmField var httpCall: Call? = null
    /**
     * Set by the first setupPeer call only; receivePieceData measures the whole-segment delay and
     * speed from it.
     */
    private var startTime = 0L
    /**
     * Zero until the first valid PieceMessage is applied. handleTimeout reports an error while it
     * is still zero, because no size or piece count is known yet.
     */
    @JvmField var firstPieceTime = 0L
    private var forwardPeer: DataChannelPeer? = null
    private var reversePeer: DataChannelPeer? = null
    private var timeoutTask: ActionTimerTask? = null
    @Volatile
    @JvmField var destroyed = false

    /**
     * Set on the first piece stored. SetTimeoutAction checks it to tell a silent start from a slow
     * one.
     */
    @Volatile
    @JvmField var hasData = false

    /**
     * Zero-based index of the slot the forward peer filled last. -1 means no forward piece yet.
     */
    @Volatile
    @JvmField var forwardOffset: Int
    /**
     * Zero-based index of the slot the reverse peer filled last. It equals attachments before any
     * reverse piece and is 10000 while the piece count is still unknown.
     */
    @Volatile
    @JvmField var reverseOffset: Int

    @Volatile
    @JvmField var httpStarted = false

    @Volatile
    @JvmField var listener: SynthesizerListener
    /**
     * A single thread orders every change to bufArr, the offsets and the replay lists with
     * listener callbacks, so those run one at a time in submission order.
     */
    @JvmField val executor: ExecutorService
    /**
     * Listeners that receive pieces in ascending order. A listener is dropped once it has seen the
     * last piece or when the segment completes.
     */
    @JvmField val forwardListeners = CopyOnWriteArrayList<StreamListener>()
    @JvmField val reverseListeners = CopyOnWriteArrayList<StreamListener>()
    /**
     * Every piece already dispatched in forward order. addStreamListener replays these to a new
     * forward listener.
     */
    private val forwardBuffers = CopyOnWriteArrayList<ByteBuffer>()
    private val reverseBuffers = CopyOnWriteArrayList<ByteBuffer>()
    @JvmField var loadTimeout: Long
    /**
     * Starts as a placeholder with size 0 and 0 attachments. It is replaced by the first valid
     * PieceMessage, and its size may be taken from a peer in setupPeer before that.
     */
    @JvmField var segmentInfo: PieceMessage

    /**
     * One slot per 64000-byte piece, indexed by piece number minus one. It stays empty until the
     * first PieceMessage sets its length to attachments.
     */
    @Volatile
    @JvmField var bufArr: Array<ByteBuffer?>
    /**
     * Cancelled and set to null on completion, destroy or a switch to HTTP. Scheduling on a
     * cancelled Timer throws IllegalStateException, which setTimeout and startTimer catch.
     */
    @JvmField var timer: Timer? = Timer()
    @JvmField var segment: SegmentBase? = null

    init {
        this.listener = listener
        executor = Executors.newSingleThreadExecutor()
        loadTimeout = 2000L
        // The message is built from the stream, sequence and segId only; segId null becomes the
        // empty string, which getSegId maps back to null.
        segmentInfo = PieceMessage(streamId, segId ?: "", sequence, 0, 0, false, null)
        bufArr = arrayOfNulls(0)
        forwardOffset = -1
        // 10000 lies above any piece index the code expects, so reverse checks treat the reverse
        // side as empty until onPieceMsg sets the real count.
        reverseOffset = 10000
        
        // Values from ext replace the 2000 ms default timeout and the missing segment.
        ext?.let {
            segment = it.segment
            loadTimeout = it.loadTimeout
        }
    }

    val isIdle: Boolean
        get() {
            return forwardPeer == null && reversePeer == null
        }

    /**
     * Accepts null, zero or negative sizes and any size while the expected size is still 0.
     * Otherwise the size must match exactly, e.g. expected 130000 and a peer offering 129000 gives
     * false.
     */
    fun checkPieceSize(size: Int?): Boolean {
        if (size != null && size > 0) {
            val expectedSize = segmentInfo.size
            if (expectedSize > 0 && size != expectedSize) {
                Logger2.e("checkPieceSize ${segmentInfo.sequence}-${segmentInfo.streamId} size not match $size ${segmentInfo.size}")
                return false
            }
        }
        return true
    }

    /**
     * Synchronized so that it cannot interleave with the HTTP start block in handleTimeout, which
     * locks the same object.
     */
    @Synchronized
    override fun destroy() {
        Logger2.i("destroy syn ${getSegId() ?: streamId}")
        // Set first so that executor tasks already queued by onPieceData return without storing
        // anything.
        destroyed = true
        forwardPeer = null
        forwardOffset = -1
        reversePeer = null
        reverseOffset = 10000
        // abortListeners queues its onAbort calls on the executor before the shutdown below.
        // shutdown still runs queued tasks, so the listeners are notified.
        abortListeners()
        forwardBuffers.clear()
        reverseBuffers.clear()
        timer?.cancel()
        timer = null
        requestRemaining(false)
        httpCall?.let {
            Logger2.w("abort syn httpLoader")
            it.cancel()
        }
        httpCall = null
        // After shutdown, any later execute call on this executor throws
        // RejectedExecutionException instead of running.
        executor.shutdown()
    }

    fun isPeerActive(peer: DataChannelPeer): Boolean {
        // Compares by identity, so an equal but different peer object does not count.
        return peer === forwardPeer || peer === reversePeer
    }

    /**
     * Counts only peers that are still sending: a side whose remaining pieces were cancelled by
     * requestRemaining is left out. The result is 0, 1 or 2.
     */
    override fun activePeers(): Int {
        var result = 0
        if (hasForwardPeer() && !forwardRequested) ++result
        if (hasReversePeer() && !reverseRequested) ++result
        return result
    }

    fun isPeer(peerId: String): Boolean {
        return forwardPeer?.remotePeerId == peerId || reversePeer?.remotePeerId == peerId
    }

    fun hasForwardPeer(): Boolean {
        return forwardPeer != null
    }

    fun hasReversePeer(): Boolean {
        return reversePeer != null
    }

    /**
     * Runs on the executor so that the snapshot of replayed pieces cannot interleave with
     * dispatchBuffer. The handler stays registered only if that side has fewer pieces than
     * attachments. If it already has all of them, or the piece count is still 0, the handler gets
     * only the initial array.
     */
    override fun addStreamListener(reverse: Boolean, handler: StreamListener) {
        executor.execute {
            val listeners = if (reverse) reverseListeners else forwardListeners
            val initialBuffers = ArrayList<ByteBuffer>()
            if (reverse) {
                for (buf in reverseBuffers) {
                    // duplicate gives each listener its own position and limit over the same
                    // bytes, so reading does not disturb the stored buffer.
                    initialBuffers.add(buf.duplicate())
                }
            } else {
                for (buf in forwardBuffers) {
                    initialBuffers.add(buf.duplicate())
                }
            }
            if (initialBuffers.size < segmentInfo.attachments) {
                listeners.add(handler)
            }
            handler.onInitialBufferArray(initialBuffers)
        }
    }

    override fun removeStreamListener(peerId: String) {
        removeListener(peerId, forwardListeners)
        removeListener(peerId, reverseListeners)
    }

    /**
     * onAbort is called at once on the caller's thread, but the removal is queued on the executor
     * so that it follows any dispatch already pending. Only the first listener with a matching
     * peerId is handled.
     */
    private fun removeListener(
        peerId: String,
        listeners: CopyOnWriteArrayList<StreamListener>
    ) {
        val iterator = listeners.iterator()
        for (l in iterator) {
            if (l.peerId == peerId) {
                l.onAbort("aborted by cancel", getSegId())
                executor.execute {
                    val iter = listeners.iterator()
                    run {
                        for (l2 in iter) {
                            if (l2 == l) {
                                Logger2.i("removeStreamListener $peerId")
                                listeners.remove(l2)
                                return@run
                            }
                        }
                    }
                }
                break
            }
        }
    }

    /**
     * Sends a piece cancel to the forward peer unless it already reached the last slot, and to the
     * reverse peer unless it reached slot 0. With reverseOnly true only the forward side is
     * cancelled and the reverse peer keeps sending. Each flag is set even when that peer is null,
     * so the cancel happens at most once per side.
     */
    fun requestRemaining(reverseOnly: Boolean) {
        if (forwardOffset < segmentInfo.attachments - 1 && !forwardRequested) {
            forwardPeer?.sendPieceCancel(segmentInfo.streamId, segmentInfo.sequence, segmentInfo.segId)
            forwardRequested = true
        }
        if (!reverseOnly && reverseOffset > 0 && !reverseRequested) {
            reversePeer?.sendPieceCancel(segmentInfo.streamId, segmentInfo.sequence, segmentInfo.segId)
            reverseRequested = true
        }
    }

    fun logParallelLoading() {
        val streamId = segmentInfo.streamId
        val segId = segmentInfo.segId
        val sequence = segmentInfo.sequence
        if (segId != "") {
            Logger2.i("syn parallel loading $segId")
        } else {
            Logger2.i("syn parallel loading $sequence-$streamId")
        }
    }

    /**
     * A timeout of zero or less fires handleTimeout through startTimer after 15 ms and sets no
     * deadline. A timeout of 4000 schedules SetTimeoutAction at 2000 ms and the full timeout task
     * at 4000 ms, and sets the deadline to now plus 4000.
     */
    fun setTimeout(timeout: Long, haveMoreTime: Boolean) {
        Logger2.i("syn setTimeout $timeout")
        val currentTimeMillis = System.currentTimeMillis()
        if (timeout <= 0L) {
            startTimer(15L, false)
            return
        }
        try {
            timer?.schedule(ActionTimerTask(SetTimeoutAction(this, currentTimeMillis)), timeout / 2)
        } catch (e: Exception) {
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            Logger2.w("firstPieceTimerTask3 ${sw}")
        }
        timeoutDeadline = currentTimeMillis + timeout
        startTimer(timeout, haveMoreTime)
    }

    /**
     * timerId is a delay in ms, and values of zero or less schedule nothing. The task is kept in
     * timeoutTask so that completion can cancel it. If scheduling throws, handleTimeout runs at
     * once on the calling thread.
     */
    fun startTimer(timerId: Long, havaMoreTime:Boolean) {
        if (timerId > 0) {
            timeoutTask = ActionTimerTask(
                TimeoutTaskAction(
                    this,
                    havaMoreTime
                )
            )
            try {
                timer?.schedule(timeoutTask, timerId)
            } catch (e: Exception) {
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                Logger2.w("startTimer ${sw}")
                retryLoad(this, havaMoreTime)
            }
        }
    }

    /**
     * Builds the header sent to downstream peers about this side. It is "WaitPartial" while this
     * side's replay list is shorter than attachments and "SynFull" otherwise, marked Double when
     * both peers are attached. Any earlier reason is kept as a prefix.
     */
    fun buildSegmentMsg(isReverse: Boolean): PieceMessage {
        val buffers = if (isReverse) reverseBuffers else forwardBuffers
        var prefix = ""
        prefix = if (segmentInfo.ext != null) {
            "${segmentInfo.ext?.reason}-"
        } else {
            ""
        }
        var hodor = 0
        var reason = if (buffers.size < segmentInfo.attachments) {
            // hodor is the earlier partialCount plus one for a partial header, e.g. 2 after a
            // partialCount of 1, and 0 for a full one.
            hodor = (segmentInfo.ext?.partialCount ?: 0) + 1
            prefix + if (hasBothPeers()) "native_WaitPartialDouble" else "native_WaitPartialSingle"
        } else {
            prefix + if (hasBothPeers()) "native_SynFullDouble" else "native_SynFullSingle"
        }
        // Keeps the reason from growing without bound as prefixes pile up. At 2500 characters or
        // more, only the earlier reason is sent.
        if (reason.length >= 2500) {
            reason = segmentInfo.ext?.reason ?: ""
        }
        return PieceMessage(
            segmentInfo.streamId,
            segmentInfo.segId,
            segmentInfo.sequence,
            segmentInfo.size,
            segmentInfo.attachments,
            isReverse,
            PieceExt(reason, hodor, segmentInfo.ext?.hash)
        )
    }

    /**
     * The listeners are copied before both lists are cleared, so each one still gets onAbort even
     * though the calls run later on the executor.
     */
    fun abortListeners() {
        val combined = ArrayList<StreamListener>()
        combined.addAll(forwardListeners)
        combined.addAll(reverseListeners)
        executor.execute {
            for (l in combined) {
                l.onAbort("aborted by synthesizer", getSegId())
            }
        }
        forwardListeners.clear()
        reverseListeners.clear()
    }

    fun hasBothPeers(): Boolean {
        return hasForwardPeer() && hasReversePeer()
    }

    fun getSegId(): String? {
        return if (segmentInfo.segId != "") segmentInfo.segId else null
    }

    /**
     * Takes the peer's segment size when ours is still 0, then installs a PeerPieceCallback as the
     * peer's data callback. Any callback already set is replaced, with a warning.
     */
    fun setupPeer(peer: DataChannelPeer, peerSegmentSize: Int?) {
        if (peer.pieceDataCallback != null) {
            Logger2.w("${peer.remotePeerId} pieceDataCallback is exist when setupPeer")
        }
        if (startTime == 0L) startTime = System.currentTimeMillis()
        if (peerSegmentSize != null) {
            val segmentSize = segmentInfo.size
            if (segmentSize == 0) segmentInfo.size = peerSegmentSize
        }
        val pieceHandler = PeerPieceCallback(this, peer)
        peer.pieceDataCallback = pieceHandler
    }

    /**
     * Refused once completed, when the peer's size conflicts with the known size, or when the same
     * peer already serves the reverse side. One peer can never fill both ends.
     */
    fun setForwardPeer(peer: DataChannelPeer, peerSegmentSize: Int?): Boolean {
        if (completed) return false
        if (!checkPieceSize(peerSegmentSize)) return false
        if (peer === reversePeer) return false
        forwardPeer = peer
        if (hasReversePeer()) logParallelLoading()
        setupPeer(peer, peerSegmentSize)
        return true
    }

    fun setReversePeer(peer: DataChannelPeer, peerSegmentSize: Int?): Boolean {
        if (completed) return false
        if (!checkPieceSize(peerSegmentSize)) return false
        if (peer === forwardPeer) return false
        reversePeer = peer
        if (hasForwardPeer()) logParallelLoading()
        setupPeer(peer, peerSegmentSize)
        return true
    }

    /**
     * With cleanBuffer, the slots this peer's side filled are cleared on the executor and its
     * offset is reset, so the gap can be refilled. For example, with 10 attachments and
     * reverseOffset 7, slots 7 to 9 are cleared and reverseOffset becomes 10.
     */
    fun removePeer(peer: DataChannelPeer, cleanBuffer: Boolean) {
        if (peer === reversePeer) {
            reversePeer = null
            if (cleanBuffer) {
                executor.execute {
                    if (reverseOffset < segmentInfo.attachments) {
                        for (i in reverseOffset until segmentInfo.attachments) {
                            bufArr[i] = null
                        }
                    }
                    reverseOffset = if (segmentInfo.attachments <= 0) 10000 else segmentInfo.attachments
                }
            }
        } else {
            forwardPeer = null
            if (cleanBuffer) {
                executor.execute {
                    if (forwardOffset >= 0) {
                        for (i in 0..forwardOffset) {
                            bufArr[i] = null
                        }
                    }
                    forwardOffset = -1
                }
            }
        }

        // With no peer left, or with a deadline already set, the timeout path runs at once instead
        // of waiting for the timer.
        if (isIdle || timeoutDeadline > 0) {
            handleTimeout(false, true)
        }
    }

    /**
     * Checks a peer's header before any data is accepted. It is rejected when the size is below
     * 1000 (unless negative), attachments is 0 or more than size divided by 64000 and rounded up,
     * the segId differs, or the hash conflicts. For example, size 130000 allows up to 3
     * attachments.
     */
    fun onPieceMsg(peer: DataChannelPeer, msg: PieceMessage) {
        if (destroyed) return
        if (!isPeerActive(peer)) return
        val dataSize = msg.size
        val ext = segment

        var oldMsgValidate = (dataSize < 0 || dataSize >= 1000)
        oldMsgValidate = oldMsgValidate && (msg.attachments > 0)
        oldMsgValidate = oldMsgValidate && (msg.attachments.toLong() <= (dataSize.toLong() + 63999L) / 64000L)
        oldMsgValidate = oldMsgValidate && ((segmentInfo.segId == "" || segmentInfo.segId == msg.segId))
        oldMsgValidate = oldMsgValidate && (ext == null || ext.segId == msg.segId)

        val validSegmentSize = if (oldMsgValidate) true else {
            val segId = if (segmentInfo.segId != "") segmentInfo.segId else {
                segment?.segId
            }
            Logger2.e("onPiece segId ${msg.segId} not match $segId dataSize $dataSize attachments ${msg.attachments}")
            false
        }
        val validHashMsg = checkPieceSize(msg.size)

        val hash = segmentInfo.ext?.hash
        val msgHash = msg.ext?.hash
        // A hash mismatch skips the accept branch and falls through to the cancel below, even when
        // size and segId are valid.
        if (hash != null && msgHash != null && msgHash != hash) {
            Logger2.w("syn ${getSegId()} hash not match $msgHash $hash")
        } else if (validSegmentSize && validHashMsg) {
            executor.execute {
                // The first accepted header fixes the segment: it sets the piece count, the
                // expected size, the array length and reverseOffset. Later headers can only supply
                // a hash when none was known when the message arrived.
                if (bufArr.isEmpty()) {
                    segmentInfo = msg
                    reverseOffset = msg.attachments
                    bufArr = arrayOfNulls(msg.attachments)
                    firstPieceTime = System.currentTimeMillis()
                } else {
                    msg.ext?.hash?.let {
                        segmentInfo.ext?.apply {
                            if (hash == null) {
                                this.hash = it
                            }
                        }
                    }
                }
            }
            return
        }

        // A rejected header cancels this peer's transfer and detaches it, but leaves its stored
        // pieces in place.
        peer.sendPieceCancel(msg.streamId, msg.sequence, msg.segId)
        removePeer(peer, false)
    }

    /**
     * dataSn counts from 1. Every piece before the last must be exactly 64000 bytes. A wrong size
     * reports an error and closes both peers without storing anything.
     */
    fun onPieceData(peer: DataChannelPeer, data: ByteBuffer, dataSn: Int, msg: PieceMessage) {
        if (destroyed) return
        if (dataSn < msg.attachments && data.remaining() != 64000) {
            Logger2.e("${msg.sequence}-${msg.streamId} dataSn $dataSn size is ${data.remaining()}")
            listener.onSynthesizerError(msg, segment)
            for (p in listOfNotNull(forwardPeer, reversePeer)) {
                p.sendCloseMessage()
            }
            return
        }
        val isReverse = msg.reverse
        this.executor.execute {
            if (destroyed) return@execute
            try {
                val validPiece = receivePieceData(isReverse, dataSn, data, true)
                // receivePieceData returns true only while slots are still empty after storing. So
                // the HTTP switch is considered only for an incomplete segment, only under a
                // deadline, and only if no wait or HTTP download is already running.
                if (validPiece && !waitingForRemain && !httpStarted && timeoutDeadline > 0 && shouldSwitchToHttp()) {
                    Logger2.w("should switch to http")
                    timer?.cancel()
                    timer = null
                    handleTimeout(false, false)
                }
            } catch (e: Exception) {
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                Logger2.e(sw.toString())
                // Any exception while storing detaches the peer without clearing what it already
                // delivered.
                removePeer(peer, false)
            }
        }
    }

    fun shouldSwitchToHttp(): Boolean {
        // reverseOffset minus forwardOffset minus 1 is the number of empty slots in the middle, so
        // this value is actually the number of pieces already held. For example, with 10
        // attachments, forwardOffset 2 and reverseOffset 8, that is 5, leaving 600000 - 320000 =
        // 280000 bytes for a 600000-byte segment.
        val remainingPackets = segmentInfo.attachments - (reverseOffset - forwardOffset - 1)
        val remainingLength = segmentInfo.size - remainingPackets * 64000
        var speed = 0
        // Each peer's speed is bytes received divided by the ms since its piece request, in whole
        // bytes per ms. A peer that has no request time, or zero elapsed time, adds 0.
        for (peer in listOfNotNull(forwardPeer, reversePeer)) {
            var peerSpeed = 0
            if (peer.pieceRequestTime != 0L) {
                val curDeltaTime = (System.currentTimeMillis() - peer.pieceRequestTime).toInt()
                if (curDeltaTime != 0) peerSpeed = (peer.receivedBytes / curDeltaTime)
            }
            speed += peerSpeed
        }
        val downloadSpeed = speed
        val httpSpeed = coordinator.httpDownloadSpeed

        if (httpSpeed <= 0) return false
        if (downloadSpeed >= httpSpeed) return false
        if (httpSpeed * loadTimeout >= remainingLength) return false

        // time left until the deadline, estimated against the http speed
        val newtimeoutDeadline = loadTimeout + timeoutDeadline - System.currentTimeMillis()
        // Switches when the peers would fetch less than one piece in the time estimated here. For
        // example, with 3000 ms left, HTTP at 100 and peers at 50 bytes per ms, and 280000 bytes
        // left, (300000 - 280000) / 50 * 50 = 20000, which is below 64000, so the result is true.
        return (newtimeoutDeadline * httpSpeed - remainingLength) / (httpSpeed - downloadSpeed) * downloadSpeed < 64000
    }

    /**
     * pieceOffset counts from 1 and syn chooses which byte counter grows. The result is true only
     * while some slot is still empty. Every path that completes, fails or rejects returns false,
     * including a successful output.
     */
    fun receivePieceData(
        reverse: Boolean,
        pieceOffset: Int,
        data: ByteBuffer,
        syn: Boolean,
    ): Boolean {
        if (pieceOffset - 1 < 0 || pieceOffset - 1 >= bufArr.size) {
            Logger2.e("receivePieceData dataSn $pieceOffset bufArr.size ${bufArr.size}")
            listener.onSynthesizerError(segmentInfo, segment)
            return false
        }

        // A slot that is already filled is overwritten. Offsets, dispatch to listeners and byte
        // counters are left unchanged, so the piece is not sent to listeners again.
        if (bufArr[pieceOffset - 1] != null) {
            Logger2.w("syn ${segmentInfo.streamId} bufArr already has ${pieceOffset - 1}")
            bufArr[pieceOffset - 1] = data
        } else {
            if (reverse) {
                // A repeat of the index this side stored last is rejected. Any other index moves
                // this side's offset, without checking that it only moves in one direction.
                if (reverseOffset == pieceOffset - 1) {
                    Logger2.w("syn reverseOffset is ${pieceOffset - 1} already")
                    return false
                } else {
                    reverseOffset = pieceOffset - 1
                }
            } else {
                if (forwardOffset == pieceOffset - 1) {
                    Logger2.w("syn forwardOffset is ${pieceOffset - 1} already")
                    return false
                } else {
                    forwardOffset = pieceOffset - 1
                }
            }
            hasData = true
            bufArr[pieceOffset - 1] = data
            dispatchBuffer(reverse, data, pieceOffset)
            
            if (syn) {
                secondaryBytes += data.remaining()
            } else {
                primaryBytes += data.remaining()
            }
        }
        // Any empty slot means the segment is still incomplete, so the method stops here with
        // true.
        for (buf in bufArr) {
            if (buf == null) {
                return true
            }
        }
        if (!httpStarted) {
            // When peers alone completed the segment, their choke counts are reset.
            for (p in listOfNotNull(forwardPeer, reversePeer)) {
                p.chokeCount = 0
            }
        }
        timeoutTask?.cancel()
        if (!destroyed) {
            // Listeners still waiting receive the pieces the other side or HTTP filled, in their
            // own direction. For example, with 6 attachments and forwardOffset 2, forward
            // listeners get positions 4, 5 and 6, and position 6 marks the end.
            if (!forwardListeners.isEmpty()) {
                for (i in forwardOffset + 1 until bufArr.size) {
                    dispatchBuffer(false, bufArr[i]!!, i + 1)
                }
                forwardListeners.clear()
            }
            if (!reverseListeners.isEmpty()) {
                for (i in reverseOffset - 1 downTo 0) {
                    dispatchBuffer(true, bufArr[i]!!, i + 1)
                }
                reverseListeners.clear()
            }
        }
        // Average speed in bytes per ms over the whole segment since the first peer was set up. It
        // stays 0 if no time has passed.
        var speed = 0L
        val delay = System.currentTimeMillis() - startTime
        if (delay > 0) {
            speed = segmentInfo.size / delay
        }

        var length = 0
        for (i in 0 until segmentInfo.attachments) {
            if (bufArr[i] != null) {
                length += bufArr[i]!!.remaining()
            } else {
                Logger2.e("${sequence}-${streamId} bufArr index $i is null")
                listener.onSynthesizerError(segmentInfo, segment)
                return false
            }
        }
        // Copies each slot's backing array from index 0 for remaining() bytes. So each slot must
        // be a heap buffer whose data starts at array index 0.
        val dataArr = ByteBuffer.allocate(length)
        for (i in 0 until segmentInfo.attachments) {
            dataArr.put(bufArr[i]!!.array(), 0, bufArr[i]!!.remaining())
        }
        dataArr.flip()
        val arr = dataArr.array()
        // The joined length must equal the size from the header. If it does not, the segment is
        // reported as failed and both peers are closed instead of producing output.
        if (arr.size != segmentInfo.size) {
            Logger2.e(
                "${sequence}-${streamId} " +
                        "expectedSize ${segmentInfo.size} " +
                        "not equal to byteLength ${arr.size} " +
                        "forwardOffset $forwardOffset " +
                        "reverseOffset $reverseOffset"
            )
            listener.onSynthesizerError(segmentInfo, segment)
            for (p in listOfNotNull(forwardPeer, reversePeer)) {
                p.sendCloseMessage()
            }
            return false
        }
        // Only the first call that reaches a complete, correctly sized buffer goes on. Any later
        // call returns here, so output happens at most once.
        if (this.completed) return false
        this.completed = true
        timer?.cancel()
        timer = null
        // Cancels whatever is still outstanding on both peers, and the HTTP call is dropped,
        // because the segment is now whole.
        requestRemaining(false)
        httpCall?.let {
            Logger2.w("abort syn httpLoader")
            it.cancel()
        }
        httpCall = null

        val segment = SegmentBase(streamId, segmentInfo.segId, sequence, this.segment?.urlString ?: "", segmentInfo.ext)
        segment.buffer = arr
        // The hash is checked only when one is known and HashUtils returns a value. A mismatch
        // reports an error even though completed is already set.
        val pieceHash = segmentInfo.ext?.hash
        if (pieceHash != null) {
            val computedHash = HashUtils.computeHash(arr)
            if (computedHash != null && computedHash != pieceHash) {
                Logger2.e("$sequence-${streamId} hash not match, computedHash $computedHash hash ${pieceHash}")
                listener.onSynthesizerError(segmentInfo, segment)
                return false
            }
        }
        listener.onSynthesizerOutput(
            segment,
            SynthesizerStats(
                speed.toInt(),
                delay,
                primaryBytes,
                secondaryBytes
            )
        )
        return false
    }

    /**
     * position counts from 1. A side reaches its end at position 1 going in reverse or at position
     * attachments going forward. The piece is first added to that side's replay list so that later
     * listeners can catch up.
     */
    fun dispatchBuffer(reverse: Boolean, data: ByteBuffer, position: Int) {
        val reachEnd =
            (reverse && position == 1) || (!reverse && position == segmentInfo.attachments)
        val listeners = if (reverse) reverseListeners else forwardListeners
        if (reverse) {
            reverseBuffers.add(data)
        } else {
            forwardBuffers.add(data)
        }
        // On reaching the end, each replay list gets the other list's pieces appended in reverse
        // order. A listener joining later on either side can then be replayed more pieces than
        // only its own side received.
        if (reachEnd) {
            val forwardSnapshot = forwardBuffers.reversed()
            forwardBuffers.addAll(reverseBuffers.reversed())
            reverseBuffers.addAll(forwardSnapshot)
        }
        for (l in listeners) {
            l.onData(data.duplicate(), reachEnd)
        }
        // Listeners that saw the last piece in their direction need nothing more, so they are
        // dropped.
        if (reachEnd) {
            listeners.clear()
        }
    }

    /**
     * time is the ms left to wait. The peers' combined speed, in bytes per ms, must cover the
     * bytes still missing in that time. For example, a 640000-byte segment with 400000 received
     * and 3000 ms requires 80 bytes per ms. It is false when time is not positive, no peer is
     * attached or no header has arrived.
     */
    fun isSpeedEnough(time: Long): Boolean {
        var speedEnough = false
        if (time > 0 && !isIdle && firstPieceTime != 0L) {
            if (time > 0) {
                var speed = 0
                for (peer in listOfNotNull(forwardPeer, reversePeer)) {
                    var peerSpeed = 0
                    if (peer.pieceRequestTime != 0L) {
                        val curDeltaTime = (System.currentTimeMillis() - peer.pieceRequestTime).toInt()
                        if (curDeltaTime != 0) peerSpeed = (peer.receivedBytes / curDeltaTime)
                    }
                    speed += peerSpeed
                }
                var loadedSize = 0
                for (p in listOfNotNull(forwardPeer, reversePeer)) {
                    loadedSize += p.receivedBytes
                }
                val requiredSpeed = (segmentInfo.size - loadedSize) / time
                Logger2.i("syn remainLoadTime $time speed $speed required $requiredSpeed")
                speedEnough = speed >= requiredSpeed
            }
        }
        return speedEnough
    }

    /**
     * Runs on timer threads, the executor or the caller's thread. It does nothing once destroyed,
     * completed or already on HTTP. It may wait a bounded extra time, choke the slowest peer and
     * then fetch the gap over HTTP, or give up.
     */
    fun handleTimeout(dataChannelPeerRetried: Boolean, retry: Boolean) {
        if (destroyed || httpStarted || completed) {
            return
        }
        val streamId = segmentInfo.streamId
        val sequence = segmentInfo.sequence
        val size = segmentInfo.size
        val attachments = segmentInfo.attachments
        // Without a size or a first header there is nothing to continue from, so this is reported
        // as an error.
        if (size == 0 || firstPieceTime == 0L) {
            Logger2.w("syn load timeout $sequence-$streamId url ${segment?.urlString}")
            listener.onSynthesizerError(segmentInfo, segment)
            return
        } else if (dataChannelPeerRetried && firstPieceTime > 0L && attachments > 0) {
            Logger2.w("syn ${segmentInfo.attachments - (reverseOffset - forwardOffset - 1)} of $attachments packets loaded")
            // The extra wait is loadTimeout capped at 3000 ms, e.g. 5000 becomes 3000. The new
            // timer passes false, so its expiry cannot grant another wait.
            var remainLoadTime = loadTimeout
            if (remainLoadTime > 3000) {
                remainLoadTime = 3000
            }
            if (isSpeedEnough(remainLoadTime)) {
                waitingForRemain = true
                Logger2.i("syn wait for remain $remainLoadTime")
                startTimer(remainLoadTime, false)
                return
            }
        }
        if (retry) {
            // pick the slowest of the active peers
            val slowestPeer = listOfNotNull(forwardPeer, reversePeer).let { p ->
                if (p.size <= 1) {
                    p.firstOrNull()
                } else {
                    // Keeps the peer with the lower bytes-per-ms speed, and on a tie keeps the
                    // earlier one, so the forward peer wins ties.
                    p.reduce { acc, dataChannelPeer ->
                        var accSpeed = 0
                        if (acc.pieceRequestTime != 0L) {
                            val curDeltaTime = (System.currentTimeMillis() - acc.pieceRequestTime).toInt()
                            if (curDeltaTime != 0) accSpeed = acc.receivedBytes / curDeltaTime
                        }
                        var currentSpeed = 0
                        if (dataChannelPeer.pieceRequestTime != 0L) {
                            val curDeltaTime = (System.currentTimeMillis() - dataChannelPeer.pieceRequestTime).toInt()
                            if (curDeltaTime != 0) currentSpeed = dataChannelPeer.receivedBytes / curDeltaTime
                        }
                        if (accSpeed > currentSpeed) dataChannelPeer else acc
                    }
                }
            }
            if (slowestPeer != null) {
                Logger2.w("timeout while downloading from ${slowestPeer.remotePeerId}, ${slowestPeer.pieceMsg.attachments - slowestPeer.remainingPackets} of ${slowestPeer.pieceMsg.attachments} packets loaded pieceMsg ${slowestPeer.pieceMsg.streamId}")
                slowestPeer.chokeIfSlow(false)
            }
        }

        // HTTP can only continue a partial segment when the server supports ranges and a URL is
        // known. Otherwise listeners are aborted and the segment fails.
        if (rangeSupported && segment?.urlString != null) {
            // Cancels the forward side before HTTP takes over from the front, while the reverse
            // peer may keep filling from the back.
            requestRemaining(true)
            // The flags are checked again under the lock shared with destroy, because timer and
            // executor threads can reach this point together.
            synchronized(this) {
                if (httpStarted) return
                if (completed) return
                httpStarted = true
                val streamId = segmentInfo.streamId
                val sequence = segmentInfo.sequence
                val size = segmentInfo.size
                val headers = segment?.headers
                var p0 = 0
                var p1 = 0
                if (headers != null) {
                    val range = headers["Range"]
                    if (range != null) {
                        // substring(6) drops the "bytes=" prefix. For example, "bytes=1000-640999"
                        // gives p0 1000 and p1 640999, and an open end leaves p1 at 0.
                        val p = range.substring(6).split("-".toRegex()).toTypedArray()
                        if (p[0] != "") p0 = p[0].toInt()
                        if (p.size == 2 && p[1] != "") p1 = p[1].toInt()
                    }
                }
                // IntRef lets HttpSegmentCallback share a mutable start index, which begins at the
                // last slot the forward peer filled.
                val start = Ref.IntRef()
                start.element = forwardOffset
                val reverse = reverseOffset
                var end = if (p1 > 0) p1 else size - 1
                val attachments = size / 64000
                val remainder = size % 64000
                // tail is the piece count derived from the size. For example, 150000 bytes gives 2
                // full pieces, a remainder of 22000 and a tail of 3.
                val tail = if (remainder > 0) attachments + 1 else attachments

                if (start.element >= 0) {
                    // Skips the bytes the forward peer already delivered; forwardOffset 0 moves
                    // the start by 64000.
                    p0 += (start.element + 1) * 64000
                }
                var range = "bytes=$p0-"
                // When the reverse peer holds slots, the end stops before them. For size 150000
                // and reverse 2, the end moves back by 22000 to 127999, the last byte of slot 1.
                if (reverse in 0..(tail - 1)) {
                    end -= (tail - reverse - 1) * 64000 + remainder
                    range += "$end"
                } else if (p1 != 0) {
                    range += "$end"
                }
                val (rangeHeaderValue, rangeHeaderTriple) = Pair(
                    range,
                    Pair(p0, end)
                )
                val dataSize = rangeHeaderTriple.second - rangeHeaderTriple.first + 1
                // A range that is empty or negative means nothing is left to fetch, and that is
                // reported as an error.
                if (dataSize <= 0) {
                    listener.onSynthesizerError(segmentInfo, segment)
                    return
                }
                // The computed range is written back into the segment's header map unless it asks
                // for the whole resource.
                if (rangeHeaderValue != "bytes=0-") {
                    (headers as MutableMap<String, String>)["Range"] = rangeHeaderValue
                }
                val startTime = System.currentTimeMillis()
                Logger2.i("listeners ${forwardListeners.size + reverseListeners.size} continue download $sequence-$streamId from ${segment?.urlString} range: ${rangeHeaderValue}")

                val pub_segId = segmentInfo.segId
                val pub_urlString = segment?.urlString!!
                val ogr = SegmentBase(streamId, pub_segId, sequence, pub_urlString)
                val httpEvent = HttpSegmentCallback(
                    this,
                    ogr,
                    streamId,
                    rangeHeaderValue,
                    start,
                    dataSize,
                    startTime,
                )
                // The call is kept in httpCall so that destroy or completion can cancel it. The
                // segment is fetched with the configured OkHttp client.
                this.httpCall =  SegmentDownloader.download(
                    ogr,
                    headers,
                    httpEvent,
                    config.okHttpClient,
                    false,
                    null,
                )
            }
            return
        } else {
            Logger2.w("syn rangeSupported $rangeSupported url ${this.segment?.urlString}")
            abortListeners()
            // Pieces held without any deadline ever being set lead to an abort. Every other case
            // is reported as an error.
            if ((forwardOffset >= 0 || reverseOffset < segmentInfo.attachments) && timeoutDeadline == 0L) {
                listener.onSynthesizerAbort(segmentInfo)
            } else {
                listener.onSynthesizerError(segmentInfo, segment)
            }
            return
        }
    }

    /**
     * Timer action for a full timeout. Its flag decides whether handleTimeout may grant one extra
     * wait, and it always asks for the slowest peer to be choked.
     */
    private class TimeoutTaskAction(
        private val synthesizer: Synthesizer,
        private val havaMoreTime:Boolean
    ) : ActionTimerTask.Action {
        override fun run() {
            synthesizer.handleTimeout(havaMoreTime, true)
        }
    }

    private companion object {
        /**
         * Used when startTimer cannot schedule; it runs the same timeout path at once.
         */
        fun retryLoad(synthesizer: Synthesizer, haveMoreTime: Boolean) {
            synthesizer.handleTimeout(haveMoreTime, true)
        }
    }

    // runs at half of the timeout and gives up early when no piece has arrived yet
    private class SetTimeoutAction(private val synthesizer: Synthesizer, private val installTime: Long) : ActionTimerTask.Action {
        override fun run() {
            if (!synthesizer.hasData && !synthesizer.destroyed) {
                synthesizer.handleTimeout(false, true)
            }
        }
    }
}
