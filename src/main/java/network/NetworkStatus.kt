package network

/** Whether the device can reach the network (NetworkMonitor's statusFlow). */
sealed class NetworkStatus {
    object Online : NetworkStatus()
    object Offline : NetworkStatus()

    /**
     * Any status that is not Online reads "offline".
     */
    fun description(): String = if (this is Online) "online" else "offline"
}
