/*
 * Rx consumer that turns each Long tick into a remaining-time estimate, subtracting whole minutes
 * from startTime, and writes it, prefixed with "~", into the LiveTVActivity label.
 */
package com.alletec.player.activities

import app.extensions.emptyIfNull
import app.extensions.formatDurationHm
import io.reactivex.rxjava3.functions.Consumer

class CountdownConsumer(private val startTime: Long, private val activity: LiveTVActivity) : Consumer<Long> {

    fun updateCountdown(it: Long) {
        // Ticks 0 and 1 both subtract a minute count of at least one; tick n subtracts n+1
        // minutes, e.g. startTime 600000 at tick 2 gives 600000 - 180000 = 420000.
        val timeLeftMillis = startTime - if (it == 0L) 60_000L else ((it + 1) * 60_000L)
        val countdown = String.format("~ %s", formatDurationHm(timeLeftMillis))
        getBinding(activity).labelText.text = countdown.emptyIfNull()
    }

    override fun accept(it: Long) {
        updateCountdown(it)
    }
}
