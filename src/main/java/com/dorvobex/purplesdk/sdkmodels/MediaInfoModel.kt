/*
 * Carries one media item's descriptive text fields, its duration both in seconds and as text, a
 * list of playable links and an optional series record, all as mutable properties.
 */
package com.dorvobex.purplesdk.sdkmodels

import java.util.ArrayList

/**
 * Every field can be left out at construction, and duration_sec starts at 0 while the rest start
 * at null; equals and hashCode cover all these properties, so changing one changes both.
 */
data class MediaInfoModel(
    var media_type: String? = null,
    var name: String? = null,
    var title: String? = null,
    var genre: String? = null,
    var casts: String? = null,
    var release_date: String? = null,
    var release_year: String? = null,
    var plot: String? = null,
    var backdrop_path: String? = null,
    var poster_image: String? = null,
    var youtube_trailer: String? = null,
    var tmdb_id: String? = null,
    var tmdb: String? = null,
    var director: String? = null,
    var duration_sec :Long? = 0,
    var duration: String? = null,
    var rating: String?=null,
    var playingLinkList:ArrayList<OSLinkMovieSeriesModel>?=null,
    var seriesInfoModel: SeriesInfoModel? = null,
) : BaseModel()
