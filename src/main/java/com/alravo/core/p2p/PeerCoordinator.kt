package com.alravo.core.p2p

/** What the synthesizers of one scheduler share: the measured HTTP download speed (bytes/ms, smoothed). */
class PeerCoordinator {
    @JvmField
    @Volatile
    var speedAvg: Int = 0

    val httpDownloadSpeed: Int
        get() = speedAvg
}
