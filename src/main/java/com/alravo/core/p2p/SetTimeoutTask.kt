/*
 * Timer task that, while the synthesizer has no data, either schedules one more first-piece check
 * or times out at once.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger2
import com.alravo.core.utils.ActionTimerTask
import com.alravo.core.utils.stackTraceString

internal class SetTimeoutTask(
    private val synthesizer: Synthesizer,
    private val now: Long
) : () -> Unit {

    override fun invoke() {
        if (synthesizer.hasData) return
        val firstPieceTime = synthesizer.firstPieceTime
        if (firstPieceTime > 0) {
            // Half the gap between firstPieceTime and now. For example, 3000 and 1000 give 1000,
            // after which FirstPieceTimeoutTask runs; with a null timer nothing is scheduled.
            val nextTimeout = (firstPieceTime - now) / 2
            Logger2.warn("firstPieceTimerTask nextTimeout $nextTimeout")
            if (nextTimeout > 0) {
                try {
                    synthesizer.timer?.schedule(
                        ActionTimerTask(FirstPieceTimeoutTask(synthesizer)),
                        nextTimeout
                    )
                } catch (e: Exception) {
                    Logger2.warn(e.stackTraceString)
                }
            } else {
                // A gap of zero or less, for example firstPieceTime 1000 and now 1200, times out
                // at once.
                synthesizer.handleTimeout(false, true)
            }
        } else {
            // A firstPieceTime of zero or less also times out immediately.
            Logger2.warn("firstPieceTimerTask wait first piece timeout")
            synthesizer.handleTimeout(false, true)
        }
    }
}
