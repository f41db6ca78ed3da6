/*
 * Holds one episode's descriptive, media and playback details as a mutable record, keeping every
 * text value, numbers included, as a nullable string alongside a watched flag and a list of
 * playing links.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * Every property has a default, so an empty constructor call gives all nulls with watched false;
 * equals, hashCode and copy cover only these constructor properties, and seriesName and
 * series_name are separate fields.
 */
data class Episodes(

    var id: String? = null,
    var episode_num: String? = null,
    var title: String? = null,
    var episodeNameTitle: String? = null,
    var container_extension: String? = null,
    var movie_image: String? = null,
    var plot: String? = null,
    var releasedate: String? = null,
    var rating: String? = null,
    var seriesName: String? = null,
    var duration_secs: String? = null,
    var duration: String? = null,
    var bitrate: String? = null,
    var custom_sid: String? = null,
    var added: String? = null,
    var season: String? = null,
    var direct_source: String? = null,
    var series_id: String? = null,
    var category_id: String? = null,
    var series_name: String? = null,
    var watchrefid: String? = null,
    var watched: Boolean = false,
    var playingLinkList: ArrayList<OSLinkMovieSeriesModel>? = null,
    var video_codec: String? = null,
    var audio_codec: String? = null,
    var quality: String? = null
) : BaseModel()
