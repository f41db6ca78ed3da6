/*
 * Hides the channel detail controls container after the delay; cancelling the coroutine first
 * keeps it visible.
 */
package com.alletec.player.activities

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideBrightnessGestureCoroutine(activity: ChannelDetailActivity, delayTimeMillis: Long) {

    delay(delayTimeMillis)
    ChannelDetailActivity.bindingOf(activity).controlsContainer.visibility = View.GONE

}
