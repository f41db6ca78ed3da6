/*
 * Sends one bulk-favourite request for the given profile and passes the raw HTTP response to the
 * caller's collector.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class AddBulkFavouriteFlow(
    private val repository: MediaRepository,
    private val profileId: String,
    private val bulkFavouriteRequest: BulkFavouriteRequest
) {
    suspend fun run(collector: FlowCollector<Response<ResponseBody>>) {
        // Retrofit's execute() blocks until the server answers and throws on network failure, so
        // callers should run this on an IO dispatcher and catch errors themselves.
        val result = repository.apiInterface.addBulkFavouriteMM(profileId, bulkFavouriteRequest).execute()
        collector.emit(result)
    }

}
