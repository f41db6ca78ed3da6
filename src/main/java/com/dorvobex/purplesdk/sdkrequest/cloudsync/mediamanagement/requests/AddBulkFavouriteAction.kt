/*
 * Sends a prepared bulk favourite payload to the media management cloud when invoked. The endpoint
 * is derived from the stored base URL, and the response goes to a callback built from the same
 * request object.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.addBulkFavoritesUrl
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest

// Sends a bulk favourite request to the media management cloud for a profile
class AddBulkFavouriteAction(private val request:PMediaMCloudPlaylistRequest,
                             private val baseUrl: String,
private val favouriteRequest: BulkFavouriteRequest)
    : (String) -> Unit {

    override fun invoke(profileId:String) {

     // The request object supplies both the API repository used here and the state the callback is
     // built from.
     request.psMediaManagementCloudApiRepository.addBulkFavourite(
            baseUrl.addBulkFavoritesUrl(),
            favouriteRequest,
            addBulkFavToCloudMediaMCallback(request),
        )
    }
}
