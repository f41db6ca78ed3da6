/*
 * Handles the HTTP response for one segment request and forwards the outcome to a loader callback.
 * On success it reports headers first. When streaming with a known positive length, it then gives
 * a SegmentLoaderCallback a progress-tracking stream plus a new builder stored in the shared
 * reference. Otherwise it reads the whole body and reports it with the time elapsed since
 * startTime. Any failure, including a non-success status, closes the response and reports the
 * segment id with the status code.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.LoaderCallback

import java.io.IOException

import kotlin.jvm.internal.Ref.ObjectRef

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SegmentResponseCallback constructor(
    @JvmField val callback: LoaderCallback,
    @JvmField val segment: SegmentBase,
    @JvmField val streaming: Boolean,
    @JvmField val builderRef: ObjectRef<SegmentBuilder?>,
    @JvmField val sn: Long,
    @JvmField val level: Int,
    @JvmField val segId: String,
    @JvmField val streamProgressListener: StreamProgressListener,
    @JvmField val startTime: Long,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Cancelled calls end silently; other I/O failures report code 0 because no response
        // exists.
        if (call.isCanceled()) return
        e.printStackTrace()
        callback.onFailure(segment.segId, 0, false)
    }

    override fun onResponse(call: Call, response: Response) {
        // This is the content type used when the response has no content-type header.
        val defaultContentType = when (segment) {
            is DashSegment -> DashSegment.defaultContentType
            is HlsSegment -> HlsSegment.defaultContentType
            else -> ""
        }
        try {
            // An HTTP error status is a failed load (reported with its code below), not segment data.
            if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
            val contentType = response.header("content-type", defaultContentType) ?: ""
            val contentRange = response.header("Content-Range")
            val headers = contentRange?.split("/")
            var fileSize: Long = 0
            // The total size is the part after '/', so "bytes 0-99/1000" gives 1000; a missing
            // header leaves 0.
            if (headers?.size == 2) {
                fileSize = headers[1].toLong()
            }
            val responseBody = response.body ?: throw Exception("response body is null")
            val length = responseBody.contentLength()
            callback.onHeader(contentType, length, fileSize)
            // A positive length is required because the builder is sized from it. Unknown (-1) or
            // empty bodies take the whole-body path, and streaming requires the callback to be a
            // SegmentLoaderCallback.
            if (streaming && length > 0) {
                // The builder goes into the shared reference, so the request's creator can reach
                // it.
                builderRef.element =
                    SegmentBuilder(sn, level, segId, length.toInt())
                val byteStream = responseBody.byteStream()
                val stream = ProgressInputStream(
                    byteStream,
                    length,
                    contentType, streamProgressListener
                )
                (callback as SegmentLoaderCallback).onResponseStream(
                    stream, contentType, length,
                    builderRef.element
                )
            } else {
                val data = responseBody.bytes()
                responseBody.close()
                // A call cancelled while the body was being read produces no success callback.
                if (!call.isCanceled())
                    callback.onResponse(
                        data, contentType,
                        System.currentTimeMillis() - startTime
                    )
            }
        } catch (e: Exception) {
            response.close()
            e.printStackTrace()
            callback.onFailure(segment.segId, response.code, false)
        }
    }
}
