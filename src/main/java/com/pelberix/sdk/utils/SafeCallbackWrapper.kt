/*
 * Wraps an InitCallback so that an exception from its onSuccess or onFailure is caught and handed
 * to Logger instead of reaching the caller.
 */
package com.pelberix.sdk.utils

import com.pelberix.sdk.InitCallback

class SafeCallbackWrapper(
    private val callback: InitCallback
): InitCallback {
    override fun onSuccess() {
        try {
            callback.onSuccess()
        } catch (e: Exception) {
            Logger.e("Init success handler failed: $e")
        }
    }

    override fun onFailure(message: String) {
        try {
            callback.onFailure(message)
        } catch (e: Exception) {
            Logger.e("Init failure handler failed: $e")
        }
    }
}
