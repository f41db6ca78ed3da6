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
            // A null or blank response skips parsing and reports code 0 instead of attempting to
            // build a JSONObject.
            if (!StringUtils.isEmptyOrNullText(responseJson)) {
                val remoteConfig = RemoteConfigurations()
                remoteConfig.appCode = session.appCode
                remoteConfig.applicationId = session.applicationId
                remoteConfig.isDebug = session.isDebug
                val psData = client.psData
                val configModel = psData.config
                configModel.loginCode = session.getLoginCode() ?: ""
                // Malformed JSON throws here and is caught below, so no success is posted after a
                // partial parse.
                LoginParser.parseLogin(JSONObject(responseJson), configModel, remoteConfig)
                launchJobOnMain(OneCountNotifier(callback, null))
                return
            }
            launchJobOnMain(EmitCode0Job(callback, null))
        } catch (_: Exception) {
            // Any failure, including from the config setup above, reaches the callback as the
            // default code.
            launchJobOnMain(EmitDefaultCodeJob(callback, null))
        }
    }
}
