/*
 * Immutable request naming one content item, with an optional category, link, external ids and
 * episode position.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * Only profile_id, content_type and content_id lack defaults; profile_id still accepts null, and
 * category_uid defaults to 0 rather than null.
 */
data class CategoryContentRequest(
    val category_id: String?=null,
    val profile_id: String?,
    val content_type:String,
    val content_id:String,
    val content_url: String? = null,
    val imdb: String? = null,
    val tmdb: String? = null,
    val episode: Int? = null,
    val season: Int? = null,
    val category_uid: Long? = 0,
)
