/*
 * Scheduled peer check that clears the tracker's pending flag, may request more peers, then resets
 * the failure count.
 */
package com.alravo.core.tracking

import com.alravo.core.logger.Logger2
import java.io.PrintWriter
import java.io.StringWriter

internal class GetPeersTask(private val tracker: Tracker, private val peersNum: Int) : () -> Unit {
    override fun invoke() {
        if (tracker.isClosed) return
        tracker.peersPending = false
        Logger2.debug("-------get peers--------")
        // Requests outright when fewer than 3 peers are known, or when below minPeers with at most
        // 3 failures and no forced request; e.g. peersNum 5, minPeers 8, peerFailures 2 requests.
        if (peersNum < 3 || (peersNum < tracker.minPeers && tracker.peerFailures <= 3 && !tracker.forceRequest)) {
            try {
                Tracker.doPeersReq(tracker)
            } catch (e: Exception) {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                e.printStackTrace(pw)
                Logger2.error("doPeersReq$sw")
            }
        } else if (!tracker.handlePeersCount(peersNum)) {
            try {
                Tracker.doPeersReq(tracker)
            } catch (e: Exception) {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                e.printStackTrace(pw)
                Logger2.error("doPeersReq$sw")
            }
        }
        // Reached on every path past the closed check, including after a logged request failure.
        tracker.peerFailures = 0
    }
}
