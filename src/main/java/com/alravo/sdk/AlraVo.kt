package com.alravo.sdk

import android.content.Context
import com.alravo.core.p2p.EngineExceptionListener
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.logger.Logger2
import com.alravo.core.tracking.StreamingType
import com.alravo.core.tracking.Tracker
import com.alravo.core.utils.EngineException
import com.alravo.core.utils.StringCodec
import com.cdnbye.libdc.LibDC

/**
 * The P2P engine's entry point: init binds it to the app, the signal value (its token and the HLS live
 * stream it names) and the config, once per process, and starts it: a Tracker for that stream's channel
 * announces this node to config.announce (the channel request). isConnected is true once the tracker's
 * signal server is open.
 */
class AlraVo private constructor(
    val context: Context,
    val token: String,
    val config: P2pConfig,
) {
    private val exceptionListeners = mutableListOf<EngineExceptionListener>()

    @Volatile
    private var tracker: Tracker? = null

    val isConnected: Boolean
        get() = tracker?.serverConnected == true

    /** Starts the tracker of the signal's live HLS channel, which announces this node. */
    private fun start() {
        // With P2P off, no tracker starts and isConnected stays false.
        if (!config.p2pEnabled) return
        Tracker.appContext = context
        val channel = StringCodec.buildM3u8ChannelId(token, null, LibDC.version(), token, "")
        try {
            // Only runtime exceptions are caught. They reach the listeners as a "tracker" error.
            tracker = Tracker(token, channel, config, null, "unknown", StreamingType.HLS, false, true).also { it.announce() }
        } catch (e: RuntimeException) {
            Logger2.error("engine start failed: $e")
            notifyException("tracker", EngineException(e))
        }
    }

    fun registerExceptionListener(listener: EngineExceptionListener) {
        synchronized(exceptionListeners) { exceptionListeners.add(listener) }
    }

    /** Passes an engine error to every registered listener, by the part it came from. */
    fun notifyException(source: String, e: EngineException) {
        // The list is copied under the lock, so a listener can register during a callback without
        // breaking the loop.
        val listeners = synchronized(exceptionListeners) { exceptionListeners.toList() }
        listeners.forEach {
            when (source) {
                "scheduler" -> it.onSchedulerException(e)
                "tracker" -> it.onTrackerException(e)
                "signal" -> it.onSignalException(e)
                else -> it.onOtherException(e)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: AlraVo? = null

        @JvmStatic
        @Synchronized
        fun init(context: Context, token: String, config: P2pConfig): AlraVo {
            // Throws IllegalArgumentException on an empty token, even when the engine is already
            // initialized.
            require(token.isNotEmpty()) { "token is empty" }
            // Once per process: a later init returns the first instance and ignores its context,
            // token and config. The instance is set before start, so getInstance works during
            // start. A start failure reaches only listeners registered by then.
            return instance ?: AlraVo(context.applicationContext ?: context, token, config).also {
                instance = it
                it.start()
            }
        }

        @JvmStatic
        fun getInstance(): AlraVo? = instance
    }
}
