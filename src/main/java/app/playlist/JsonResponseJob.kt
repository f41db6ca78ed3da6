/*
 * Turns a raw response into a status payload for the callback, and every outcome is sent through
 * launchOnMain. A non-String response gets JsonEmptyAction. A JSON object goes through
 * parseStatusCode and is emitted with EmitFieldCodeJob. Any parse exception goes to
 * CatchupFailureAction.
 */
package app.playlist

import com.google.gson.JsonParser
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.convert.parseStatusCode
import kotlin.jvm.functions.Function1
import org.json.JSONObject

class JsonResponseJob(
    private val response: Any?,
    private val callback: (Any?) -> Any?
) {
    suspend operator fun invoke() {
        val text = response as? String
        if (text == null) {
            launchOnMain(JsonEmptyAction(callback))
            return
        }
        try {
            // The text is parsed twice: first Gson checks its shape, then org.json parses it again
            // for parseStatusCode.
            val element = JsonParser().parse(text)
            if (element == null) {
                launchOnMain(JsonFailureAction(callback))
            } else if (element.isJsonObject) {
                // Non-object JSON reports through the failure action.
                val payload = parseStatusCode(JSONObject(text))
                launchOnMain(EmitFieldCodeJob(callback, payload))
            } else {
                launchOnMain(JsonFailureAction(callback))
            }
        } catch (_: Exception) {
            launchOnMain(CatchupFailureAction(callback))
        }
    }
}
