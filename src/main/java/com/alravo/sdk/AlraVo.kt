package com.alravo.sdk

import android.content.Context
import com.alravo.core.p2p.EngineExceptionListener
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.utils.EngineException

/**
 * The P2P engine's entry point: init binds it to the app, the signal token and the config, once per
 * process. A Tracker (com.alravo.core.tracking) is made per stream played through the engine and
 * announces to config.announce; the tracker and the schedulers are not in the build yet (see the
 * README), so no stream is announced and isConnected stays false.
 */
class AlraVo private constructor(
    val context: Context,
    val token: String,
    val config: P2pConfig,
) {
    private val exceptionListeners = mutableListOf<EngineExceptionListener>()

    @Volatile
    var isConnected: Boolean = false
        private set

    fun registerExceptionListener(listener: EngineExceptionListener) {
        synchronized(exceptionListeners) { exceptionListeners.add(listener) }
    }

    /** Passes an engine error to every registered listener, by the part it came from. */
    fun notifyException(source: String, e: EngineException) {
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
            require(token.isNotEmpty()) { "token is empty" }
            return instance ?: AlraVo(context.applicationContext ?: context, token, config).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): AlraVo? = instance
    }
}
