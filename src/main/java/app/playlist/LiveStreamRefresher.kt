/*
 * Imports live channels for the current connection from a playlist input stream. It first gathers
 * the backed-up favourite, parental-control, stream-name and archive-channel name lists for live
 * streams. It passes these with the input to PlaylistParser.importLiveStream and stores the
 * returned count as a refresh record. Only then does it notify the callback through launchOnMain.
 */
package app.playlist

import app.m3u.PlaylistParser
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

internal class LiveStreamRefresher(
    private val session: PlaylistManager,
    private val input: InputStream,
    private val callback: RefreshInfoCallback
) {
    suspend fun refresh() {
        val uid = session.psData.connection.uid
        val backup = session.backupRepository
        val favourites = backup.getFavouriteStreamNames(uid, PSStreamType.LIVE, false)
        val parentalControl = backup.getParentalControlNames(uid, PSStreamType.LIVE)
        val epg = backup.getStreamNames(uid, PSStreamType.LIVE)
        val archive = backup.getArchiveChannelNames(uid)
        session.database.liveChannelRepository().getChannelsForConnection(uid)
        val imported = PlaylistParser.importLiveStream(
            session.database,
            input,
            uid,
            favourites,
            parentalControl,
            epg,
            archive,
        )
        // Stores the count that the import returned, tagged with this connection and the LIVE
        // type.
        session.database.streamDao().insertInTransaction(
            RefreshDataModel().apply {
                connectionId = uid
                streamType = PSStreamType.LIVE
                count = imported
            },
        )
        // The callback is queued last, so it runs only after the refresh record has been written.
        launchOnMain { callback.status() }
    }
}
