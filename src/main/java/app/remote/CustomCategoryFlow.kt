package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * execute() blocks the calling thread, so the collecting flow must run off the main thread.
 */
internal suspend fun @receiver:JvmSuppressWildcards MediaRepository.CustomCategoryFlow(
    collector: FlowCollector<Response<ResponseBody>>,
    id: String,
    linksIds: List<Int>
) = collector.emit(
    apiInterface.createContentOfCustomCatMM(
        id, linksIds
    ).execute()
)
