/*
 * Stores a favourites fetch result: for any list it updates the sync timestamp of key, saves cloud
 * favourites, and resets local data on mismatch; items are then reported on the main thread in
 * every case.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.database.dao.FavouriteDao
import mapper.toCloudMediaFavourite

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel

internal class FavouriteSyncCoroutine2(
    private val items: Any?,
    private val request: PMediaMCloudPlaylistRequest,
    private val key: String,
    private val newTimestamp: Long,
    private val isLocalSyncDataDoNotMatchWithCloudData: Boolean
) {
    suspend operator fun invoke() {
        if (items is List<*>) {
            val favouritesDao: FavouriteDao = request.psDatabase.favouriteDao()
            // Runs for every list, even an empty one.
            favouritesDao.updateTimestamp(key, newTimestamp)
            /*Cloud favourites are stored locally only when the list holds MediaFavouriteModel items*/
            if (items.isNotEmpty() && items.first() is MediaFavouriteModel) {
                // Only the first element's type is checked; filterIsInstance drops any later
                // elements of other types.
                val cloudArray = items.filterIsInstance<MediaFavouriteModel>()
                val cloudAccountsArray = cloudArray.map { it.toCloudMediaFavourite(newTimestamp) }
                favouritesDao.insertAll(cloudAccountsArray)
                if(isLocalSyncDataDoNotMatchWithCloudData){
                    request.resetAndSetLocalDBFavourite(cloudArray, key, newTimestamp)
                }
            } else {
                // On a mismatch, an empty or non-favourite list resets the local favourites to
                // nothing.
                if(isLocalSyncDataDoNotMatchWithCloudData){
                    request.resetAndSetLocalDBFavourite(listOf(), key, newTimestamp)
                }
            }
        }
        launchOnMain {
            PlaylistSuccessCoroutine(request, items).invoke()
        }
    }
}
