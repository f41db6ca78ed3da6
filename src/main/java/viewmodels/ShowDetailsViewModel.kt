/*
 * Backs a content-browsing screen by turning a stream type (LIVE, VOD or SERIES) and a category ID
 * into three observable values: categories, the item list and an item count. loadItems and
 * updateCount branch first on stream type, then on four reserved category IDs ("Recently Watched",
 * "Recently Added", "All", "Favorites"), treating any other ID as a real category, and each
 * database callback ends in a small publish method that replaces a LiveData value. Recently
 * watched lists take a longer path: history is read and sorted, each entry is resolved one by one
 * through the lazily created DAOs, and the collected list is posted when the last lookup answers.
 * Counts are loaded separately from items, so a caller requests both.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.extensions.pageToOffset
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every LiveData here is written by assigning value, so each result fully replaces the previous
 * one; in paged mode observers receive only the current page and must merge pages themselves.
 */
class ShowDetailsViewModel: BaseViewModel() {

    /**
     * Created on first access and used only by the recently watched loaders, which fetch one item
     * per history entry; every other query calls getDb() directly.
     */
    private val vodDao by lazy { this.createVodDao() }
    private val liveTvDao by lazy { this.createLiveTvDao() }
    private val seriesDao by lazy { this.createSeriesDao() }

    /**
     * Items requested per paged query, passed alongside page.pageToOffset() to choose the slice.
     */
    private val pageSize = 50
    /**
     * Passed to every recently added query and also reported as the "Recently Added" count by
     * updateCount, whatever number of rows the query yields.
     */
    private val recentLimit = 50

    private val categoryListData = MutableLiveData<List<BaseModel>>()
    val categoryList: LiveData<List<BaseModel>> = categoryListData

    private val itemListData = MutableLiveData<List<BaseModel>>()
    val itemList: LiveData<List<BaseModel>> = itemListData

    /**
     * Set only by updateCount; a Long because the DAO count callbacks deliver Long.
     */
    private val countData = MutableLiveData<Long>()
    val count: LiveData<Long> = countData

