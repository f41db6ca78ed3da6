/*
 * Reports the success, or a failure message, of an asynchronous initialization attempt.
 */
package com.talnevex.sdk.core

interface InitCallback {
    fun onSuccess()
    fun onFailure(message: String)
}
