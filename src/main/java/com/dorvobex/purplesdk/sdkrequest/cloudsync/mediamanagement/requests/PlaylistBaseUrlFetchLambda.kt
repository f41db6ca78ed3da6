/*
 * Loads a profile's favourites once a base URL is known. Profiles with a cloud id are fetched
 * through FetchCloudFavouritesLambda; otherwise favourites are read by primary key, optionally
 * written back and reported.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.launch
import mappers.toMediaFavourite
import app.config.MediaCloudConfig

class PlaylistBaseUrlFetchLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val profile: MediaCloudConfig
) : (String) -> Unit {
    override fun invoke(baseUrl: String) {
        // Without a cloud profile id the favourites are read from the local database instead
        profile.profileId?.let { FetchCloudFavouritesLambda(request, baseUrl, profile).invoke(it) }
            ?: request.dbScope.launch {
                val favouriteList = request.psDatabase.favouriteDao().getFavouritesByPlaylistId(profile.profilePrimaryKey!!)
                    .map { it.toMediaFavourite() }
                // With updateLocalDbForFav true, local favourites are reset to the loaded list, or
                // to an empty list when none were found; null or false leaves them untouched.
                if (favouriteList.isNotEmpty()) {
                    if (profile.updateLocalDbForFav == true) {
                        request.resetAndSetLocalDBFavourite(
                            favouriteList,
                            profile.profileId,
                            profile.profilePrimaryKey!!
                        )
                    }
                } else if (profile.updateLocalDbForFav == true) {
                    request.resetAndSetLocalDBFavourite(
                        emptyList(),
                        profile.profileId,
                        profile.profilePrimaryKey!!
                    )
                }
                // Posted on every local load, so listeners also receive an empty list.
                launchOnMain {
                    request.callBacks?.notifyHistorySuccess(favouriteList)
                }
            }
    }
}
