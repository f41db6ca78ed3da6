/*
 * Synchronously executes the delete-favourite call for id and emits the raw Retrofit Response to
 * the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun MediaRepository.DeleteFavouriteFlow(
    collector: FlowCollector<Response<ResponseBody>>,
    id: String
) = collector.emit(
    apiInterface.deleteFavouriteMM(id).execute()
)
