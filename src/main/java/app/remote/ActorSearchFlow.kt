/*
 * Runs the actor search call synchronously with execute() and emits its raw Retrofit Response,
 * whatever the status, to the collector.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun ApiRepository.ActorSearchFlow(
    collector: FlowCollector<Response<SearchActorTmdbModel>>,
    searchString: String
) = collector.emit(
    apiInterface.searchTmdbActorSearchApiCall(searchString).execute()
)
