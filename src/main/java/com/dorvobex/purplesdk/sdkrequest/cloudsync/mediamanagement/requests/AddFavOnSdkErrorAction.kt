/*
 * Wraps AddFavFunction.updateLocalFavourite as a no-argument function, using the stored request
 * and configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkutils.PMediaMCloudConfiguration

class AddFavOnSdkErrorAction(
        private val request: PMediaMCloudPlaylistRequest,
        private val configuration: PMediaMCloudConfiguration
) : Function0<Unit> {
    override operator fun invoke() {
        AddFavFunction.updateLocalFavourite(request, configuration)
    }
}
