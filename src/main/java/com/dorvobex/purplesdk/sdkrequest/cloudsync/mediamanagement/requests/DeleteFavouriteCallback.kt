/*
 * Called with a profile id, it asks the cloud API to delete one favourite.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import com.dorvobex.purplesdk.sdkexts.favouriteByIdUrl

class DeleteFavouriteCallback(
    private val request: PMediaMCloudPlaylistRequest,
    private val favourite: MediaCloudConfig,
    private val contentType: String,
    private val contentId: String
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        // The URL is built from the content type and content id. DeleteFavToCloudCallback handles
        // the reply, with the id and the favourite.
        request.psMediaManagementCloudApiRepository.getDeleteFavouriteCloud(
            url = favouriteByIdUrl(contentType, contentId),
            callback = DeleteFavToCloudCallback(request, contentId, favourite)
        )
    }
}
