/*
 * Sends a profile edit on Dispatchers.IO and passes the response to UserProfileResponseCollector
 * with the receiver scope. Exceptions from the request go to ResponseErrorForwarder; errors thrown
 * inside the collector are not caught there.
 */
package app.remote

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkmodels.EditProfileReqModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EditProfileFlow2(
    private val receiver: CoroutineScope,
    private val apiRepository: MediaRepository,
    private val token: String,
    private val profile: EditProfileReqModel,
    private val callback: ResultCallback
) {
    suspend fun execute() {
        flow(
            { EditProfileFlow(apiRepository, token, profile).invoke(this) }
        ).flowOn(Dispatchers.IO)
            .catch(ResponseErrorForwarder(callback))
            .collect(UserProfileResponseCollector(receiver, callback))
    }
}
