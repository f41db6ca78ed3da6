/*
 * Holds one content entry inside a cloud category.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/**
 * Only content_id is required. Every other field defaults to null.
 */
data class CloudCategoryContentItem(
    val content_id: String,
    val content_url: String? = null,
    val episode: Int? = null,
    val season: Int? = null,
    val imdb: String? = null,
    val tmdb: String? = null,
)
