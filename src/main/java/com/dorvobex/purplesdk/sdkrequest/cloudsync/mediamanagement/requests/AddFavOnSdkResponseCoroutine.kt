/*
 * A coroutine body that saves a single favourite response, stamped with the configuration's
 * timestamp, and then refreshes local state through setLocalFavourite.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import com.dorvobex.purplesdk.sdkutils.PMediaMCloudConfiguration

import kotlinx.coroutines.CoroutineScope

class AddFavOnSdkResponseCoroutine(
        private val request: PMediaMCloudPlaylistRequest,
        private val response: Any?,
        private val configuration: PMediaMCloudConfiguration
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // A response that is not a CloudMediaFavouriteModel, or a null timestamp, throws here
        // before anything is inserted.
        request.psDatabase.cloudMediaFavouriteDao().insertFavourite(
            (response as CloudMediaFavouriteModel).copy(
                timestamp = configuration.timestamp()!!
            )
        )
        request.setLocalFavourite(configuration)
    }
}
