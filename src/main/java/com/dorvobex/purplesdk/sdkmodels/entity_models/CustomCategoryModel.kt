/*
 * Declares a Room table of custom categories, each tied to a connection and a profile and carrying
 * an ordering position.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string fields and position have no defaults, so callers must pass them, null allowed, while
 * a uid left at 0 gets a Room-generated key.
 */
@Entity(tableName = "CustomCategoryModel")
data class CustomCategoryModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    @ColumnInfo(name = "connectionId") var connectionId: Long = 0,
    @ColumnInfo(name = "_id") var _id: String?,
    @ColumnInfo(name = "category_id") var category_id: String?,
    @ColumnInfo(name = "category_name") var category_name: String?,
    @ColumnInfo(name = "content_type") var content_type: String?,
    @ColumnInfo(name = "position") var position: Int?,
    @ColumnInfo(name = "profile_id") var profile_id: String?,
    @ColumnInfo(name = "profileUId") var profileUId: Long = 0L,
)
