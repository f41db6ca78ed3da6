package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Class: MapRequestFlow
 *
 * Description:
 * This class sends a request using parameters supplied in a HashMap.
 * The network operation is executed on an IO dispatcher using Kotlin Flow and
 * includes error handling and structured response collection.
 */
class MapRequestFlow (
    private val repository: MediaRepository,
    private val mediaId: String,
    private val params: HashMap<String, Any>,
    private val errorHandler: ResultCallback
){

    /**
     * Executes the network request and handles its response.
     *
     * Usage:
     * - Should be called within a coroutine scope.
     * - The call is executed on an IO dispatcher to ensure it doesn't block the UI thread.
     * - Exceptions are intercepted using `catch { }` and forwarded to the error handler.
     * - Final response is collected and handled by the collector.
     *
     * Note:
     * - Uses `CreateCustomCategoryFlow` to build the network call.
     * - Uses `SdkErrorRelay5` to relay any exceptions to the `errorHandler`.
     * - Uses `CustomCategoryCollector2` to handle the responses.
     */
    suspend fun invoke() {
        // The params map is passed to the request as it is, so anything that changes it before the
        // request runs on IO also changes what is sent. catch follows flowOn so that request
        // exceptions go to errorHandler instead of ending the caller's coroutine.
        flow { CreateCustomCategoryFlow(repository, mediaId, params).run(this) }
            .flowOn(Dispatchers.IO)
            .catch(SdkErrorRelay5(errorHandler))
            .collect(CustomCategoryCollector2(errorHandler))
    }
}
