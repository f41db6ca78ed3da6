/*
 * Holds one catalog entry as Jackson binds it from a JSON object. Every property is a mutable var
 * with a default, so fields can be changed after parsing. Most fields are typed Any?, so whatever
 * JSON type arrives for a key binds without a type mismatch. For example, stream_id may come as a
 * number in one response and as a string in another. Callers must check the runtime type before
 * using these values.
 */
package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

/**
 * Unknown JSON keys are skipped instead of failing the parse. An explicit JSON null for keywords
 * becomes an empty list through Nulls.AS_EMPTY, so that field stays non-null. The links field
 * expects an object whose values are strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VodModelDummy(
    @JsonProperty("category_id") var category_id: Any? = null,
    @JsonProperty("categories") var categories: Any? = null,
    @JsonProperty("num") var num: Any? = null,
    @JsonProperty("name") var name: Any? = null,
    @JsonProperty("title") var title: Any? = null,
    @JsonProperty("stream_type") var stream_type: Any? = null,
    @JsonProperty("stream_id") var stream_id: Any? = null,
    @JsonProperty("tmdb_id") var tmdb_id: Any? = null,
    @JsonProperty("stream_icon") var stream_icon: Any? = null,
    @JsonProperty("rating") var rating: Any? = null,
    @JsonProperty("rating_5based") var rating_5based: Any? = null,
    @JsonProperty("added") var added: Any? = null,
    @JsonProperty("year") var year: Any? = null,
    @JsonProperty("custom_sid") var custom_sid: Any? = null,
    @JsonProperty("container_extension") var container_extension: Any? = null,
    @JsonProperty("direct_source") var direct_source: Any? = null,
    @JsonProperty("userAgent") var userAgent: Any? = null,
    @JsonProperty("is_adult") var is_adult: Any? = null,
    @JsonProperty("genre") var genre: Any? = null,
    @JsonProperty("release_date") var release_date: Any? = null,
    @JsonProperty("keywords") @JsonSetter(
        nulls = Nulls.AS_EMPTY
    ) var keywords: List<KeywordItem> = emptyList(),
    @JsonProperty("metadata") var metadata: Metadata? = null,
    @JsonProperty("certification") var certification: Any? = null,
    @JsonProperty("certification_country") var certification_country: Any? = null,
    @JsonProperty("backdrop") var backdrop: Any? = null,
    @JsonProperty("plot") var plot: Any? = null,
    @JsonProperty("cast") var cast: Any? = null,
    @JsonProperty("duration") var duration: Any? = null,
    @JsonProperty("duration_sec") var duration_sec: Any? = null,
    @JsonProperty("links") var links: Map<String, String>? = null
)
