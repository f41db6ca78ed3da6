/*
 * Fallback exception whose default message reports that an unknown error occurred.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class UnknownException(message: String = "Unknown error occurred") : Exception(message)
