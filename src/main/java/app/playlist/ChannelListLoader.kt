/*
 * Parses the JSON text's "data" array into playlist connections and looks them up in the database
 * by playlist name and device code. It then posts LoadChannelsOnMain to the main thread. Every
 * outcome, including failure, reaches the callback through a job started with launchOnMain.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.convert.parsePlaylistConnections
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.json.JSONObject

class ChannelListLoader(
    m3U: String,
    private val loginType: PSLoginType,
    code: String,
    playlistManager: PlaylistManager,
    resultCallback: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    private val json = m3U
    private val deviceCode = code
    private val sessionHolder = playlistManager
    private val onResult = resultCallback
    override suspend fun invoke(p1: CoroutineScope) = load()
    suspend fun load() {
        try {
            val data = JSONObject(json).optJSONArray("data")
            // optJSONArray gives null when "data" is missing or is not an array, so that case goes
            // to EmitInitialCodeJob and is never parsed.
            if (data == null) {
                launchOnMain(EmitInitialCodeJob(onResult))
                return
            }

            val connections = parsePlaylistConnections(data, loginType, deviceCode)
            sessionHolder.database.getConnectionInfoSource()
                .findConnectionInfosByPlaylistName(connections, deviceCode)

            launchOnMain(LoadChannelsOnMain(connections, onResult = onResult))
        } catch (e: Exception) {
            launchOnMain(ZeroCountNotifier(onResult))
        }
    }
}
