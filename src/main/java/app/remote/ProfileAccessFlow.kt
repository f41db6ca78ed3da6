/*
 * Runs the MediaRepository profile-access call synchronously on each collection and emits its
 * single Response; a failed call throws into the collector.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class ProfileAccessFlow(
    private val api: MediaRepository,
    private val userName: String,
    private val params: Map<String, String>,
) {
    fun flow(): Flow<Response<ResponseBody>> =
        flow {
            emit(api.apiInterface.accessProfileMMUser(userName, params).execute())
        }
}
