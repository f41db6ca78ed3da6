/*
 * Given a base URL, runs FetchChildDetailRowsFromDb with the profile id, or launches
 * resolveCloudCategories on dbScope to read categories locally.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import kotlinx.coroutines.launch

// Without a profile id the categories are read from the local database instead.
class SyncCategoriesOnBaseUrlLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val profile: PendingSyncEntry,
) : (String) -> Unit {
    override fun invoke(baseUrl: String) {
        val profileId = profile.profileId
        val onProfileId = FetchChildDetailRowsFromDb(request, profile, baseUrl)

        // The local path also runs when a profile id exists but the lambda's result is null.
        if ((if (profileId != null) onProfileId(profileId) else null) == null) {
            request.dbScope.launch {
                resolveCloudCategories(request, profile)
            }
        }
    }
}
