/*
 * Runs an Android service around a native library. The first bind or "start" intent that carries a
 * partner ID creates the native instance and starts a native network thread. Clients reach the
 * service through a Messenger: Binding.getId tags each request with a transaction ID,
 * ServiceHandler replies with the native ID under the same arg1, and BindingHandler passes the
 * reply Bundle to the waiting coroutine. The companion's start and stop helpers send "start" and
 * "stop" intents. These can promote the service to the foreground, and they call native start()
 * and stop() at most once in a row.
 */
package com.pelnodex.manager

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.PowerManager
import android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.annotation.RequiresApi
import kotlin.concurrent.thread

class Service : android.app.Service() {

    /**
     * Runs for each Service instance, so the native library is loaded before any external method
     * below is called.
     */
    init {
        System.loadLibrary("service")
    }

    private class ServiceHandler(private val serviceRef: WeakReference<Service>) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only what == 1 gets an answer. The reply copies arg1 and arg2 so the caller can
            // match it to its transaction, and its id is empty if the service has already been
            // collected. The sender must set replyTo, as Binding.getId does.
            if (msg.what == 1) {
                val id = serviceRef.get()?.getId() ?: ""
                val message = Message.obtain(null, 1, msg.arg1, msg.arg2)
                val bundle = Bundle()
                bundle.putString("id", id)
                message.data = bundle
                msg.replyTo.send(message)
            }
        }
    }

    private external fun create(path: String, sdkVersion: Int, partner: String)

    // Not named destroy: android.content.Context has its own destroy() (API 35), which it would override.
    private external fun destroyNative()

    private external fun getId(): String

    // Lists the internet-capable networks as a JSON array.
    @Suppress("DEPRECATION")
    private fun networks(): String {
        val manager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        val networks = arrayListOf<NetworkInfo>()
        manager?.allNetworks?.forEach { network ->
            val capabilities = manager.getNetworkCapabilities(network)
            val properties = manager.getLinkProperties(network)
            // Networks whose capabilities are null, or that lack the internet capability, are
            // skipped.
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                // Transports are ORed into one bitmask; for example, a VPN over Wi-Fi gives 0x2 or
                // 0x4 = 6.
                var type = 0
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) type = type or NetworkInfo.TYPE_CELLULAR
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) type = type or NetworkInfo.TYPE_WIFI
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) type = type or NetworkInfo.TYPE_VPN
                val dns = arrayListOf<String>()
                properties?.dnsServers?.forEach { server -> server.hostAddress?.let { dns.add(it) } }
                // active is true only for the network equal to the system's current default
                // network.
                networks.add(NetworkInfo(type, dns, network.equals(manager.activeNetwork)))
            }
        }
        // The JSON holds only type and active, e.g. [{"type":6,"active":true}]. With no manager or
        // no matching network, the result is [].
        return "[${networks.joinToString(",") { network -> "{\"type\":${network.type},\"active\":${network.active}}" }}]"
    }

    private external fun networksThread()

    private external fun start()

    private external fun stop()

    companion object {

        init {
            // Evaluated only for its null check.
            Service::class.simpleName!!
        }

        // Client-side proxy over the service's Messenger. Each request waits on its own rendezvous
        // channel, keyed by transaction ID, until BindingHandler delivers the matching reply.
        class Binding internal constructor(service: IBinder?) {

            internal class BindingHandler(
                private val bindingRef: WeakReference<Binding>,
            ) : Handler(Looper.getMainLooper()) {
                /**
                 * Runs on the main looper. It sends the reply Bundle to the channel registered
                 * under arg1 and then removes that entry, so each transaction is answered once and
                 * replies with unknown IDs are ignored.
                 */
                override fun handleMessage(msg: Message) = runBlocking {
                    val binding = bindingRef.get()
                    if (binding != null) {
                        binding.transactions[msg.arg1]?.send(msg.data)
                        binding.transactions.remove(msg.arg1)
                    }
                }
            }

            private val remote: Messenger = Messenger(service)

            private val replyMessenger: Messenger = Messenger(BindingHandler(WeakReference(this)))

            private val transactions = mutableMapOf<Int, Channel<Bundle>>()

            /**
             * Starts at 1 and increases with each request, so concurrent getId calls get distinct
             * arg1 values.
             */
            private val nextTransactionId = AtomicInteger(1)

            /**
             * Closing the channels makes any coroutine still waiting in getId fail with
             * ClosedReceiveChannelException instead of waiting forever.
             */
            internal fun close() {
                transactions.values.forEach { it.close() }
                transactions.clear()
            }

            /**
             * Runs on the main dispatcher, the same thread BindingHandler uses. Even though the
             * message is sent first, the channel is registered before the reply can be handled.
             */
            suspend fun getId(): String = withContext(Dispatchers.Main) {
                val transactionId = nextTransactionId.andIncrement
                val message = Message.obtain(null, 1, transactionId, 0)
                message.replyTo = replyMessenger
                remote.send(message)
                val channel = Channel<Bundle>(Channel.RENDEZVOUS)
                transactions[transactionId] = channel
                return@withContext channel.receive().getString("id", "")
            }
        }

        // Adapts ServiceConnection so subclasses get a Binding. The raw callbacks are final, which
        // ties the Binding's lifetime to connect and disconnect.
        abstract class Connection : ServiceConnection {

            private var binding: Binding? = null

            abstract fun onServiceConnected(binding: Binding)

            final override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                val binding = Binding(binder)
                // The subclass receives the Binding before it is stored in this field.
                onServiceConnected(binding)
                this.binding = binding
            }

            abstract fun onServiceDisconnected()

            final override fun onServiceDisconnected(name: ComponentName?) {
                // The subclass callback runs first; then pending transactions are closed and the
                // Binding is dropped.
                this.onServiceDisconnected()
                binding?.close()
                binding = null
            }
        }

        // BIND_AUTO_CREATE creates the service if needed, and partner_id reaches onBind, where it
        // can trigger creation of the native instance.
        fun bind(context: Context, connection: Connection, partnerID: String) {
            val intent = Intent(context, Service::class.java)
            intent.putExtra("partner_id", partnerID)
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }

        fun unbind(context: Context, connection: Connection) {
            context.unbindService(connection)
        }

        fun startBackground(context: Context, partnerID: String) {
            val intent = Intent(context, Service::class.java)
            intent.putExtra("partner_id", partnerID)
            intent.action = "start"
            context.startService(intent)
        }

        // onStartCommand goes to the foreground only when notificationId is non-zero and the
        // Notification arrives intact.
        fun startForeground(context: Context, notificationId: Int, notification: Notification, partnerID: String) {
            val intent = Intent(context, Service::class.java)
            intent.putExtra("notification_id", notificationId)
            intent.putExtra("notification", notification)
            intent.putExtra("partner_id", partnerID)
            intent.action = "start"
            ContextCompat.startForegroundService(context, intent)
        }

        // Delivered through startService, so a service that is not running is created just to
        // handle "stop".
        fun stop(context: Context) {
            val intent = Intent(context, Service::class.java)
            intent.action = "stop"
            context.startService(intent)
        }

        @RequiresApi(23)
        fun askIgnoreBatteryOptimizations(context: Context) {
            val intent = Intent()
            intent.action = ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            context.startActivity(intent)
        }

        // Returns false when PowerManager can't be obtained.
        @RequiresApi(23)
        fun isIgnoringBatteryOptimizations(context: Context): Boolean =
            ContextCompat.getSystemService(context, PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) ?: false
    }

    /**
     * Set once create() has run. It keeps the native instance and network thread from being
     * created twice, and it decides whether onDestroy calls destroyNative.
     */
    private var created = false

    /**
     * True between native start() and stop(), so repeated "start" or "stop" intents call each
     * native method at most once in a row.
     */
    private var started = false

    override fun onBind(intent: Intent): IBinder? {
        // A bind intent without partner_id keeps any ID saved from an earlier intent. If no ID was
        // ever received, nothing native is created, but the binder is still returned.
        intent.getStringExtra("partner_id")?.let { partnerId = it }
        partnerId?.let {
            if (!created) {
                create(filesDir.absolutePath, Build.VERSION.SDK_INT, it)
                created = true
                thread { networksThread() }
            }
        }
        return messenger.binder
    }

    private var partnerId: String? = null

    private val messenger = Messenger(ServiceHandler(WeakReference(this)))

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (created) {
            destroyNative()
            created = false
        }
    }

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action falls through to START_NOT_STICKY without touching
        // native state.
        when (intent?.action) {
            "start" -> {
                intent.getStringExtra("partner_id")?.let { partnerId = it }
                // Same lazy creation as in onBind; whichever path first sees a partner ID creates
                // the native instance.
                partnerId?.let {
                    if (!created) {
                        create(filesDir.absolutePath, Build.VERSION.SDK_INT, it)
                        created = true
                        thread { networksThread() }
                    }
                }
                // 0 is the default when the extra is absent, so a plain startBackground intent
                // never goes to the foreground.
                val notificationId = intent.getIntExtra("notification_id", 0)
                // The typed getParcelableExtra overload exists only from API 33 (TIRAMISU); older
                // versions use the deprecated untyped one.
                val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("notification", Notification::class.java)
                } else {
                    intent.getParcelableExtra<Notification>("notification")
                }
                if (notificationId != 0 && notification != null) {
                    // Foreground service type: 1 on API 34+, -1 (manifest) on API 29+.
                    ServiceCompat.startForeground(
                        this, notificationId, notification,
                        when {
                            Build.VERSION.SDK_INT >= 34 -> 1
                            Build.VERSION.SDK_INT >= 29 -> -1
                            else -> 0
                        },
                    )
                } else {
                    ServiceCompat.stopForeground(this, 2)
                }
                if (!started) {
                    start()
                    started = true
                }
                // START_STICKY is returned only for "start", so only a started service asks the
                // system to recreate it after being killed.
                return START_STICKY
            }
            "stop" -> {
                // stopSelf only requests the stop; the native stop() below still runs within this
                // call, before onDestroy.
                stopSelf()
                if (started) {
                    stop()
                    started = false
                }
            }
        }
        return START_NOT_STICKY
    }
}
