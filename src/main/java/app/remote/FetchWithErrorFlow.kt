package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Class: FetchWithErrorFlow
 *
 * Description:
 * This class runs the category request for a given media ID.
 * It executes the request on the IO dispatcher and uses flow-based
 * architecture for emitting and collecting results.
 *
 * Errors are forwarded to the provided ResultCallback.
 */
class FetchWithErrorFlow (
    private val repository: MediaRepository,
    private val mediaId: String,
    private val errorHandler: ResultCallback
){
    /**
     * Initiates the call, flows the result, and handles any
     * potential errors using the provided callback.
     *
     * Usage:
     * - Should be called in a coroutine scope.
     *
     * Note:
     * - Uses `CategoriesFlow`, `ErrorSuspendDispatcher`, and `CustomCategoryCollector`
     *   to manage flow and handling.
     */
    suspend fun invoke() {
        // flowOn moves only the upstream request to IO; catch sits after it so errors thrown by
        // the request reach the handler, while errors thrown inside the collector are not caught
        // by it.
        flow { CategoriesFlow(repository, mediaId).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(ErrorSuspendDispatcher(errorHandler))
            .collect(CustomCategoryCollector(errorHandler))
    }
}
