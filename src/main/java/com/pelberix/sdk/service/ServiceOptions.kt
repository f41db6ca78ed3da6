/*
 * Wraps the foreground notification data in a Parcelable for passing service options.
 */
package com.pelberix.sdk.service

import android.os.Parcel
import android.os.Parcelable

data class ServiceOptions(val foregroundData: ForegroundServiceData) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceOptions> {
        override fun createFromParcel(parcel: Parcel): ServiceOptions =
            ServiceOptions(
                ForegroundServiceData.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<ServiceOptions?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Delegates to ForegroundServiceData so the wrapper adds no bytes of its own and reading stays
     * in the same field order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        foregroundData.writeToParcel(out, flags)
    }
}
