/*
 * Describes a response whose body is read from an InputStream rather than buffered, with its
 * declared content length.
 */
package com.alravo.sdk

import java.io.InputStream

import fi.iki.elonen.NanoHTTPD.Response.Status

class ResponseStream(
    val responseUrl: String,
    val status: Status,
    val contentType: String,
    val contentLength: Long,
    val stream: InputStream
)
