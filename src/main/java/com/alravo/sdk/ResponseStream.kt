package com.alravo.sdk

import java.io.InputStream

import lv.b_2

class ResponseStream(
    val responseUrl: String,
    val status: b_2,
    val contentType: String,
    val contentLength: Long,
    val stream: InputStream
)
