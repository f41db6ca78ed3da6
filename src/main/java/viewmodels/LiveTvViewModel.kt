/*
 * Serves a live TV catchup screen by querying the SDK's live TV database and catchup service, then
 * publishing each result through its own LiveData pair: a private mutable holder behind a
 * read-only view. Every query method returns at once, and the DAO or SDK callback later posts the
 * result, so observers must already be attached to the matching LiveData. The category id picks
 * the query: "Favorites", "All" and "Recently Added" are special names, and any other string is
 * treated as a real category id. Every channel query uses the default sort, excludes hidden
 * channels and sets isCatchup.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.extensions.pageToOffset
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdknums.PSSortOption

class LiveTvViewModel : BaseViewModel() {

    /**
     * Row count per page for paged queries; it is unused when the load-all setting is on.
     */
    private val pageSize = 50
    /**
     * Cap for the "Recently Added" category; countChannels reports this same number as that
     * category's count, so the count is always 50.
     */
    private val recentLimit = 50

    private val liveTvDao: LiveTvDaoBuilder = PurpleSDK.getDb().liveTv()

    /**
     * Catchup shows keyed by string; null means the last request failed, and an empty map means
     * the results were cleared.
     */
    private val catchupMutable = MutableLiveData<HashMap<String, ArrayList<CatchupShowModel>>?>()
    val catchupResults: LiveData<HashMap<String, ArrayList<CatchupShowModel>>?> = catchupMutable

    private val searchMutable = MutableLiveData<MutableList<BaseModel>?>()
    val searchResults: LiveData<MutableList<BaseModel>?> = searchMutable

    private val countMutable = MutableLiveData<Long?>()
    val countResults: LiveData<Long?> = countMutable

    private val pagedMutable = MutableLiveData<MutableList<BaseModel>?>()
    val pagedResults: LiveData<MutableList<BaseModel>?> = pagedMutable

    /**
     * Count for the focused search, kept apart from countResults so a focused count never
     * overwrites the category count.
     */
    private val pagedCountMutable = MutableLiveData<Long?>()
    val pagedCountResults: LiveData<Long?> = pagedCountMutable

    private val focusedMutable = MutableLiveData<MutableList<BaseModel>?>()
    val focusedResults: LiveData<MutableList<BaseModel>?> = focusedMutable

    fun searchChannels(search: String = "") {
        liveTvDao.searchAndSortCategory(search, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
            // Copies into a new ArrayList so the DAO's list fits the MutableList<BaseModel> that
            // observers expect; every list post below makes the same copy.
            searchMutable.postValue(ArrayList<BaseModel>(it))
        }
    }

    /**
     * Posts the SDK's catchup map on success and null on error, so observers must treat null as a
     * failure rather than as no data.
     */
    fun loadCatchup(streamId: String, tvArchieveId: String) {
        val sdk = PurpleSDK
        sdk.getCatchup(streamId, tvArchieveId)
            .onCatchupResponse { catchupMutable.postValue(it) }
            .onError { catchupMutable.postValue(null) }
            .execute()
    }

    fun countChannels(categoryId: String, search: String = "") {
        // Each branch posts to countResults; "Recently Added" posts recentLimit directly without
        // querying the database.
        when (categoryId) {
            "Favorites" -> liveTvDao.searchAndSortByFavoriteCount(search, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
                countMutable.postValue(it)
            }
            "All" -> liveTvDao.searchAndSortCount(search, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
                countMutable.postValue(it)
            }
            "Recently Added" -> countMutable.postValue(recentLimit.toLong())
            else -> {
                liveTvDao.searchAndSortByCategoryCount(categoryId, search, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
                    countMutable.postValue(it)
                }
            }
        }
    }

    /**
     * offset is treated as a page index and turned into a row offset by pageToOffset. It matters
     * only for "All" and real categories when load-all is off, because Favorites and Recently
     * Added fetch their full lists in both modes. Since postValue keeps only the latest pending
     * value, two loads that finish before the main thread runs deliver only the later one.
     */
    fun loadChannels(categoryId: String, offset: Int, search: String = "") {
        when {
            // Whole list at once instead of page by page
            getAppSettings().isLoadAllEnabled() -> {
                // In this branch offset is ignored in every case, and "All" passes limit = -1
                // instead of a page size.
                when (categoryId) {
                    "Favorites" -> liveTvDao.searchAndSortByFavorite(search, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
                        pagedMutable.postValue(ArrayList<BaseModel>(it))
                    }
                    "All" -> liveTvDao.searchAndSort(search, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true, limit = -1) {
                        pagedMutable.postValue(ArrayList<BaseModel>(it))
                    }
                    "Recently Added" -> liveTvDao.getRecentlyAdded(recentLimit, true, true, false) {
                        pagedMutable.postValue(ArrayList<BaseModel>(it))
                    }
                    else -> {
                        liveTvDao.searchAndSortByCategory(categoryId, search, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
                            pagedMutable.postValue(ArrayList<BaseModel>(it))
                        }
                    }
                }
            }

            else -> {
                when (categoryId) {
                    "Favorites" -> liveTvDao.searchAndSortByFavorite(search, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
                        pagedMutable.postValue(ArrayList<BaseModel>(it))
                    }
                    "All" -> liveTvDao.searchAndSortPage(pageSize, offset.pageToOffset(), search, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
                        pagedMutable.postValue(ArrayList<BaseModel>(it))
                    }
                    "Recently Added" -> liveTvDao.getRecentlyAdded(recentLimit, true, true, false) {
                        pagedMutable.postValue(ArrayList<BaseModel>(it))
                    }
                    else -> {
                        // Same paging as "All", but restricted to categoryId; results still go to
                        // pagedResults, so a page carries no marker of which category it came
                        // from.
                        liveTvDao.searchAndSortByCategoryPage(
                            categoryId,
                            pageSize,
                            offset.pageToOffset(),
                            search,
                            sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true
                        ) {
                            pagedMutable.postValue(ArrayList<BaseModel>(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches all channels with searchText whatever the category and publishes to focusedResults,
     * separate from pagedResults; paging follows the same load-all switch as loadChannels.
     */
    fun loadFocusedChannels(searchText: String, offset: Int, currentFocusedCategoryId: String) {
        when {
            getAppSettings().isLoadAllEnabled() -> {
                liveTvDao.searchAndSort(searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true, limit = -1) {
                    focusedMutable.postValue(ArrayList<BaseModel>(it))
                }
            }

            else -> {
                liveTvDao.searchAndSortPage(pageSize, offset.pageToOffset(), searchText, sortOption = PSSortOption.DEFAULT, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
                    focusedMutable.postValue(ArrayList<BaseModel>(it))
                }
            }
        }
    }

    /**
     * Uses the same filters as the "All" branch of countChannels but posts to pagedCountResults.
     */
    fun countFocusedChannels(searchText: String) {
        liveTvDao.searchAndSortCount(searchText, isExcludeHidden = true, showHiddenChannel = false, isCatchup = true) {
            pagedCountMutable.postValue(it)
        }
    }

    /**
     * Posts an empty map rather than null, so observers can tell a cleared list from a failed
     * loadCatchup request.
     */
    fun clearCatchupResults() {
        catchupMutable.postValue(hashMapOf())
    }
}
