package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Coroutine-based job that runs [UserRegistrationFlow] and delivers
 * the result to [callback].
 */
class FetchMapJob(
    private val repository: MediaRepository,
    private val key: String,
    private val params: Map<*, *>,
    private val callback: ResultCallback
) {
    /** Runs [UserRegistrationFlow] on the IO dispatcher and forwards a success or error callback. */
    suspend operator fun invoke() {
        // Only upstream request errors are caught and relayed; VoidResponseCollector runs after
        // flowOn in the caller's context, so its own exceptions propagate.
        flow { repository.UserRegistrationFlow(this, key, params as Map<String, String>) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorSuspendNotifier(callback).invoke(this, it, null) }
            .collect(VoidResponseCollector(callback))
    }
}
