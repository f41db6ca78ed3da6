/*
 * Fetches every profile for a user in one blocking call; the response body is typed as a map from
 * string keys to lists of AllProfilesModel.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetAllProfilesFlow(private val repository: MediaRepository, private val userId: String) {
    suspend fun run(collector: FlowCollector<Response<Map<String, List<AllProfilesModel>>>>) {
        val result = repository.apiInterface.getAllProfilesMMUser(userId).execute()
        collector.emit(result)
    }

}
