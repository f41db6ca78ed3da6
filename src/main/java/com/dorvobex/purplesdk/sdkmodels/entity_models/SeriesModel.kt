/*
 * Defines how one series entry is stored as a row in the Room table "SeriesModel", with each
 * column named exactly like its property. Every field is a mutable var with a default, so a row
 * can be built empty and filled in field by field. A secondary constructor builds a placeholder
 * series from a connection id, one id string and a per-group count. That id string becomes the
 * category id, category name and display name, and the stream type is set to the series stream
 * type. The class extends BaseModel.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * With autoGenerate, a uid left at 0 makes Room assign a new key on insert, while a nonzero uid is
 * stored as given. For example, the placeholder constructor called as (5, "abc", 20) gives
 * connectionId 5, count 20, and category_id, category_name and name all "abc". It sets series_id
 * and most other text fields to empty strings and leaves num and profileUId at 0 and all flags
 * false. It does not set profileId, certification, certification_country or content_keyword, so
 * those stay null. Because this is a data class, equals, hashCode and copy cover only the primary
 * constructor properties.
 */
@Entity(tableName = "SeriesModel")
data class SeriesModel(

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

    @ColumnInfo(name = "category_id")
    var category_id: String? = null,

    @ColumnInfo(name = "category_name")
    var category_name: String? = null,

    @ColumnInfo(name = "name")
    var name: String? = null,

    @ColumnInfo(name = "series_id")
    var series_id: String? = null,

    @ColumnInfo(name = "stream_type")
    var stream_type: String? = null,

    @ColumnInfo(name = "plot")
    var plot: String? = null,

    @ColumnInfo(name = "cast")
    var cast: String? = null,

    @ColumnInfo(name = "director")
    var director: String? = null,

    @ColumnInfo(name = "genre")
    var genre: String? = null,

    @ColumnInfo(name = "releaseDate")
    var releaseDate: String? = null,

    @ColumnInfo(name = "last_modified")
    var last_modified: String? = null,

    @ColumnInfo(name = "year")
    var year: String? = null,

    @ColumnInfo(name = "rating")
    var rating: String? = null,

    @ColumnInfo(name = "rating_5based")
    var rating_5based: String? = null,

    @ColumnInfo(name = "backdrop")
    var backdrop: String? = null,

    @ColumnInfo(name = "youtube_trailer")
    var youtube_trailer: String? = null,

    @ColumnInfo(name = "episode_run_time")
    var episode_run_time: String? = null,

    @ColumnInfo(name = "cover")
    var cover: String? = null,

    @ColumnInfo(name = "userAgent")
    var userAgent: String? = null,

    @ColumnInfo(name = "parental_control")
    var parental_control: Boolean = false,

    @ColumnInfo(name = "favourite")
    var favourite: Boolean = false,

    @ColumnInfo(name = "hidden")
    var hidden: Boolean = false,

    @ColumnInfo(name = "archive")
    var archive: Boolean = false,

    @ColumnInfo(name = "tmdb_id")
    var tmdb_id: String? = null,

    @ColumnInfo(name = "tmdb_logo")
    var tmdb_logo: String? = null,

    @ColumnInfo(name = "tmdb_backdrop")
    var tmdb_backdrop: String? = null,

    @ColumnInfo(name = "is_adult")
    var is_adult: Boolean = false,

    @ColumnInfo(name = "profileId")
    var profileId: String? = null,

    @ColumnInfo(name = "profileUId")
    var profileUId: Long = 0,

    @ColumnInfo(name = "certification")
    var certification: String? = null,

    @ColumnInfo(name = "certification_country")
    var certification_country: String? = null,

    @ColumnInfo(name = "content_keyword")
    var content_keyword: String? = null

) : BaseModel() {
    // Placeholder series built from a single id used as category id, category name and name
    constructor(
        connectionId: Long,
        stream_id: String?,
        channel_count_per_group: Int
    ) : this(
        connectionId = connectionId,
        channel_count_per_group = channel_count_per_group,
        category_id = stream_id,
        category_name = stream_id,
        stream_type = PSStreamType.SERIES.nm, // Set default stream type for series
        series_id = "",
        name = stream_id, // Show ID as name
        plot = "",
        cast = "",
        director = "",
        genre = "",
        releaseDate = "",
        last_modified = "",
        year = "",
        rating = "",
        rating_5based = "",
        backdrop = "",
        youtube_trailer = "",
        episode_run_time = "",
        cover = "",
        userAgent = "",
        tmdb_id = "",
        tmdb_logo = "",
        tmdb_backdrop = ""
    )
}
