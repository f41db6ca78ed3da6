/*
 * Receives upload, download and server-connection statistics in bytes and peer counts, plus peer
 * lists.
 */
package com.alravo.core.p2p

interface P2pStatisticsListener {
    fun onP2pUploaded(bytes: Int, peers: Int)
    fun onP2pDownloaded(bytes: Int, peers: Int)
    fun onHttpDownloaded(bytes: Int)
    fun onServerConnected(connected: Boolean)
    fun onPeers(peerList: List<String>)
}
