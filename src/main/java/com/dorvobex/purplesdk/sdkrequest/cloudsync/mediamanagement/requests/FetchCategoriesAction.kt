/*
 * Requests the category list of one profile: invoke turns the profile id into a URL from baseUrl
 * and launches NetworkFeedExecutor in the repository scope. The reply goes to
 * FetchCategoriesCallback along with the caller's PendingSyncEntry.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.categoriesForProfileUrl
import app.config.PendingSyncEntry
import kotlinx.coroutines.launch
import remote.NetworkFeedExecutor

class FetchCategoriesAction(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val callback: PendingSyncEntry,
    private val baseUrl: String
) : Function1<String, Unit> {

    override fun invoke(profileId: String) {

        val url = baseUrl.categoriesForProfileUrl(profileId)

        val repo = playlistRequest.psMediaManagementCloudApiRepository
        val callbackCategories = FetchCategoriesCallback(
            playlistRequest,
            callback
        )

        // The call is asynchronous, so invoke does not wait for the response.
        repo.scope.launch {
            NetworkFeedExecutor(repo, url, callbackCategories).run()
        }
    }
}
