/*
 * Fetches all profiles through GetAllProfilesFlow on the IO dispatcher and feeds each emitted
 * response to AllProfilesCollector. Exceptions thrown upstream go to ErrorSuspendReporter with the
 * listener instead of reaching the caller.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

class CollectProfileFlow(
    private val repository: MediaRepository,
    private val profileId: String,
    private val listener: ResultCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow { GetAllProfilesFlow(repository, profileId).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { ex ->
                ErrorSuspendReporter(listener)(this, ex)
            }
            .collect(AllProfilesCollector(scope, listener))
    }
}
