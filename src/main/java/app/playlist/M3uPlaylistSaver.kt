package app.playlist

import kotlinx.coroutines.CoroutineScope
import app.config.PSConfigurations
import store.TokenStore
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

/**
 * Persists a new M3U [ConnectionInfoModel] from a [PSConfigurations]
 * source, then reads it back by type, name and domain. A found model is
 * handed to [TokenStore] and set as [PlaylistData.connectionInfo].
 * The callback is then run on the main thread.
 */
internal class M3uPlaylistSaver(
    private val source: PSConfigurations,
    private val host: PlaylistManager,
    private val callback: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = save()
    /**
     * Runs on the caller's coroutine; only the callback is moved to the main thread, so the
     * database work stays off it.
     */
    suspend fun save() {
        val connectionInfoModel = ConnectionInfoModel().apply {
            playlistName = source.playlistName
            domainUrl = source.baseUrl
            epgUrl = source.epgUrl
            type = PSConnectionType.PLAYLIST
            loginType = PSLoginType.M3U
            playlistType = PSPlaylistType.M3U
        }
        val connectionInfoDao = host.database.connectionDao
        connectionInfoDao.updateConnectionInfoNoTransaction(connectionInfoModel)

        // The saved row is read back by the same type, name and domain that were written, rather
        // than trusting the in-memory model.
        val savedConnectionInfoModel = connectionInfoDao.findConnectionInfo(
            connectionInfoModel.type,
            connectionInfoModel.playlistName,
            connectionInfoModel.domainUrl,
        )
        // When no row matches, neither the token store nor the current connection is touched, yet
        // the callback still runs.
        savedConnectionInfoModel?.let { model ->
            TokenStore.saveConnectionInfo(model)
            host.psData.connectionInfo = model
        }

        launchOnMain {
            callback()
        }
    }
}
