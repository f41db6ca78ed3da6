/*
 * Receives each client state change, delivered on the client's main dispatcher.
 */
package com.pelberix.sdk

interface MassiveClientListener {
    fun onStateChange(state: State)
}
