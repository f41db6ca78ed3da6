/*
 * Room entity for one programme guide entry that also implements Parcelable so it can travel in
 * Android Bundles or Intents. Its fields map to table columns. The parcel constructor and
 * writeToParcel must read and write the same fields in the same order. isSelected is not a column
 * but is still carried through the parcel.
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
 * Deleting a ConnectionInfoModel row cascades to its guide rows, and the unique index rejects a
 * second row with the same connection, channel, start and end time.
 */
@Entity(
    tableName = "EPGModel",
    // for deleting the data when we delete the main user
    foreignKeys = [ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = arrayOf("uid"),
        childColumns = arrayOf("connectionId"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["connectionId","epg_channel_id","start_time","end_time"], unique = true)]
)
data class EPGModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    
    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,
    
    @ColumnInfo(name = "epg_channel_id")
    var epg_channel_id: String? = null,
    
    @ColumnInfo(name = "programme_title")
    var programme_title: String? = null,
    
    @ColumnInfo(name = "start_time")
    var start_time: Long = 0,
    
    @ColumnInfo(name = "end_time")
    var end_time: Long = 0,

): Parcelable {
    @Ignore
    var isSelected = false

    // Reads in writeToParcel's order: two longs, then title, then channel id, then two longs.
    // Named arguments let the title be read before the channel id even though the class declares
    // them the other way round.
    constructor(parcel: Parcel) : this(
            uid = parcel.readLong(),
            connectionId = parcel.readLong(),
            programme_title = parcel.readString(),
            epg_channel_id = parcel.readString(),
            start_time  = parcel.readLong(),
            end_time = parcel.readLong(),
    ) {
        // isSelected is not a constructor parameter, so it is restored after delegation. Any
        // nonzero byte counts as true.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeLong(connectionId)
        parcel.writeString(programme_title)
        parcel.writeString(epg_channel_id)
        parcel.writeLong(start_time)
        parcel.writeLong(end_time)
        parcel.writeByte((if (isSelected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EPGModel> = object : Parcelable.Creator<EPGModel> {
            override fun createFromParcel(parcel: Parcel): EPGModel = EPGModel(parcel)
            override fun newArray(size: Int): Array<EPGModel?> = arrayOfNulls(size)
        }
    }
}
