/*
 * Removes a favourite locally: the DAO row is updated first, then removeLocalFavourite is called
 * with the parsed payload, an empty string, or a fixed message if parsing throws.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import util.BoxingUtils

internal class RemoveFavouriteJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val favouriteId: String,
    private val entity: MediaCloudConfig,
    private val payloadJson: String?
) {
    suspend operator fun invoke() {
        // profilePrimaryKey must be non-null here, or this throws before removeLocalFavourite is
        // reached.
        request.psDatabase.favouriteDao()
            .updateFavourite(entity.profilePrimaryKey!!, favouriteId, entity.profileId)
        try {
            val favId = payloadJson?.let { BoxingUtils.parseMessage(it) }
            if (favId != null) {
                request.removeLocalFavourite(entity, favId)
            } else request.removeLocalFavourite(entity, "")
        } catch (e: Exception) {
            request.removeLocalFavourite(entity, "Favourite removed")
        }
    }
}
