/*
 * Checks whether a PLAYLIST connection with the given name and domain is already stored, and
 * passes -1 for a match or 0 otherwise to the callback on the main thread. invoke forwards to
 * check so the checker can run as a coroutine block.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType

/**
 * Looks up an existing PLAYLIST connection by `(playlistName, domainUrl)`
 * and forwards -1 if a match exists (or 0 if none) to the callback.
 */
internal class PlaylistExistenceChecker(
    private val playlistName: String,
    private val domainUrl: String,
    private val host: PlaylistManager,
    private val callback: (Long) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = check()
    suspend fun check() {
        val connectionInfoModelToFind = ConnectionInfoModel().apply {
            this.playlistName = this@PlaylistExistenceChecker.playlistName
            this.domainUrl = this@PlaylistExistenceChecker.domainUrl
            this.type = PSConnectionType.PLAYLIST
        }
        val connectionInfoDao = host.database.connectionDao
        val existing = connectionInfoDao.findConnectionInfo(
            connectionInfoModelToFind.type,
            connectionInfoModelToFind.playlistName,
            connectionInfoModelToFind.domainUrl,
        )
        // A flag, not the stored row's id: any match gives -1 and no match gives 0.
        val playlistId = if (existing != null) -1L else 0L
        // The database lookup finishes first, and only the callback moves to the main thread.
        launchOnMain {
            callback(playlistId)
        }
    }
}
