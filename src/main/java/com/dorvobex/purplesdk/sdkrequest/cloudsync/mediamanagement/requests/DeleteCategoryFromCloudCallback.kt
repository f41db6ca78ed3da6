/*
 * Deletes a category in response to a base URL: the URL, request and builder go to a
 * DeleteCategoryProfileCallback handed to g_2.r, and a null result from that call makes this class
 * delete locally at once without a response. The local step runs on request.dbScope, deletes
 * through the database, then reports success on the main thread or reports an error to
 * hErrorListener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkutils.f_2

import fd.a_2

import kotlinx.coroutines.launch

import rd.g_2

internal class DeleteCategoryFromCloudCallback(
    private val builder: f_2,
    private val request: PMediaMCloudPlaylistRequest
) : (String) -> Unit {

    /**
     * baseUrl is only forwarded to DeleteCategoryProfileCallback; a non-null result from g_2.r
     * skips the local delete here.
     */
    override fun invoke(baseUrl: String) {
        val callbackError = g_2.r(
            builder.u(),
            builder.p(),
            DeleteCategoryProfileCallback(baseUrl, request, builder)
        )

        if (callbackError == null) {
            launchDelete(null)
        }
    }

    private fun launchDelete(response: String?) {
        request.dbScope.launch {
            request.psDatabase.W0()
                .e(builder.p(), builder.r()?.toLong() ?: 0L)
            try {
                // A null response skips parsing; an exception from a_2.a is caught below and
                // reported as a PSCloudError with code 26 instead of success.
                val jsonResponse = response?.let { a_2.a(it) }
                if (jsonResponse != null) {
                    launchOnMain { request.showSuccess(jsonResponse) }
                } else {
                    // An empty string is the success payload both when there is no response and
                    // when parsing returns null.
                    launchOnMain { request.showSuccess("") }
                }
            } catch (e: Exception) {
                request.hErrorListener?.invoke(
                    PSCloudError(
                        Throwable(e.localizedMessage),
                        26, e.localizedMessage
                    )
                )
            }
        }
    }
}
