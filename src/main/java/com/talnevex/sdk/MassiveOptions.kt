package com.talnevex.sdk

/**
 * How the SDK's service runs: a plain started service, or a foreground one with a notification.
 */
enum class MassiveServiceType { Background, Foreground }

/**
 * iconDrawable is a drawable resource id, used as the notification's small icon.
 */
data class MassiveNotificationOptions(
    val notificationTitle: String,
    val notificationText: String,
    val iconDrawable: Int,
)

/**
 * The defaults give a plain background service with no notification.
 */
data class MassiveOptions(
    val serviceType: MassiveServiceType = MassiveServiceType.Background,
    val notificationOptions: MassiveNotificationOptions? = null,
)
