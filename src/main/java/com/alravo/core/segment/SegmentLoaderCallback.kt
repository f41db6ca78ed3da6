/*
 * Extends the loader callback with a streaming path that hands over the response stream, its
 * content type, its length and an optional segment builder.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.LoaderCallback

import java.io.InputStream

interface SegmentLoaderCallback : LoaderCallback {

    fun onResponseStream(
        stream: InputStream,
        contentType: String,
        contentLength: Long,
        builder: SegmentBuilder?
    )
}
