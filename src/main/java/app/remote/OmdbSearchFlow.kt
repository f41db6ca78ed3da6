/*
 * Builds an OMDb query URL from the configured titles and the stream type, then runs
 * OmdbSearchFlow2 for that URL on the IO dispatcher. Responses are handed to OmdbSearchCollector,
 * and upstream exceptions reach onError through ErrorCallbackForwarder.
 */
package app.remote

import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config.PSConfigurations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import java.net.URLEncoder
import retrofit2.Response

class OmdbSearchFlow(
    private val streamType: PSStreamType,
    private val apiKey: String,
    private val request: PSConfigurations,
    private val repository: ApiRepository,
    private val onError: (Any?) -> Unit,
    private val onSuccess: (Any?) -> Unit
) {

    suspend fun invoke(scope: CoroutineScope) {
        // Series queries add season and episode parameters, while every other stream type searches
        // with type=MOVIE. Placeholders are filled by plain text replacement, and each title is
        // URL-encoded with null becoming an empty string, so a title of "Star Wars" gives
        // t=Star+Wars.
        val url = if (streamType == PSStreamType.SERIES) {
            "http://www.omdbapi.com/?apikey=omdb_api_key&t=omdb_search&season=omdb_season&episode=omdb_episode"
                .replace("omdb_api_key", apiKey)
                .replace(
                    "omdb_search",
                    URLEncoder.encode("${request.omdbMovieTitle ?: ""}", "UTF-8")
                )
                .replace(
                    "omdb_season",
                    URLEncoder.encode("${request.omdbSeasonTitle ?: ""}", "UTF-8")
                )
                .replace(
                    "omdb_episode",
                    URLEncoder.encode("${request.omdbEpisodeTitle ?: ""}", "UTF-8")
                )
        } else {
            "http://www.omdbapi.com/?apikey=omdb_api_key&t=omdb_search&type=MOVIE"
                .replace("omdb_api_key", apiKey)
                .replace(
                    "omdb_search",
                    URLEncoder.encode("${request.omdbMovieTitle ?: ""}", "UTF-8")
                )
        }

        // The catch sits before collect, so failures while producing responses go to onError,
        // while exceptions thrown inside OmdbSearchCollector itself propagate to the caller of
        // invoke.
        flow { OmdbSearchFlow2(repository, url).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                ErrorCallbackForwarder(onError)(this, throwable)
            }
            .collect(OmdbSearchCollector(onSuccess, scope, onError))
    }
}
