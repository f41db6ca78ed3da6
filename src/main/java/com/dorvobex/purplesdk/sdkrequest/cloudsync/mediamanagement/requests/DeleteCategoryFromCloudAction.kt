/*
 * Deletes one category in the cloud by calling the repository with a URL built from the category
 * id. CategoryDeleteCallback handles the response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.categoryByIdUrl
import app.config.PendingSyncEntry

internal class DeleteCategoryFromCloudAction(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val callback: PendingSyncEntry,
    private val baseUrl: String
) : (String, String) -> Unit {
    override fun invoke(profileId: String, categoryId: String) {
        // The category id is the only argument that shapes the request URL.
        playlistRequest.psMediaManagementCloudApiRepository.deleteSingleCategory(
            baseUrl.categoryByIdUrl(categoryId),
            CategoryDeleteCallback(playlistRequest, callback)
        )
    }
}
