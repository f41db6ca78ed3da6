/*
 * Holds a stream's codec, quality and bitrate as nullable values parsed from JSON, with bitrate as
 * an integer.
 */
package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and absent ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Metadata(
    @param:JsonProperty("video_codec") var video_codec: String? = null,
    @param:JsonProperty("audio_codec") var audio_codec: String? = null,
    @param:JsonProperty("quality") var quality: String? = null,
    @param:JsonProperty("bitrate") var bitrate: Int? = null
)
