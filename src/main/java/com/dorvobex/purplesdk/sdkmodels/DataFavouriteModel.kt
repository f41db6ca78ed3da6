/*
 * Holds one favourite entry in mutable fields; every field has a default, so Kotlin also generates
 * a no-argument constructor.
 */
package com.dorvobex.purplesdk.sdkmodels

data class DataFavouriteModel(
    var _id: String = "",
    var content_id: String? = null,
    var content_type: String? = null,
    var content_url: String? = null,
    var episode: Int? = null,
    var favorite_id: String? = null,
    var imdb: String? = null,
    var profile_id: String? = null,
    var season: Int? = null,
    var tmdb: String? = null,
)
