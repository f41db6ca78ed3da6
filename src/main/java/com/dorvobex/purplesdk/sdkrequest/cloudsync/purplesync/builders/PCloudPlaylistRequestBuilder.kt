/*
 * Chained builder contract for playlist requests: success listeners get a status code and an
 * untyped payload, and error listeners get a PSCloudError.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PCloudPlaylistRequestBuilder {

    fun onSuccessResponse(listener: (Int, Any?) -> Unit):PCloudPlaylistRequestBuilder

    fun onErrorResponse(listener: (PSCloudError) -> Unit):PCloudPlaylistRequestBuilder

}
