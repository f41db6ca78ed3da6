/*
 * Room entity for one row of table ParentalHiddenControlModel, pairing a profile and a category or
 * content item with nullable hide and lock flags; it implements Serializable so instances can go
 * through Java serialization.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import java.io.Serializable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key _id defaults to an empty string, so every row built without an explicit id
 * shares one key; hide and lock are nullable, so null stays distinct from false.
 */
@Entity(tableName = "ParentalHiddenControlModel")
data class ParentalHiddenControlModel(

    @PrimaryKey
    var _id: String = "",

    @ColumnInfo(name = "category_id")
    var category_id: String?,

    @ColumnInfo(name = "category_title")
    var category_title: String?,

    @ColumnInfo(name = "content_id")
    var content_id: String?,

    @ColumnInfo(name = "content_type")
    var content_type: String?,

    @ColumnInfo(name = "content_url")
    var content_url: String?,

    @ColumnInfo(name = "control_id")
    var control_id: String?,

    @ColumnInfo(name = "hide")
    var hide: Boolean?,

    @ColumnInfo(name = "lock")
    var lock: Boolean?,

    @ColumnInfo(name = "profile_id")
    var profile_id: String?

    ):Serializable
