/*
 * A Room entity for one stream category, stored in the CategoryModel table and scoped by
 * connectionId and the profile fields. Every column has a default, so rows can be built field by
 * field. The secondary constructor builds a category from a country name alone. Flags default to
 * false and streamType to PSStreamType.DEFAULT.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * With autoGenerate, a uid left at 0 counts as unset, so Room assigns a new key on insert. The
 * country constructor gives one string, such as "France", to categoryId, categoryName, countryName
 * and countryNameByCatId, and sets the codes and image to empty. It leaves connectionId at 0 and
 * the profile fields at their defaults unless they are set afterwards.
 */
@Entity(tableName = "CategoryModel")
data class CategoryModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,

    @ColumnInfo(name = "categoryIndex")
    var categoryIndex: Int = 0,

    @ColumnInfo(name = "categoryId")
    var categoryId: String? = null,

    @ColumnInfo(name = "countryIndex")
    var countryIndex: Int = 0,

    @ColumnInfo(name = "categoryName")
    var categoryName: String? = null,

    @ColumnInfo(name = "streamType")
    var streamType: PSStreamType = PSStreamType.DEFAULT,

    @ColumnInfo(name = "countryName")
    var countryName: String? = null,

    @ColumnInfo(name = "countryCode")
    var countryCode: String? = null,

    @ColumnInfo(name = "categoryImage")
    var categoryImage: String? = null,

    @ColumnInfo(name = "countryNameByCatId")
    var countryNameByCatId: String? = null,

    @ColumnInfo(name = "countryCodeByCatId")
    var countryCodeByCatId: String? = null,

    @ColumnInfo(name = "parental_control")
    var parental_control: Boolean = false,

    @ColumnInfo(name = "isCatchupCategory")
    var isCatchupCategory: Boolean = false,
    @ColumnInfo(name = "hidden")
    var hidden: Boolean = false,
    @ColumnInfo(name = "profileId")
    var profileId: String? = null,

    @ColumnInfo(name = "profileUId")
    var profileUId: Long = 0,
    ) : BaseModel() {

    // Country-based category: the country name doubles as id and name
    constructor(
        countryName: String,
        streamType: PSStreamType
    ) : this(
        connectionId = 0,
        categoryIndex = 0,
        categoryId = countryName,
        countryIndex = 0,
        categoryName = countryName,
        streamType = streamType,
        countryName = countryName,
        countryCode = "",
        categoryImage = "",
        countryNameByCatId = countryName,
        countryCodeByCatId = "",
        parental_control = false,
        isCatchupCategory = false,
        hidden = false
    )
}
