package app.remote

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiCloudInterface
import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class SdkClient(
    internal val psApiInterface: PSApiCloudInterface,
    psDataBase: PSDatabase
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others; work runs on the IO
     * dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Registers a playlist with the cloud user (a form POST); the callback gets the parsed answer or its failure. */
    fun launchPost(url: String, params: Map<String, String>, callback: SdkCallback2) {
        scope.launch { cachedListLoader(this@SdkClient, url, params, callback) }
    }

    companion object {
        // A string "status" field marks a successful response; anything else is reported as a failure.
        @JvmStatic fun SdkCallback2.parseResponse(
            response: String
        ) = try {
           // Input that is not a JSON object throws here and is reported through onSdkError.
           val jsonObject = JSONObject(response)
            // A numeric or boolean status, or a missing one, counts as a failure.
            when (jsonObject.opt("status")) {
                is String -> onSdkResponse(response)
                else -> onSdkError(
                    Throwable(
                        "Failure: ${
                        jsonObject.optString("message")  }"
                    )
                )
            }
        } catch (cause: Exception) {
            // Parse failures reach the same error callback as a non-string status.
            onSdkError(cause)
        }
    }
}
