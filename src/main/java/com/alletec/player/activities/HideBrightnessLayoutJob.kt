/*
 * Waits delayTimeMillis, then hides the brightness layout; cancellation during the wait skips
 * hiding.
 */
package com.alletec.player.activities

import android.view.View
import kotlinx.coroutines.delay

suspend fun hideBrightnessLayout(activity: PlayerActivity, delayTimeMillis: Long) {
    delay(delayTimeMillis)
    activity.binding.layoutBrightness.visibility = View.GONE
}
