package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.categoriesWithContentUrl
import app.config.PendingSyncEntry

/**
 * Builds the categories-with-content URL for a profile id and requests it from the
 * repository, handing the result to [FetchCategoryContentCallback].
 *
 * @property url The base URL forwarded from [ResolveBaseUrlLambda].
 */
class FetchCategoryContentLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val profile: PendingSyncEntry,
    private val url: String,
) : (String) -> Unit {

    /**
     * The profile id is appended to the forwarded base URL, so each call fetches one profile's
     * categories.
     */
    override fun invoke(profileId: String) {
        val apiUrl = url.categoriesWithContentUrl(profileId)
        request.psMediaManagementCloudApiRepository.fetchCategories(
            apiUrl,
            FetchCategoryContentCallback(request, profile)
        )
    }
}
