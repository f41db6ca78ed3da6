/*
 * General-purpose exception that falls back to a default message when none is given.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class CustomException(message: String = "Custom Exception") : Exception(message)
