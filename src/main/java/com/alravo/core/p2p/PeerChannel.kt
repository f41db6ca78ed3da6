/*
 * Wraps one WebRTC peer connection and its data channel, built through libdc, and reports its life
 * to a DataChannelPeer listener. The constructor turns the given ICE server entries into a libdc
 * configuration and, for an initiator, queues connection setup on the single-thread executor.
 * createConnection builds the connection and wires state and candidate callbacks through
 * setupConnection. The initiator then creates the data channel, while the answerer applies the
 * remote offer and waits for one. Local descriptions and candidates become JSON signals that go to
 * the listener, or into signalQueue while no listener is set; the volatile closing and destroyed
 * flags gate what the callbacks report.
 */
package com.alravo.core.p2p

import com.cdnbye.libdc.Configuration
import com.cdnbye.libdc.DataChannel
import com.cdnbye.libdc.IceServer
import com.cdnbye.libdc.IceServerRelayType
import com.cdnbye.libdc.IceServerType
import com.cdnbye.libdc.IceState
import com.cdnbye.libdc.LibDC
import com.cdnbye.libdc.PeerConnection
import com.cdnbye.libdc.createDataChannel
import com.google.gson.JsonObject
import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger2
import com.alravo.core.utils.JsonUtil
import com.alravo.core.utils.JsonUtils
import com.alravo.core.utils.stackTraceString
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

