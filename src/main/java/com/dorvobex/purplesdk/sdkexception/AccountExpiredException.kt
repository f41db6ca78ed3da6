/*
 * Exception for an expired account; @Keep keeps the class through code shrinking.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class AccountExpiredException(message: String = "Account Expired") : Exception(message)
