/*
 * Holds a mutable user-agent string that starts at a fixed default. Callers can replace it and
 * read it back.
 */
package com.dorvobex.purplesdk.sdkretrofit

import androidx.annotation.Keep

@Keep
class UserAgentProvider {

    var userAgentCode= "exampleapp/O-1.3.60"

    fun updateUserAgent(newAgent: String) {
        userAgentCode = newAgent
    }

    fun userAgent(): String {
        return userAgentCode
    }
}
