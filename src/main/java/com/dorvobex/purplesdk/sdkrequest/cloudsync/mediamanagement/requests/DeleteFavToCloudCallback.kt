/*
 * Deletes a favourite in the cloud and then locally. The lambda given to g_2.s with builder.p0()
 * sends a delete built from a_2.I(baseUrl, favoriteId) through the media management repository,
 * and both its success and error callbacks lead to removeFavourite. A null result from g_2.s
 * removes the favourite locally at once with no response. removeFavourite deletes the database row
 * on request.dbScope, then calls removeLocalFavourite with the parsed response or a fallback text.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkutils.e_2

import kotlinx.coroutines.launch

import rd.a_2
import rd.g_2

import vd.c_2

internal class DeleteFavToCloudCallback(
    private val builder: e_2,
    private val request: PMediaMCloudPlaylistRequest
) : (String, String, PSContentType, String, Boolean, String) -> Unit {

    override fun invoke(
        baseUrl: String,
        favoriteId: String,
        contentType: PSContentType,
        contentIdOrSeriesId: String,
        isDeleteDeviceFavByUUID: Boolean,
        hFavName: String
    ) {
        // Whether the API call runs is decided by g_2.s; only baseUrl and favoriteId from the
        // arguments reach the request.
        val callbackError = g_2.s(builder.p0()) { profileId ->
            request.PSMediaManagementCloudApiRepository.a0(
                a_2.I(baseUrl, favoriteId),
                object : c_2 {
                    override fun onSdkError(t: Throwable) {
                        super.onSdkError(t)
                        // The block passed to showSDKError removes the favourite locally with a
                        // null response, so no parsing happens on this path.
                        request.showSDKError(t) {
                            removeFavourite(favoriteId, null)
                        }
                    }

                    override fun onSdkResponse(responseBody: Any?) {
                        super.onSdkResponse(responseBody)
                        // A body that is not a String is passed on as an empty string, which is
                        // still parsed by fd.a_2.a.
                        val response = responseBody as? String

                        if (response != null) {
                            removeFavourite(favoriteId, response)
                        } else {
                            removeFavourite(favoriteId, "")
                        }
                    }
                }
            )
        }
        if (callbackError == null) {
            removeFavourite(favoriteId, null)
        }
    }

    private fun removeFavourite(favoriteId: String, response: String?) {
        request.dbScope.launch {
            request.psDatabase.S0()
                .f(favoriteId, builder.p0(), builder.s0()!!)
            try {
                // fd.a_2 is written in full because rd.a_2 is imported under the same simple name.
                val jsonResponse = response?.let { fd.a_2.a(it) }
                if (jsonResponse != null) {
                    request.removeLocalFavourite(builder, jsonResponse)
                } else {
                    request.removeLocalFavourite(builder, "")
                }
            } catch (e: Exception) {
                // A parse failure still removes the local favourite, with a fixed message in place
                // of the response.
                request.removeLocalFavourite(builder, "Favourite removed")
            }
        }
    }
}
