package com.alletec.player.utils

/** Build-time switches MyApplication reads; this is a release build, so the SDK's logging is off. */
class AppFlags {
    /**
     * Constant true: no runtime path turns the SDK's logging back on.
     */
    fun isLoggingDisabled(): Boolean = true
}