internal class PeerChannel(
    @JvmField val label: String,
    initiator: Boolean,
    @JvmField var listener: DataChannelPeer?,
    iceServers: ArrayList<IceServer2>
) {

    /**
     * Single thread, so queued work such as connection setup runs one task at a time in the order
     * it was submitted.
     */
    @JvmField val executor = Executors.newSingleThreadExecutor()
    @Volatile
    @JvmField var peerConnection: PeerConnection? = null
    @JvmField val signalQueue = ConcurrentLinkedQueue<JsonObject>()
    private val configuration: Configuration
    @Volatile
    @JvmField var dataChannel: DataChannel? = null
    @Volatile
    @JvmField var opened: Boolean = false
    @Volatile
    @JvmField var destroyed: Boolean = false
    @Volatile
    @JvmField var closing: Boolean = false
    private val callbacks = CopyOnWriteArrayList<() -> Unit>()
    /**
     * One-shot: the buffered-amount-low handler clears it before calling it with true.
     */
    var bufferedAmountLowCallback: ((Boolean) -> Unit)? = null

    /** Signals made before a listener was set (the pool's channels), handed over when one is. */
    private val pendingSignals get() = signalQueue
    /** Remote candidates that came before the answer, added once it is set. */
    @JvmField val pendingCandidates = ConcurrentLinkedQueue<IceCandidate?>()
    /** Set while the channel is being closed on purpose: send errors are then not reported. */
    @JvmField @Volatile var silent: Boolean = false
    @JvmField val peerId: String = label
    /** Whether the data channel is open (the name the channel's own code uses). */
    var connected: Boolean
        get() = opened
        set(value) {
            opened = value
        }
    /** Set once the remote offer / answer was taken, so a repeated one is ignored. */
    @JvmField @Volatile var offerReceived: Boolean = false
    @JvmField @Volatile var answerReceived: Boolean = false

    fun runOnChannel(block: () -> Unit) = runOnExecutor(block)

    fun createPeerConnection(initiator: Boolean, offer: String?): PeerConnection? = createConnection(initiator, offer)

    init {
        // An entry with a url becomes a libdc server from that URL. One with only a hostname must
        // also have port, username and password, or the !! checks throw and construction fails.
        // Entries with neither are skipped.
        val servers = ArrayList<IceServer>()
        for (s in iceServers) {
            if (s.url != null) {
                servers.add(LibDC.rtcIceServer(s.url!!))
            } else if (s.hostname != null) {
                servers.add(IceServer(
                    hostname = s.hostname,
                    port = s.port!!,
                    type = IceServerType.STUN,
                    relayType = IceServerRelayType.TURNUDP,
                    username = s.username!!,
                    password = s.password!!
                ))
            }
        }
        configuration = LibDC.rtcConfiguration(servers)

        // Only the initiator starts at once, and the connection is made later on the executor, so
        // peerConnection stays null until PeerChannelInitializer has run.
        if (initiator) {
            runOnExecutor(PeerChannelInitializer(this))
        }
    }

    /**
     * Work is dropped without notice once destroyed is set or the executor is shut down; an
     * exception from execute is logged, not thrown.
     */
    fun runOnExecutor(block: () -> Unit) {
        if (!destroyed && !executor.isShutdown) {
            try {
                executor.execute(block)
            } catch (e: Exception) {
                Logger2.error(e.stackTraceString)
            }
        }
    }

    /**
     * Returns null if libdc cannot create the connection, the offer cannot be applied, or the
     * initiator's data channel cannot be made. The result is not stored in the peerConnection
     * field here.
     */
    fun createConnection(initiator: Boolean, offer: String?): PeerConnection? {
        var peerConnection: PeerConnection? = null
        try {
            peerConnection = PeerConnection.create(configuration)
        } catch (e: RuntimeException) {
            val errors = StringWriter()
            e.printStackTrace(PrintWriter(errors))
            Logger2.error(errors.toString())
        }
        if (peerConnection == null) {
            Logger2.error("$label peerConnection == null")
            return null
        }
        peerConnection.onLocalDescription { sdp ->
            val type = if (initiator) "offer" else "answer"
            if (!destroyed) {
                val map = mutableMapOf<String, Any>()
                map["type"] = type
                map["sdp"] = sdp
                // The map goes to a JSON string and back into a JsonObject; if serialising yields
                // null, an empty JsonObject is signalled instead.
                val obj: JsonObject = JsonUtils.toJson(map)?.let { json ->
                    JsonUtil.fromJson(json, JsonObject::class.java)
                } ?: JsonObject()
                // Read once into a local so the null check and the call see the same listener.
                val listener: DataChannelPeer? = listener
                if (listener !== null) {
                    listener.onSignal(obj)
                } else {
                    pendingSignals.add(obj)
                }
            }
        }

        setupConnection(peerConnection)

        // With initiator false and a null offer, no description is applied and no data channel
        // handler is set.
        if (!initiator && offer !== null) {
            try {
                peerConnection.setRemoteDescription(offer)
            } catch (e: Exception) {
                Logger2.error(e.stackTraceString)
                Logger2.error(offer)
                return null
            }

            // The answerer gets its data channel from the remote side; a null channel is ignored.
            peerConnection.onDataChannel { dataChannel ->
                if (dataChannel === null) {
                    return@onDataChannel
                }
                this.dataChannel = dataChannel
                setupDataChannel(dataChannel)
            }
        } else if (initiator) {
            var dataChannel: DataChannel? = null
            try {
                dataChannel = peerConnection.createDataChannel(label)
            } catch (e: Exception) {
                Logger2.error(e.stackTraceString)
                Logger2.error(offer)
            }
            if (dataChannel == null) {
                Logger2.error("$label datachannel == null")
                return null
            }
            this.dataChannel = dataChannel

            setupDataChannel(dataChannel)
        }
        return peerConnection
    }


    fun setupDataChannel(dataChannel: DataChannel) {
        // 65536 bytes is both the libdc threshold and the bound checked again below. For example,
        // 70000 bytes buffered keeps the callback waiting, while 65536 fires it.
        dataChannel.setBufferedAmountLowThreshold(65536)
        dataChannel.onMessage(DcMessageListener(this))
        dataChannel.onBufferedAmountLow {
            if (bufferedAmountLowCallback != null) {
                val channel = this.dataChannel
                if (channel == null || channel.bufferedAmount() <= 65536) {
                    val cb = bufferedAmountLowCallback
                    bufferedAmountLowCallback = null
                    cb?.invoke(true)
                }
            }
        }
        dataChannel.onOpen {
            connected = true
            // Signals still queued for a listener are discarded once the channel opens.
            pendingSignals.clear()
            val listener: DataChannelPeer? = listener
            listener?.peerChannelDidOpen()
        }
        dataChannel.onClosed {
            Logger2.info("DataChannel closed $label")
            // While closing is set, the close is not reported and connected is left as it was.
            if (closing) return@onClosed
            connected = false
            val listener: DataChannelPeer? = listener
            listener?.peerChannelDidClose()
        }
        dataChannel.onError { msg ->
            Logger2.error("datachannel error $label $msg")
        }
    }

    fun setupConnection(peerConnection: PeerConnection) {
        peerConnection.onStateChange { state ->
            if (destroyed) return@onStateChange
            when (state) {
                IceState.CLOSED -> {
                    if (LogConfig.isDebug()) {
                        Logger2.debug("$label CLOSED")
                    }
                    if (closing) return@onStateChange
                    connected = false
                    val listener: DataChannelPeer? = listener
                    listener?.peerChannelDidClose()
                }

                // Unlike CLOSED, a failure clears connected even while closing; only the report to
                // the listener is skipped.
                IceState.FAILED -> {
                    connected = false
                    if (closing) return@onStateChange
                    val listener: DataChannelPeer? = listener
                    listener?.peerChannelDidFail()
                }
                // A disconnect is reported whether or not closing is set.
                IceState.DISCONNECTED -> {
                    connected = false
                    val listener: DataChannelPeer? = listener
                    listener?.peerChannelDidDisconnect()
                }
                IceState.CONNECTED -> connected = true
                else -> {}
            }
        }

        peerConnection.onLocalCandidate { candidate, mid ->
            if (destroyed) return@onLocalCandidate
            // Once connected, further local candidates are not signalled.
            if (connected) {
                if (LogConfig.isDebug()) {
                    Logger2.debug("$label already connected")
                }
                return@onLocalCandidate
            }
            val map = mutableMapOf<String, Any?>()
            // The line index is always sent as 0, and the mid is whatever libdc passes.
            map["sdpMLineIndex"] = 0
            map["sdpMid"] = mid
            map["candidate"] = candidate
            val wrapper = mutableMapOf<String, Any>()
            wrapper["candidate"] = map
            wrapper["type"] = "candidate"
            val obj: JsonObject = JsonUtils.toJson(wrapper)?.let { JsonUtil.fromJson(it, JsonObject::class.java) }
                ?: JsonObject()
            val listener: DataChannelPeer? = listener
            if (listener !== null) {
                listener.onSignal(obj)
            } else {
                pendingSignals.add(obj)
            }
        }
    }
}
