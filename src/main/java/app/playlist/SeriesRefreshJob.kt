/*
 * Rebuilds the series data for the current connection from an input stream. It then records the
 * imported count as a refresh entry and signals the callback. Nothing catches errors here, so an
 * exception in any step reaches the caller and the callback is not called.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.m3u.PlaylistParser
import app.database.dao.RefreshDataRepository
import app.database.dao.SeriesDaoImpl
import app.database.dao.UpdateLastWatchCallable
import java.io.InputStream

class SeriesRefreshJob(
    private val session: PlaylistManager,
    private val stream: InputStream,
    private val callback: Function0<Unit>
) {
    suspend operator fun invoke() {
        val repo = session.backupRepository
        val uid = session.psData.connection.uid
        // These three name lists are read before the series rows are cleared. They are then passed
        // to importVodStream.
        val favSeries = repo.getFavouriteStreamNames(uid, PSStreamType.SERIES, false)
        val favEpisodes = repo.getParentalControlNames(uid, PSStreamType.SERIES)
        val favSeasons = repo.getStreamNames(uid, PSStreamType.SERIES)
        val seriesDao = session.database.seriesDao() as SeriesDaoImpl
        seriesDao.clearSeriesForConnection(uid)
        // Passing true runs UpdateLastWatchCallable inside a Room transaction on the series DAO's
        // database. This happens after the clear and before the import.
        CoroutinesRoom.execute(seriesDao.database, true, UpdateLastWatchCallable(seriesDao, uid))
        val count = PlaylistParser.instance.importVodStream(session.database, stream, uid, favSeries, favEpisodes, favSeasons, false)
        val model = RefreshDataModel()
        model.connectionId = uid
        model.streamType = PSStreamType.SERIES
        // The count is stored exactly as importVodStream returned it, so a return of 120 becomes
        // 120.
        model.count = count
        val refreshRepo = session.database.refreshDataDao() as RefreshDataRepository
        refreshRepo.insertInTransaction(model)
        launchOnMain(RefreshDoneAction(callback))
    }
}
