/*
 * Waits delayTimeMillis, then hides the volume layout; cancellation during the wait skips hiding.
 */
package com.alletec.player.activities

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideVolumeLayout(activity: PlayerActivity, delayTimeMillis: Long) {
    delay(delayTimeMillis)
    activity.binding.layoutVolume.visibility = View.GONE
}
