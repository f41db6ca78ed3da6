package com.talnevex.sdk.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.talnevex.sdk.api.SdkApi
import com.talnevex.sdk.core.InitCallback
import com.talnevex.sdk.core.MassiveCore
import com.talnevex.sdk.core.State
import com.talnevex.sdk.model.UserId
import com.talnevex.sdk.system.SdkDataStore
import com.talnevex.sdk.system.SystemInfoProvider
import com.talnevex.sdk.telemetry.TelemetryManager
import com.talnevex.sdk.telemetry.makeTelemetryConfig
import com.talnevex.sdk.utils.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The SDK's service: hosts MassiveCore and answers the controller's messages (ClientMessage) with
 * ServiceMessage replies, arg1 0 for success.
 */
class MassiveRemoteService : Service() {

    /**
     * The service's own scope. It is cancelled in onDestroy, after the core has cleaned up.
     */
    private val coScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Lazy, so the messenger is only made on the first bind. The WeakReference keeps queued
     * messages from holding a destroyed service, and with the main looper every handler call runs
     * on the main thread.
     */
    private val messenger by lazy { Messenger(MessageHandler(WeakReference(this), Looper.getMainLooper())) }
    private lateinit var sysInfoProvider: SystemInfoProvider
    private lateinit var api: SdkApi
    private var core: MassiveCore? = null
    private var client: Messenger? = null

    override fun onCreate() {
        super.onCreate()
        // The data store must be initialised before SystemInfoProvider and the core read from it.
        SdkDataStore.init(applicationContext)
        sysInfoProvider = SystemInfoProvider(applicationContext, SdkDataStore)
        api = SdkApi.fromManifest(applicationContext)
        core = newCore()
    }

    private fun newCore(): MassiveCore {
        val telemetry = TelemetryManager(makeTelemetryConfig(sysInfoProvider.anonId), api, coScope)
        // The reset lambda lets the core ask the service to replace it with a new core.
        return MassiveCore(SdkDataStore, sysInfoProvider, telemetry, api, api, { resetCore() }, coScope)
    }

    /**
     * A full reset asked by the remote config: a new core, started again with the stored token
     * when the old one was started.
     */
    private fun resetCore() {
        // This is read before cleanup, because the old core's started state decides whether the
        // new one is started.
        val wasStarted = core?.isStarted() == true
        core?.cleanup()
        val fresh = newCore()
        core = fresh
        val token = SdkDataStore.apiToken
        // A restart needs a stored token. Without one, the new core stays uninitialised.
        if (wasStarted && token.isNotEmpty()) {
            fresh.initAsync(token, null, object : InitCallback {
                override fun onSuccess() { fresh.start() }
                override fun onFailure(message: String) { Logger.w(TAG, "Reset init failed: $message") }
            })
        }
    }

