/*
 * Stand-in for the WebRTC data-channel binding the P2P engine uses (com.cdnbye.libdc, a native library not
 * served here). It keeps the binding's shape and makes no network: connections stay NEW, data channels never
 * open, so the engine's peers never connect and its loads go over HTTP.
 */
package com.cdnbye.libdc

enum class IceServerType { STUN, TURN }

enum class IceServerRelayType { TURNUDP, TURNTCP, TURNTLS }

enum class IceState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

enum class SignalingState { STABLE, HAVELOCALOFFER, HAVEREMOTEOFFER, HAVELOCALPRANSWER, HAVEREMOTEPRANSWER }

enum class GatheringState { NEW, INPROGRESS, COMPLETE }

data class IceServer(
    val hostname: String,
    val port: Short,
    val type: IceServerType,
    val relayType: IceServerRelayType,
    val username: String,
    val password: String,
)

class Configuration(val iceServers: List<IceServer>)

class LibDC {
    companion object {
        fun version(): String = "stand-in"

        /** "stun:host:port" (or "turn:...") as an ICE server. */
        fun rtcIceServer(url: String): IceServer {
            val parts = url.split(":")
            val type = if (parts[0].startsWith("turn")) IceServerType.TURN else IceServerType.STUN
            val port = parts.getOrNull(2)?.toShortOrNull() ?: 3478
            return IceServer(parts.getOrElse(1) { "" }, port, type, IceServerRelayType.TURNUDP, "", "")
        }

        fun rtcConfiguration(servers: List<IceServer>): Configuration = Configuration(servers)
    }
}

interface DcMessageCallback {
    fun onBinary(msg: ByteArray)
    fun onText(msg: String)
}

class PeerConnection private constructor(val configuration: Configuration) {
    private var state = IceState.NEW
    private var signaling = SignalingState.STABLE
    var remoteDescription: String? = null
        private set

    fun onLocalDescription(callback: (String) -> Unit) {}
    fun onLocalCandidate(callback: (String, String) -> Unit) {}
    fun onStateChange(callback: (IceState) -> Unit) {}
    fun onDataChannel(callback: (DataChannel?) -> Unit) {}

    fun setRemoteDescription(sdp: String) {
        remoteDescription = sdp
    }

    fun addRemoteCandidate(candidate: String, mid: String) {}
    fun signalingState(): SignalingState = signaling
    fun gatheringState(): GatheringState = GatheringState.NEW
    fun state(): IceState = state

    fun close() {
        state = IceState.CLOSED
    }

    companion object {
        fun create(configuration: Configuration): PeerConnection = PeerConnection(configuration)
    }
}

fun PeerConnection.createDataChannel(label: String): DataChannel = DataChannel(label)

class DataChannel(val label: String) {
    @get:JvmName("isOpenFlag")
    var isOpen: Boolean = false
        private set

    fun isOpen(): Boolean = isOpen

    fun setBufferedAmountLowThreshold(amount: Int) {}
    fun onMessage(callback: DcMessageCallback) {}
    fun onBufferedAmountLow(callback: () -> Unit) {}
    fun onOpen(callback: () -> Unit) {}
    fun onClosed(callback: () -> Unit) {}
    fun onError(callback: (String) -> Unit) {}
    fun bufferedAmount(): Long = 0L

    fun sendText(text: String) {
        check(isOpen) { "data channel $label is not open" }
    }

    fun sendBinary(data: ByteArray) {
        check(isOpen) { "data channel $label is not open" }
    }

    fun close() {
        isOpen = false
    }
}
