/*
 * Timer task that calls handleTimeout(false, true) when the synthesizer still has no data or
 * shouldSwitchToHttp returns true.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger2

internal class FirstPieceTimeoutTask(
    private val synthesizer: Synthesizer
) : () -> Unit {

    override fun invoke() {
        if (!synthesizer.hasData || synthesizer.shouldSwitchToHttp()) {
            Logger2.warn("firstPieceTimerTask firstReceived ${synthesizer.hasData}")
            synthesizer.handleTimeout(false, true)
        }
    }
}
