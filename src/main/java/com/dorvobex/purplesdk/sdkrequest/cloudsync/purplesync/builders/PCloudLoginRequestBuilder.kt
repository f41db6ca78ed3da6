/*
 * Chained builder contract for login requests: success listeners get a status code and string, and
 * error listeners get a PSCloudError.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PCloudLoginRequestBuilder {

    fun onSuccessResponse(listener: (Int, String) -> Unit):PCloudLoginRequestBuilder

    fun onErrorResponse(listener: (PSCloudError) -> Unit):PCloudLoginRequestBuilder

}
