package com.alletec.player.activities

import android.os.Build
import com.alletec.player.utils.AppConfig
import helpers.isPurchased
import managers.PurchaseManager

// The player's settings as PlayerActivity reads them from AppConfig (`appSettings`). None of them
// has a setting screen: ads follow the purchase state (users who have not paid see ads), picture-in-
// picture follows the platform, and the rest are the player's fixed behaviour.

fun AppConfig.isAdsEnabled(): Boolean = !isPurchased(PurchaseManager.activePurchase)

/**
 * Same answer as isAdsEnabled: ads show exactly when nothing is purchased.
 */
fun AppConfig.willShowAds(): Boolean = isAdsEnabled()

/**
 * Picture-in-picture counts as supported only from Android 8.0 (API 26) on.
 */
fun AppConfig.isPipSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun AppConfig.isAutoHideEnabled(): Boolean = true

fun AppConfig.isNextEpisodeEnabled(): Boolean = true

fun AppConfig.isPlayerLocked(): Boolean = false

/**
 * Follows the TV flag, so auto focus is on only for TV.
 */
val AppConfig.isAutoFocusEnabled: Boolean get() = isTv

val AppConfig.isShowClockInPlayer: Boolean get() = false

val AppConfig.isVibenEnabled: Boolean get() = false
