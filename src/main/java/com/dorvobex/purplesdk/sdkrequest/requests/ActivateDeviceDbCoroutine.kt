/*
 * Marks the stored connection info with the ACTIVATE_DEVICE login type, then reports the given
 * throwable as error code 7.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun activateDeviceDbCoroutine(
    request: PSLoginRequest,
    throwable: Throwable,
) {
    request.psDatabase.connectionInfoSource()
        .updateLoginInfoAsync(PSLoginType.ACTIVATE_DEVICE)
    // The listener runs on the main dispatcher, and only after the database update has returned.
    withContext(Dispatchers.Main) {
        request.hErrorListener?.invoke(
            PSError(throwable, 7)
        )
    }
}
