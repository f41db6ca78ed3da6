/*
 * Fetches a favourite from the cloud within a time limit and stores it locally with the profile's
 * primary key. On timeout it falls back to a local-only save, and other failures show an error
 * with a retry.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

internal class SetFavouriteWithTimeout(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val mediaItem: MediaCloudConfig,
    private val profileId: String,
    private val queryParams: Map<String, String>
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun run() {
        try {
            // If FavouriteRemoteFetch takes more than 15 seconds it is cancelled and a
            // TimeoutCancellationException is thrown here.
            val favouriteModel = withTimeout(15.seconds) {
                FavouriteRemoteFetch(
                    playlistRequest = playlistRequest,
                    profileId = profileId,
                    queryParams = queryParams
                ).invoke()
            }
            val favouriteDao = playlistRequest.psDatabase.favouriteDao()
            // The fetched model is copied with profile_uid replaced. A null profilePrimaryKey
            // throws here and goes to the generic catch.
            val favouriteToSave = favouriteModel.copy(profile_uid = mediaItem.profilePrimaryKey!!)
            favouriteDao.insertFavourite(favouriteToSave)
            playlistRequest.setLocalFavourite(mediaItem, true)
        } catch (e: TimeoutCancellationException) {
            playlistRequest.dbScope.launch {
                SaveFavouriteLocallyAction(
                    playlistRequest = playlistRequest,
                    mediaItem = mediaItem,
                    notifyOnMain = true
                ).run()
            }
        } catch (e: Exception) {
            // This also catches failures from the insert and flag update. A failure without a
            // cause is shown as a bare Throwable.
            playlistRequest.showSDKError(
                error = e.cause ?: Throwable(),
                retry = FavouriteSyncAction(playlistRequest, mediaItem)
            )
        }
    }
}
