/*
 * Starts the SDK service in foreground or plain mode and checks whether it is running.
 */
package com.pelberix.sdk.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pelberix.sdk.MassiveService
import com.pelberix.sdk.utils.Logger

class ServiceHelper {
    companion object {
        private const val TAG = "Service"

        /**
         * True when any running service's class name matches MassiveService.
         */
        fun isServiceRunning(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningServices = am.getRunningServices(Integer.MAX_VALUE)
            return runningServices.count { it.service.className == MassiveService::class.java.name } > 0
        }

    }

    /**
     * Set by the second constructor; false by default.
     */
    var isForeground: Boolean = false

    constructor() {}

    constructor(isForeground: Boolean) {
        this.isForeground = isForeground
    }

    /**
     * Uses a foreground start only on API 26 and later with isForeground set; any thrown exception
     * is logged and yields false.
     */
    fun startService(context: Context, intent: Intent): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isForeground) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            return true
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to start service", e)
            return false
        }
    }
}
