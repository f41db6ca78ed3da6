/*
 * Holds one title entry that Gson decodes from JSON, with each snake_case key mapped to a
 * camelCase property. Every property is nullable, so a key that is missing from the JSON leaves
 * its property null.
 */
package com.dorvobex.purplesdk.sdkmodels.actor_content_model

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality and copy cover all fourteen properties. isAdult is an Int, not a
 * Boolean, and rating is a String that sits beside the numeric rating5based.
 */
data class ActorShowListContentModel(
    @SerializedName("added")
    val added: String?,
    @SerializedName("categories")
    val categories: List<Int>?,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("is_adult")
    val isAdult: Int?,
    @SerializedName("links")
    val links: ContentLinksModel?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("num")
    val num: Int?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("rating_5based")
    val rating5based: Double?,
    @SerializedName("stream_icon")
    val streamIcon: String?,
    @SerializedName("stream_id")
    val streamId: String?,
    @SerializedName("stream_type")
    val streamType: String?,
    @SerializedName("tmdb_id")
    val tmdbId: Int?,
    @SerializedName("series_id")
    val seriesId: String?
)
