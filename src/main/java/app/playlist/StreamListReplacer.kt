package app.playlist

import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Runs the stream-type update for the current connection, then inserts
 * the provided list, each in its own dao call.
 */
internal class StreamListReplacer(
    private val host: PlaylistManager,
    private val streamType: PSStreamType,
    private val streams: List<CategoryTable>,
) {
    suspend fun replace() {
        val dao = host.database.categoryDao
        // The update runs before the insert and both target the current connection's uid; they are
        // separate dao calls, so a failing insert leaves the update applied.
        dao.updateStreamType(host.psData.connectionInfo.uid, streamType)
        dao.insertCategories(streams)
    }
}
