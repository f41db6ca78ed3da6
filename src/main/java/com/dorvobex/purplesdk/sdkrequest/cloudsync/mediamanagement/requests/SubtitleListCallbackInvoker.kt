/*
 * Passes a subtitle list to a callback with status 200.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem

internal class SubtitleListCallbackInvoker(
    private val callback: (Int, List<OpenSubtitleItem>) -> Unit,
    private val subtitles: Any?
) {
    @Suppress("UNCHECKED_CAST")
    fun invoke() {
        // A non-list value throws ClassCastException. Element types are not checked until the
        // items are used.
        callback(200, subtitles as List<OpenSubtitleItem>)
    }
}
