package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdknums.PSContentType
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch

internal class FavoriteToggleLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val config: MediaCloudConfig
) : (String, String, PSContentType, String, Boolean, String) -> Unit {

    /**
     * The favourite id is used for the local removal; contentType and contentIdOrSeriesId for the
     * cloud delete; baseUrl, favourite and hFavName are ignored here.
     */
    override operator fun invoke(
        baseUrl: String,
        favoriteId: String,
        contentType: PSContentType,
        contentIdOrSeriesId: String,
        favourite: Boolean,
        hFavName: String
    ) {
            // Deletes in the cloud when a profile id is known, otherwise removes only the local entry
            config.profileId?.also {
                // Invoked directly on the caller's thread, unlike the local branch, which is
                // launched on dbScope.
                DeleteFavouriteCallback(
                    request = request,
                    favourite = config,
                    contentType = contentType.type,
                    contentId = contentIdOrSeriesId
                )
                    .invoke(profileId = it)
            }
                ?: request.dbScope.launch {
                    // Data is null because only the entry with this id is removed.
                    RemoveFavouriteJob(
                        request = request,
                        favoriteId = favoriteId,
                        config = config,
                        data = null
                    ).invoke()
                }
    }
}
