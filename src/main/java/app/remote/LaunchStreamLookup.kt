/*
 * Wraps a TMDB stream-type lookup as a three-argument function: each call launches a
 * StreamTypeSearchJob in the repository's scope and returns its Job.
 */
package app.remote

import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchStreamLookup(
    private val repository: ApiRepository,
    private val onSuccess: Function1<*, *>,
    private val onError: Function1<*, *>
) : Function3<String, String, PSStreamType, Job> {
    override fun invoke(tmdbApiKey: String, tmdbId: String, streamType: PSStreamType): Job {
        return repository.scope.launch {
            // Both callbacks are star-projected, so they are cast to Function1<Any?, Any?> before
            // the job can invoke them.
            StreamTypeSearchJob(
                tmdbApiKey,
                tmdbId,
                streamType,
                repository,
                { (onSuccess as Function1<Any?, Any?>).invoke(it) },
                { (onError as Function1<Any?, Any?>).invoke(it) }
            ).run(this)
        }
    }
}
