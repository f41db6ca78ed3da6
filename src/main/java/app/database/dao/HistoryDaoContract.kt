package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The watch-history DAO as its callers see it (HistoryDao implements it).
 */
interface HistoryDaoContract {
    /**
     * Every read and clear takes connectionId first. insert and the two update methods do not.
     */
    suspend fun getAllHistory(connectionId: Long): List<HistoryModel>
    suspend fun getHistoryBySeriesIdAndLastWatched(connectionId: Long, seriesId: String): HistoryModel?
    suspend fun getHistoryBySeriesId(connectionId: Long, seriesId: String): HistoryModel?
    suspend fun getHistoryByStreamId(connectionId: Long, streamId: String): HistoryModel?
    suspend fun getRecentHistoryByStreamType(connectionId: Long, streamType: PSStreamType, limit: Int): List<HistoryModel>
    suspend fun getLastPlayedLiveTv(connectionId: Long): HistoryModel?
    suspend fun insert(historyModel: HistoryModel)
    /**
     * lastWatchAt is passed as a string, here and in updateMoviesSeriesHistory, as is
     * currentLength.
     */
    suspend fun updateLiveTvHistory(uid: Long, lastWatchAt: String)
    suspend fun updateMoviesSeriesHistory(uid: Long, streamId: String, lastWatchAt: String, currentLength: String)
    suspend fun clearHistoryByUID(connectionId: Long, uid: Long)
    suspend fun clearHistoryByStream(connectionId: Long, streamType: PSStreamType)
    suspend fun clearHistoryBySeriesId(connectionId: Long, seriesId: String)
    suspend fun clearHistoryByStreamId(connectionId: Long, streamId: String)
}
