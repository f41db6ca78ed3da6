/*
 * Sends a bulk favourite request for the current profile and mirrors the result locally. A list
 * response is saved to the database and then applied through setBulkLocalFavourite inside dbScope.
 * An error, or a null result from withProfile, resets the local bulk favourites to an empty list.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.addBulkFavoritesUrl
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import com.dorvobex.purplesdk.sdkutils.PMediaMCloudConfiguration

import kotlinx.coroutines.launch

import rd.withProfile

import callback.SdkCallback

class AddBulkFavFunction(
    private val configuration: PMediaMCloudConfiguration,
    private val request: PMediaMCloudPlaylistRequest
) : Function2<String, BulkFavouriteRequest, Any> {
     /**
      * Returns either the result of withProfile or the Job launched by the fallback branch, which
      * is why the return type is Any.
      */
     override operator fun invoke(baseUrl: String, bulkFavourite: BulkFavouriteRequest): Any =
        configuration.profileSource().withProfile { profileId ->
            request.pSMediaManagementCloudApiRepository.addBulkFavourite(
                baseUrl.addBulkFavoritesUrl(),
                bulkFavourite,
                object : SdkCallback {
                    override fun onSdkResponse(value: Any?) {
                        super.onSdkResponse(value)
                        if (value is List<*>) {
                            // Elements that are not CloudMediaFavouriteModel are dropped, so a
                            // list of other types leads to an empty insert rather than a failure.
                            val newList = value.filterIsInstance<CloudMediaFavouriteModel>()
                            request.dbScope.launch {
                                // Both calls run in order in one coroutine, so the insert finishes
                                // before the local state is set.
                                request.psDatabase.cloudMediaFavouriteDao().insertFavourites(newList)
                                request.setBulkLocalFavourite(newList)
                            }
                        }
                    }

                    override fun onSdkToken(token: String) {
                        super.onSdkToken(token)
                    }

                    override fun onSdkError(error: Throwable) {
                        super.onSdkError(error)
                        // The empty-list reset is passed as a lambda, so it runs only if
                        // showSDKError invokes it.
                        request.showSDKError(error) {
                            request.dbScope.launch {
                                request.setBulkLocalFavourite(emptyList<CloudMediaFavouriteModel>())
                            }
                        }
                    }
                }
            )
        } ?: request.dbScope.launch {
            // No profile available: clear the local favourites
            request.setBulkLocalFavourite(emptyList<CloudMediaFavouriteModel>())
        }

}
