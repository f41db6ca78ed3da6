/*
 * Chainable login setup: one flag setter plus listeners for an Int result, an untyped side result,
 * and errors.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.PSError

interface PSLoginRequestBuilder {
    fun setAsDefaultProfile() : PSLoginRequestBuilder
    fun onResponse(listener: (Int) -> Unit): PSLoginRequestBuilder
    fun onSideResponse(listener: (Any) -> Unit): PSLoginRequestBuilder
    fun onError(listener: (PSError) -> Unit): PSLoginRequestBuilder
}
