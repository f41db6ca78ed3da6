/*
 * Status reply variant whose status field is text rather than an integer.
 */
package com.dorvobex.purplesdk.sdkmodels

import androidx.annotation.Keep

@Keep
data class CheckUserCodeAssociatedError(
    val message: String? = null,
    val status: String?="",
    val is_fresh_device: Int? = 0
)
