/*
 * Turns a JSON reply's device code and "playlist_name" array into connection models and looks them
 * up in the database by domain URL. It then passes them to DeviceCountCallback on the main thread.
 * Each kind of missing input gets its own notifier: null text, no "data" object, no
 * "playlist_name" array, or any exception, including malformed JSON.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.convert.parseMacConnections
import app.convert.readString
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import org.json.JSONObject

class PlaylistConnectionLoader(
    private val repository: PlaylistManager,
    private val rawJson: String?,
    private val onComplete: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = load()
    suspend fun load() {
        try {
            if (rawJson == null) {
                launchOnMain(ZeroErrorNotifier(onComplete))
                return
            }

            val jsonObject = JSONObject(rawJson)
            val data = jsonObject.optJSONObject("data") ?: run {
                launchOnMain(ZeroResultNotifier(onComplete))
                return
            }

            val deviceCode = readString(data, "device_code")
            val playlistNameArray = data.optJSONArray("playlist_name") ?: run {
                launchOnMain(ZeroFlagNotifier(onComplete))
                return
            }

            val connections = parseMacConnections(playlistNameArray, deviceCode)

            // The lookup uses the first connection's loginCode, so it runs only when parsing
            // produced at least one connection; an empty list still reaches DeviceCountCallback.
            if (connections.isNotEmpty()) {
                val firstConnection: ConnectionInfoModel = connections[0]
                repository.database.getConnectionInfoSource().findConnectionInfosByDomainUrl(connections, firstConnection.loginCode)
            }

            launchOnMain(DeviceCountCallback(data, onComplete, connections))
        } catch (e: Exception) {
            launchOnMain(ZeroSignalNotifier(onComplete))
        }
    }
}
