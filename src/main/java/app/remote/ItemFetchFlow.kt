package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Class: ItemFetchFlow
 *
 * Description:
 * This class handles the process of fetching data from the repository
 * using Kotlin Coroutines and Flows. It ensures the request is executed on a
 * background thread (IO dispatcher) and handles errors by passing them to the
 * provided error handler. The fetched data is collected using a MediaFavouriteCollector.
 */
class ItemFetchFlow (
    private val repository: MediaRepository,
    private val mediaId: String,
    private val errorHandler: ResultCallback
){
    /**
     * Invokes the flow to fetch data from the repository. It operates on the
     * IO dispatcher for background processing and utilizes error handling and collection
     * via provided handlers.
     */
    suspend fun invoke() {
        // Order matters: flowOn must come before catch and collect so that only the request leaves
        // the caller's context. The collector then runs in the caller's context, and exceptions
        // thrown there bypass SdkErrorRelay2.
        flow { repository.FavouriteListFlow(this, mediaId) }
            .flowOn(Dispatchers.IO)
            .catch(SdkErrorRelay2(errorHandler))
            .collect(MediaFavouriteCollector(errorHandler))
    }
}
