/*
 * Makes one blocking searchOmdbInfoApiCall for query and emits its Response to the collector,
 * successful or not.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class OmdbSearchFlow2(
    private val repository: ApiRepository,
    private val query: String
) {
    suspend fun run(collector: FlowCollector<Response<SearchOMDBModel>>) {
        val resp = repository.apiInterface.searchOmdbInfoApiCall(query).execute()
        collector.emit(resp)
    }
}
