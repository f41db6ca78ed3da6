/*
 * Maps one JSON object of series metadata onto a mutable Jackson data class. Every property except
 * keywords is typed Any?, so Jackson stores whatever JSON shape arrives (string, number, boolean,
 * map or list) instead of failing on a type mismatch, and callers must check types before use.
 * "release_date" and "releaseDate" are kept as separate fields, and neither fills the other.
 */
package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

/**
 * Keys not declared below are skipped instead of raising an error. For keywords, an explicit JSON
 * null becomes an empty list through Nulls.AS_EMPTY, and a missing key keeps the emptyList
 * default, so that list is never null after deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SeriesModelDummy(
    @JsonProperty("category_id")
    var category_id: Any? = null,
    @JsonProperty("categories")
    var categories: Any? = null,
    @JsonProperty("num")
    var num: Any? = null,
    @JsonProperty("name")
    var name: Any? = null,
    @JsonProperty("title")
    var title: Any? = null,
    @JsonProperty("stream_type")
    var stream_type: Any? = null,
    @JsonProperty("series_id")
    var series_id: Any? = null,
    @JsonProperty("tmdb_id")
    var tmdb_id: Any? = null,
    @JsonProperty("cover")
    var cover: Any? = null,
    @JsonProperty("youtube_trailer")
    var youtube_trailer: Any? = null,
    @JsonProperty("genre")
    var genre: Any? = null,
    @JsonProperty("release_date")
    var release_date: Any? = null,
    @JsonProperty("releaseDate")
    var releaseDate: Any? = null,
    @JsonProperty("plot")
    var plot: Any? = null,
    @JsonProperty("cast")
    var cast: Any? = null,
    @JsonProperty("director")
    var director: Any? = null,
    @JsonProperty("rating")
    var rating: Any? = null,
    @JsonProperty("rating_5based")
    var rating_5based: Any? = null,
    @JsonProperty("last_modified")
    var last_modified: Any? = null,
    @JsonProperty("episode_run_time")
    var episode_run_time: Any? = null,
    @JsonProperty("year")
    var year: Any? = null,
    @JsonProperty("backdrop_path")
    var backdrop_path: Any? = null,
    @JsonProperty("userAgent")
    var userAgent: Any? = null,
    @JsonSetter(nulls = Nulls.AS_EMPTY)
    @JsonProperty("keywords")
    var keywords: List<KeywordItem> = emptyList(),
    @JsonProperty("is_adult")
    var is_adult: Any? = null,
    @JsonProperty("certification")
    var certification: Any? = null,
    @JsonProperty("certification_country")
    var certification_country: Any? = null,
)
