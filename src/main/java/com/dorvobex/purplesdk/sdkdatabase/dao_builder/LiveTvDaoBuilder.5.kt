package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every query is scoped to connectionModel's uid, so one builder only ever reads channels of a
 * single connection.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope, internal val psDatabase: PSDatabase, internal val connectionModel: ConnectionInfoModel,
) {

    //region Recently Added Channels
    fun getRecentlyAddedEPGDesc(
        limit: Int,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit
    ) {
        // The query runs in the supplied scope and the result is handed back through launchOnMain;
        // if the scope is cancelled first, the callback never fires.
        scope.launch {
            psDatabase.liveChannelDao()
                .getRecentlyAddedEPGDesc(
                    connectionId = connectionModel.getUid(),
                    isExcludeHidden = if (isExcludeHidden) 1 else 0,
                    showHiddenChannel = if (showHiddenChannel) 1 else 0,
                    limit = limit
                ).also { results ->
                    launchOnMain {
                        // Copies the DAO result into a new ArrayList before it crosses to the main
                        // thread, so the callback receives its own list instance.
                        onDbOperation(ArrayList(results))
                    }
                }
        }
    }

    /**
     * The DAO result is treated as nullable via ?.also, so when it comes back null onDbOperation
     * is never called and the caller gets no callback at all.
     */
    @Suppress("SENSELESS_COMPARISON")
    @Throws(InterruptedException::class)
    fun getRecentlyAddedScopeOff(
        limit: Int,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        includeArchive: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit

    ) {
        // Blocks the calling thread until the query finishes, so onDbOperation runs on the
        // caller's thread rather than main; calling this from the main thread stalls the UI for
        // the whole query.
        runBlocking {
            psDatabase.liveChannelDao().getRecentlyAddedScopeOff(
                connectionId = connectionModel.getUid(),
                isExcludeHidden = if (isExcludeHidden) 1 else 0,
                showHiddenChannel = if (showHiddenChannel) 1 else 0,
                includeArchive = if (includeArchive) 1 else 0,
                limit = limit
            )?.also { results ->
                onDbOperation(ArrayList(results))
            }
        }
    }
    //endregion

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortCountCatchup}")
    fun getTotalCatchupChannels(
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            psDatabase.liveChannelDao().getTotalCatchupChannels(connectionId = connectionModel.getUid()).also {
                launchOnMain {
                    onDbOperation(it)
                }
            }
        }
    }

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortCategoryCatchup} - category listing with total count of channels in 'channel_count_per_group' field")
    fun getTotalCatchupChannelsForCategory(category_id: String, onDbOperation: (Long) -> Unit) {
        scope.launch {
            psDatabase.liveChannelDao()
                .getTotalCatchupChannelsForCategory(connectionId=connectionModel.getUid(), categoryId = category_id)
                .also {
                    launchOnMain {
                        onDbOperation(it)
                    }
                }
        }
    }

    /**
     * Delivers the channel count for this connection through onDbOperation via launchOnMain.
     */
    fun getTotalEPGChannels(
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            psDatabase.liveChannelDao().getTotalEPGChannels(connectionId = connectionModel.getUid()).also {
                launchOnMain {
                    onDbOperation(it)
                }
            }
        }
    }

    fun getTotalEPGFavouriteChannels(
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            psDatabase.liveChannelDao().getTotalEPGFavouriteChannels(connectionId = connectionModel.getUid()).also {
                launchOnMain {
                    onDbOperation(it)
                }
            }
        }
    }

}
