/*
 * Sends the edit-profile model for one profile as a blocking execute call and emits the Response
 * unchanged, leaving status checks and body parsing to the collector.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.EditProfileReqModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class EditProfileFlow(
    private val client: MediaRepository,
    private val profileId: String,
    private val model: EditProfileReqModel
) {
    suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val response = client.apiInterface.editProfileMMUser(profileId, model).execute()
        collector.emit(response)
    }
}
