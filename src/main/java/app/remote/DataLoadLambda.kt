/*
 * Runs the profile-creation flow for a key and its parameters on Dispatchers.IO. Errors go to
 * SdkErrorHandlerI and each emitted value goes to UserProfileCollector, both bound to the
 * ResultCallback.
 */
package app.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import callback.ResultCallback

class DataLoadLambda(
    private val repository: MediaRepository,
    private val key: String,
    private val params: HashMap<String, Any>,
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        createProfileFlow(repository, key, params)
            .flowOn(Dispatchers.IO)
            .catch { error -> SdkErrorHandlerI(callback)(this, error) }
            .collect(UserProfileCollector(callback))
    }
}
