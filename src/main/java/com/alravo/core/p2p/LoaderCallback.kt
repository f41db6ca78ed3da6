/*
 * Callbacks for one URL load: header with timing, full body, or failure.
 */
package com.alravo.core.p2p

interface LoaderCallback {
    fun onHeader(url: String, contentLength: Long, timeToFirstByteMs: Long)
    fun onResponse(data: ByteArray, url: String, loadDurationMs: Long)
    fun onFailure(url: String, responseCode: Int, canceled: Boolean)
}
