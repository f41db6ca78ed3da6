package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sd.b

class PMediaMCloudPlaylistRequest {

    internal suspend fun updateFavListInDB(
        response: Any?,
        profileId: String,
        profileUId: Long,
        hUpdateLocalDBForFav: Boolean
    ) {
        withContext(Dispatchers.IO) {
            if (response is List<*>) {
                // Only the first element is type-checked; a non-empty list whose head isn't
                // MediaFavouriteModel falls to the else branch and clears stored favourites.
                if (response.isNotEmpty() && response[0] is MediaFavouriteModel) {
                    // Existing rows for this profile are deleted before inserting, so the stored
                    // set matches the response exactly.
                    psDatabase.S0().g(profileId, profileUId)
                    val responseData = response.filterIsInstance<MediaFavouriteModel>()
                    psDatabase.S0().c(responseData.map { it.b(profileUId) })

                    // Reset and set local db for fav list.
                    if (hUpdateLocalDBForFav) resetAndSetLocalDBFavourite(responseData, profileId, profileUId)
                } else {
                    psDatabase.S0().g(profileId, profileUId)
                    if (hUpdateLocalDBForFav) resetAndSetLocalDBFavourite(emptyList(), profileId, profileUId)
                }
            }
            // Runs even when response is not a List, so the callback always fires.
            launchOnMain {
                favListOnMainBlock(response)
            }
        }
    }
}
