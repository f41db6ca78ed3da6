package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * With autoGenerate, a uId left at its default 0L makes Room assign a fresh key on insert, while a
 * nonzero uId addresses an existing row.
 */
@Entity(tableName = "UserProfileModel")
data class UserProfileModel(
    @PrimaryKey(autoGenerate = true)
    var uId: Long = 0L,

    @ColumnInfo(name = "_id")
    var _id: String? = null,

    @ColumnInfo(name = "activate_profile")
    var activate_profile: Int = 0,

    @ColumnInfo(name = "last_used")
    var last_used: String? = null,

    @ColumnInfo(name = "parental_pin")
    var parental_pin: String? = null,

    @ColumnInfo(name = "pin")
    var pin: String? = null,
    @ColumnInfo(name = "playlist_id")
    var playlist_id: String? = null,
    @ColumnInfo(name = "profile_id")
    var profile_id: String? = null,
    @ColumnInfo(name = "profile_image")
    var profile_image: String? = null,
    @ColumnInfo(name = "profile_name")
    var profile_name: String? = null,

    @ColumnInfo(name = "user_id")
    var user_id: String? = null,

    @ColumnInfo(name = "deviceId")
    var deviceId: String? = null,

    @Embedded(prefix = "favorite_")
    var favorite_: MediaMCounts = MediaMCounts(),

    @Embedded(prefix = "history_")
    var history_: MediaMCounts = MediaMCounts(),

    @ColumnInfo(name = "is_kids_profile")
    var is_kids_profile: Boolean = false,

    @ColumnInfo(name = "selected_certificate")
    var selected_certificate: String? = null,

    @ColumnInfo(name = "age_rating")
    var age_rating: String? = null,

    ) :

    Serializable
