/*
 * Carries the title, text and icon resource for a foreground service notification, and flattens
 * them into a Parcel so they can be passed between components.
 */
package com.pelberix.sdk.service

import android.os.Parcel
import android.os.Parcelable
import com.pelberix.sdk.MassiveNotificationOptions

data class ForegroundServiceData(
    val notificationTitle: String,
    val notificationText: String,
    val iconDrawable: Int,
) : Parcelable {
    /**
     * Copies the three matching fields from the notification options.
     */
    constructor(options: MassiveNotificationOptions) : this(
        options.notificationTitle,
        options.notificationText,
        options.iconDrawable
    )

    companion object CREATOR : Parcelable.Creator<ForegroundServiceData> {
        // Reads the fields in the same order writeToParcel writes them; a null string here throws
        // instead of producing an object.
        override fun createFromParcel(parcel: Parcel): ForegroundServiceData =
            ForegroundServiceData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<ForegroundServiceData?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(notificationTitle)
        out.writeString(notificationText)
        out.writeInt(iconDrawable)
    }
}
