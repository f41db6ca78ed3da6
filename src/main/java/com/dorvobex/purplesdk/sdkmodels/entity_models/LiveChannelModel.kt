/*
 * Defines a Room table named LiveChannelModel, where each row holds one live channel's data,
 * linked to a connection through connectionId and to a profile through profileId and profileUId.
 * The primary constructor maps every property to a column of the same name and extends BaseModel.
 * The secondary constructor builds a row from only three values and fills the rest with fixed
 * defaults.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

@Entity(tableName = "LiveChannelModel")
data class LiveChannelModel(

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,

    @ColumnInfo(name = "num")
    var num: Long = 0,

    @ColumnInfo(name = "channel_count_per_group")
    var channel_count_per_group: Int = 0,

    @ColumnInfo(name = "default_category_index")
    var default_category_index: Int = 0,

    @ColumnInfo(name = "countryCode")
    var countryCode: String? = null,

    @ColumnInfo(name = "category_id")
    var category_id: String? = null,

    @ColumnInfo(name = "category_name")
    var category_name: String? = null,

    @ColumnInfo(name = "name")
    var name: String? = null,

    @ColumnInfo(name = "stream_type")
    var stream_type: String? = null,

    @ColumnInfo(name = "stream_id")
    var stream_id: String? = null,

    @ColumnInfo(name = "stream_icon")
    var stream_icon: String? = null,

    @ColumnInfo(name = "epg_channel_id")
    var epg_channel_id: String? = null,

    @ColumnInfo(name = "userAgent")
    var userAgent: String? = null,

    @ColumnInfo(name = "added")
    var added: String? = null,

    @ColumnInfo(name = "custom_sid")
    var custom_sid: String? = null,

    @ColumnInfo(name = "direct_source")
    var direct_source: String? = null,

    @ColumnInfo(name = "tv_archive")
    var tv_archive: String? = null,

    @ColumnInfo(name = "tv_archive_id")
    var tv_archive_id: String? = null,

    @ColumnInfo(name = "tv_archive_duration")
    var tv_archive_duration: String? = null,

    @ColumnInfo(name = "is_adult")
    var is_adult: Boolean = false,

    @ColumnInfo(name = "parental_control")
    var parental_control: Boolean = false,

    @ColumnInfo(name = "favourite")
    var favourite: Boolean = false,

    @ColumnInfo(name = "set_as_default")
    var set_as_default: Boolean = false,

    @ColumnInfo(name = "hidden")
    var hidden: Boolean = false,

    @ColumnInfo(name = "archive")
    var archive: Boolean = false,

    @ColumnInfo(name = "channel_archive")
    var channel_archive: Boolean = false,

    @ColumnInfo(name = "linkM3u8")
    var linkM3u8: String? = null,

    @ColumnInfo(name = "linkTS")
    var linkTS: String? = null,

    @ColumnInfo(name = "profileId")
    var profileId: String? = null,

    @ColumnInfo(name = "profileUId")
    var profileUId: Long = 0L

) : BaseModel() {
    // The stream_id argument fills category_id, category_name and name, while the stream_id field
    // itself is set to "". For example, (5, "News", 12) gives connectionId 5,
    // channel_count_per_group 12 and name "News". Most text fields become "" rather than the
    // primary constructor's null, but profileId stays null, so a query that tests for NULL and one
    // that tests for empty text will match these rows differently.
    constructor(connectionId: Long, stream_id: String?, channel_count_per_group: Int) : this(
        uid = 0,
        connectionId = connectionId,
        num = 0,
        channel_count_per_group = channel_count_per_group,
        default_category_index = 0,
        countryCode = "",
        category_id = stream_id,
        category_name = stream_id,
        name = stream_id,
        stream_type = PSStreamType.LIVE.nm,
        stream_id = "",
        stream_icon = "",
        epg_channel_id = "",
        userAgent = "",
        added = "",
        custom_sid = "",
        direct_source = "",
        tv_archive = "",
        tv_archive_id = "",
        tv_archive_duration = "",
        is_adult = false,
        parental_control = false,
        favourite = false,
        set_as_default = false,
        hidden = false,
        archive = false,
        channel_archive = false,
        linkM3u8 = "",
        linkTS = "",
        profileId = null,
        profileUId = 0
    )
}
