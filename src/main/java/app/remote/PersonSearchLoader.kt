/*
 * Builds a TMDB person-search URL and streams the repository's actor search on the IO dispatcher
 * into an ActorSearchResponseCollector, routing upstream failures to onError.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.personSearchLoader(
    apiKey: String,
    query: String,
    repository: ApiRepository,
    onError: (Throwable?) -> Unit,
    onSuccess: (com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel?) -> Unit
) {
    // Only the query is URL-encoded, so "Tom Hanks" becomes "Tom+Hanks"; apiKey is inserted as is.
    val url = "https://api.themoviedb.org/3/search/person?api_key=tmdb_api_key&query=tmdb_search"
        .replace("tmdb_api_key", apiKey)
        .replace("tmdb_search", java.net.URLEncoder.encode(query, "UTF-8"))
    kotlinx.coroutines.flow.flow { repository.ActorSearchFlow(this, url) }
        .flowOn(Dispatchers.IO)
        .catch { onError(it) }
        .collect(ActorSearchResponseCollector(onSuccess, this, onError))
}
