/*
 * Stores MAC_KEY as the login type, then suspends until LoginErrorCoroutine has run on the Main
 * dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PSLoginRequest.loadLoginType() {
    psDatabase.connectionInfoDao().updateLoginType(PSLoginType.MAC_KEY)
    withContext(Dispatchers.Main, LoginErrorCoroutine(this@loadLoginType))
}
