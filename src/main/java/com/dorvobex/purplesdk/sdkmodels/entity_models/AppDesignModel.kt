/*
 * Maps one Room table row holding a design item's type, media type, URL text and optional raw
 * bytes. Equality and hashing are overridden so the byte array counts by its contents, which keeps
 * equal objects with equal hashes.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AppDesignModel")
data class AppDesignModel (
    @PrimaryKey(autoGenerate = true) var uid : Long =0,
    @ColumnInfo(name = "type") var type: String? = null,
    @ColumnInfo(name = "media_type") var media_type: String? = null,
    @ColumnInfo(name = "urls") var urls: String? = null,
    @ColumnInfo(name = "byteArray") var byteArray : ByteArray? = null
) {
    // Compares the byte array by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other runtime class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as AppDesignModel

        if (uid != other.uid) return false
        if (type != other.type) return false
        if (media_type != other.media_type) return false
        if (urls != other.urls) return false
        val byteArray = this.byteArray
        if (byteArray != null) {
            // A non-null array compared against a null one means the objects differ.
            val otherByteArray = other.byteArray ?: return false
            if (!byteArray.contentEquals(otherByteArray)) return false
        } else if (other.byteArray != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (media_type?.hashCode() ?: 0)
        result = 31 * result + (urls?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check in equals, and a null array adds 0.
        result = 31 * result + (byteArray?.contentHashCode() ?: 0)
        return result
    }
}
