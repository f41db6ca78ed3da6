/*
 * Fluent builder collecting four configuration values and two listeners; every method returns the
 * builder so calls chain, and results arrive as a ConfigModel or a PSError.
 */
package com.dorvobex.purplesdk.sdkrequest.builders

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError

interface PSConfigRequestBuilder {
    fun setApplicationId(applicationId: String) : PSConfigRequestBuilder
    fun setFirebaseAppName(firebaseAppName : String) : PSConfigRequestBuilder
    fun setIsDebug(isDebug : Boolean) : PSConfigRequestBuilder
    fun setAppCode(appCode: String) : PSConfigRequestBuilder

    fun onResponse(listener: (ConfigModel) -> Unit) : PSConfigRequestBuilder
    fun onError(listener: (PSError) -> Unit) : PSConfigRequestBuilder

}
