package app.playlist

import androidx.sqlite.db.SimpleSQLiteQuery
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The database as the playlist loaders of PlaylistManager name it (PlaylistManager.database): the
 * SDK's DAOs under the loaders' accessor names, plus the few reads they make before a reload
 * replaces a connection's rows (favourite, locked and hidden names, archived channels), which keep
 * the user's marks across the reload.
 */
class PlaylistDatabase(val db: PSDatabase) {
    fun vodDao() = db.vodDao()
    fun seriesDao() = db.seriesDao()
    fun refreshDataDao() = db.refreshDataDao()
    fun streamDao() = db.refreshDataDao()
    fun liveChannelDao() = LiveChannels()
    fun categoryDao() = CategoryRows()
    /** The connection rows (the connection DAO, PSDatabase.connectionInfoDao()). */
    val connectionDao get() = db.connectionInfoDao()
    fun connectionInfoSource() = db.connectionInfoDao()
    fun getConnectionInfoSource() = db.connectionInfoDao()
    val categoryDao get() = Categories()
    fun vodFavouriteDao() = Favourites()
    fun favouriteDao() = Favourites()
    fun parentalControlDao() = CategoryFlags()
    fun parentalDao() = CategoryFlags()
    fun hiddenCategoryDao() = CategoryFlags()
    fun channelInfoDao() = CategoryFlags()
    fun recordMarker() = FailureLog()
    fun liveChannelRepository() = LiveChannels()
    fun contentRepository() = Content()
    fun seriesRepository() = SeriesRows()

    private fun strings(sql: String, vararg args: Any?): List<String> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            val out = ArrayList<String>()
            while (c.moveToNext()) if (!c.isNull(0)) out.add(c.getString(0))
            out
        }

    private fun names(connectionId: Long, type: PSStreamType, flag: String): List<String> =
        strings("SELECT categoryName FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND $flag = 1", connectionId, type.name)

    inner class LiveChannels : app.database.dao.LiveTvDao by db.liveChannelDao() {
        suspend fun countCategoryChannels(connectionId: Long, categoryId: String?): Long =
            strings("SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND category_id = ?", connectionId, categoryId).firstOrNull()?.toLong() ?: 0L
    }

    inner class CategoryRows : app.database.dao.CategoryDaoContract by db.categoryDao() {
        fun getHiddenCategoryNames(connectionId: Long, type: PSStreamType) = names(connectionId, type, "hidden")
    }

    inner class Content : app.database.dao.VodDaoContract by db.vodDao() {
        fun deleteHiddenVods(connectionId: Long) =
            db.openHelper.writableDatabase.execSQL("DELETE FROM VodModel WHERE connectionId = ? AND hidden = 1", arrayOf<Any?>(connectionId))
        /** A movie's details brought its release year: the stored row takes it. */
        fun updateConnectionCategory(streamId: String, connectionId: Long, year: String) =
            db.openHelper.writableDatabase.execSQL("UPDATE VodModel SET year = ? WHERE connectionId = ? AND stream_id = ?", arrayOf<Any?>(year, connectionId, streamId))
    }

    inner class SeriesRows {
        fun updatePlaylistSeries(seriesId: String, connectionId: Long, year: String) =
            db.openHelper.writableDatabase.execSQL("UPDATE SeriesModel SET year = ? WHERE connectionId = ? AND series_id = ?", arrayOf<Any?>(year, connectionId, seriesId))
    }

    inner class Favourites {
        suspend fun getFavouriteStreamIds(connectionId: Long) = db.vodDao().favouriteStreamIds(connectionId)
        suspend fun favouriteStreamIds(connectionId: Long) = db.mediaDao().getFavouriteLiveTvName(connectionId)
        suspend fun getFavouriteVodNames(connectionId: Long) = db.mediaDao().getFavouriteMovieName(connectionId)
        suspend fun getFavouriteSeriesNames(connectionId: Long) = db.mediaDao().getFavouriteSeriesName(connectionId)
    }

    /** Names of the categories the user locked or hid, per stream type; channels a catch-up archive marked. */
    inner class CategoryFlags {
        fun getLockedCategoryNames(connectionId: Long, parentalControl: Boolean) = if (parentalControl) names(connectionId, PSStreamType.VOD, "parental_control") else emptyList()
        fun getVodCategoryNames(connectionId: Long, parentalControl: Boolean) = getLockedCategoryNames(connectionId, parentalControl)
        fun getSeriesCategoryNames(connectionId: Long, parentalControl: Boolean) = if (parentalControl) names(connectionId, PSStreamType.SERIES, "parental_control") else emptyList()
        fun parentalCategoryNames(connectionId: Long) = names(connectionId, PSStreamType.LIVE, "parental_control")
        fun getHiddenCategoryNames(connectionId: Long, type: PSStreamType) = names(connectionId, type, "hidden")
        fun getParentalCategoryIds(connectionId: Long, type: PSStreamType) = getHiddenCategoryNames(connectionId, type)
        fun archivedStreamIds(connectionId: Long) =
            strings("SELECT stream_id FROM LiveChannelModel WHERE connectionId = ? AND channel_archive = 1", connectionId)
    }

    inner class Categories {
        /** Drops the connection's categories of one stream type before the new list is inserted. */
        fun updateStreamType(connectionId: Long, type: PSStreamType?) {
            db.openHelper.writableDatabase.execSQL("DELETE FROM CategoryModel WHERE connectionId = ? AND streamType = ?", arrayOf<Any?>(connectionId, type?.name))
        }
        suspend fun insertCategories(categories: List<CategoryModel>) = db.categoryDao().insertCategories(categories)
    }

    inner class FailureLog {
        suspend fun insertFailureLog(log: DownloadingFailureLogModel) = db.dao().insertLog(log)
    }
}

/** PlaylistLoader reads the connection rows straight from the database. */
fun PSDatabase.connectionInfoSource() = connectionInfoDao()

/** The category rows StreamListReplacer writes. */
typealias CategoryTable = CategoryModel

/** The loaders' names for the session's current connection. */
val app.config.ClientSession.account: com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel get() = connectionInfo

/** Told when a downloaded live or movie list has replaced the connection's streams. */
fun interface RefreshInfoCallback { fun status() }

/** The session's current connection, as the loaders ask for it. */
fun app.config.ClientSession.currentConnection(): com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel = connectionInfo
