/*
 * Chainable registration of an Int success listener and a PSError error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError

interface PSAuthRequestBuilder {
    fun onResponse(listener: (Int) -> Unit): PSAuthRequestBuilder
    fun onError(listener: (PSError) -> Unit): PSAuthRequestBuilder
}
