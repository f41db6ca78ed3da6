/*
 * Hands the request to runWithTimeout when its url is non-empty; otherwise reports error to
 * callback only if Boolean is true.
 */
package app.remote

import callback.SdkCallback

internal suspend fun ApiRepository.ErrorRecovery(
    error: Throwable,
    request: DnsInfoModel,
    Boolean: Boolean,
    callback: SdkCallback
) = request.run {
    if (url.isNotEmpty()) {
        runWithTimeout(this, Boolean, callback)
    } else if (Boolean) {
        callback.onSdkError(error)
    }
}
