package com.talnevex.sdk.core

/**
 * Listener interface for Core reset requests.
 * Used by MassiveCore when the remote configuration asks for a full reset.
 */
fun interface ICoreResetListener {
    /**
     * Called from the periodic config update when the new config's fullReset flag is set; the core
     * does no teardown itself.
     */
    fun onCoreResetRequest()
}
