/*
 * Holds the title, text and drawable icon id for a notification.
 */
package com.pelberix.sdk

data class  MassiveNotificationOptions(
    val notificationTitle: String,
    val notificationText: String,
    val iconDrawable: Int
)
