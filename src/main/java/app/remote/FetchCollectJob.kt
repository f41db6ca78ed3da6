package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Coroutine-based job that runs [GetCategoryContentFlow] and delivers
 * the result to [callback].
 */
class FetchCollectJob(
    private val repository: MediaRepository,
    private val key: String,
    private val callback: ResultCallback
) {
    /** Runs [GetCategoryContentFlow] on the IO dispatcher and forwards the response or error via callbacks. */
    suspend operator fun CoroutineScope.invoke() {
        // catch handles only errors from the request upstream; NotifySuccess runs in the caller's
        // context with this scope, outside the IO dispatcher.
        flow { GetCategoryContentFlow(repository, key).run(this) }
            .flowOn(Dispatchers.IO)
            .catch(ErrorSuspendRelay(callback))
            .collect(ResultStringResponseCollector(this, callback))
    }
}
