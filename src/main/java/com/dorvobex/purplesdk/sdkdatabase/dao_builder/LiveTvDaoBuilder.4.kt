package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query that takes a connection id uses connectionModel.uid, so results are limited to that
 * one connection.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun getLiveTvByStreamIds(
        streamId: List<String>,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val list = psDatabase.channelContract().getLiveTvByStreamIds(
                streamIds = streamId,
                connectionId = connectionModel.uid,
                isExcludeHidden = isExcludeHidden,
                showHiddenChannel = showHiddenChannel
            )
            // The query runs in the scope's coroutine and the callback is posted through
            // launchOnMain.
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    fun getByKeyWordMatching(
        keyword: String,
        showHiddenChannel: Boolean,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // Here the callback runs directly in the scope's coroutine, without launchOnMain.
            onDbOperation.invoke(
                psDatabase.channelContract().getLiveTvByKeyword(
                    keyword = StringBuilder().append("%").append(keyword).append("%")
                        .toString(),
                    connectionId = connectionModel.uid,
                    isExcludeHidden = isExcludeHidden,
                    showHiddenChannel = showHiddenChannel
                )
            )
        }
    }

    /**
     * LiveChannels
     * @param categoryId the category id
     * @param onDbOperation the callback to be invoked
     */
    fun getLiveTvByCategoryId(
        categoryId: String,
        psHiddenCategories: Array<String>,
        showHiddenCategoryChannel: Boolean,
        showHiddenChannel: Boolean,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch {
            // A hidden category returns an empty list before any query runs, but only when
            // hidden-category channels are not requested.
            if (!showHiddenCategoryChannel) {
                if (psHiddenCategories.contains(categoryId)) {
                    onDbOperation.invoke(emptyList())
                    return@launch
                }
            }
            val contract = psDatabase.channelContract()
            val liveTvByCategoryId = contract.getLiveTvByCategoryId(
                categoryId = categoryId,
                connectionId = connectionModel.uid
            )

            // Filtering runs in memory after the category query. Hidden channels are removed
            // first, then archive ones; a channel with both flags is dropped either way.
            val filterChannels = if (!showHiddenChannel) {
                liveTvByCategoryId.filterNot { channelData ->
                    channelData.hidden
                }
            } else {
                liveTvByCategoryId
            }

            // Despite its name, isExcludeHidden drops channels flagged as channelArchive here. The
            // hidden flag is filtered in the step above.
            val filterArchiveChannels = if (isExcludeHidden) {
                filterChannels.filterNot { channelData -> (channelData.channelArchive) }
            } else {
                filterChannels
            }
            onDbOperation.invoke(filterArchiveChannels)
        }
    }

    /**
     * The annotation adds IllegalStateException to the JVM signature so Java callers see it as a
     * checked exception.
     */
    @kotlin.jvm.Throws(IllegalStateException::class)
    fun getChannelsByIds(
        channelId: String,
        streamId: String,
        onDbOperation: (LiveChannelModel?) -> Unit
    ) {
        scope.launch {
            // This lookup passes only channelId and streamId, with no connection id. It may yield
            // null when nothing matches.
            onDbOperation.invoke(psDatabase.channelContract().getLiveTvByIds(channelId, streamId))
        }
    }

    fun getRandom(
        limit: Int,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val list = psDatabase.channelContract().getLiveTvRandom(
                connectionModel.uid,
                isCatchup,
                limit
            )
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    fun getRecentlyAdded(
        limit: Int,
        isCatchup: Boolean,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val list = psDatabase.channelContract().getRecentlyAdded(
                connectionId = connectionModel.uid,
                isCatchup = isCatchup,
                limit = limit,
                showHiddenChannel = showHiddenChannel,
                isExcludeHidden = isExcludeHidden
            )
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }

    fun getRecentlyAddedEPG(
        limit: Int,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val list = psDatabase.channelContract().getRecentlyAddedEPG(
                connectionId = connectionModel.uid,
                limit = limit,
                isExcludeHidden = isExcludeHidden,
                showHiddenChannel = showHiddenChannel
            )
            launchOnMain {
                onDbOperation.invoke(list)
            }
        }
    }


}
