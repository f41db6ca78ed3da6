/*
 * Status reply with message, numeric status and fresh-device flag.
 */
package com.dorvobex.purplesdk.sdkmodels

import androidx.annotation.Keep

@Keep
data class CheckUserCodeAssociated(
    val message: String? = null,
    val status: Int? = 1,
    val is_fresh_device: Int? = 0
)
