/*
 * Bit flags for a network's transports, its DNS addresses, and whether it is the active network.
 */
package com.pelnodex.manager

class NetworkInfo(
    val type: Int,
    dns: ArrayList<String>,
    val active: Boolean,
) {
    companion object {
        const val TYPE_CELLULAR = 0x1
        const val TYPE_WIFI = 0x2
        const val TYPE_VPN = 0x4
    }
}
