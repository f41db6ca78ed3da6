/*
 * Exception for unauthorized access, with a default message when none is passed.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class UnAuthorizedException(message: String = "UnAuthorized Exception") : Exception(message)
