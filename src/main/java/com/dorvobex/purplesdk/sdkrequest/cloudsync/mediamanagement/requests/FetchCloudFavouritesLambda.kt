/*
 * Given a profile id, builds that profile's favourites URL from the base URL and fetches it
 * through the cloud repository, with a FavouritesCloudCallback for this category and profile
 * receiving the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig

import com.dorvobex.purplesdk.sdkexts.favouritesForProfileUrl

class FetchCloudFavouritesLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val baseUrl: String,
    private val category: MediaCloudConfig,
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val repository = request.pSMediaManagementCloudApiRepository
        val url = favouritesForProfileUrl(baseUrl, profileId)
        repository.getFavouritesFromCloud(url, FavouritesCloudCallback(category, request, profileId))
    }
}
