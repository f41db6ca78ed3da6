/*
 * Holds one favorite entry: content, profile, imdb and tmdb IDs plus season and episode numbers,
 * all defaulting to null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

data class BulkFavoriteModelRequest(
    val content_type: String? = null,
    val content_id: String? = null,
    val content_url: String? = null,
    val episode: Int? = null,
    val imdb: String? = null,
    val profile_id: String? = null,
    val season: Int? = null,
    val tmdb: String? = null
)
