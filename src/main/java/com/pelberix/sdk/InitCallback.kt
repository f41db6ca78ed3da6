/*
 * Receives the outcome of an asynchronous client init, either success or failure with a message.
 */
package com.pelberix.sdk

interface InitCallback {
    fun onSuccess()
    fun onFailure(errorMessage: String)
}
