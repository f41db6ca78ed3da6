/*
 * Applies the data string under a unique id to the current connection's VOD categories or series,
 * chosen by stream type; any other or null type does nothing.
 */
package app.playlist

import com.dorvobex.purplesdk.sdknums.PSStreamType

internal class StreamCacheCleaner(
    private val streamType: PSStreamType?,
    private val session: PlaylistManager,
    private val data: String,
    private val uniqueId: String
) {
    suspend fun clean() {
        // The uid is read from the session at call time, so it follows whichever connection is
        // current.
        when (streamType) {
            PSStreamType.VOD -> {
                session.database.contentRepository().updateConnectionCategory(
                    uniqueId,
                    session.psData.connection.uid,
                    data,
                )
            }
            PSStreamType.SERIES -> {
                session.database.seriesRepository().updatePlaylistSeries(
                    uniqueId,
                    session.psData.connection.uid,
                    data,
                )
            }
            else -> Unit
        }
    }
}
