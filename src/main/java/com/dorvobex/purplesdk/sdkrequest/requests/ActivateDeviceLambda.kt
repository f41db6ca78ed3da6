/*
 * Records device activation as the stored login type, then runs login validation with the given
 * code on the main dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun activateDeviceLambda(request: PSLoginRequest, code: String) {
    request.psDatabase.connectionInfoSource()
        .updateLoginTypeAsync(PSLoginType.ACTIVATE_DEVICE)

    withContext(Dispatchers.Main, LoginValidationCoroutine(request, code))
}
