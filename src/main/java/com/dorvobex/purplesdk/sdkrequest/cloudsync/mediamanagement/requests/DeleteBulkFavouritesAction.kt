/*
 * Deletes several favourites on the cloud in one call: the ids are wrapped in a JSON object, sent
 * as the body to the bulk-delete endpoint, and the reply is handled by
 * DeleteBulkFavouritesCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkexts.deleteBulkFavoritesUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class DeleteBulkFavouritesAction(
    private val request: PMediaMCloudPlaylistRequest
) : (String, List<Long>, String) -> Unit {
    override operator fun invoke(
        baseUrl: String,
        favList: List<Long>,
        profileId: String
    ) {
        // For ids [3, 7] the body becomes {"favorite_ids":[3,7]}.
        val favPayload = mapOf("favorite_ids" to favList)
        val payloadString = Gson().toJson(favPayload)
        val favouriteRequestBody = payloadString.toRequestBody("application/json".toMediaType())
        request.psMediaManagementCloudApiRepository.deleteBulkFavouritesApi(deleteBulkFavoritesUrl(baseUrl),
            favouriteRequestBody,
            callback = DeleteBulkFavouritesCallback(request))
    }
}
