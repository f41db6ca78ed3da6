package app.convert

import okhttp3.ResponseBody

/** The body text when the status and the JSON are valid ([JsonFieldReader.extractValidJsonBody]), else null. */
fun ResponseBody.readStringOrNull(statusCode: Int): String? =
    JsonFieldReader.extractValidJsonBody(this, statusCode)
