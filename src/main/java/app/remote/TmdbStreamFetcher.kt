/*
 * Builds a TMDB request URL from the key, id and stream type, runs TmdbInfoFlow with it on the IO
 * dispatcher, sends upstream failures to onError and hands responses to TmdbResponseCollector with
 * both callbacks.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.tmdbStreamFetcher(
    api_key: String,
    tmdb_id: String,
    streamType: com.dorvobex.purplesdk.sdknums.PSStreamType,
    repository: ApiRepository,
    onError: (Throwable) -> Unit,
    onResult: (Any?) -> Unit
) {
    // Fill the placeholders of the URL template
    var url = "https://api.themoviedb.org/3/stream_type/tmdb_id?api_key=tmdb_api_key&append_to_response=videos,images,credits"
    // Each replace swaps every occurrence, so later replacements also act on text inserted by
    // earlier ones.
    url = url.replace("tmdb_api_key", api_key)
    url = url.replace("tmdb_id", tmdb_id)
    url = url.replace("stream_type", streamType.tmdbName)
    kotlinx.coroutines.flow.flow { TmdbInfoFlow(repository, url)(this) }
        .flowOn(Dispatchers.IO)
        .catch {
            onError(it)
        }
        .collect(
            TmdbResponseCollector(onResult, this, onError)
        )
}
