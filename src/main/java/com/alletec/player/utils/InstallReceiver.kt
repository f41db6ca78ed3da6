/*
 * Receives install session results: it shows the installer's confirmation screen when user action
 * is needed, logs any other non-success status with its message, and plays a notification tone on
 * success.
 */
package com.alletec.player.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.media.AudioManager
import android.media.ToneGenerator

class InstallReceiver : BroadcastReceiver()
{
    override fun onReceive(context: Context?, intent: Intent?)
    {
        println("APP_UPDATE crash exception :: $intent")

        if (intent != null)
        {
            // An intent with no status extra reads as pending user action, so it takes the
            // confirmation branch.
            val status = intent.getIntExtra(
                PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION
            )
            if (status != PackageInstaller.STATUS_PENDING_USER_ACTION) {
                if (status != PackageInstaller.STATUS_SUCCESS) {
                    println("APP_UPDATE crash exception :: received $status and ${intent.getStringExtra(
                        PackageInstaller.EXTRA_STATUS_MESSAGE
                    )}")
                } else {
                    val buttonAudio = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
                    buttonAudio.startTone(25)
                }
            } else {
                // The installer places the confirmation activity intent in EXTRA_INTENT, and it is
                // started in a new task because the receiver has none.
                val confirmationIntent: Intent? = intent.getParcelableExtra(Intent.EXTRA_INTENT)
                context?.startActivity(confirmationIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
