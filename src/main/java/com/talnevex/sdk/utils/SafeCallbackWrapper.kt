/*
 * Wraps an InitCallback so that exceptions thrown by its success or failure handlers are caught
 * and logged instead of reaching the code that invoked them.
 */
package com.talnevex.sdk.utils

import com.talnevex.sdk.core.InitCallback

internal class SafeCallbackWrapper(
  private val callback: InitCallback,
) : InitCallback {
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
