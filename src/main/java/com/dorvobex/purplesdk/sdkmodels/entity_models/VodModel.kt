package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 *
 * @param uid                   Unique ID
 * @param connectionId          connectionId
 * @param num                   num
 * @param stream_id             stream_id
 * @param stream_type           stream_type
 * @param name                  name
 * @param stream_icon           stream_icon
 * @param category_id           category_id
 * @param added                 added
 * @param container_extension   container_extension
 * @param custom_sid            custom_sid
 * @param direct_source         direct_source
 * @param hidden                hidden
 * @param favourite             favourite
 * @param userAgent             userAgent
 */
@Entity(tableName = "VodModel")
data class VodModel(
    @PrimaryKey(autoGenerate = true) var uid:Long = 0,
    @ColumnInfo(name = "connectionId") var connectionId:Long = 0,
    @ColumnInfo(name = "num") var num: Long = 0,
    @ColumnInfo(name = "channel_count_per_group") var channel_count_per_group: Int = 0,
    @ColumnInfo(name = "default_category_index") var default_category_index: Int = 0,
    @ColumnInfo(name = "category_id") var category_id: String? = null,
    @ColumnInfo(name = "category_name") var category_name: String? = null,
    @ColumnInfo(name = "stream_type") var stream_type: String? = null,
    @ColumnInfo(name = "stream_id") var stream_id: String? = null,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "stream_icon") var stream_icon: String? = null,

    @ColumnInfo(name = "year") var year: String? = null,
    @ColumnInfo(name = "rating") var rating: String? = null,
    @ColumnInfo(name = "rating_5based") var rating_5based: String? = null,

    @ColumnInfo(name = "added") var added: String? = null,
    @ColumnInfo(name = "custom_sid") var custom_sid: String? = null,
    @ColumnInfo(name = "container_extension") var container_extension: String? = null,
    @ColumnInfo(name = "direct_source") var direct_source: String? = null,
    @ColumnInfo(name = "userAgent") var userAgent: String? = null,
    @ColumnInfo(name = "is_adult") var is_adult: Boolean = false,
    @ColumnInfo(name = "parental_control") var parental_control: Boolean = false,

    @ColumnInfo(name = "favourite") var favourite: Boolean = false,
    @ColumnInfo(name = "hidden") var hidden: Boolean = false,
    @ColumnInfo(name = "archive") var archive: Boolean = false,

    @ColumnInfo(name = "tmdb_id") var tmdb_id: String? = null,
    @ColumnInfo(name = "tmdb_logo") var tmdb_logo: String? = null,
    @ColumnInfo(name = "tmdb_backdrop") var tmdb_backdrop: String? = null,
    @ColumnInfo(name = "genre") var genre: String? = null,
    @ColumnInfo(name = "release_date") var release_date: String? = null,
    @ColumnInfo(name = "video_codec") var video_codec: String? = null,
    @ColumnInfo(name = "audio_codec") var audio_codec: String? = null,
    @ColumnInfo(name = "quality") var quality: String? = null,
    @ColumnInfo(name = "bitrate") var bitrate: Long = 0,

    @ColumnInfo(name = "profileId") var profileId: String? = null,
    @ColumnInfo(name = "profileUId") var profileUId : Long = 0,

    @ColumnInfo(name = "certification") var certification : String? = null,
    @ColumnInfo(name = "certification_country") var certification_country : String? = null,
    @ColumnInfo(name = "content_keyword") var content_keyword : String? = null,
    @ColumnInfo(name = "backdrop") var backdrop : String? = null,
    @ColumnInfo(name = "plot") var plot : String? = null,
    @ColumnInfo(name = "cast") var cast : String? = null,
    @ColumnInfo(name = "duration") var duration : String? = null,
    @ColumnInfo(name = "duration_sec") var duration_sec : Long = 0,

    @ColumnInfo(name = "playable_link") var playable_link: String? = null,


) : BaseModel() {
    // Entry whose category id, category name and stream id all carry the given stream id
    constructor(connectionId: Long, stream_id: String?, channel_count_per_group: Int) :this(
        uid = 0,
        connectionId = connectionId,
        num = 0,
        channel_count_per_group = channel_count_per_group,
        default_category_index = 0,
        category_id = stream_id,
        category_name = stream_id,
        stream_type = PSStreamType.VOD.nm,
        stream_id = stream_id,

        name = "",
        stream_icon = "",

        year = "",
        rating = "",
        rating_5based = "",

        added = "",
        custom_sid = "",
        container_extension = "",
        direct_source = "",
        userAgent = "",
        is_adult = false,
        parental_control = false,

        favourite = false,
        hidden = false,
        archive = false,

        tmdb_id = "",
        tmdb_logo = "",
        tmdb_backdrop = "",
        genre = "",
        release_date = ""
          )
}
