/*
 * Runs the cloud-user login call synchronously each time the flow is collected and emits its
 * single Response; a failed call throws into the collector.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class CloudUserLoginFlow(
    private val api: CloudUserService,
    private val userName: String,
    private val params: Map<String, String>,
) {
    fun flow(): Flow<Response<ResponseBody>> =
        flow {
            emit(api.apiInterface.loginCloudUser(userName, params).execute())
        }
}
