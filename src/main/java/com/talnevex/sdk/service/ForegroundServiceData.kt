/*
 * Holds the title, text and icon resource for the foreground notification, and is Serializable so
 * it can be put in a Bundle.
 */
package com.talnevex.sdk.service


import com.talnevex.sdk.MassiveNotificationOptions


data class ForegroundServiceData(
    val notificationTitle: String,
    val notificationText: String,
    val iconDrawable: Int,
): java.io.Serializable {

    /**
     * Copies the three matching fields from MassiveNotificationOptions.
     */
    constructor(options: MassiveNotificationOptions) : this(
        options.notificationTitle,
        options.notificationText,
        options.iconDrawable
    )
}
