/*
 * Reports an active peer count and tears everything down on destroy.
 */
package com.alravo.core.p2p

interface Destroyer {
    fun activePeers(): Int
    fun destroy()
}
