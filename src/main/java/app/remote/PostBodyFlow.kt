package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * Class: PostBodyFlow
 *
 * Description:
 * This class sends a request body to the API using Kotlin Flow.
 * It encapsulates network execution, flow transformation, error handling, and response collection.
 */
class PostBodyFlow (
    private val repository: MediaRepository,
    private val mediaId: String,
    private val body: RequestBody,
    private val errorHandler: ResultCallback
){
    /**
     * invoke(): Executes the request and processes the result.
     *
     * Usage:
     * - Should be called inside a coroutine context.
     * - Requires a `CoroutineScope` for response collection.
     *
     * Note:
     * - Uses `DeleteCategoryContentFlow` to wrap the network call.
     * - Executes on `Dispatchers.IO`.
     * - Handles flow exceptions using `SdkErrorHandlerB`.
     * - Collects results using `ResponseCollectorB`.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // The scope is handed only to the collector, which can launch follow-up work there.
        // Failures in the request are routed to SdkErrorHandlerB, and invoke suspends until the
        // single emission has been collected.
        flow { DeleteCategoryContentFlow(repository, mediaId, body).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(SdkErrorHandlerB(errorHandler))
            .collect(ResponseCollectorB(scope, errorHandler))
    }
}