    /**
     * Only VOD and SERIES post categories, queried with empty search text and default sort; LIVE
     * and any other type return without touching categoryList, so observers keep the earlier
     * value.
     */
    fun loadCategories(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE -> {
            }
            PSStreamType.VOD -> PurpleSDK.getDb().vod().searchAndSortCategory("", PSSortOption.DEFAULT, true) {
                categoryListData.value = it
            }
            PSStreamType.SERIES -> PurpleSDK.getDb().series().searchAndSortCategory("", PSSortOption.DEFAULT, true) {
                categoryListData.value = it
            }
            else -> {
            }
        }
    }

    /**
     * The four reserved IDs are matched as exact strings before categoryId is treated as a real
     * category. sortOption affects only VOD and SERIES, since LIVE always passes
     * PSSortOption.DEFAULT. Results arrive through callbacks, so this returns before itemList
     * changes, and page is ignored in load-all mode.
     */
    fun loadItems(categoryId: String, streamType: PSStreamType, page: Int, searchText: String = "", sortOption: PSSortOption) {
        // Either the whole list at once or one page at a time, depending on the settings
        if (getAppSettings().isLoadAllEnabled()) {
            when(streamType) {
                PSStreamType.LIVE -> {
                    // Recently Watched goes through the history-based loader rather than a single
                    // DAO query, in both modes.
                    when (categoryId) {
                        "Recently Watched" -> loadRecentLiveTv()
                        "Recently Added" -> PurpleSDK.getDb().liveTv().getRecentlyAdded(recentLimit, false, true, false) { publishLiveRecent(it) }

                        "All" -> PurpleSDK.getDb().liveTv().searchAndSort(searchText, PSSortOption.DEFAULT, true, false, false, -1) { publishLiveAll(it) }

                        "Favorites" -> PurpleSDK.getDb().liveTv()
                            .searchAndSortByFavorite(
                                searchText, PSSortOption.DEFAULT, true, false, false) { publishLiveFavorites(it) }

                        else -> PurpleSDK.getDb().liveTv().searchAndSortByCategory(
                            categoryId,
                            searchText, PSSortOption.DEFAULT, true, false, false) { publishLiveCategory(it) }
                    }
                }

                // VOD queries take the caller's sortOption, unlike the LIVE branch.
                PSStreamType.VOD -> {
                    when (categoryId) {
                        "Recently Watched" -> loadRecentVod()
                        "Recently Added" -> PurpleSDK.getDb().vod().getRecentlyAdded(recentLimit, true) {
                            publishVodRecent(it)
                        }

                        "All" -> PurpleSDK.getDb().vod().searchAndSort(searchText, sortOption, true, -1) { publishVodAll(it) }

                        "Favorites" -> PurpleSDK.getDb().vod().searchAndSortByFavorite("", sortOption, true) { publishVodFavorites(it) }

                        else -> PurpleSDK.getDb().vod().searchAndSortByCategory(
                            categoryId,
                            searchText,
                            sortOption,
                            true
                        ) { publishVodCategory(it) }
                    }
                }

                // SERIES category queries take an extra empty string after searchText that the VOD
                // versions lack.
                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "Recently Watched" -> loadRecentSeries()
                        "Recently Added" -> PurpleSDK.getDb().series().getRecentlyAdded(recentLimit, true) {
                            publishSeriesRecent(it)
                        }

                        "All" -> PurpleSDK.getDb().series().searchAndSort(searchText, sortOption, true, -1) { publishSeriesAll(it) }

                        "Favorites" -> PurpleSDK.getDb().series().searchAndSortByFavorite("", sortOption, true) { publishSeriesFavorites(it) }

                        else -> PurpleSDK.getDb().series().searchAndSortByCategory(
                            categoryId,
                            searchText, "",
                            sortOption,
                            true
                        ) { publishSeriesCategory(it) }
                    }
                }

                else -> {
                }
            }

        } else {
            // Only All and real categories use the Page variants; Recently Watched, Recently Added
            // and Favorites still load whole here, so page has no effect on them. Each All call
            // asks for pageSize (50) items at the offset page.pageToOffset() gives.
            when(streamType) {
                PSStreamType.LIVE -> {
                    when (categoryId) {
                        "Recently Watched" -> loadRecentLiveTv()
                        "Recently Added" -> PurpleSDK.getDb().liveTv().getRecentlyAdded(recentLimit, false, true, false) { publishLiveRecentPage(it) }

                        "All" -> PurpleSDK.getDb().liveTv().searchAndSortPage(
                            pageSize,
                            page.pageToOffset(),
                            searchText, PSSortOption.DEFAULT, true, false, false) { publishLiveAllPage(it) }

                        "Favorites" -> PurpleSDK.getDb().liveTv()
                            .searchAndSortByFavorite(
                                searchText, PSSortOption.DEFAULT, true, false, false) { publishLiveFavoritesPage(it) }

                        else -> PurpleSDK.getDb().liveTv().searchAndSortByCategoryPage(
                            categoryId,
                            pageSize,
                            page.pageToOffset(),
                            searchText, PSSortOption.DEFAULT, true, false, false) { publishLiveCategoryPage(it) }
                    }
                }

                PSStreamType.VOD -> {
                    when (categoryId) {
                        "Recently Watched" -> loadRecentVod()
                        "Recently Added" -> PurpleSDK.getDb().vod().getRecentlyAdded(
                            recentLimit,
                            true
                        ) { publishVodRecentPage(it) }

                        "All" -> PurpleSDK.getDb().vod().searchAndSortPage(
                            pageSize,
                            page.pageToOffset(),
                            searchText,
                            sortOption,
                            true
                        ) { publishVodAllPage(it) }

                        "Favorites" -> PurpleSDK.getDb().vod().searchAndSortByFavorite("", sortOption, true) { publishVodFavoritesPage(it) }

                        else -> PurpleSDK.getDb().vod().searchAndSortByCategoryPage(
                            categoryId,
                            pageSize,
                            page.pageToOffset(),
                            searchText,
                            sortOption,
                            true
                        ) { publishVodCategoryPage(it) }
                    }
                }

                PSStreamType.SERIES -> {
                    when (categoryId) {
                        "Recently Watched" -> loadRecentSeries()
                        "Recently Added" -> PurpleSDK.getDb().series().getRecentlyAdded(
                            recentLimit,
                            true
                        ) { publishSeriesRecentPage(it) }

                        "All" -> PurpleSDK.getDb().series().searchAndSortPage(
                            pageSize,
                            page.pageToOffset(),
                            searchText,
                            sortOption,
                            true
                        ) { publishSeriesAllPage(it) }

                        "Favorites" -> PurpleSDK.getDb().series().searchAndSortByFavorite("", sortOption, true) { publishSeriesFavoritesPage(it) }

                        else -> PurpleSDK.getDb().series().searchAndSortByCategoryPage(
                            categoryId,
                            pageSize,
                            page.pageToOffset(),
                            searchText, "",
                            sortOption,
                            true
                        ) { publishSeriesCategoryPage(it) }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Writes only count and runs independently of loadItems. Recently Watched counts history
     * entries, not the items the loaders publish after dropping null lookups and adult matches, so
     * the two can differ.
     */
    fun updateCount(categoryId: String, streamType: PSStreamType, searchText: String = "") {
        when(streamType) {
            PSStreamType.LIVE -> {
                // Recently Added sets count at once to recentLimit (50); every other case sets it
                // later from a callback.
                when (categoryId) {
                    "Recently Watched" -> PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.LIVE) { publishLiveRecentWatchedCount(it) }
                    "Recently Added" -> countData.value = recentLimit.toLong()
                    "All" -> PurpleSDK.getDb().liveTv().searchAndSortCount(searchText, true, false, false) { publishLiveAllCount(it) }
                    "Favorites" -> PurpleSDK.getDb().liveTv().searchAndSortByFavoriteCount("", PSSortOption.DEFAULT, true, false, false) { publishLiveFavoritesCount(it) }
                    else -> PurpleSDK.getDb().liveTv().searchAndSortByCategoryCount(categoryId, searchText, PSSortOption.DEFAULT, true, false, false) { publishLiveCategoryCount(it) }
                }
            }

            // VOD and SERIES Favorites use getFavoriteCount, which takes neither search text nor
            // category.
            PSStreamType.VOD -> {
                when (categoryId) {
                    "Recently Watched" -> PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.VOD) { publishVodRecentWatchedCount(it) }
                    "Recently Added" -> countData.value = recentLimit.toLong()
                    "All" -> PurpleSDK.getDb().vod().searchAndSortCount(searchText, true) { publishVodAllCount(it) }
                    "Favorites" -> PurpleSDK.getDb().vod().getFavoriteCount(true) { publishVodFavoritesCount(it) }
                    else -> PurpleSDK.getDb().vod().searchAndSortByCategoryCount(categoryId, searchText, true) { publishVodCategoryCount(it) }
                }
            }

            // The SERIES recently watched count is reduced to distinct series_id values, matching
            // the de-duplication in loadRecentSeries.
            PSStreamType.SERIES -> {
                when (categoryId) {
                    "Recently Watched" -> PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.SERIES) { publishSeriesRecentWatchedCount(it) }
                    "Recently Added" -> countData.value = recentLimit.toLong()
                    "All" -> PurpleSDK.getDb().series().searchAndSortCount(searchText, true) { publishSeriesAllCount(it) }
                    "Favorites" -> PurpleSDK.getDb().series().getFavoriteCount(true) { publishSeriesFavoritesCount(it) }
                    else -> PurpleSDK.getDb().series().searchAndSortByCategoryCount(categoryId, searchText, "", true) { publishSeriesCategoryCount(it) }
                }
            }

            else -> {
            }
        }
    }

    /**
     * This and every publish method below assign the callback's list, null included, to itemList;
     * they differ only in name, one per stream type, category kind and mode.
     */
    private fun publishLiveAll(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishLiveFavorites(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishLiveRecent(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishLiveCategory(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishLiveAllPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishLiveFavoritesPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishLiveRecentPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishLiveCategoryPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishVodAll(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishVodFavorites(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishVodRecent(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishVodCategory(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishVodAllPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishVodFavoritesPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishVodRecentPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishVodCategoryPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishSeriesAll(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishSeriesFavorites(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishSeriesRecent(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishSeriesCategory(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishSeriesAllPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishSeriesFavoritesPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishSeriesRecentPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    private fun publishSeriesCategoryPage(data: List<BaseModel>?) {
        itemListData.value = data
    }

    // The recently watched lists are published once the lookup for the last history entry has answered
    private fun loadRecentVod() {
        // Collects resolved items across all DAO callbacks of this call; each call starts with a
        // fresh list.
        val tv = arrayListOf<BaseModel>()
        PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.VOD) { data -> data?.let { vodHistory ->
            val historyItems = vodHistory.sortedWith(VodWatchComparator())
            // Empty history posts the empty list at once; the loop below then has no iterations,
            // so nothing else is posted.
            if (historyItems.isEmpty()) {
                itemListData.value = tv.asReversed()
            }
            // One DAO lookup is issued per history entry, in sorted order, from an IO coroutine.
            viewModelScope.launch(Dispatchers.IO) {
                for ((i, history) in historyItems.withIndex()) {
                    // Null results and items whose name or category_name matches isAdultContent
                    // are left out.
                    vodDao.getMovieByStreamIdScopeOff(history.stream_id ?: "", true) { model ->
                        if (model != null && !isAdultContent(model.name) && !isAdultContent(model.category_name)) {
                            tv.add(model)
                        }

                        // Posting is tied to the callback for the last index, so the list is
                        // posted once and holds whatever earlier callbacks had added by then.
                        if (i == historyItems.lastIndex) {
                            // asReversed gives a view backed by tv, newest first when callbacks
                            // arrive in loop order; assigning LiveData.value is a main-thread
                            // call, so this callback must be delivered on the main thread.
                            itemListData.value = tv.asReversed()
                        }
                    }
                }
            }
        } ?: kotlin.run {
            // A null history result still posts the empty list, so observers receive a value.
            itemListData.value = tv.asReversed()
        } }
    }

    private fun loadRecentSeries() {
        val tv = arrayListOf<BaseModel>()
        PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.SERIES) { data -> data?.let { vodHistory ->
            val historyItems = vodHistory.sortedWith(SeriesWatchComparator())
            if (historyItems.isEmpty()) {
                itemListData.value = tv.asReversed()
            }
            viewModelScope.launch(Dispatchers.IO) {
                for ((i, history) in historyItems.withIndex()) {
                    // Series history is resolved by series_id, so several watched episodes of one
                    // series yield that series several times.
                    seriesDao.getSeriesBySeriesIdScopeOff(history.series_id ?: "", true) { model ->
                        if (model != null && !isAdultContent(model.name) && !isAdultContent(model.category_name)) {
                            tv.add(model)
                        }

                        if (i == historyItems.lastIndex) {
                            // Only the first element's type is checked before the whole reversed
                            // list is treated as SeriesModel.
                            if (tv.isNotEmpty() && tv.first() is SeriesModel) {
                                // A series can occur once per watched episode; keep one entry per series
                                val seriesList = tv.asReversed() as List<SeriesModel>
                                // distinctBy keeps the first occurrence in reversed order, the
                                // latest watch. Example: watches A at 1, B at 2, A at 3 sort to A,
                                // B, A; tv is [A, B, A], reversed [A, B, A], and distinctBy gives
                                // [A, B].
                                itemListData.value = seriesList.distinctBy { it.series_id }
                            } else {
                                itemListData.value = tv.asReversed()
                            }
                        }
                    }
                }
            }
        } ?: kotlin.run {
            itemListData.value = tv.asReversed()
        } }
    }

    /**
     * All three comparators are identical: ascending by last_watch_at converted to Long, with null
     * timestamps before any value.
     */
    private class SeriesWatchComparator : Comparator<HistoryModel> {
        override fun compare(a: HistoryModel, b: HistoryModel) = compareValues(a.last_watch_at?.toLong(), b.last_watch_at?.toLong())
    }

    private class VodWatchComparator : Comparator<HistoryModel> {
        override fun compare(a: HistoryModel, b: HistoryModel) = compareValues(a.last_watch_at?.toLong(), b.last_watch_at?.toLong())
    }

    private class LiveWatchComparator : Comparator<HistoryModel> {
        override fun compare(a: HistoryModel, b: HistoryModel) = compareValues(a.last_watch_at?.toLong(), b.last_watch_at?.toLong())
    }

    private fun loadRecentLiveTv() {
        // Typed as LiveChannelModel since the live lookup delivers channels; unlike VOD and
        // SERIES, no adult filter is applied.
        val tv = arrayListOf<LiveChannelModel>()
        PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.LIVE) { data -> data?.let { recentlyWatched ->
            val historyItems = recentlyWatched.sortedWith(LiveWatchComparator())
            // Empty history posts tv unreversed; with no items, order does not matter.
            if (historyItems.isEmpty()) {
                itemListData.value = tv
            }
            viewModelScope.launch(Dispatchers.IO) {
                for ((i, history) in historyItems.withIndex()) {
                    // Channels are looked up by stream_id; null results are skipped.
                    liveTvDao.getLiveTvByStreamIdScopeOff(history.stream_id ?: "", true, false) { model ->
                        if (model != null) {
                            tv.add(model)
                        }

                        if (i == historyItems.lastIndex) {
                            itemListData.value = tv.asReversed()
                        }
                    }
                }
            }
        } ?: kotlin.run {
            itemListData.value = tv
        } }
    }

    // Checks whether the name contains one of the adult content keywords
    private fun isAdultContent(name: String?): Boolean {
        // Rebuilt on every call; every entry is lowercase so it can match the lowercased name.
        val keywords = listOf(
            "xxx",
            "porn",
            "adult",
            "18+",
            "sex",
            "blue"
        )

        // Lowercasing makes matching case-insensitive and contains matches anywhere in the text; a
        // null name returns false. Example: "XXX Movies" becomes "xxx movies", which contains
        // "xxx", so it is flagged.
        return name?.lowercase()?.let { string ->
            if (keywords.isNotEmpty()) {
                return keywords.any { string.contains(it) }
            }

            return false

        } ?: false
    }

    /**
     * These three builders back the lazy DAO fields, so each is fetched once per ViewModel.
     */
    private fun createVodDao() : VodDaoBuilder {
        return PurpleSDK.getDb().vod()
    }

    private fun createLiveTvDao() : LiveTvDaoBuilder {
        return PurpleSDK.getDb().liveTv()
    }

    private fun createSeriesDao() : SeriesDaoBuilder {
        return PurpleSDK.getDb().series()
    }

    private fun publishLiveAllCount(data: Long) {
        countData.value = data
    }

    private fun publishLiveFavoritesCount(data: Long) {
        countData.value = data
    }

    private fun publishLiveCategoryCount(data: Long) {
        countData.value = data
    }

    /**
     * Recently watched counts take the history list's size; a null list counts as 0.
     */
    private fun publishLiveRecentWatchedCount(data: List<HistoryModel>?) {
        countData.value = data?.count()?.toLong() ?: 0L
    }

    private fun publishVodAllCount(data: Long) {
        countData.value = data
    }

    private fun publishVodFavoritesCount(data: Long) {
        countData.value = data
    }

    private fun publishVodCategoryCount(data: Long) {
        countData.value = data
    }

    private fun publishVodRecentWatchedCount(data: List<HistoryModel>?) {
        // Unlike the LIVE and SERIES versions there is no 0 fallback, so a null list sets count to
        // null.
        countData.value = data?.count()?.toLong()
    }

    private fun publishSeriesAllCount(data: Long) {
        countData.value = data
    }

    private fun publishSeriesFavoritesCount(data: Long) {
        countData.value = data
    }

    private fun publishSeriesCategoryCount(data: Long) {
        countData.value = data
    }

    private fun publishSeriesRecentWatchedCount(data: List<HistoryModel>?) {
        // Counts distinct series_id values so episodes of one series count once. Example: history
        // entries for series A, A and B give 2.
        countData.value = data?.distinctBy { it.series_id }?.count()?.toLong() ?: 0L
    }

}
