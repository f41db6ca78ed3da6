/*
 * Syncs a custom category. With a playlist id it delegates to CreateCustomCategoryRequest;
 * otherwise it falls back to CustomCategorySyncJob on the request's database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch
import app.config.PendingSyncEntry

class CategoryContentFetchLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val category: PendingSyncEntry
) : (String, String, String) -> Unit {
    override fun invoke(baseUrl: String, categoryName: String, contentType: String) {
        val firstAttempt = category.playlistId?.let { playlistId ->
            CreateCustomCategoryRequest(
                categoryName,
                contentType,
                category,
                baseUrl,
                request
            ).invoke(playlistId)
        }

        // Taken when playlistId is null or when the delegate's invoke returned null; the fallback
        // is passed null as its first argument.
        if (firstAttempt == null) {
            request.dbScope.launch {
                CustomCategorySyncJob(null, request, category, categoryName, contentType)
            }
        }
    }
}
