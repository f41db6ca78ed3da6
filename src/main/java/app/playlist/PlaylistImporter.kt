/*
 * Parses a JSON response that lists Xtream and M3U connections and reports an integer result code
 * to a callback through launchOnMain. The class is itself a suspend function over a
 * CoroutineScope, so it can be launched directly, and invoke just runs importPlaylist.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.config.PSConfigurations
import app.convert.parseXtreamAndM3uConnections
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONArray
import org.json.JSONObject

internal class PlaylistImporter(
    response: Any,
    config: PSConfigurations,
    playlistManager: PlaylistManager,
    resultCallback: (Int) -> Any?
) : suspend (CoroutineScope) -> Unit {
    private val payload = response
    private val credentials = config
    private val session = playlistManager
    private val callback = resultCallback
    override suspend fun invoke(p1: CoroutineScope) = importPlaylist()
    suspend fun importPlaylist() {
        try {
            val json = payload as? String
            // A response that is not a String reports 0, the same code as a successful import with
            // connections.
            if (json == null) {
                launchOnMain { callback(0) }
                return
            }
            val root = JSONObject(json)
            // Both keys must be present, or the result is code 8.
            if (!root.has("xstream") || !root.has("m3u")) {
                launchOnMain { callback(8) }
                return
            }
            // Code 8 is reported only when neither value is an array; one array is enough to
            // continue.
            if (root.get("xstream") !is JSONArray && root.get("m3u") !is JSONArray) {
                launchOnMain { callback(8) }
                return
            }
            val connections = parseXtreamAndM3uConnections(root, credentials)
            val dao = session.database.connectionInfoSource()
            dao.findConnectionInfosByLoginType(connections, credentials.loginType)
            // Reports 1 when no connections were parsed, otherwise 0.
            launchOnMain { callback(if (connections.isEmpty()) 1 else 0) }
        } catch (e: Exception) {
            // Any exception, including malformed JSON thrown by the JSONObject constructor, maps
            // to -1.
            launchOnMain { callback(-1) }
        }
    }
}
