/*
 * Wraps a Throwable in a PSCloudError that copies its message, and passes it to the error listener
 * when invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal class SdkErrorCallback(
    private val hErrorListener: (PSCloudError) -> Unit,
    private val t: Throwable,
) {
    operator fun invoke() {
        hErrorListener.invoke(
            PSCloudError(t, message = t.message)
        )
    }
}
