package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * Class: UploadBodyFlow
 *
 * Description:
 * This class uses Kotlin Flow to send a request body to the API.
 * It handles flow execution, error interception, and response processing.
 */
class UploadBodyFlow (
    private val repository: MediaRepository,
    private val mediaId: String,
    private val body: RequestBody,
    private val errorHandler: ResultCallback
){

    /**
     * invoke(): Executes the request and collects the flow result.
     *
     * Usage:
     * - Should be called in a suspend function or coroutine context.
     *
     * Note:
     * - Uses `DeleteBulkFavouriteFlow` to wrap the network logic.
     * - `flowOn(Dispatchers.IO)` ensures background execution.
     * - `.catch { }` intercepts any flow exceptions and forwards to error callback.
     * - `collect { }` processes the emitted API response.
     */
    suspend fun invoke() {
        // The body is sent with this single request; catch comes after flowOn so that request
        // failures go to the error handler instead of being thrown from invoke.
        DeleteBulkFavouriteFlow(repository, mediaId, body).execute()
            .flowOn(Dispatchers.IO)
            .catch(SdkStringErrorForwarder(errorHandler))
            .collect(SdkResponseCollector(errorHandler))
    }
}
