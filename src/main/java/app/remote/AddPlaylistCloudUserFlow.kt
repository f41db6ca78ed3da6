/*
 * Wraps a blocking add-playlist-cloud-user request in a cold flow that emits the raw Retrofit
 * response once per collection.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

internal class AddPlaylistCloudUserFlow(
    private val apiInterface: SdkClient,
    private val connectionHash: String,
    private val params: Map<String, String>,
) {
    operator fun invoke(): Flow<Response<ResponseBody>> {

        return flow {
            // execute() blocks the collecting thread, and error statuses are emitted rather than
            // thrown.
            val x = apiInterface.psApiInterface.addPlaylistCloudUser(connectionHash, params).execute()
            emit(x)
        }
    }
}
