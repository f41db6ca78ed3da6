package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Search-and-sort queries over live channels, channel counts and EPG channel lists by
// category; each result is handed to the callback on the main thread.
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun searchAndSortByCategory(categoryId: String,
                                searchQuery: String,
                                sortOption: PSSortOption,
                                isExcludeHidden: Boolean,
                                showHiddenChannel: Boolean,
                                isCatchup: Boolean,
                                onDbOperation: (List<LiveChannelModel>) -> Unit){

        // The method returns at once; the result arrives later through the callback, and if the
        // scope is cancelled first the callback never runs.
        scope.launch {

            val dao = psDatabase.liveChannelDao()
            // Every query is limited to the uid of the connection this builder was created with,
            // so results never mix channels from other connections.
            val uid = connectionModel.uid
            // Wrapping the query in % makes it a substring match for a SQL LIKE pattern; an empty
            // query gives "%%", which matches every name, so no search text means no filtering.
            val searchText = "%$searchQuery%"
            // The DAO takes the enum constant's name as a string, so renaming a PSSortOption
            // constant changes the value the query receives.
            val sortOption = sortOption.name

            val list = dao.getCategoryChannels(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption, isCatchup)

            // The query runs on the scope's dispatcher, and only the callback is switched to the
            // main thread, so callers may update UI directly.
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByCategoryCount(categoryId: String,
                                     searchQuery: String,
                                     sortOption: PSSortOption,
                                     isExcludeHidden: Boolean,
                                     showHiddenChannel: Boolean,
                                     isCatchup: Boolean,
                                     onDbOperation: (Long) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            val sortOption = sortOption.name

            // The same filters and sort name as searchAndSortByCategory are passed so the count
            // matches the size of that list for equal arguments.
            val list = dao.countCategoryChannels(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption, isCatchup)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByCategoryEPG(categoryId: String,
                                   searchQuery: String,
                                   sortOption: PSSortOption,
                                   isExcludeHidden: Boolean,
                                   showHiddenChannel: Boolean,
                                   onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            val sortOption = sortOption.name

            val list = dao.getEpgChannelsByCategory(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByCategoryEPGDayWise(categoryId: String,
                                          searchQuery: String,
                                          sortOption: PSSortOption,
                                          isExcludeHidden: Boolean,
                                          showHiddenChannel: Boolean,
                                          onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            val sortOption = sortOption.name

            // This runs the same query with the same arguments as searchAndSortByCategoryEPG; the
            // two methods return identical lists.
            val list = dao.getEpgChannelsByCategory(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortByCategoryEPGDesc(categoryId: String,
                                       searchQuery: String,
                                       sortOption: PSSortOption,
                                       isExcludeHidden: Boolean,
                                       showHiddenChannel: Boolean,
                                       onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit){

        scope.launch {

            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            val searchText = "%$searchQuery%"
            val sortOption = sortOption.name

            // This calls a different DAO query from the other EPG methods and yields
            // LiveChannelWithEpgDescModel rows.
            val list = dao.getEpgCategoryChannels(uid, searchText, categoryId,
                isExcludeHidden, showHiddenChannel, sortOption)

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

}
