package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each lookup runs on the builder's scope and hands its result to the callback on the main thread.
class LiveTvDaoBuilder(
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     * The scope is never cancelled here, so a lookup keeps running and still calls back after the
     * caller has gone away.
     */
    private val scope : CoroutineScope = CoroutineScope(Dispatchers.IO)


    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategoryCatchup}")
    fun getCatchupCategoryList(
        onDbOperation: ((catchupCategoryModelList: List<LiveChannelModel>) -> Unit)
    ) {
        scope.launch {
            // Each query is filtered by connectionModel.uid, so only rows belonging to this
            // connection are returned.
            val list = psDatabase.liveTV().getCategoryListForCatchup(connectionModel.uid)
            launchOnMain { onDbOperation(list) }
        }
    }


    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategory}")
    fun getChannelCategories(
        onDbOperation: (liveTvCategoryModelList: List<LiveChannelModel>) -> Unit)
    {
        scope.launch {
            val list = psDatabase.liveTV().getCategory(connectionModel.uid)
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getChannelFromHistory(
        streamId: String,
        categoryId: String,
        onDbOperation: (liveTvChannelModel: LiveChannelModel?) -> Unit
    ) {
        scope.launch {
            // The result is nullable, and the callback receives null when no channel matches the
            // stream id within the category for this connection.
            val model = psDatabase.liveTV()
                .getAllChannelBySortStreamId(connectionModel.uid, streamId, categoryId)
            launchOnMain {
                onDbOperation(model)
            }
        }
    }

    fun getChannelsStreamIdFromCategory(
        categoryId: String,
        sortOption: PSSortOption,
        onDbOperation: ((streamIdList: List<String>) -> Unit)
    ) {
        // The sort option is passed by its enum constant name, so renaming a PSSortOption constant
        // changes the value the query receives.
        scope.launch {
            val list = psDatabase.liveTV()
                .fetchChannelsFromCategory(connectionModel.uid, categoryId, sortOption.name)
            launchOnMain { onDbOperation(list) }

        }
    }

    fun getEPGGroupByEpgChannelId(
        limit : Int,
        isExcludeHidden: Boolean,
        showHiddenChannel : Boolean,
        onDbOperation: ((epgGroupList: List<LiveChannelWithEpgDescModel>?) -> Unit)
    ) {
        // The argument order passed to getEpgChannelList differs from this method's own order:
        // limit comes last.
        scope.launch {

            val list = psDatabase.liveTV().getEpgChannelList(
                connectionModel.uid,
                isExcludeHidden,
                showHiddenChannel,limit
            )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }
}
