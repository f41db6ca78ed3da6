package com.talnevex.sdk.service

import android.os.Parcelable

import com.talnevex.sdk.MassiveNotificationOptions

import kotlinx.parcelize.Parcelize

@Parcelize
data class ForegroundServiceData(
    val notificationTitle: String,
    val notificationText: String,
    val iconDrawable: Int,
): Parcelable {

    constructor(options: MassiveNotificationOptions) : this(
        options.notificationTitle,
        options.notificationText,
        options.iconDrawable
    )
}
