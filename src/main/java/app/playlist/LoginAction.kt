/*
 * Parses a login response into the shared config model and reports the result to the callback on
 * the main thread. It has three outcomes: a success job after parsing, EmitCode0Job for empty or
 * null text, and EmitDefaultCodeJob for any exception.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.config.PSConfigurations
import app.config.RemoteConfigurations
import app.convert.LoginParser
import app.convert.StringUtils
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject

internal class LoginAction(
    response: String?,
    playlistBuilder: PSConfigurations,
    playListManager: PlaylistManager,
    completion: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    private val responseJson = response
    private val session = playlistBuilder
    private val client = playListManager
    private val callback = completion
    override suspend fun invoke(p1: CoroutineScope) = execute()
    suspend fun execute() {
        try {
            // Empty or null input skips parsing and falls through to the code-0 job.
            if (!StringUtils.isEmptyOrNullText(responseJson)) {
                val remoteConfig = RemoteConfigurations()
                remoteConfig.appCode = session.getAppCode()
                remoteConfig.setApplicationId(session.getApplicationId())
                remoteConfig.isDebug = session.isDebug
                val psData = client.psData
                val configModel = psData.getConfigModel()
                // A null login code is stored as an empty string.
                configModel.loginCode = session.getLoginCode() ?: ""
                // Malformed JSON throws here and is reported through the default-code job.
                LoginParser.parseLogin(JSONObject(responseJson), configModel, remoteConfig)
                launchOnMain(NotifySuccess(callback))
                // Returning here keeps the code-0 job from also firing after success.
                return
            }
            launchOnMain(EmitCode0Job(callback))
        } catch (_: Exception) {
            launchOnMain(EmitDefaultCodeJob(callback))
        }
    }
}
