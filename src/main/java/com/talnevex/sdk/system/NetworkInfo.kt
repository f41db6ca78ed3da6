package com.talnevex.sdk.system

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The active network's transport and whether it reaches the internet.
 */
internal class NetworkInfo(private val manager: ConnectivityManager) {

    /**
     * Null when there is no active network or the manager reports no capabilities for it.
     */
    private fun capabilities(): NetworkCapabilities? =
        manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }

    fun getNetworkType(): NetworkType {
        // With no capabilities to inspect, the transport is reported as UNKNOWN.
        val caps = capabilities() ?: return NetworkType.UNKNOWN
        // A network that reports several transports is classed by the first match: Wi-Fi before
        // cellular before Ethernet.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.UNKNOWN
        }
    }

    /**
     * The deprecated activeNetworkInfo is read only when no capabilities are available; a null
     * there counts as not connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: (manager.activeNetworkInfo?.isConnected == true)
}
