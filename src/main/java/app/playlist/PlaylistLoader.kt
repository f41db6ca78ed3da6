/*
 * Handles the playlist lookup response for a MAC address and reports the result through a
 * main-thread job. A null response gets a zero-status job, and a body with no data array gets an
 * empty-playlist job. Otherwise the connections are parsed and handed to the connection DAO,
 * TokenStore's connection is refreshed, and the list is emitted. Any exception produces the
 * start-code job.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.convert.JsonFieldReader
import app.convert.parseMacAddressConnections
import app.database.dao.ConnectionInfoDao
import store.TokenStore
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject

internal class PlaylistLoader(
    private val client: PlaylistManager,
    private val rawResponse: String?,
    private val callback: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = load()
    suspend fun load() {
        try {
            if (rawResponse == null) {
                launchOnMain(ZeroStatusNotifier(callback))
                return
            }

            val json = JSONObject(rawResponse)
            // optJSONArray returns null when "data" is missing or is not an array. Both cases take
            // the error branch.
            val data = json.optJSONArray("data")
            if (data == null) {
                val errorMsg = JsonFieldReader.optStringOrEmpty(json, "error")
                // Stored connection data is wiped only for this exact message, ignoring case. Any
                // other error leaves the table untouched.
                if (errorMsg.equals("Playlist not found for this Mac Address", ignoreCase = true)) {
                    val connectionInfoSource = client.psDatabase.connectionInfoSource()
                    (connectionInfoSource as ConnectionInfoDao).deleteAllTableData()
                }
                launchOnMain(NotifyEmptyPlaylist(callback))
                return
            }

            val connections = data.parseMacAddressConnections()
            if (connections.isNotEmpty()) {
                // The first connection's login code is used for the whole list.
                val firstConnection = connections[0]
                val loginCode = firstConnection.getLoginCode()
                val connectionInfoSource = client.psDatabase.connectionInfoSource()
                (connectionInfoSource as ConnectionInfoDao).findConnectionInfosByDomainUrl(
                    connections = connections,
                    loginCode = loginCode,
                )
            }

            // Reload the current connection from the database so the session holds fresh data
            if (TokenStore.hasConnectionInfo()) {
                val knownUid = TokenStore.getConnectionInfo().uid
                val connectionInfoSource = client.psDatabase.connectionInfoSource()
                (connectionInfoSource as ConnectionInfoDao)
                    .getConnectionInfoByUid(knownUid)
                    ?.let(TokenStore::saveConnectionInfo)
            }

            // The connection list is passed on whether or not it has entries.
            launchOnMain(EmitListSizeJob(connections, callback))
        } catch (e: Exception) {
            e.printStackTrace()
            launchOnMain(EmitStartCodeJob(callback))
        }
    }
}
