/*
 * Adapts an OMDb search into a two-argument function: each call launches an OmdbSearchFlow in the
 * repository's scope and returns that Job, so the caller can cancel or join it.
 */
package app.remote

import app.config.PSConfigurations
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchOmdbLookup(
    private val repository: ApiRepository,
    private val listener: PSConfigurations,
    private val onSuccess: Function1<*, *>,
    private val onError: Function1<*, *>
) : Function2<String, PSStreamType, Job> {
    override fun invoke(omdbApiKey: String, streamType: PSStreamType): Job {
        return repository.scope.launch {
            // The callbacks are star-projected, so they are cast to Function1<Any?, Any?> before
            // results and errors can be passed in.
            OmdbSearchFlow(
                streamType,
                omdbApiKey,
                listener,
                repository,
                { (onSuccess as Function1<Any?, Any?>).invoke(it) },
                { (onError as Function1<Any?, Any?>).invoke(it) }
            ).invoke(this)
        }
    }
}
