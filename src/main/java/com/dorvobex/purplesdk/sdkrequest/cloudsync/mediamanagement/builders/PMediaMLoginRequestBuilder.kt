/*
 * Chainable listener registration: success passes an Int with an optional payload; failure passes
 * a PSCloudError.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

interface PMediaMLoginRequestBuilder {
    fun onSuccessResponse(listener: (Int, Any?) -> Unit): PMediaMLoginRequestBuilder
    fun onErrorResponse(listener: (PSCloudError) -> Unit): PMediaMLoginRequestBuilder
}
