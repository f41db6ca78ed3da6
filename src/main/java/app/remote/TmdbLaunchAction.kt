/*
 * Starts a TMDB fetch as a coroutine in the repository's scope and returns its Job, so callers can
 * cancel or wait on it without suspending.
 */
package app.remote

import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.FetchErrorHandler
import com.dorvobex.purplesdk.sdkrequest.requests.TmdbResultNotifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TmdbLaunchAction(
    private val repository: ApiRepository,
    private val onSuccess: FetchErrorHandler,
    private val onError: TmdbResultNotifier
) : (String, String, PSStreamType) -> Job {

    override fun invoke(
        tmdbApiKey: String,
        tmdbId: String,
        streamType: PSStreamType
    ): Job {
        // launch returns immediately and tmdbStreamFetcher runs inside the repository scope, so
        // its exceptions are handled by that scope rather than by the caller of invoke.
        return repository.scope.launch {
            tmdbStreamFetcher(
                tmdbApiKey,
                tmdbId,
                streamType,
                repository,
                { onSuccess(it) },
                { onError(it) }
            )
        }
    }
}
