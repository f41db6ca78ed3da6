package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import app.database.dao.LiveChannelDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Search and sort functions that run queries on the live channel DAO and pass the
// results to a callback on the main thread.
class LiveTvDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {

    /**
     * Results are delivered only through onDbOperation; the call returns before the query runs.
     */
    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // The uid is read when the coroutine runs, not when the function is called, so a
            // connection change in between scopes the query to the new connection.
            val uid = connectionModel.uid
            (psDatabase.liveChannelDao() as LiveChannelDaoImpl).let {
                // The query text is wrapped in % on both sides so it matches anywhere in the name,
                // as a SQL LIKE pattern; an empty query becomes "%%" and matches every channel.
                val category = it.getCategoryChannelsPage(
                    uid,
                    "%${searchQuery}%",
                    categoryId,
                    pageSize,
                    pageIndex,
                    isExcludeHidden,
                    showHiddenChannel,
                    sortOption.name,
                    isCatchup
                )
                // The query runs on the scope's dispatcher and only the callback is moved to the
                // main thread, so callers can touch UI from it.
                launchOnMain {
                    onDbOperation.invoke(category)
                }
            }
        }
    }

    fun searchAndSortByFavorite(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val uid = connectionModel.uid
            (psDatabase.liveChannelDao() as LiveChannelDaoImpl).let {
                // The sort option is passed by its enum name, so renaming a PSSortOption constant
                // changes the value the DAO receives.
                val category = it.getFavouriteChannelsSorted(uid, "%${searchQuery}%", isExcludeHidden, showHiddenChannel, sortOption.name, isCatchup)
                launchOnMain {
                    onDbOperation.invoke(category)
                }
            }
        }
    }

    fun searchAndSortByFavoriteCount(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        isCatchup: Boolean,
        onDbOperation: (count: Long) -> Unit
    ) {
        scope.launch {
            val uid = connectionModel.uid
            (psDatabase.liveChannelDao() as LiveChannelDaoImpl).let {
                // The count takes the same filters as searchAndSortByFavorite, so a count and a
                // list fetched with equal arguments describe the same set of channels.
                val count = it.countFavouriteChannels(uid, "%${searchQuery}%", isExcludeHidden, showHiddenChannel, sortOption.name, isCatchup)
                launchOnMain {
                    onDbOperation.invoke(count)
                }
            }
        }
    }

    fun searchAndSortByFavoriteEPG(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val uid = connectionModel.uid
            (psDatabase.liveChannelDao() as LiveChannelDaoImpl).let {
                // Unlike the non-EPG favourites queries, this takes no catch-up flag.
                val category =
                    it.getFavouriteEpgChannelsPage(uid, "%${searchQuery}%", isExcludeHidden, showHiddenChannel, sortOption.name)
                launchOnMain {
                    onDbOperation.invoke(category)
                }
            }
        }
    }

    fun searchAndSortByFavoriteEPGDesc(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean = false,
        showHiddenChannel: Boolean = false,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit
    ) {
        scope.launch {
            val uid = connectionModel.uid
            (psDatabase.liveChannelDao() as LiveChannelDaoImpl).let {
                // Same filters as searchAndSortByFavoriteEPG, but results come back as description
                // models from getFavouriteEpgChannelsAll.
                val category =
                    it.getFavouriteEpgChannelsAll(uid, "%${searchQuery}%", isExcludeHidden, showHiddenChannel, sortOption.name)
                launchOnMain {
                    onDbOperation.invoke(category)
                }
            }
        }
    }
}
