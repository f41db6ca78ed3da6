package app.database.dao

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase

/** PSDatabase.sharedDao(): the archived live channels, movies and series ArchivedDaoBuilder lists (status 1 = archived). */
class SharedDaos(private val database: PSDatabase) {
    /**
     * LiveChannelModel rows are read through the VOD DAO's liveList. toMutableList gives callers a
     * new list they can change.
     */
    suspend fun getArchivedLive(connectionId: Long, status: Int) =
        database.vodDao().liveList("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND archive = ?", arrayOf(connectionId, status)).toMutableList()
    /** The catch-up channels (tv_archive) */
    suspend fun getArchivedChannleLive(connectionId: Long, status: Int) =
        database.vodDao().liveList("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND tv_archive = ?", arrayOf(connectionId, status)).toMutableList()
    /**
     * status is compared with archive as given; per the class comment, 1 means archived.
     */
    suspend fun getArchiveVod(connectionId: Long, status: Int) =
        database.vodDao().rows("SELECT * FROM VodModel WHERE connectionId = ? AND archive = ?", connectionId, status).toMutableList()
    suspend fun getArchiveSeries(connectionId: Long, status: Int) =
        database.seriesDao().rows("SELECT * FROM SeriesModel WHERE connectionId = ? AND archive = ?", connectionId, status).toMutableList()
}
