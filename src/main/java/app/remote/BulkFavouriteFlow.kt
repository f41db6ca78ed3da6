/*
 * Builds a one-shot flow that runs AddBulkFavouriteFlow for the profile and request on
 * Dispatchers.IO, passing its values to FavouritesCollector.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun MediaRepository.BulkFavouriteFlow(
    profileID: String,
    bulkFavouriteRequest: BulkFavouriteRequest,
    callback: ResultCallback
) = flow(
    { AddBulkFavouriteFlow(this@BulkFavouriteFlow, profileID, bulkFavouriteRequest).run(this) }
)
    .flowOn(Dispatchers.IO)
    .catch(
        ErrorSuspendPublisher(callback)
    )
    .collect(
        app.remote.FavouritesCollector(callback)
    )
