/*
 * Runs history queries and writes against the database, each inside a coroutine launched on the
 * injected scope, and passes any result to a callback through launchOnMain. Eight of the twelve
 * methods filter by the uid of the connection model given at construction, so one instance works
 * on one connection's history. Nothing is returned directly: readers and updaters answer only
 * through their callbacks, and the three clear methods take no callback at all.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HistoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    //region****************************************History*********************************************
    fun getAllHistory(onDbOperation: (List<HistoryModel>) -> Unit) {
        scope.launch {
            // The callback is reached through also, so it sees the DAO result unchanged and is
            // skipped entirely if the query throws.
            psDatabase.historyDao().getAllHistory(connectionModel.uid).also {
                launchOnMain {
                    onDbOperation.invoke(it)
                }
            }
        }
    }

    fun getHistoryBySeriesIdAndLastWatched(sid: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            psDatabase.historyDao().getHistoryBySeriesIdAndLastWatched(connectionModel.uid, sid).also {
                launchOnMain {
                    onDbOperation.invoke(it)
                }
            }
        }
    }

    fun getHistoryBySeriesId(sid: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            psDatabase.historyDao().getHistoryBySeriesId(connectionModel.uid, sid).also {
                launchOnMain {
                    onDbOperation.invoke(it)
                }
            }
        }
    }

    fun getHistoryByStreamId(sid: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            psDatabase.historyDao().getHistoryByStreamId(connectionModel.uid, sid).also {
                launchOnMain {
                    onDbOperation.invoke(it)
                }
            }
        }
    }

    /**
     * noOfRecord is passed straight to the DAO as the row limit; with the default, at most 20
     * recent entries of the given stream type are requested.
     */
    fun getLastPlayedList(streamType:PSStreamType, noOfRecord:Int = 20, onDbOperation: (List<HistoryModel>?) -> Unit) {
        scope.launch {
            psDatabase.historyDao().getRecentHistoryByStreamType(connectionModel.uid, streamType, noOfRecord).also {
                launchOnMain {
                    onDbOperation.invoke(it)
                }
            }
        }
    }

    /**
     * Filters by the caller's uid, not connectionModel.uid, so it can read another connection's
     * live TV history.
     */
    fun getLastPlayedLiveTv(uid: Long, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            psDatabase.historyDao().getLastPlayedLiveTv(uid).also {
                launchOnMain {
                    onDbOperation.invoke(it)
                }
            }
        }
    }

    /**
     * The model goes to the DAO as given; no connection uid is applied here.
     */
    fun insert(historyModel: HistoryModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.historyDao().insert(historyModel).also {
                launchOnMain {
                    onDbOperation.invoke()
                }
            }
        }
    }

    /**
     * Like updateMovieSeriesHistory, this uses the caller's uid rather than the connection's.
     */
    fun updateLiveTvHistory(uid: Long, lastWatchAt: String, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.historyDao().updateLiveTvHistory(uid, lastWatchAt).also {
                launchOnMain {
                    onDbOperation.invoke()
                }
            }
        }
    }

    fun updateMovieSeriesHistory(
        uid: Long,
        currentLength: String,
        lastWatchAt: String,
        streamId: String,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            // The DAO takes streamId, lastWatchAt, currentLength in that order, which differs from
            // this method's parameter order; keep the mapping when editing either side.
            psDatabase.historyDao()
                .updateMoviesSeriesHistory(
                    uid,
                    streamId,
                    lastWatchAt,
                    currentLength
                ).also {
                    launchOnMain {
                        onDbOperation.invoke()
                    }
                }
        }
    }

    fun clearHistoryByUID( uId: Long) {
        // Fire-and-forget, so callers cannot know when the delete finishes, and any exception goes
        // to the scope's handling.
        scope.launch {
            // Sends both the connection uid and the given uId to the DAO.
            psDatabase.historyDao().clearHistoryByUID(connectionModel.uid, uId)
        }
    }

    fun clearHistoryByStream(streamType: PSStreamType) {
        scope.launch {
            psDatabase.historyDao().clearHistoryByStream(connectionModel.uid, streamType)
        }
    }

    fun clearHistoryByStreamId(streamType:PSStreamType, streamId: String) {
        scope.launch {
            // Series entries are keyed by series id, everything else by stream id
            if(streamType == PSStreamType.SERIES) {
                // For series, the streamId argument is used as the series id.
                psDatabase.historyDao().clearHistoryBySeriesId(connectionModel.uid, streamId)
            } else{
                psDatabase.historyDao().clearHistoryByStreamId(connectionModel.uid, streamId)
            }

        }
    }

}
