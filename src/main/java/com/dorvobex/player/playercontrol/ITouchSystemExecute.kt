package com.dorvobex.player.playercontrol

/**
 * What a player screen carries out on the system for a touch gesture (the screen's own
 * brightness, the music stream's volume).
 */
interface ITouchSystemExecute
