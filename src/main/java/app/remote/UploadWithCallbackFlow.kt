package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * UploadWithCallbackFlow is a Kotlin class that performs an asynchronous HTTP request
 * using coroutines and Flow. It sends a given [RequestBody],
 * handles errors, and delivers the result via a callback.
 *
 * @property repository The [ApiRepository] instance used to fetch the network call.
 * @property mediaId The ID passed to the network call.
 * @property body The request body sent with the call.
 * @property name A name passed along to the error handler and the response collector.
 * @property callback The [SdkCallback] used to send response back to the caller.
 */
class UploadWithCallbackFlow (
    private val repository: ApiRepository,
    private val mediaId: String,
    private val body: RequestBody,
    private val name: String,
    private val callback: SdkCallback,
){
    /**
     * Executes the HTTP operation using Kotlin Flows.
     * Handles any errors, collects the response, and delivers it back using [SdkCallback].
     *
     * @param scope The [CoroutineScope] in which the flow collection should be launched.
     */
    suspend fun invoke(scope: CoroutineScope){
        // The same name and repository go to both the error handler and the collector, so each can
        // report against this call. The scope is used only by the collector, and exceptions thrown
        // upstream are caught before collection.
        CommonPostFlow(repository, mediaId, body)()
            .flowOn(Dispatchers.IO)
            .catch { sdkErrorHandler(it, name, repository, callback) }
            .collect (ResponseBodyCollector(scope, callback, name, repository))
    }
}
