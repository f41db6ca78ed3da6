/*
 * Wraps the content-history DAO so callers get query results through callbacks instead of calling
 * the database directly. Most methods run the query in a coroutine on the injected scope, then
 * hand the result to the callback through launchOnMain. Most queries are narrowed by the uid of
 * the shared connection, a profile id and profile uid, and a content-type code from PSContentType.
 * The two watched checks are the exception: they query and call back on the caller's own thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The three constructor values are shared by every method: the scope runs the background work, and
 * the connection's uid narrows most queries to one connection.
 */
class ContentHistoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun getAllHistory(
        profileId: String?,
        profileUId: Long,
        onDbOperation: (List<ContentHistoryModel>) -> Unit
    ) {
        // The query runs inside the scope's coroutine. Only the callback is moved to the main
        // thread, so it sees the finished list.
        scope.launch {
            val allHistoryList = psDatabase.dao().findByConnection(connectionModel.uid, profileUId, profileId)
            launchOnMain { onDbOperation(allHistoryList) }
        }
    }

    /**
     * The caller chooses the content type here. getHistoryBySeriesId makes the same DAO call with
     * the type fixed to SERIES.
     */
    fun getHistoryByStreamId(sid: String, psContentType: PSContentType, profileId: String?, profileUId: Long, onDbOperation: (ContentHistoryModel?) -> Unit) {
        scope.launch {
            val streamHistory = psDatabase.dao().historyForSeries(connectionModel.uid, profileId, profileUId, sid, psContentType.type)
            launchOnMain { onDbOperation(streamHistory) }
        }
    }


    fun getHistoryIds(
        profileId: String?,
        profileUId: Long,
        psContentType: PSContentType,
        onDbOperation: (List<String?>) -> Unit
    ) {
        scope.launch {
            // Unlike the other queries, no connection uid is passed, so matching rests only on
            // content type and the two profile values.
            val historyIds = psDatabase.dao().findIdsByType(streamType = psContentType.type,
                profileId = profileId, profileUId = profileUId)
            launchOnMain { onDbOperation(historyIds) }
        }
    }

    fun getLastPlayedLiveTv(
        profileId: String?,
        profileUId: Long,
        onDbOperation: (ContentHistoryModel?) -> Unit
    ) {
        scope.launch {
            // The content-type argument is fixed to LIVE_TV, so only live TV rows are considered.
            val lastPlayedTv = psDatabase.dao().findLastByType(connectionModel.uid, profileUId, profileId, PSContentType.LIVE_TV.type)
            launchOnMain { onDbOperation(lastPlayedTv) }
        }
    }

    fun getRecentlyWatchLiveTv(
        profileId: String?,
        profileUId: Long,
        onDbOperation: (List<ContentHistoryModel>?) -> Unit
    ) {
        scope.launch {
            // The same DAO call serves live TV, movies and series. The three methods differ only
            // in the content-type constant they pass.
            val recentlyWatchTvList = psDatabase.dao().findLatestForProfile(connectionModel.uid, profileUId, profileId, PSContentType.LIVE_TV.type)
            launchOnMain { onDbOperation(recentlyWatchTvList) }
        }
    }

    fun getRecentlyWatchMovies(
        profileId: String?,
        profileUId: Long,
        onDbOperation: (List<ContentHistoryModel>?) -> Unit
    ) {
        scope.launch {
            val recentlyWatchMovies = psDatabase.dao().findLatestForProfile(connectionModel.uid, profileUId, profileId, PSContentType.MOVIE.type)
            launchOnMain { onDbOperation(recentlyWatchMovies) }
        }
    }

    fun getRecentlyWatchSeries(
        profileId: String?,
        profileUId: Long,
        onDbOperation: (List<ContentHistoryModel>?) -> Unit
    ) {
        scope.launch {
            val recentlyWatchSeries = psDatabase.dao().findLatestForProfile(connectionModel.uid, profileUId, profileId, PSContentType.SERIES.type)
            launchOnMain { onDbOperation(recentlyWatchSeries) }
        }
    }

    fun getSeriesHistoryList(
        seriesId: String,
        profileId: String,
        profileUId: Long,
        onDbOperation: (List<ContentHistoryModel>?) -> Unit
    ) {
        scope.launch {
            // The argument order here is uid, profileId, seriesId, profileUId, which differs from
            // the other calls. Keep it when editing. profileId is non-null in this method only.
            val seriesHistoryList = psDatabase.dao().findByContentId(connectionModel.uid, profileId, seriesId, profileUId)
            launchOnMain { onDbOperation(seriesHistoryList) }
        }
    }

    fun insert(
        historyModel: ContentHistoryModel,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            // The callback is queued only after insert returns. If insert throws, the coroutine
            // ends and onDbOperation is never called.
            psDatabase.dao().insert(historyModel)
            launchOnMain { onDbOperation() }
        }
    }

    fun getHistoryBySeriesId(
        sid: String,
        profileId: String?,
        profileUId: Long,
        onDbOperation: (ContentHistoryModel?) -> Unit
    ) {
        scope.launch {
            val seriesHistory = psDatabase.dao().historyForSeries(connectionModel.uid, profileId, profileUId, sid, PSContentType.SERIES.type)
            launchOnMain { onDbOperation(seriesHistory) }
        }
    }

    fun getHistoryBySeriesIdAndLastWatched(
        sid: String,
        profileId: String?,
        profileUId: Long,
        onDbOperation: (ContentHistoryModel?) -> Unit
    ) {
        scope.launch {
            // Most recent entry of the series, ordered by timeStampAt
            val lastWatched = psDatabase.dao().history(connectionModel.uid, profileId, profileUId, sid, PSContentType.SERIES.type)
            launchOnMain { onDbOperation(lastWatched) }
        }
    }


    /**
     * There is no scope.launch here. The query blocks the calling thread, and the callback runs on
     * that same thread before the method returns.
     */
    fun isSeasonWatched(profileId: String?, profileUId: Long,seriesId: String, seasonId: String?, onDbOperation: (Boolean) -> Unit) {
        val exists = psDatabase.dao().existsForSeason(connectionModel.uid, profileId, profileUId, seriesId, PSContentType.SERIES.type, seasonId)
        onDbOperation(exists)

    }

    /**
     * seriesId comes first here, unlike in isSeasonWatched. A null seasonId or episodeId is passed
     * to the DAO unchanged.
     */
    fun isEpisodeWatched(seriesId: String, profileId: String?, profileUId: Long,  seasonId: String?, episodeId: String?, onDbOperation: (Boolean) -> Unit) {
        val exists = psDatabase.dao().existsForEpisode(connectionModel.uid, profileId, profileUId, seriesId, PSContentType.SERIES.type, seasonId, episodeId)
        onDbOperation(exists)
    }
}
