package app.playlist

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Looks up a connection row with the given `playlistName` and forwards
 * -1 if one exists (or 0 if none) to the callback.
 */
internal class PlaylistNameChecker(
    private val host: PlaylistManager,
    private val playlistName: String,
    private val callback: (Long) -> Unit,
) {
    suspend fun check() {
        val connectionInfoDao = host.database.connectionDao
        // Matches by name only, across every connection type and domain.
        val auth = connectionInfoDao.findConnectionInfosByPlaylistName(playlistName)
        // Result is a flag, not an id: -1 if the name is taken, 0 if free.
        val authId = if (auth != null) -1L else 0L
        launchOnMain {
            callback(authId)
        }
    }
}
