package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Coroutine-based job that runs [CustomCategoryFlow] and delivers
 * the result to [callback].
 */
class FetchListJob(
    private val repository: MediaRepository,
    private val key: String,
    private val list: List<*>,
    private val callback: ResultCallback
) {
    /** Runs [CustomCategoryFlow] on the IO dispatcher and forwards the result or error via callbacks. */
    suspend operator fun invoke() {
        // The blocking request runs on IO via flowOn; catch covers only upstream errors, so
        // CategoryContentCollector exceptions are not relayed.
        flow { repository.CustomCategoryFlow(this, key, list as List<com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest>) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorRelay(callback)(this, it) }
            .collect(CategoryContentCollector(callback))
    }
}
