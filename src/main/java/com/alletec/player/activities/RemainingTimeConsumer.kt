/*
 * Rx consumer that, on each tick, writes an approximate remaining time, prefixed with "~ ", into
 * the channel detail hint label.
 */
package com.alletec.player.activities

import extensions.StringUtils
import extensions.formatDurationHm
import io.reactivex.rxjava3.functions.Consumer

class RemainingTimeConsumer(
    val endTimeMillis: Long,
    val activity: ChannelDetailActivity
) : Consumer<Long> {

    // Each tick stands for one more elapsed minute.
    private fun updateRemainingTime(it: Long) {
        // Ticks 0 and 1 give 60 and 120 seconds; tick 2 gives 180 s, so 180000 ms is taken from
        // endTimeMillis.
        val nowSecs = if (it == 0L) 60L else (it + 1) * 60
        val currentTimeMillis = nowSecs * 1000
        val remainingTimeMillis = endTimeMillis - currentTimeMillis
        val formattedTime = String.format("~ %s", remainingTimeMillis.formatDurationHm())

        ChannelDetailActivity.bindingOf(activity).hintLabel.text =
            (StringUtils.emptyIfNull(formattedTime))
    }

    override fun accept(it: Long) {
        updateRemainingTime(it)
    }
}
