/*
 * Deletes several items from categories in the cloud. The items list is sent as a JSON body, and
 * CategoryContentDeleteCallback receives the reply along with categoryIds and the pending-sync
 * callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkexts.categoryContentUrl
import app.config.PendingSyncEntry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class DeleteCategoryContentAction(
    private val items: ArrayList<*>,
    private val baseUrl: String,
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val categoryIds: List<Any>,
    private val callback: PendingSyncEntry
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        // Gson writes the whole ArrayList as one JSON array, so the elements must be types Gson
        // can serialise.
        val json = Gson().toJson(items)
        val requestBody = json.toRequestBody("application/json".toMediaType())
        // The request only starts here. Any follow-up work belongs to
        // CategoryContentDeleteCallback.
        playlistRequest.psMediaManagementCloudApiRepository.deleteCategoryItems(
            baseUrl.categoryContentUrl(),
            requestBody,
            CategoryContentDeleteCallback(playlistRequest, categoryIds, callback)
        )
    }
}
