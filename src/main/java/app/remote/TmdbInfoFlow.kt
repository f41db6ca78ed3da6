package app.remote

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Flow body that performs the TMDB info request and emits the response.
 */
class TmdbInfoFlow(private val client: ApiRepository, private val credential: String) {
    /**
     * Emits the typed TmdbModel response as is, including non-2xx responses; only transport errors
     * throw out of execute().
     */
    suspend operator fun invoke(pendingValue: FlowCollector<Response<TmdbModel>>) {
        pendingValue.emit(client.apiInterface.getTmdbInfoApiCall(credential).execute())
    }
}
