/*
 * Wraps an actor search as a two-string function: each call starts personSearchLoader in a new
 * coroutine on the repository's scope and passes it lambdas that forward to the two handlers.
 */
package app.remote

import com.dorvobex.purplesdk.sdkrequest.requests.FetchDataErrorHandler
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchActorSearchHandler
import kotlinx.coroutines.launch

/**
 * Functional interface implementation for searching actor info.
 */
class ActorSearchLauncher(
    private val client: ApiRepository,
    private val loginRequest: FetchDataErrorHandler,
    private val deviceRequest: PSFetchActorSearchHandler
) : Function2<String, String, Any?> {
    /**
     * Returns the launched Job immediately, not the search result, which only reaches the
     * handlers.
     */
    override fun invoke(tmdbApiKey: String, actorName: String): Any {
        return client.scope.launch {
            personSearchLoader(tmdbApiKey, actorName, client, { loginRequest(it) }, { deviceRequest(it) })
        }
    }
}
