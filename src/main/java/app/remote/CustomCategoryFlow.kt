/*
 * Synchronously executes the call that creates content for custom category id from the link
 * requests, emitting the raw Response to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun MediaRepository.CustomCategoryFlow(
    collector: FlowCollector<Response<ResponseBody>>,
    id: String,
    linksIds: List<com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest>
) = collector.emit(
    apiInterface.createContentOfCustomCatMM(
        id, linksIds
    ).execute()
)