    override fun onBind(intent: Intent): IBinder = messenger.binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The service goes to the foreground only for the START command with FG_DATA. Any other
        // start leaves it in the background.
        if (intent?.getStringExtra("COMMAND") == "START") {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("FG_DATA") as? ForegroundServiceData)?.let { startInForeground(it) }
        }
        // START_STICKY lets the system recreate the service after killing it, with a null intent,
        // so that path never enters the foreground.
        return START_STICKY
    }

    private fun startInForeground(data: ForegroundServiceData) {
        // The settings are stored before the notification is posted.
        SdkDataStore.storeNotificationSettings(data)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. With low importance the notification makes
        // no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, data.notificationTitle, NotificationManager.IMPORTANCE_LOW))
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(data.notificationTitle)
            .setContentText(data.notificationText)
            .setSmallIcon(data.iconDrawable)
            .build()
        // Passing 0 as the type means no foreground service type is given.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, 0)
    }

    /**
     * The core is cleaned up before the scope its jobs run on is cancelled.
     */
    override fun onDestroy() {
        core?.cleanup()
        coScope.cancel()
        super.onDestroy()
    }

    private fun reply(to: Messenger?, what: ServiceMessage, ok: Boolean, data: Bundle = Bundle()) {
        try {
            // arg1 carries success or error and arg2 is always 0. The payload travels in data.
            // With a null receiver nothing is sent.
            to?.send(Message.obtain(null, what.code(), if (ok) ServiceMessage.MSG_RESULT_SUCCESS else ServiceMessage.MSG_RESULT_ERROR, 0).also { it.data = data })
        } catch (e: Exception) {
            // A failed send, such as to a client that has died, is logged and not rethrown, so one
            // lost client does not break message handling.
            Logger.d(TAG, "Failed to reply ${what.name}", e)
        }
    }

    private fun text(value: String) = Bundle().apply { putString("RESULT", value) }

    internal fun registerClient(replyTo: Messenger?) {
        // The last registered messenger becomes the fallback for messages that carry no replyTo.
        client = replyTo
        reply(replyTo, ServiceMessage.REGISTER_RESULT, replyTo != null)
    }

    internal fun handleStart(msg: Message) {
        val replyTo = msg.replyTo ?: client
        // Until onCreate has made a core, every request is answered with failure "Not created".
        val core = core ?: return reply(replyTo, ServiceMessage.START_RESULT, false, text("Not created"))
        val token = msg.data.getString("TOKEN").orEmpty()
        val userId = msg.data.getString("USERID")
        // Only NotInitialized leads to init. A start while Initializing is refused, not queued.
        // Any other state starts straight away, and start's Boolean becomes the result.
        when (core.state) {
            State.NotInitialized -> core.initAsync(token, userId?.let { UserId(it) }, object : InitCallback {
                override fun onSuccess() {
                    reply(replyTo, ServiceMessage.START_RESULT, core.start())
                }

                override fun onFailure(message: String) {
                    reply(replyTo, ServiceMessage.START_RESULT, false, text(message))
                }
            })
            State.Initializing -> reply(replyTo, ServiceMessage.START_RESULT, false, text("Initializing"))
            else -> reply(replyTo, ServiceMessage.START_RESULT, core.start())
        }
    }

    internal fun handleStop(msg: Message) {
        // No reply is sent for stop.
        core?.stop()
    }

    internal fun handleState(msg: Message) {
        val state = core?.state
        // The state is null only when there is no core; the reply then fails with "Not created".
        // Otherwise the reply carries the state's name.
        reply(msg.replyTo ?: client, ServiceMessage.STATE_RESULT, state != null, text(state?.name ?: "Not created"))
    }

    internal fun handleUsage(msg: Message) {
        val replyTo = msg.replyTo ?: client
        val core = core ?: return reply(replyTo, ServiceMessage.USAGE_RESULT, false, text("Not created"))
        core.getUsage { result ->
            result.onSuccess { usage ->
                val list = ArrayList<Bundle>()
                // The periods are flattened into one list. For example, [{t1: 10, t2: 20}, {t3:
                // 5}] gives three bundles.
                usage.entries.forEach { entry ->
                    entry.forEach { (timestamp, bytes) ->
                        list.add(Bundle().apply { putString("timestamp", timestamp); putLong("usage", bytes) })
                    }
                }
                reply(replyTo, ServiceMessage.USAGE_RESULT, true, Bundle().apply { putParcelableArrayList("RESULT", list) })
            }.onFailure { reply(replyTo, ServiceMessage.USAGE_RESULT, false, text(it.message ?: "")) }
        }
    }

    internal fun handleTotalUsage(msg: Message) {
        val replyTo = msg.replyTo ?: client
        val core = core ?: return reply(replyTo, ServiceMessage.TOTAL_USAGE_RESULT, false, text("Not created"))
        core.getTotalUsage { result ->
            result.onSuccess { reply(replyTo, ServiceMessage.TOTAL_USAGE_RESULT, true, Bundle().apply { putLong("RESULT", it) }) }
                .onFailure { reply(replyTo, ServiceMessage.TOTAL_USAGE_RESULT, false, text(it.message ?: "")) }
        }
    }

    private companion object {
        const val TAG = "MassiveRemoteService"
        const val CHANNEL_ID = "massive_service"
        /**
         * A fixed id, so each foreground start replaces the same notification instead of adding
         * another.
         */
        const val NOTIFICATION_ID = 7301
    }
}
