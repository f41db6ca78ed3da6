/*
 * Turns a profile id and a category id into a fetch of that category's content, which runs
 * asynchronously, so invoke returns before any network work happens.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.categoryContentForProfileUrl
import kotlinx.coroutines.launch
import app.config.PendingSyncEntry

class CategoryContentFetchHandler(
    private val request: PMediaMCloudPlaylistRequest,
    private val category: PendingSyncEntry,
    private val urlTemplate: String
) : (String, String) -> Unit {
    override fun invoke(profileId: String, categoryId: String) {
        val url = categoryContentForProfileUrl(urlTemplate, profileId, categoryId)
        val repository = request.getPSMediaManagementCloudApiRepository()
        val scope = repository.getScope()
        val callback = FetchCategoryContentCallback(request, categoryId, profileId, category)
        // Launched on the repository's own scope rather than the request's dbScope; the results
        // reach the callback built above.
        scope.launch {
            fetchCategoryContentJob(repository, url, callback)
        }
    }
}
