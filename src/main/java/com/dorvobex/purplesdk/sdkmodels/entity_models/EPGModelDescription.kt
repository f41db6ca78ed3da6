/*
 * Room entity for a guide entry with its date string and description text, also Parcelable so
 * instances can be passed in Android Bundles. Rows are removed along with their
 * ConnectionInfoModel through a cascading foreign key. The parcel constructor and writeToParcel
 * must stay in step: a new column needs the same read and write at matching positions on both
 * sides, or every later field is read from the wrong bytes. The selected flag is ignored by Room
 * and carried only through the parcel.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Because programme_date is part of the unique index, two rows that differ only in their date
 * string are both kept. Under SQLite's rules NULLs in a unique index never equal each other, so
 * rows with a null channel id or date never clash.
 */
@Entity(
    tableName = "EPGModelDescription",
    //for deleting the data when we delete the main user
    foreignKeys = [ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = arrayOf("uid"),
        childColumns = arrayOf("connectionId"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["connectionId","epg_channel_id", "programme_date","start_time","end_time"], unique = true)]
)


data class EPGModelDescription(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,

    @ColumnInfo(name = "epg_channel_id")
    var epg_channel_id: String? = null,

    @ColumnInfo(name = "programme_date")
    var programme_date: String? = null,

    @ColumnInfo(name = "start_time")
    var start_time: Long = 0,

    @ColumnInfo(name = "end_time")
    var end_time: Long = 0,

    @ColumnInfo(name = "programme_title")
    var programme_title: String? = null,

    @ColumnInfo(name = "programme_desc")
    var programme_desc: String? = null,

    ) : Parcelable {
    @Ignore
    var selected: Boolean = false
    // The order on the wire is uid, connectionId, date, title, description, channel id, start,
    // end, then the selection byte. This matches writeToParcel rather than the declaration order.
    constructor(parcel: Parcel) : this(
        uid = parcel.readLong(),
        connectionId = parcel.readLong(),
        programme_date = parcel.readString(),
        programme_title = parcel.readString(),
        programme_desc = parcel.readString(),
        epg_channel_id = parcel.readString(),
        start_time = parcel.readLong(),
        end_time = parcel.readLong()
    ) {
        // Any nonzero byte reads back as selected; writeToParcel only ever writes 1 or 0.
        selected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeLong(connectionId)
        parcel.writeString(programme_date)
        parcel.writeString(programme_title)
        parcel.writeString(programme_desc)
        parcel.writeString(epg_channel_id)
        parcel.writeLong(start_time)
        parcel.writeLong(end_time)
        parcel.writeByte((if (selected) 1 else 0).toByte())

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EPGModelDescription> = object : Parcelable.Creator<EPGModelDescription> {
            override fun createFromParcel(parcel: Parcel): EPGModelDescription = EPGModelDescription(parcel)
            // Returns an array of nulls for the framework to fill; it creates no instances.
            override fun newArray(size: Int): Array<EPGModelDescription?> = arrayOfNulls(size)
        }
    }
}
