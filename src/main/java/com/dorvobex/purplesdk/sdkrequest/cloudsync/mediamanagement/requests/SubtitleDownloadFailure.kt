/*
 * Passes a subtitle download exception unchanged to the caller's failure callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

internal fun notifySubtitleDownloadFailure(
    resultFailed: (Throwable) -> Unit,
    e: Exception
) {
    resultFailed.invoke(e)
}
