/*
 * Requests a password reset for the given email with extra parameters, blocking on execute, and
 * forwards the raw Response to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ForgotPasswordFlow(
    private val client: CloudUserService,
    private val email: String,
    private val params: Map<String, String>
) {
    suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val response = client.apiInterface.forgetPasswordCloudUser(email, params).execute()
        collector.emit(response)
    }
}
