/*
 * Holds an error's cause, numeric code (default -1) and message text.
 */
package com.dorvobex.purplesdk.sdkmodels

data class PSCloudError(
    val t: Throwable? = null,
    val errorCode: Int = -1,
    val errorMsg: String? = null
)
