/*
 * Converts a PSError into a PSCloudError that carries its throwable, its error code and the
 * throwable's localized message. The result is delivered to the error listener inside
 * launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError

internal class SearchSubtitleErrorCallback(
    private val hErrorListener: (PSCloudError) -> Unit,
    private val error: PSError,
) {
    /**
     * The listener runs in the block given to launchOnMain, not directly in this function.
     */
    suspend operator fun invoke() {
        launchOnMain {
            hErrorListener.invoke(
                PSCloudError(
                    error.t,
                    error.errorCode,
                    error.t?.localizedMessage
                )
            )
        }
    }
}
