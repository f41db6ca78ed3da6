/*
 * Holds one live channel record parsed from JSON by Jackson, with each JSON key bound to the
 * property of the same name. Every field except links is typed Any?, so a value keeps whatever
 * shape the payload gives it, such as string, number or boolean. Callers must check that type
 * before use. Only links is parsed into a structured OSLinkLiveModel, and any key missing from the
 * payload stays null through its default.
 */
package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.dorvobex.purplesdk.sdkmodels.OSLinkLiveModel

/**
 * Keys in the payload that have no matching property are skipped instead of failing
 * deserialization of the whole channel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LiveChannelModelDummy(
    @param:JsonProperty("category_id") var category_id: Any? = null,
    @param:JsonProperty("categories") var categories: Any? = null,
    @param:JsonProperty("num") var num: Any? = null,
    @param:JsonProperty("name") var name: Any? = null,
    @param:JsonProperty("stream_type") var stream_type: Any? = null,
    @param:JsonProperty("stream_id") var stream_id: Any? = null,
    @param:JsonProperty("stream_icon") var stream_icon: Any? = null,
    @param:JsonProperty("epg_channel_id") var epg_channel_id: Any? = null,
    @param:JsonProperty("userAgent") var userAgent: Any? = null,
    @param:JsonProperty("added") var added: Any? = null,
    @param:JsonProperty("created_at") var created_at: Any? = null,
    @param:JsonProperty("custom_sid") var custom_sid: Any? = null,
    @param:JsonProperty("direct_source") var direct_source: Any? = null,
    @param:JsonProperty("tv_archive") var tv_archive: Any? = null,
    @param:JsonProperty("tv_archive_id") var tv_archive_id: Any? = null,
    @param:JsonProperty("tv_archive_duration") var tv_archive_duration: Any? = null,
    @param:JsonProperty("is_adult") var is_adult: Any? = null,
    @param:JsonProperty("links") var links: OSLinkLiveModel? = null
)
