package app.playlist

import app.convert.parsePlaylistConnections
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.json.JSONObject

class ChannelListLoader(
    private val json: String,
    private val loginType: PSLoginType,
    private val deviceCode: String,
    private val sessionHolder: PlaylistManager,
    private val onResult: (Any) -> Unit
) {
    /**
     * Every path ends in exactly one main-thread callback: missing "data" array, success, or any
     * parse/database exception.
     */
    suspend fun load() {
        try {
            val data = JSONObject(json).optJSONArray("data")
            if (data == null) {
                launchOnMain(EmitInitialCodeJob(onResult))
                return
            }

            // Connections are looked up against the database by playlist name before being handed
            // to the main thread.
            val connections = parsePlaylistConnections(data, loginType, deviceCode)
            sessionHolder.database.getConnectionInfoSource()
                .findConnectionInfosByPlaylistName(connections, deviceCode)

            launchOnMain(LoadChannelsOnMain(connections, onResult = onResult))
        } catch (e: Exception) {
            // Any failure, including malformed JSON, is reported as a zero count rather than
            // rethrown.
            launchOnMain(ZeroCountNotifier(onResult = onResult))
        }
    }
}
