package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Class: GenericFetchFlow
 *
 * Description:
 * This class is responsible for initiating an API request using Kotlin Coroutines and Flow,
 * and handling the response with appropriate collectors and error handlers.
 */
class GenericFetchFlow (
    private val repository: MediaRepository,
    private val mediaId: String,
    private val errorHandler: ResultCallback
){
    /**
     * Executes the request on the IO dispatcher using Flow.
     * Applies error handling and collects the response through the provided collector.
     */
    suspend fun invoke() {
        // The request runs on IO. Thrown exceptions go through SdkErrorHandlerE, while responses,
        // including error statuses, go to RawResponseCollector.
        flow { repository.DeleteFavouriteFlow(this, mediaId) }
            .flowOn(Dispatchers.IO)
            .catch(SdkErrorHandlerE(errorHandler))
            .collect(RawResponseCollector(errorHandler))
    }
}
