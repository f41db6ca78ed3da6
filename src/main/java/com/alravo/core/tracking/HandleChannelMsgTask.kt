/*
 * Periodic stats task that reports stats, or stops p2p when media is active but none has loaded
 * for over 300000 ms.
 */
package com.alravo.core.tracking

import com.alravo.core.logger.LogConfig
import com.alravo.core.logger.Logger2

internal class HandleChannelMsgTask(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        if (tracker.isClosed) return
        if (LogConfig.isEnabled) Logger2.info("---stats report----")
        // Inactive media always takes the reporting branch, however old lastMediaTime is.
        if (!(tracker.mediaActive && System.currentTimeMillis() - tracker.mediaStats.lastMediaTime > 300000L)) {
            tracker.reportStats(false)
        } else {
            Logger2.error("no media load for 300000 ms detected, stop p2p")
            tracker.stopP2p()
        }
    }
}
