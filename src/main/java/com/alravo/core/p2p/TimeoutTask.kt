/*
 * Timer task that passes its shouldWaitForRemain flag to handleTimeout, with true as the second
 * argument.
 */
package com.alravo.core.p2p

internal class TimeoutTask(
    private val synthesizer: Synthesizer,
    private val shouldWaitForRemain: Boolean
) : () -> Unit {

    override fun invoke() {
        synthesizer.handleTimeout(shouldWaitForRemain, true)
    }
}
