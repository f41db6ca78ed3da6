/*
 * Holds a fully buffered response body with its URL, NanoHTTPD status and content type.
 */
package com.alravo.sdk

import fi.iki.elonen.NanoHTTPD.Response.Status

class ResponseData(val responseUrl: String, val status: Status, val contentType: String, var data: ByteArray, val fromHttp: Boolean = true)
