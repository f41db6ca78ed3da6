/*
 * Fetches a profile's favourites from the cloud for a given base URL and saves them, falling back
 * to the favourites already in the local database. invoke starts the cloud call through the
 * repository's f0 with a callback. Request and session errors go to the request's error listener.
 * Other errors, and a null result from the letOrNull block, run syncLocalFavourites. That method
 * reads the local rows on dbScope, may reset them, and reports them to the success listener on the
 * main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkutils.e_2 as SdkRequestBuilder
import kotlinx.coroutines.launch
import qd.b_2 as SdkRequestException
import qd.c_2 as SdkSessionException
import rd.a_2 as UrlBuilder
import rd.s as letOrNull
import sd.a_2 as FavouriteMapper
import vd.c_2 as SdkCallback

internal class GetAllFavToCloudMediaMStep(
    private val builder: SdkRequestBuilder,
    private val request: PMediaMCloudPlaylistRequest,
) : (String) -> Unit {

    /**
     * Called with the base URL. It either hands the work to the asynchronous callback below or,
     * when there is no result, starts the local sync right away.
     */
    override fun invoke(baseUrl: String) {
        // Yields null when no profile id is available, in which case the local favourites are used
        val result = builder.p0().letOrNull { profileId ->
            request.pSMediaManagementCloudApiRepository.f0(
                UrlBuilder.U(baseUrl, profileId),
                callback = object : SdkCallback {
                    override fun onSdkError(throwable: Throwable) {
                        super.onSdkError(throwable)
                        // SdkRequestException is reported with code 27 and SdkSessionException
                        // with code 30, and neither touches the database. Any other throwable
                        // falls back to the local favourites instead.
                        if (throwable is SdkRequestException) {
                            request.hErrorListener?.invoke(
                                PSCloudError(
                                    throwable,
                                    27,
                                    message = throwable.message
                                )
                            )
                        } else if (throwable is SdkSessionException) {
                            request.hErrorListener?.invoke(
                                PSCloudError(
                                    throwable, 30,
                                    message = throwable.message
                                )
                            )
                        } else {
                            syncLocalFavourites(request, builder)
                        }
                    }

                    // When w0() returns null, the response is dropped and nothing is stored.
                    // Otherwise s0() must be non-null, or the !! throws inside the callback.
                    override fun onSdkResponse(response: Any?) {
                        super.onSdkResponse(response)
                        builder.w0()?.let { isReset ->
                            request.updateFavListInDB(
                                response, profileId, builder.s0()!!, isReset
                            )
                        }
                    }

                    override fun onSdkToken(token: String) {
                        super.onSdkToken(token)
                    }
                })
        }
        // A null result means no cloud call was made, so the local favourites are reported
        // instead.
        if (result == null) {
            syncLocalFavourites(request, builder)
        }
    }

    /**
     * Runs on request.dbScope, so it returns before the database work is done. s0() must be
     * non-null when the coroutine runs, or the !! throws there.
     */
    private fun syncLocalFavourites(
        request: PMediaMCloudPlaylistRequest,
        builder: SdkRequestBuilder
    ) {
        request.dbScope.launch {
            val listItem = request.psDatabase.S0()
                .e(profileId = builder.s0()!!)
                .map { FavouriteMapper.f(it) }
            if (listItem.isNotEmpty()) {
                // The stored favourites are reset only when w0() is exactly true. A null or false
                // value skips the reset, but the listener below still fires.
                if (builder.w0() == true) {
                    request.resetAndSetLocalDBFavourite(
                        listItem,
                        builder.p0(), builder.s0()!!
                    )
                }
            } else {
                if (builder.w0() == true) {
                    request.resetAndSetLocalDBFavourite(
                        emptyList(),
                        builder.p0(), builder.s0()!!
                    )
                }
            }
            // Runs after the reset call returns. It hands the success listener code 15 and the
            // mapped list, which may be empty.
            launchOnMain {
                request.hSuccessListener?.invoke(15, listItem)
            }
        }
    }


}
