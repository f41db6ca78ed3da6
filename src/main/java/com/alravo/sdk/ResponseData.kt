package com.alravo.sdk

import lv.b_2

class ResponseData(val responseUrl: String, val status: b_2, val contentType: String, var data: ByteArray, val fromHttp: Boolean = true)
