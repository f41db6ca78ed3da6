package com.alletec.player.utils

/** The player each content type uses until the user picks one in the settings. */
object PlayerDefaults {
    /**
     * A getter, so it reflects AppConfig2.PLAYER_ENGINE at each read, not once at init.
     */
    val playerEngine: String get() = AppConfig2.PLAYER_ENGINE

    fun getDefaultPlayer(): String = playerEngine
}
