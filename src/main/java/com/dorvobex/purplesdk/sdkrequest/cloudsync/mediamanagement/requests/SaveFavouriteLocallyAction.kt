/*
 * Stores a favourite only in the local database, marks the media item as a local favourite, then
 * posts a notice on the main thread. Call run from a coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import app.config.MediaCloudConfig
import java.util.UUID

internal class SaveFavouriteLocallyAction(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val mediaItem: MediaCloudConfig,
    private val notifyOnMain: Boolean
) {
    suspend fun run() {
        // This value becomes local_playlist_id. The row's own id is a second, separate random
        // UUID.
        val localId = UUID.randomUUID().toString()
        val localFavourite = CloudMediaFavouriteModel(
            id = UUID.randomUUID().toString(),
            content_id = mediaItem.contentIdOrSeriesId,
            content_type = mediaItem.contentType?.type,
            content_url = mediaItem.contentUrl,
            local_playlist_id = localId,
            profile_id = mediaItem.profileId,
            profile_uid = mediaItem.profilePrimaryKey!!
        )

        val favouriteDao = playlistRequest.psDatabase.favouriteDao()
        favouriteDao.saveFavourite(localFavourite)
        // This follows the save, so the item is flagged only once the row is written. The false
        // marks the save as local only.
        playlistRequest.setLocalFavourite(mediaItem, false)

        // Both branches notify on the main thread. The flag only chooses between the saved notice
        // and the saved-locally-after-error notice.
        if (notifyOnMain) {
            launchOnMain { playlistRequest.notifyFavouriteSaved() }
        } else {
            launchOnMain { playlistRequest.notifySavedLocallyOnError() }
        }
    }
}
