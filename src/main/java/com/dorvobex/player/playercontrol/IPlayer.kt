/*
 * Declares the playback controls a player exposes: lifecycle, seeking, and moving between items.
 */
package com.dorvobex.player.playercontrol

interface IPlayer {
    fun start()
    fun stop()
    fun resume()
    fun pause()
    fun destroy()
    fun seekTo(duration: Long, autoPlay: Boolean)
    fun last(): Boolean
    fun next(): Boolean
}
