package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Flow body that performs the M3U login request and emits the response.
 */
class M3uLoginFlow(private val client: ApiRepository, private val credential: String) {
    /**
     * execute() blocks the calling thread, so callers must run this under flowOn(Dispatchers.IO);
     * it emits exactly one response.
     */
    suspend operator fun invoke(pendingValue: FlowCollector<Response<ResponseBody>>) {
        pendingValue.emit(client.apiInterface.getM3uLogin(credential).execute())
    }
}
