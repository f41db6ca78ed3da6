package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.StringUtils
import app.extensions.pageToOffset
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel

/**
 * Exposes live TV query results as LiveData. Every DAO callback and SDK response is published with
 * postValue, so results may arrive off the main thread. Several posts in quick succession can
 * collapse into one, and observers then see only the latest value.
 */
class LiveTvViewModel : StringUtils() {

    /**
     * Rows per page for the paged queries.
     */
    private val pageSize = 50
    private val recentLimit = 50

    private val liveTvDao: LiveTvDaoBuilder = PurpleSDK.db.liveTv()

    private val catchupMutable = MutableLiveData<HashMap<String, ArrayList<CatchupShowModel>>?>()
    val catchupResults: LiveData<HashMap<String, ArrayList<CatchupShowModel>>?> = catchupMutable

    private val searchMutable = MutableLiveData<MutableList<BaseModel>?>()
    val searchResults: LiveData<MutableList<BaseModel>?> = searchMutable

    private val countMutable = MutableLiveData<Long?>()
    val countResults: LiveData<Long?> = countMutable

    private val pagedMutable = MutableLiveData<MutableList<BaseModel>?>()
    val pagedResults: LiveData<MutableList<BaseModel>?> = pagedMutable

    private val pagedCountMutable = MutableLiveData<Long?>()
    val pagedCountResults: LiveData<Long?> = pagedCountMutable

    private val focusedMutable = MutableLiveData<MutableList<BaseModel>?>()
    val focusedResults: LiveData<MutableList<BaseModel>?> = focusedMutable

    fun searchChannels(search: String = "") {
        liveTvDao.searchAndSortCategory(search, showHidden = true, sortByOn = false, showFavChannels = true) {
            searchMutable.postValue(it)
        }
    }

    fun loadCatchup(streamId: String, tvArchieveId: String) {
        val sdk = PurpleSDK
        sdk.getCatchup(streamId, tvArchieveId)
            .onCatchupResponse { catchupMutable.postValue(it) }
            .onError { catchupMutable.postValue(null) }
            .execute()
    }

    fun countChannels(categoryId: String, search: String = "") {
        // "Favorites", "All" and "Recently Added" are matched exactly as reserved ids. Any other
        // string is treated as a category id.
        when (categoryId) {
            "Favorites" -> liveTvDao.searchAndSortByFavoriteCount(search, showHidden = true, sortByOn = false, showFavChannels = true) {
                countMutable.postValue(it)
            }
            "All" -> liveTvDao.searchAndSortCount(search, showHidden = true, sortByOn = false, showFavChannels = true) {
                countMutable.postValue(it)
            }
            "Recently Added" -> countMutable.postValue(recentLimit.toLong())
            else -> {
                liveTvDao.searchAndSortByCategoryCount(categoryId, search, showHidden = true, sortByOn = false, showFavChannels = true) {
                    countMutable.postValue(it)
                }
            }
        }
    }

    /**
     * The offset argument is passed through pageToOffset before it reaches the paged queries, so
     * callers supply that value rather than a row offset. It is unused when load-all is enabled,
     * and for Favorites and Recently Added.
     */
    fun loadChannels(categoryId: String, offset: Int, search: String = "") {
        when {
            // Whole list at once instead of page by page
            getAppSettings().isLoadAllEnabled() -> {
                when (categoryId) {
                    "Favorites" -> liveTvDao.searchAndSortByFavorite(search, showHidden = true, sortByOn = false, showFavChannels = true) {
                        pagedMutable.postValue(it)
                    }
                    "All" -> liveTvDao.searchAndSort(search, showHidden = true, sortByOn = false, showFavChannels = true) {
                        pagedMutable.postValue(it)
                    }
                    "Recently Added" -> liveTvDao.getRecentlyAdded(recentLimit, true, true, false) {
                        pagedMutable.postValue(it)
                    }
                    else -> {
                        liveTvDao.searchAndSortByCategory(categoryId, search, showHidden = true, sortByOn = false, showFavChannels = true) {
                            pagedMutable.postValue(it)
                        }
                    }
                }
            }

            else -> {
                when (categoryId) {
                    "Favorites" -> liveTvDao.searchAndSortByFavorite(search, showHidden = true, sortByOn = false, showFavChannels = true) {
                        pagedMutable.postValue(it)
                    }
                    "All" -> liveTvDao.searchAndSortPage(pageSize, offset.pageToOffset(), search, showHidden = true, sortByOn = false, showFavChannels = true) {
                        pagedMutable.postValue(it)
                    }
                    "Recently Added" -> liveTvDao.getRecentlyAdded(recentLimit, true, true, false) {
                        pagedMutable.postValue(it)
                    }
                    else -> {
                        liveTvDao.searchAndSortByCategoryPage(
                            categoryId,
                            pageSize,
                            offset.pageToOffset(),
                            search,
                            showHidden = true,
                            sortByOn = false,
                            showFavChannels = true
                        ) {
                            pagedMutable.postValue(it)
                        }
                    }
                }
            }
        }
    }

    fun loadFocusedChannels(searchText: String, offset: Int, currentFocusedCategoryId: String) {
        when {
            // In load-all mode the search runs over all channels, with no paging.
            getAppSettings().isLoadAllEnabled() -> {
                liveTvDao.searchAndSort(searchText, showHidden = true, sortByOn = false, showFavChannels = true) {
                    focusedMutable.postValue(it)
                }
            }

            else -> {
                liveTvDao.searchAndSortPage(pageSize, offset.pageToOffset(), searchText, showHidden = true, sortByOn = false, showFavChannels = true) {
                    focusedMutable.postValue(it)
                }
            }
        }
    }

    /**
     * Posts to pagedCountResults rather than countResults, so this count and countChannels results
     * can be observed independently.
     */
    fun countFocusedChannels(searchText: String) {
        liveTvDao.searchAndSortCount(searchText, showHidden = true, sortByOn = false, showFavChannels = true) {
            pagedCountMutable.postValue(it)
        }
    }

    fun clearCatchupResults() {
        // An empty map means cleared, while null means the load failed.
        catchupMutable.postValue(hashMapOf())
    }
}
