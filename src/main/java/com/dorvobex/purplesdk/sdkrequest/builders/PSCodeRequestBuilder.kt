/*
 * Chainable listener registration where both response and error payloads may be null.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError

interface PSCodeRequestBuilder {
    fun onResponse(listener: (Any?) -> Unit): PSCodeRequestBuilder
    fun onError(listener: (PSError?) -> Unit): PSCodeRequestBuilder

}
