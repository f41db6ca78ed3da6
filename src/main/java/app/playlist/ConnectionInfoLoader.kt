/*
 * Reads the stored connection record for one uid from the session database, then hands the result
 * to the callback through launchOnMain.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

internal class ConnectionInfoLoader(
    private val session: PlaylistManager,
    private val uid: Long,
    private val callback: (ConnectionInfoModel?) -> Unit
) {
    suspend fun load() {
        val dao = session.database.connectionInfoSource()
        val model = dao.getConnectionInfoById(uid)
        launchOnMain { callback(model) }
    }
}
