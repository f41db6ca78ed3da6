/*
 * Chainable listener registration: an Int result on success, a PSError on failure.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError

interface PSFetchDataRequestBuilder {
    fun onResponse(listener: (Int) -> Unit): PSFetchDataRequestBuilder
    fun onError(listener: (PSError) -> Unit): PSFetchDataRequestBuilder
}
