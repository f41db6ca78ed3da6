/*
 * Holds a title and count pair as a BaseModel and can rebuild it from a Parcel. The parcel
 * constructor reads two strings, title first, so the parcel must be written in that same order.
 */
package com.alletec.player.models

import android.os.Parcel
import android.os.Parcelable
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import kotlin.jvm.JvmField

class CustomModel : BaseModel {
    var title: String? = null
    var count : String?  = null
    constructor() {}
    constructor(title: String?, count: String?) {
        this.title = title
        this.count = count
    }

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    companion object {
        // @JvmField makes CREATOR a plain static field, which is where Android looks for a
        // Parcelable creator.
        @JvmField
        val CREATOR: Parcelable.Creator<CustomModel> = object : Parcelable.Creator<CustomModel> {
            override fun createFromParcel(parcel: Parcel): CustomModel {
                return CustomModel(parcel)
            }

            override fun newArray(size: Int): Array<CustomModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
