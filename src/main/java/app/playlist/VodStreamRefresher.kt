/*
 * Imports VOD entries for the current connection from a playlist input stream. It collects the
 * backed-up favourite, parental-control and stream-name lists for VOD, then clears the
 * connection's stored VODs and hidden VODs. It runs PlaylistParser.importVodStream and stores the
 * imported count as a refresh record. It then notifies the callback through launchOnMain.
 */
package app.playlist

import app.m3u.PlaylistParser
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

internal class VodStreamRefresher(
    private val session: PlaylistManager,
    private val input: InputStream,
    private val callback: RefreshInfoCallback
) {
    suspend fun refresh() {
        val uid = session.psData.connection.uid
        val backup = session.backupRepository
        // These lists are fetched before the deletes below, so they are already in hand when the
        // connection's VODs are removed.
        val favourites = backup.getFavouriteStreamNames(uid, PSStreamType.VOD, false)
        val parentalControl = backup.getParentalControlNames(uid, PSStreamType.VOD)
        val epg = backup.getStreamNames(uid, PSStreamType.VOD)
        val contentRepository = session.database.contentRepository()
        contentRepository.deleteVodsForConnection(uid)
        contentRepository.deleteHiddenVods(uid)
        val imported = PlaylistParser.importVodStream(
            session.database,
            input,
            uid,
            favourites,
            parentalControl,
            epg,
            true,
        )
        session.database.streamDao().insertInTransaction(
            RefreshDataModel().apply {
                connectionId = uid
                streamType = PSStreamType.VOD
                count = imported
            },
        )
        // Notification comes last, after the refresh record is written.
        launchOnMain { callback.status() }
    }
}
