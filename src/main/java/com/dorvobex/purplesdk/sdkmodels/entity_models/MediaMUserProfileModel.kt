/*
 * Room entity in which each row holds one user profile, keyed by the string _id. Most of its
 * columns are nullable text: profile name and image, PIN values, playlist, user and device
 * identifiers. activate_profile is an Int that defaults to 0. Two MediaMCounts objects are
 * flattened into the same row, and Serializable lets whole instances be passed in serialized form.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import java.io.Serializable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both embedded fields have the type MediaMCounts, so their distinct prefixes keep the two sets of
 * columns from sharing names; dropping either prefix would make the column names clash.
 */
@Entity(tableName = "MediaMUserProfileModel")
data class MediaMUserProfileModel(
    @PrimaryKey()
    var _id: String = "",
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
    @Embedded(prefix = "favorite_")
    var favorite_: MediaMCounts = MediaMCounts(),
    @Embedded(prefix = "history_")
    var history_: MediaMCounts = MediaMCounts(),
    @ColumnInfo(name = "deviceId")
    var deviceId: String? = null,
    ):
    Serializable
