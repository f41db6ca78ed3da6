/*
 * Relaunches the app at its splash screen when the device finishes booting, but only if the
 * auto-start setting is stored as true; the setting defaults to false.
 */
package com.alletec.player.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.player.PreferenceStore
import com.alletec.player.activities.SplashActivity
import prefs.PrefKeys

class AutomaticStartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (PreferenceStore.getBoolean(PrefKeys.KEY_SETTINGS_AUTO_START_ON_BOOTUP, false))
        {
            if (intent?.action == Intent.ACTION_BOOT_COMPLETED)
            {
                val i = Intent(context?.applicationContext, SplashActivity::class.java)
                // A receiver has no task of its own, so the activity needs a new task to start
                // from here.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(i)
            }
        }
    }
}
