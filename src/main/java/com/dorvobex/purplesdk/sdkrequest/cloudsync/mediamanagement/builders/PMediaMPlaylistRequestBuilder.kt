/*
 * Same listener shape as the login builder: an Int plus nullable payload on success, PSCloudError
 * otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PMediaMPlaylistRequestBuilder {
    fun onSuccessResponse(listener: (Int, Any?) -> Unit): PMediaMPlaylistRequestBuilder
    fun onErrorResponse(listener: (PSCloudError) -> Unit): PMediaMPlaylistRequestBuilder
}
