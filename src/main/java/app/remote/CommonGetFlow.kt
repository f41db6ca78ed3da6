package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Flow body for performing common GET requests.
 *
 * The GET request is executed synchronously and its response is emitted
 * to the collector for further handling.
 *
 * @param client Provides access to the API through the [ApiRepository] class.
 * @param credential The value passed to the GET request.
 */
class CommonGetFlow(private val client: ApiRepository, private val credential: String) {
    /**
     * Executes a common GET request for the provided credential.
     *
     * The result of the API call is emitted to `pendingValue`.
     *
     * @param pendingValue The collector that receives the API response.
     */
    suspend operator fun invoke(pendingValue: FlowCollector<Response<ResponseBody>>) {
        // execute() is synchronous and emits exactly one response, error statuses included; an
        // IOException is thrown instead and must be caught by the enclosing flow.
        pendingValue.emit(client.apiInterface.commonGetApiCall(credential).execute())
    }
}
