/*
 * Holds one content entry tied to a category and profile, plus optional episode and season
 * numbers.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * profile_id has no default, so callers must pass it, even as null.
 */
data class CategoryContentResponse(
    val _id: String? = null,
    val category_id: String? = null,
    val content_id: String,
    val content_type: String,
    val content_url: String? = null,
    var episode: Int? = null,
    var season: Int? = null,
    val profile_id: String?,
    val profileUId: Long? = 0L,
    val imdb: String? = null,
    val tmdb: String? = null,
    val category_uid: Long? = 0L,
)
