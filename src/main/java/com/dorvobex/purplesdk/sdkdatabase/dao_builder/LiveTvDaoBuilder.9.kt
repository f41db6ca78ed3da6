package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import dao.LiveTvDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Search and sort queries for live TV channels. Each one runs its database work
// in the builder's scope and passes the result back through a callback on the main thread.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {


    /**
     * Fetch the channels that match the query and filters, sorted by the given option.
     */
    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // The cast throws ClassCastException inside the coroutine if liveTvDao() returns some
            // other type, and the callback is then never called.
            val dao = psDatabase.liveTvDao() as LiveTvDao

            // Wrapping the query in % makes a SQL LIKE substring match; an empty query becomes
            // "%", which matches every channel. Any % or _ the user types acts as a wildcard.
            val searchParam = "%$searchQuery%"

            // The method name says category, but this calls getChannelCountPerGroup and hands its
            // list to the callback; sortOption goes in as the enum constant's name string.
            val result = dao.getChannelCountPerGroup(
                connectionModel.uid,
                searchParam,
                isExcludeHidden,
                showHiddenChannel,
                sortOption.name,
                isCatchup,
            )
            // The result is handed to the callback on the main thread, so the callback may touch
            // UI; the query itself runs in the builder's scope.
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Count channels that match query/filters.
     */
    fun searchAndSortCount(
        searchQuery: String,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveTvDao() as LiveTvDao

            val searchParam = "%$searchQuery%"
            // Takes the same filters as searchAndSortPage, minus sorting, so the count can match
            // the pages.
            val result = dao.countChannels(
                connectionModel.uid,
                searchParam,
                isExcludeHidden,
                showHiddenChannel,
                isCatchup,
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Fetch a page of channels for the given search query and filters.
     *
     * @param pageSize  Number of items to fetch.
     * @param pageIndex Page position passed on to the query.
     */
    fun searchAndSortPage(
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveTvDao() as LiveTvDao

            val searchParam = "%$searchQuery%"

            // pageIndex goes to the query as given; whether it is a page number or a row offset is
            // up to getChannelsPage.
            val result = dao.getChannelsPage(
                connectionModel.uid,
                searchParam,
                pageSize,
                pageIndex,
                isExcludeHidden,
                showHiddenChannel,
                sortOption.name,
                isCatchup,
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Fetch the channels in a category that match the query, with their EPG data.
     *
     * @param categoryId Channel group/category ID.
     */
    fun searchCategoryChannelEPGAllChannels(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveTvDao() as LiveTvDao

            val pattern = "%$searchQuery%"
            // categoryId is passed through unchanged; an unknown id gives whatever the query
            // returns for no match.
            val result = dao.getCategoryChannelsAll(
                connectionModel.uid,
                pattern,
                categoryId,
                isExcludeHidden,
                showHiddenChannel,
                sortOption.name,
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Fetch the favourite channels that match the query, with their EPG data.
     */
    fun searchCategoryChannelEPGFavouriteChannels(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        showHiddenChannel: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveTvDao() as LiveTvDao

            val pattern = "%$searchQuery%"
            // This query takes no page size or index, despite the Page in its name.
            val result = dao.getFavouriteChannelsPage(
                connectionModel.uid,
                pattern,
                isExcludeHidden,
                showHiddenChannel,
                sortOption.name,
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }


}
