package app.remote

import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Builds a search URL from a template and delivers the parsed body or an error to the given
 * lambdas.
 */
class StreamTypeSearchJob(
    private val apiKey: String,
    private val query: String,
    private val streamType: PSStreamType,
    private val repository: ApiRepository,
    private val onError: (Throwable) -> Unit,
    private val onResult: (Any?) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // Placeholders are replaced in order; the stream type token goes first and the encoded
        // query goes last, so text in the apiKey or query is not rewritten by a later step.
        val url = "https://api.themoviedb.org/3/search/stream_type?api_key=tmdb_api_key&query=tmdb_search"
            .replace("stream_type", streamType.tmdbName)
            .replace("tmdb_api_key", apiKey)
            .replace("tmdb_search", java.net.URLEncoder.encode(query, "UTF-8"))

        // Network work runs on IO; catch only sees upstream failures, not errors thrown inside
        // onResult or onError.
        val f = repository.searchStreamType(url)
            .flowOn(Dispatchers.IO)
            .catch { e -> onError(e) }

        f.collect(object : FlowCollector<Response<Any?>> {
            override suspend fun emit(value: Response<Any?>) {
                scope.launch {
                    // A non-successful response becomes an Exception carrying the HTTP status
                    // message.
                    if (value.isSuccessful) onResult(value.body()) else onError(Exception(value.message()))
                }
            }
        })
    }
}
