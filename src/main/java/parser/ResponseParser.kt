package parser

import org.json.JSONObject

/**
 * Reads the server's text out of a cloud-account answer: the "message" string of the JSON body,
 * null when the body holds none. A body that is not JSON throws (the callers report code 26).
 */
object ResponseParser {
    /**
     * optString gives "" for a missing key, so that case returns null as well.
     */
    fun parse(body: String): String? =
        JSONObject(body).optString("message").takeIf { it.isNotEmpty() }
}
