package com.alravo.core.logger

/** The engine's log switch: the config's logEnabled / the tracker's debug flag turn it on. */
object LogConfig {
    @Volatile
    private var enabled = false

    @Volatile
    private var level = 0

    @get:JvmName("enabledFlag")
    val isEnabled: Boolean
        get() = enabled

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isDebug(): Boolean = enabled && level <= android.util.Log.DEBUG

    @JvmStatic
    fun isDebugEnabled(): Boolean = isDebug()

    /** Where log lines also go (the tracker's RemoteLogger), or null. */
    @Volatile
    @JvmStatic
    var remote: RemoteLogger? = null

    @JvmStatic
    fun setEnabled(on: Boolean, persistent: Boolean, logLevel: Int, remote: Any?) {
        enabled = on
        level = logLevel
        this.remote = remote as? RemoteLogger
    }

    @JvmStatic
    fun close() {
        enabled = false
        remote = null
    }
}
