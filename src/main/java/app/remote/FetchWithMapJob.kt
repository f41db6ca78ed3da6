package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Coroutine-based job that runs [RenameProfileFlow] and delivers
 * the result to [errorCallback].
 */
class FetchWithMapJob(
    private val repository: MediaRepository,
    private val key: String,
    private val params: Map<*, *>,
    private val errorCallback: ResultCallback
) {
    /** Runs [RenameProfileFlow] on the IO dispatcher and forwards results or errors via callbacks. */
    suspend operator fun invoke() {
        // flowOn moves only the upstream request to IO; catch sees upstream failures only, so an
        // exception thrown inside the collector is not relayed to errorCallback.
        renameProfileFlow(repository, key, params as Map<String, String>)
            .flowOn(Dispatchers.IO)
            .catch { SdkErrorRelay1(errorCallback).invoke(this, it, null) }
            .collect(SimpleResponseCollector(errorCallback))
    }
}
