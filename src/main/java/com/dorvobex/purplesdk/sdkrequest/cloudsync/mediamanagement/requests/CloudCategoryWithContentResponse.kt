/*
 * Holds a cloud category together with its contents.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/**
 * Every field is nullable and has no default, so callers must pass each one.
 */
data class CloudCategoryWithContentResponse(
    val category_id: String?,
    val category_name: String?,
    val content_type: String?,
    val position: Int?,
    val contents: List<CloudCategoryContentItem>?,
)
