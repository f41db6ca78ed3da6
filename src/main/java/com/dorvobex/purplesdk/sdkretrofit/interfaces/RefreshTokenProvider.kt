/*
 * Contract for refreshing two user tokens. Each method delivers the new token, or null, through
 * its callback.
 */
package com.dorvobex.purplesdk.sdkretrofit.interfaces

interface RefreshTokenProvider {

    fun refreshMediaUserDataToken(callback: (String?) -> Unit)
    fun refreshPurpleUserDataToken(callback: (String?) -> Unit)
}
