/*
 * Hides the channel detail footer layout after the delay; cancelling the coroutine first keeps it
 * visible.
 */
package com.alletec.player.activities

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideVolumeGestureCoroutine(activity: ChannelDetailActivity, delayTimeMillis: Long) {

    delay(delayTimeMillis)
    ChannelDetailActivity.bindingOf(activity).footerLayout.visibility = View.GONE

}
