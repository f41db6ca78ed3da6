/*
 * Chained builder contract for device requests: each listener setter returns the builder, so the
 * setters can be called in a chain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PCloudDeviceRequestBuilder {

    fun onSuccessResponse(listener: (Int, Any?) -> Unit):PCloudDeviceRequestBuilder

    fun onErrorResponse(listener: (PSCloudError) -> Unit):PCloudDeviceRequestBuilder

}
