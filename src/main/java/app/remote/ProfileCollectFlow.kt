package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Class: ProfileCollectFlow
 *
 * Description:
 * This class handles the execution of a flow to fetch a user profile from a repository.
 * It uses Kotlin coroutines and Kotlin Flow to fetch the data on the IO dispatcher and
 * forwards any exceptions to an error handler. The successful response is collected and
 * passed to a collector for further processing.
 */
class ProfileCollectFlow (private val repository: MediaRepository, private val profileId: String, private val errorHandler: ResultCallback){

    /**
     * Invokes the flow to fetch a user profile from the repository. It handles the response
     * on the IO dispatcher and catches any exceptions to forward them to the error handler.
     * The flow is collected using the provided collector for additional handling.
     */
    suspend fun invoke(scope: CoroutineScope){
        // ProfileFetchFlow blocks in execute(), and the flowOn here is what keeps that work on IO.
        // Removing it would run the blocking request on the caller's thread, because the catch and
        // the collector that uses the scope both work downstream of it.
        ProfileFetchFlow(repository, profileId).toFlow()
            .flowOn(Dispatchers.IO)
            .catch(ErrorReportSuspend(errorHandler))
            .collect(ResultStringResponseCollector(scope, errorHandler))
    }
}
