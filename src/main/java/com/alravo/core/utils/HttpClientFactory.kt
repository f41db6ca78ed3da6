/*
 * Supplies a new OkHttpClient with default builder settings on every call.
 */
package com.alravo.core.utils

import okhttp3.OkHttpClient

internal object HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }
}
