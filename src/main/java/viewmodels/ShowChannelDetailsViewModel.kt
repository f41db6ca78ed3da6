/*
 * Loads live-TV data from the PurpleSDK database and republishes it to the UI through LiveData.
 * Each loader starts one callback-based query and posts its result, so values arrive
 * asynchronously. The categoryId string picks the query: "Recently Watched", "All", "Favorites"
 * and "Recently Added" get their own queries, and any other value is treated as a real category
 * id. Channel lists are paged by pageSize unless the load-all setting is on. Counts come from the
 * separate loadChannelCount call, and recently watched channels are rebuilt from history entries
 * one stream at a time.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.extensions.pageToOffset
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowChannelDetailsViewModel : BaseViewModel() {

    /**
     * Resolved on first use. onRecentWatchLoaded uses it for per-stream lookups, while the other
     * loaders call PurpleSDK.getDb().liveTv() directly.
     */
    private val liveTvDao by lazy { PurpleSDK.getDb().liveTv() }
    /**
     * Page length passed to both paged queries; the page offset comes from page.pageToOffset().
     */
    private val pageSize = 50
    /**
     * Row cap for "Recently Added". loadChannelCount reports this number as the count without
     * querying, whatever number of rows getRecentlyAdded actually returns.
     */
    private val recentLimit = 50

    private val _searchResults = MutableLiveData<List<BaseModel>>()
    val searchResults: LiveData<List<BaseModel>> = _searchResults

    private val _channelCount = MutableLiveData<Long>()
    val channelCount: LiveData<Long> = _channelCount

    private val _liveChannels = MutableLiveData<List<LiveChannelModel>>()
    val liveChannels: LiveData<List<LiveChannelModel>> = _liveChannels

    private val _epgList = MutableLiveData<List<EPGModelDescription>>()
    val epgList: LiveData<List<EPGModelDescription>> = _epgList

    private val _lastWatched = MutableLiveData<HistoryModel>()
    val lastWatched: LiveData<HistoryModel> = _lastWatched

    private val _historyChannel = MutableLiveData<LiveChannelModel>()
    val historyChannel: LiveData<LiveChannelModel> = _historyChannel

    /**
     * The mutable holder is public, so outside code can post to it directly; stateFlag is the
     * read-only view.
     */
    val _stateFlag = MutableLiveData<Boolean>()
    val stateFlag: LiveData<Boolean> = _stateFlag

    fun loadCategories() {
        // Uses empty search text with default sort and hidden categories excluded, and posts the
        // result as plain BaseModel items.
        PurpleSDK.getDb().liveTv().searchAndSortCategory("", sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) {
            _searchResults.postValue(it)
        }
    }

    fun loadChannelCount(categoryId: String = "", searchText: String = "") {
        // Matches on exact strings, so a real category whose id equals one of these names is
        // routed to the special query. The default "" falls through to the per-category count.
        if (categoryId == "Recently Watched") {
            PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.LIVE) {
                // A null history list is reported as 0 rather than left unposted.
                _channelCount.postValue(it?.size?.toLong() ?: 0L)
            }

        } else if (categoryId == "All") {
            PurpleSDK.getDb().liveTv().searchAndSortCount(searchText, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) {
                _channelCount.postValue(it)
            }
        } else if (categoryId == "Favorites") {
            // Uses empty search text, so this count covers all favourites, while the Favorites
            // page in loadChannelPage filters by searchText.
            PurpleSDK.getDb().liveTv().searchAndSortByFavoriteCount("", sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) {
                _channelCount.postValue(it)
            }
        } else if (categoryId == "Recently Added") {
            _channelCount.postValue(recentLimit.toLong())
        } else {
            PurpleSDK.getDb().liveTv().searchAndSortByCategoryCount(categoryId, searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) {
                _channelCount.postValue(it)
            }
        }
    }

    fun loadChannelPage(page: Int, categoryId: String = "", searchText: String = "") {
        // With load-all on, each branch posts one complete list and page is ignored.
        if (getAppSettings().isLoadAllEnabled()) {
            when (categoryId) {
                "Recently Watched" -> {
                    // Recently watched ignores page and searchText in both branches.
                    loadRecentWatched()
                    return
                }
                "Favorites" -> {
                    PurpleSDK.getDb().liveTv().searchAndSortByFavorite(
                        searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) { _liveChannels.postValue(it) }
                    return
                }
                "Recently Added" -> {
                    PurpleSDK.getDb().liveTv().getRecentlyAdded(recentLimit, false, true, false) {
                        _liveChannels.postValue(it)
                    }
                    return
                }
            }
            if (categoryId == "All")
                PurpleSDK.getDb().liveTv().searchAndSort(
                    searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false, limit = -1) { _liveChannels.postValue(it) }
            else
                PurpleSDK.getDb().liveTv().searchAndSortByCategory(
                    categoryId,
                    searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) { _liveChannels.postValue(it) }
        } else {
            // The special categories return here exactly as in the load-all branch; only "All" and
            // ordinary categories are paged.
            when (categoryId) {
                "Recently Watched" -> {
                    loadRecentWatched()
                    return
                }
                "Favorites" -> {
                    PurpleSDK.getDb().liveTv().searchAndSortByFavorite(
                        searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) { _liveChannels.postValue(it) }
                    return
                }
                "Recently Added" -> {
                    PurpleSDK.getDb().liveTv().getRecentlyAdded(recentLimit, false, true, false) {
                        _liveChannels.postValue(it)
                    }
                    return
                }
            }
            if (categoryId == "All")
                PurpleSDK.getDb().liveTv().searchAndSortPage(
                    pageSize,
                    page.pageToOffset(),
                    searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) { _liveChannels.postValue(it) }
            else
                PurpleSDK.getDb().liveTv().searchAndSortByCategoryPage(
                    categoryId,
                    pageSize,
                    page.pageToOffset(),
                    searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = false) { _liveChannels.postValue(it) }
        }

    }

    fun loadEpgList(id: String) {
        // Posts the EPG entries for this id to epgList.
        PurpleSDK.getDb().epgDesc().getEPGById(id) { _epgList.postValue(it) }
    }

    fun loadLastWatched() {
        PurpleSDK.getDb().history()
            .getLastPlayedLiveTv(getAppSettings().currentUser().uid) {
                _lastWatched.postValue(it)
            }
    }

    fun loadHistoryChannel(id: String, cId: String) {
        PurpleSDK.getDb().liveTv().getChannelFromHistory(id, cId) { _historyChannel.postValue(it) }
    }

    fun loadRecentWatched() {
        // A fresh list per call, filled later by the lookup callbacks in onRecentWatchLoaded.
        val list = arrayListOf<LiveChannelModel>()
        PurpleSDK.getDb().history()
            .getLastPlayedList(PSStreamType.LIVE) { historyList ->
                onRecentWatchLoaded(list, historyList)
            }

    }


    private fun onRecentWatchLoaded(
        list: ArrayList<LiveChannelModel>,
        historyList: List<HistoryModel>?
    ) {
        // Null or empty history posts the empty list, so observers clear the old channels instead
        // of keeping them.
        if (historyList.isNullOrEmpty())
            _liveChannels.postValue(list)
        else {
            // Sorts ascending by last_watch_at, oldest first; for example, 300, 100, 200 becomes
            // 100, 200, 300. Null timestamps sort before all others.
            val sortedList = historyList.sortedBy { it.last_watch_at?.toLong() }
            // Runs the per-stream DAO lookups off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                sortedList.forEachIndexed { i, historyModel ->
                    (historyModel.stream_id ?: "").let {
                        // A missing stream_id is looked up as "". Entries with no matching channel
                        // are skipped, so the posted list can be shorter than the history.
                        liveTvDao.getLiveTvByStreamIdScopeOff(it, true, false) { liveTv ->
                            liveTv?.let { live -> list.add(live) }
                            // Publish once the last history entry has been resolved
                            if (i == sortedList.lastIndex) {
                                // Posting is tied to the callback of the final index, not to a
                                // count of finished lookups. toList() posts a snapshot, so later
                                // adds to list do not change it.
                                _liveChannels.postValue(list.toList())
                            }
                        }

                    }
                }
            }

        }
    }
}
