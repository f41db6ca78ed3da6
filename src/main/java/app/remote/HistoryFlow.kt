/*
 * Synchronously executes the history fetch for currentProfileId and emits its raw Retrofit
 * Response, whatever the status code, to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun MediaRepository.HistoryFlow(
    collector: FlowCollector<Response<ResponseBody>>,
    currentProfileId: String
) = collector.emit(
    apiInterface.fetchHistoryFromMM(currentProfileId).execute()
)
