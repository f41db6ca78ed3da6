/*
 * Shows the movies or series of one stream type by category on a D-pad driven screen, with paged
 * loading, search, sorting, favorites and a recently watched history. The view model delivers the
 * categories, and the SDK database supplies the counts for four combined entries that are put in
 * front of them. Picking a category resets paging and asks the view model for an item count. That
 * answer requests the first page, and every page comes back through itemList into showLoadedItems.
 * Scrolling near the end of the grid requests the next page, while the pending and stale flags
 * keep one load in flight and reissue it if the selection changed meanwhile. Favorite changes come
 * back from the detail screen as activity results and through an event stream.
 */
package com.alletec.player.activities

import androidx.media3.common.util.UnstableApi
import adapters.CategoryQueries
import app.adapters.ChannelCategoryAdapter
import app.adapters.ChannelListAdapter
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.AppConfig2
import app.player.AppLogger
import app.player.PreferenceStore
import prefs.PrefKeys
import databinding.ActivityMovieSeriesCategoryBinding
import app.dialogs.ParentalPinDialog
import app.extensions.GridUtils
import app.extensions.ViewUtils
import extensions.openMovieSeriesInfo
import download.FocusScaleHelper
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import app.view.isRtl
import viewmodels.ShowDetailsViewModel
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import kotlin.math.ceil

/**
 * The activity is itself the click and focus-change listener, so the search, sort, close and back
 * controls share onClick and onFocusChange.
 */
@UnstableApi
class MovieSeriesCategoryActivity : BaseActivity(), View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * The view model is injected lazily. Its categoryList, count and itemList LiveData drive the
     * whole load chain that observeLiveData wires up.
     */
    private val viewModel: ShowDetailsViewModel by viewModel()

    private lateinit var binding: ActivityMovieSeriesCategoryBinding
    /**
     * readyCategory rebuilds this each time categories arrive. Its selectedPosition marks the
     * highlighted entry and is updated by selectCategory.
     */
    var categoryAdapter: ChannelCategoryAdapter? = null
    /**
     * readyItem replaces this adapter on every call. When pages are appended or entries removed,
     * its items list is kept in step with items by hand.
     */
    private var listAdapter: ChannelListAdapter? = null
    private lateinit var animation: LayoutAnimationController
    var favoriteCountSub: Disposable? = null
    var favoriteChangeSub: Disposable? = null
    private var popup: PopupWindow? = null
    private var favPerformFlag = 0
    /**
     * Holds the isFav value from the last detail-screen result. 1 marks the selected item as
     * favorite; 0 makes removeFromFavorites drop the item while Favorites is shown.
     */
    private var favResult: Int = 0
    /**
     * The list currently in the grid. Positions in it match the adapter's list, so
     * selectedModelIndex and the removal indexes apply to both.
     */
    private var items: ArrayList<BaseModel> = ArrayList()
    /**
     * Source for the local name filter in applySearchFilter. It is filled only when a Recently
     * Added first page arrives while the query is non-empty.
     */
    private var allItems: List<BaseModel>? = null
    /**
     * Categories from the view model with the four combined entries put in front. Index 1 is
     * always Favorites, which refreshFavoriteCount relies on.
     */
    private var categoryModels: ArrayList<BaseModel>? = null
    /**
     * Position of the last clicked grid item, or -1 until one is clicked. It is read after
     * returning from the detail screen.
     */
    var selectedModelIndex: Int = -1
    /**
     * Updated by the rail and grid selection listeners. DPAD_UP reads these to decide whether
     * focus leaves for the search controls.
     */
    private var focusedCategoryIndex = -1
    private var focusedItemIndex = -1
    /**
     * The next page to request. It starts at 1 and is incremented each time showLoadedItems
     * receives a page.
     */
    private var pageNumber = 1
    /**
     * Number of 50-item pages from the last count. The scroll listener stops requesting once
     * pageNumber exceeds it.
     */
    private var pageCount = 0
    private var fromDashboard: Boolean = false
    private var initialModel: BaseModel? = null
    /**
     * Stays VOD unless the launching intent carries STREAM_TYPE.
     */
    private var streamType: PSStreamType = PSStreamType.VOD
    /**
     * Category id passed to the view model. The four combined entries use their fixed ids; real
     * categories use the id the category adapter reports.
     */
    private var category: String = ""
    /**
     * A click on the entry already at this index is ignored by the rail's click handler.
     */
    private var selectedCategoryIndex = -1
    /**
     * Last focused grid position, reported by the list adapter. It is the basis of scrollTarget in
     * the scroll listener.
     */
    private var focusPosition = 0
    /**
     * Lets readyItem redraw the saved item position only on its first call.
     */
    private var firstLayout = true
    private var query = ""
    private var sortOption = PSSortOption.DEFAULT
    /**
     * True while a scroll-triggered page is in flight. It tells showLoadedItems to append the page
     * instead of replacing the grid.
     */
    private var isAppending = false
    private var lastLoadSize = 0
    /**
     * Item count when isLoading was last cleared. A larger count means the requested page has
     * landed.
     */
    private var prevItemCount = 0
    /**
     * Starts true so the scroll listener requests nothing until the first page has grown the list
     * past prevItemCount.
     */
    private var isLoading = true
    private var scrollTarget = 0
    private var visibleCount = 0
    private var totalItemCount = 0
    lateinit var scrollListener: RecyclerView.OnScrollListener
    private var parentalCategory: Boolean = false
    /**
     * True while a loadItems call is unanswered.
     */
    private var pending = false
    /**
     * Set when paging is reset or a new count arrives while a load is pending. The itemList
     * observer then drops that answer and reissues the load with the current fields.
     */
    private var stale = false

    /**
     * Returns all paging state to an empty first page. Callers run it before requesting a new
     * count, so the page-1 load that follows replaces the grid instead of appending to it.
     */
    private fun resetPaging() {
        items.clear()
        pageCount = 0
        lastLoadSize = 0
        pageNumber = 1
        isAppending = false
        prevItemCount = 0
        isLoading = true
        scrollTarget = 0
        visibleCount = 0
        totalItemCount = 0
        // A load still in flight answers for the old selection, so it is marked stale to be
        // discarded and reissued.
        if (pending) stale = true
    }

    /**
     * Filters allItems locally by a case-insensitive name match and drops anything that is neither
     * a VodModel nor a SeriesModel. For example, query "man" keeps "Batman" and "Manhattan". It
     * then rebuilds the grid and the empty view.
     */
    private fun applySearchFilter() {
        val base = allItems
        val filtered = base?.filter { item ->
            when (item) {
                is VodModel -> item.name?.contains(query, ignoreCase = true) == true
                is SeriesModel -> item.name?.contains(query, ignoreCase = true) == true
                else -> false
            }
        }
        // resetPaging also sets pageNumber back to 1, and then the filtered list becomes items.
        resetPaging()
        items = ArrayList(filtered ?: emptyList())
        // A non-empty result hides the empty text and returns. An empty one still rebuilds the
        // grid with no cards, then shows the empty text.
        if (filtered == null || filtered.size != 0) {
            if (filtered!!.size > 0) {
                updateEmptyView(false)
                readyItem(filtered as ArrayList<BaseModel>)
                return
            }
        }
        readyItem(filtered as ArrayList<BaseModel>)
        updateEmptyView(true)
    }

    /**
     * Builds the category rail adapter. Its click handler decides whether the chosen category
     * needs a parental PIN before selectCategory runs. When restore focus is on, the rail is also
     * scrolled to the saved category.
     */
    private fun readyCategory(categories: ArrayList<BaseModel>) {
        binding.vgvChannelCategory.layoutAnimation = animation
        categoryAdapter = ChannelCategoryAdapter(
            categories,
            appSettings.isCompactLayout(),
            { _, _, _, _ -> },
            { position, _, id, baseModel ->
                if (selectedCategoryIndex != position.toInt()) {
                    // Display name that selectCategory substitutes into the search hint.
                    var categoryTxt = ""
                    when (id) {
                        "Recently Watched" -> {
                            // Each combined entry is a CustomModel carrying its title. These
                            // entries mix items of many categories, so the category itself is
                            // never PIN-gated.
                            val categoryCountModel = baseModel as CustomModel
                            categoryTxt = categoryCountModel.title ?: ""
                            parentalCategory = false
                        }
                        "All" -> {
                            val categoryCountModel = baseModel as CustomModel
                            categoryTxt = categoryCountModel.title ?: ""
                            parentalCategory = false
                        }
                        "Favorites" -> {
                            val categoryCountModel = baseModel as CustomModel
                            categoryTxt = categoryCountModel.title ?: ""
                            parentalCategory = false
                        }
                        "Recently Added" -> {
                            val categoryCountModel = baseModel as CustomModel
                            categoryTxt = categoryCountModel.title ?: ""
                            parentalCategory = false
                        }
                        else -> {
                            // Real categories take both the lock flag and the display name from
                            // the category model, whether VOD or series.
                            if (baseModel is VodModel) {
                                parentalCategory = baseModel.parental_control
                                categoryTxt = baseModel.category_name ?: ""
                            }
                            if (baseModel is SeriesModel) {
                                parentalCategory = baseModel.parental_control
                                categoryTxt = baseModel.category_name ?: ""
                            }
                        }
                    }
                    // With parental control on and a locked category, selectCategory runs only
                    // from the PIN success callback. Otherwise the current category stays
                    // selected.
                    if (appSettings.isParentalControlEnabled() && parentalCategory) {
                        ParentalPinDialog.Builder()
                            .withOnConfirmListener { }
                            .withOnSuccessListener {
                                selectCategory(id, position.toInt(), categoryTxt)
                            }.create(this)
                    } else {
                        selectCategory(id, position.toInt(), categoryTxt)
                    }
                }
            },
            streamType
        )
        binding.vgvChannelCategory.adapter = categoryAdapter
        GridUtils.setColumnCount(binding.vgvChannelCategory)
        // The saved category position is used only when restore focus is set. Otherwise the rail
        // scrolls to 0.
        var selectedCategoryId = 0
        if (appSettings.isRestoreFocus()) {
            selectedCategoryId = PreferenceStore.getInt(PrefKeys.KEY_LAST_SEL_CATEGORY_POS, 0)
            if (selectedCategoryId != 0) {
                selectedCategoryId = PreferenceStore.getInt(PrefKeys.KEY_LAST_SEL_CATEGORY_POS, 0)
            }
        }
        binding.vgvChannelCategory.scrollToPosition(selectedCategoryId)
        // After a 200 ms delay the rail has bound its rows. Only then is the restored entry
        // redrawn with payload 400, and only if the adapter has items.
        binding.vgvChannelCategory.postDelayed({
            val adapter = categoryAdapter
            if (adapter != null && adapter.itemCount > 0) {
                val refreshPos = if (selectedCategoryId == 0) 0 else selectedCategoryId
                adapter.notifyItemChanged(refreshPos, 400)
            }
        }, 200)
        // Records the focused rail row for the DPAD_UP handling in onKeyDown.
        binding.vgvChannelCategory.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                focusedCategoryIndex = position
            }
        })
    }

    /**
     * Replaces the grid adapter with a new one over the given list. Every first page, filter
     * result and empty state goes through here. The adapter's callbacks record focusPosition, open
     * the detail screen on click, and show the history menu.
     */
    fun readyItem(items: ArrayList<BaseModel>) {
        binding.vgvChannelList.layoutAnimation = animation
        listAdapter = null
        listAdapter = ChannelListAdapter(
            this,
            false,
            items,
            appSettings.isCompactLayout(),
            { position, _ ->
                focusPosition = position
            },
            { position, item ->
                parentalCategory = false
                // Kept so that removeFromFavorites and refreshFavoriteCount can find this item
                // after the detail screen returns.
                selectedModelIndex = position
                // the combined categories hold items of any category, so their own flag is checked
                when (category) {
                    "Recently Watched", "All", "Favorites", "Recently Added" -> {
                        if (item is VodModel) {
                            parentalCategory = item.parental_control
                        } else if (item is SeriesModel) {
                            parentalCategory = item.parental_control
                        }
                    }
                }
                // The position is stored before the detail screen opens so it can be restored.
                // When a PIN is needed, both storing and opening wait for PIN success.
                if (parentalCategory && appSettings.isParentalControlEnabled()) {
                    ParentalPinDialog.Builder()
                        .withOnSuccessListener {
                            PreferenceStore.put(PrefKeys.KEY_LAST_SEL_MOVIE_OR_SERIES_POS, position)
                            openMovieSeriesInfo(
                                this, item, streamType
                            )
                        }
                        .create(this)
                } else {
                    PreferenceStore.put(PrefKeys.KEY_LAST_SEL_MOVIE_OR_SERIES_POS, position)
                    openMovieSeriesInfo(
                        this, item, streamType
                    )
                }
                // The flag is cleared once the dialog is created or the screen is opened. The PIN
                // callback does not read it again.
                parentalCategory = false
            },
            { position, item, view ->
                if (category == "Recently Watched") {
                    // The long-press menu exists only in Recently Watched, where it offers removal
                    // from history.
                    showRecentlyWatchedMenu(view!!, item, position)
                }
            }
        )

        binding.vgvChannelList.adapter = listAdapter
        // The grid uses 4 columns in compact layout and 5 otherwise.
        GridUtils.setSpanCount(binding.vgvChannelList, if (appSettings.isCompactLayout()) 4 else 5)
        var savedPosition = 0
        // The saved item position is read once per rebuild; 0 means nothing was saved.
        if (PreferenceStore.getInt(PrefKeys.KEY_LAST_SEL_MOVIE_OR_SERIES_POS) != 0) {
            savedPosition = PreferenceStore.getInt(PrefKeys.KEY_LAST_SEL_MOVIE_OR_SERIES_POS)
        }
        binding.vgvChannelList.postDelayed({
            // Only the first readyItem call redraws the saved position. Later rebuilds from
            // paging, filtering or category changes skip it.
            if (firstLayout) {
                firstLayout = false
                val adapter = listAdapter
                if (adapter != null && adapter.items.isNotEmpty()) {
                    val refreshPos = if (savedPosition == 0) 0 else savedPosition
                    adapter.notifyItemChanged(refreshPos, 400)
                }
            }
            // With restore focus set, focus goes back to the category rail, not the grid.
            if (appSettings.isRestoreFocus()) {
                binding.vgvChannelCategory.requestFocus()
            }
        }, 200)
        // Records the focused grid index for the DPAD_UP handling in onKeyDown.
        binding.vgvChannelList.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                focusedItemIndex = position
            }
        })
    }

    /**
     * Keeps shown items in step with favorite changes made elsewhere. Each change event flips the
     * favourite flag of matching entries and redraws that card.
     */
    private fun subscribeFavorites() {
        favoriteCountSub = appSettings.favoriteCountEvents()
            .skip(1L).subscribe { }
        favoriteChangeSub = appSettings.favoriteChangeEvents().subscribe { changed ->
            val itemIndex = items.indexOf(changed)
            when (changed) {
                is LiveChannelModel -> {
                    // Each branch flips every entry of the same type that is equal to the event.
                    // Entries of other types are never touched.
                    for (myItem in items) {
                        if (myItem is LiveChannelModel) if (myItem == changed) myItem.favourite =
                            !(myItem.favourite)
                    }
                }
                is VodModel -> {
                    for (myItem in items) {
                        if (myItem is VodModel) if (myItem == changed) myItem.favourite = !(myItem.favourite)
                    }
                }
                is SeriesModel -> {
                    for (myItem in items) {
                        if (myItem is SeriesModel) if (myItem == changed) myItem.favourite =
                            !(myItem.favourite)
                    }
                }
            }

            val adapter = listAdapter
            // The card is redrawn with payload 700 only when the index exists and lies within the
            // adapter's current list.
            if (adapter != null && itemIndex != -1) {
                if (adapter.items.size > itemIndex) {
                    adapter.notifyItemChanged(itemIndex, 700)
                }
            }
        }
    }

    /**
     * Wires the search box and the toolbar controls. Searches run on an IME action, on the execute
     * button, or when the box is emptied while open.
     */
    private fun setupSearchListeners() {
        // Search, Next and Done all hide the keyboard and search. Returning false lets the IME's
        // default handling run as well.
        binding.searchInputText.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_DONE) {
                val focused = currentFocus
                if (focused != null) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(
                        focused.windowToken,
                        0
                    )
                }
                performSearch()
            }
            false
        }
        binding.searchInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Typing alone never searches. Only emptying the box while the search bar is visible
            // re-runs the search with an empty query, which restores the unfiltered list.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.searchOpenView.visibility == View.VISIBLE) {
                    if (charSequence != null && charSequence.isEmpty()) {
                        performSearch()
                    }
                }
            }
        })
        // All these controls route to this activity's onClick and onFocusChange.
        binding.btnSearch.setOnClickListener(this)
        binding.txtSortingType.setOnClickListener(this)
        binding.closeSearchButton.setOnClickListener(this)
        binding.executeSearchButton.setOnClickListener(this)
        binding.toolbar.backButton.setOnClickListener(this)
        binding.btnSearch.onFocusChangeListener = this
        binding.txtSortingType.onFocusChangeListener = this
        binding.closeSearchButton.onFocusChangeListener = this
        binding.executeSearchButton.onFocusChangeListener = this
    }

    /**
     * Applied only in compact layout: tighter margins around the search and sort controls and
     * adjusted grid padding.
     */
    private fun setupSearchIcons() {
        ViewUtils.setTopMargin(binding.btnSearch, 25)
        ViewUtils.setEndMargin(binding.btnSearch, 30)

        ViewUtils.setEndMargin(binding.txtSortingType, 50)

        ViewUtils.setTopMargin(binding.searchOpenView, 0)
        ViewUtils.setEndMargin(binding.searchOpenView, 0)

        ViewUtils.setStartMargin(binding.closeSearchButton, 5)

        ViewUtils.setStartMargin(binding.searchInputText, 0)
        ViewUtils.setEndMargin(binding.searchInputText, 0)
        ViewUtils.setEndMargin(binding.executeSearchButton, 5)

        ViewUtils.setTopMargin(binding.vgvChannelList, 10)

        binding.vgvChannelList.setPadding(10, 12, 30, 22)
    }

    /**
     * Shows or hides the no-data text. A search result message wins when isFromSearch is set.
     * Otherwise the message depends on the stream type and on whether the Favorites category is
     * selected.
     */
    private fun updateEmptyView(isNoData: Boolean, isFromSearch: Boolean = false) {
        binding.txtNoDataforChannelVgv.visibility =
            if (isNoData) View.VISIBLE else View.GONE
        if (isFromSearch) {
            binding.txtNoDataforChannelVgv.text = resources.getString(R.string.no_search_results)
        } else if (isNoData) {
            when (streamType) {
                PSStreamType.VOD -> {
                    if (category == "Favorites") {
                        binding.txtNoDataforChannelVgv.text =
                            resources.getString(R.string.no_favorite_movies)
                    } else {
                        binding.txtNoDataforChannelVgv.text =
                            resources.getString(R.string.no_movies)
                    }
                }

                PSStreamType.SERIES -> {
                    if (category == "Favorites") {
                        binding.txtNoDataforChannelVgv.text =
                            resources.getString(R.string.no_favorite_series)
                    } else {
                        binding.txtNoDataforChannelVgv.text =
                            resources.getString(R.string.no_series)
                    }
                }

                else -> {
                    resources.getString(R.string.no_data)
                }
            }
        }
    }

    /**
     * Registers the three observers that form the load chain: categories build the rail, a count
     * requests a page, and a page fills the grid.
     */
    private fun observeLiveData() {
        viewModel.categoryList
            .observe(this) { categoryModels ->
                if (categoryModels != null && categoryModels.isNotEmpty()) {
                    this.categoryModels = ArrayList(categoryModels)
                    var totalChannelCount = 0L
                    var favoriteCount = 0L

                    when (streamType) {
                        PSStreamType.VOD -> {
                            // VOD counts are chained through nested callbacks (total, then
                            // favorites, then history). The rail is built only in the innermost
                            // callback, once all counts are known.
                            PurpleSDK.getDb().vod().searchAndSortCount("", true) { total ->
                                totalChannelCount = total
                                PurpleSDK.getDb().vod().searchAndSortByFavorite("", PSSortOption.DEFAULT, true) { favorites ->
                                    val deDup = HashSet<Any?>()
                                    val filtered = ArrayList<Any?>()
                                    if (favorites != null) {
                                        for (item in favorites) {
                                            val key = (item as VodModel).stream_id
                                            if (deDup.add(key)) {
                                                filtered.add(item)
                                            }
                                        }
                                    }
                                    val count = filtered.size
                                    favoriteCount = count.toLong()
                                    PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.VOD) { history ->
                                        val safeCount = history?.size ?: 0
                                        // Each entry is inserted at index 0, so the last insert
                                        // ends up first. The final order is All, Favorites,
                                        // Recently Watched, Recently Added, then the real
                                        // categories. Recently Added shows a fixed label once the
                                        // total exceeds 50.
                                        this.categoryModels?.add(
                                            0, CustomModel(
                                                "Recently Added",
                                                if (totalChannelCount > 50) "50.0" else totalChannelCount.toString()
                                            )
                                        )
                                        this.categoryModels?.add(
                                            0,
                                            CustomModel("Recently Watched", safeCount.toString())
                                        )
                                        this.categoryModels?.add(
                                            0,
                                            CustomModel("Favorites", favoriteCount.toString())
                                        )
                                        this.categoryModels?.add(
                                            0,
                                            CustomModel("All", totalChannelCount.toString())
                                        )
                                        val finalList =
                                            this.categoryModels ?: ArrayList<BaseModel>()
                                        readyCategory(finalList)
                                    }
                                }
                            }
                        }
                        PSStreamType.SERIES -> {
                            // Series follow the same chain as VOD, with favorites de-duplicated by
                            // series_id.
                            PurpleSDK.getDb().series().searchAndSortCount("", true) { total ->
                                totalChannelCount = total
                                PurpleSDK.getDb().series().searchAndSortByFavorite("", PSSortOption.DEFAULT, true) { favorites ->
                                    val deDup = HashSet<Any?>()
                                    val filtered = ArrayList<Any?>()
                                    if (favorites != null) {
                                        for (item in favorites) {
                                            val key = (item as SeriesModel).series_id
                                            if (deDup.add(key)) {
                                                filtered.add(item)
                                            }
                                        }
                                    }
                                    val count = filtered.size
                                    favoriteCount = count.toLong()
                                    PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.SERIES) { history ->
                                        // several episodes of one series count once
                                        val dedup = HashSet<Any?>()
                                        val deduped = ArrayList<Any?>()
                                        val srcList = history ?: emptyList()
                                        for (item in srcList) {
                                            // For example, three history entries of series 12 and
                                            // one of series 15 give a count of 2.
                                            val key = (item as HistoryModel).series_id
                                            if (dedup.add(key)) {
                                                deduped.add(item)
                                            }
                                        }
                                        val watchedCount = deduped.size
                                        val categoryFooterList =
                                            this@MovieSeriesCategoryActivity.categoryModels
                                                ?: ArrayList()
                                        // addAll at index 0 keeps the listed order, so series and
                                        // VOD rails share the same layout and Favorites stays at
                                        // index 1.
                                        categoryFooterList.addAll(
                                            0,
                                            listOf(
                                                CustomModel(
                                                    "All",
                                                    totalChannelCount.toString()
                                                ),
                                                CustomModel(
                                                    "Favorites",
                                                    favoriteCount.toString()
                                                ),
                                                CustomModel(
                                                    "Recently Watched",
                                                    watchedCount.toString()
                                                ),
                                                CustomModel(
                                                    "Recently Added",
                                                    if (totalChannelCount > 50) "50.0" else totalChannelCount.toString()
                                                )
                                            )
                                        )
                                        readyCategory(categoryFooterList)
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    hideLoader()
                }
            }
        // A positive count hides the empty text, sets pageCount and requests pageNumber, which is
        // 1 after a reset. For example, 120 items give ceil(2.4) = 3 pages and 100 give 2.
        viewModel.count.observe(this) { groupCount ->
            if (groupCount != null && groupCount > 0) {
                updateEmptyView(false)
                pageCount = ceil(groupCount.toDouble() / 50.0).toInt()
                AppLogger.errorWithTag(TAG, "channelGroupCount - $groupCount")
                // While a load is pending, this count only marks it stale. The itemList observer
                // then reissues the load with the current fields.
                if (pending) { stale = true; return@observe }
                pending = true
                viewModel.loadItems(category, streamType, pageNumber, query, sortOption)
            } else {
                hideLoader()
                updateEmptyView(true)
                pageCount = 0
                readyItem(arrayListOf())
            }
        }

        viewModel.itemList.observe(this) { itemList ->
            // One load at a time: answers come back in any order, so a pick made meanwhile (category, sort, search) loads when this one is in
            pending = false
            // A stale answer is thrown away without being shown, and the load is reissued with the
            // current category, page, query and sort.
            if (stale) { stale = false; pending = true; viewModel.loadItems(category, streamType, pageNumber, query, sortOption); return@observe }
            hideLoader()
            // An empty or null page changes nothing in the grid.
            if (itemList != null && itemList.isNotEmpty()) {
                showLoadedItems(itemList)
            }
        }
    }

    /**
     * Shows a loaded page: either the first page of a category or a page appended
     * while scrolling. Favorites are de-duplicated by type and id.
     */
    private fun showLoadedItems(
        source: List<BaseModel>
    ) {
        binding.progressLoad.visibility = View.GONE
        binding.vgvChannelList.visibility = View.VISIBLE
        if (source.isEmpty()) {
            hideLoader()
            return
        }
        if (category == "Favorites") {
            // The key pairs a type tag with the id. A missing id falls back to the object's
            // identity hash, so entries without an id are not merged with each other.
            fun key(m: BaseModel): Any = when (m) {
                is VodModel -> "vod" to (m.stream_id ?: System.identityHashCode(m))
                is SeriesModel -> "series" to (m.series_id ?: System.identityHashCode(m))
                else -> m::class.java.name to System.identityHashCode(m)
            }
            val seen = HashSet<Any?>()
            // HashSet.add returns false for a key already seen, so within a page only the first
            // occurrence is kept.
            val uniqueFav: List<BaseModel> = source.filter {
                val keyItem = key(it)
                seen.add(keyItem)
            }
            // pageNumber advances for every page received, before deciding whether to append or
            // replace.
            pageNumber++
            if (isAppending) {
                isAppending = false
                isLoading = false
                // Existing set to dedupe across pages
                val existing = HashSet<Any?>()
                // Keys of everything already shown, so the new page is also de-duplicated against
                // earlier pages.
                for (m in items) existing.add(key(m))
                // Filter incoming to avoid duplicates (repeat data)
                val filtered = uniqueFav.filter { existing.add(key(it)) }
                items.addAll(filtered)
                // insertStart is read before addAll, so the inserted range starts at the old end.
                // With 50 shown and 30 new, positions 50 to 79 are inserted.
                val insertStart = (listAdapter?.items?.size ?: 0)
                listAdapter?.items?.addAll(filtered)
                if (filtered.isNotEmpty()) listAdapter?.notifyItemRangeInserted(
                    insertStart,
                    filtered.size
                )
            } else {
                // A first page replaces items and rebuilds the grid through readyItem.
                lastLoadSize = uniqueFav.size
                items = ArrayList(uniqueFav)
                if (category == "Recently Added") {
                    if (query.isNotEmpty()) {
                        allItems = ArrayList(uniqueFav)
                        applySearchFilter()
                    } else {
                        readyItem(items)
                    }
                } else {
                    readyItem(ArrayList(uniqueFav))
                }
            }
        } else {
            // Pages of other categories are shown as received, without de-duplication.
            pageNumber++
            if (isAppending) {
                isAppending = false
                isLoading = false
                items.addAll(source)
                val insertStart = listAdapter?.items?.size ?: 0
                listAdapter?.items?.addAll(source)
                // Only the appended range is announced, so cards already shown keep their views
                // and focus.
                listAdapter?.notifyItemRangeInserted(insertStart, source.size)
            } else {
                lastLoadSize = source.size
                items = ArrayList(source)
                // Recently Added with a query is filtered locally. applySearchFilter resets
                // paging, which sets pageNumber back to 1.
                if (category == "Recently Added") {
                    if (query.isNotEmpty()) {
                        allItems = ArrayList(source)
                        applySearchFilter()
                    } else {
                        readyItem(items)
                    }
                } else {
                    readyItem(ArrayList(source))
                }
            }
        }
        hideLoader()
    }

    /**
     * Takes the trimmed text as the query, resets paging, and restarts the count-then-load chain
     * with it.
     */
    private fun performSearch() {
        query = binding.searchInputText.text.trim().toString()
        resetPaging()
        showLoader()
        // Searching in Recently Added counts against All with the query.
        if ("Recently Added" == category) {
            viewModel.updateCount("All", streamType, query)
        } else {
            viewModel.updateCount(category, streamType, query)
        }
    }

    /**
     * Updates the grid after the detail screen changes the selected item's favorite state. In
     * Favorites with favResult 0 the item is removed; in every other case its card is only
     * redrawn.
     */
    fun removeFromFavorites() {
        val index = selectedModelIndex
        // An index left at -1 or past the end of items does nothing.
        if (index < 0 || index >= items.size) {
            return
        }

        if (category == "Favorites" && favResult == 0) {
            items.removeAt(index)
            listAdapter?.let { adapter ->
                if (index >= 0 && index < adapter.items.size) {
                    adapter.items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    // Positions after the removed index are rebound so their cards report their
                    // new positions.
                    adapter.notifyItemRangeChanged(index, adapter.items.size - index)
                }
            }

            if (items.isEmpty()) {
                updateEmptyView(true)
            } else {
                // Focus moves to the same index, or to the new last item. Removing index 4 of 5
                // leaves lastIndex 3, so focus goes to 3.
                val newPosition = index.coerceAtMost(items.lastIndex)
                selectedModelIndex = newPosition
                PreferenceStore.put(PrefKeys.KEY_LAST_SEL_MOVIE_OR_SERIES_POS, newPosition)
                // Posted so the focus request runs after the removal has been laid out.
                binding.vgvChannelList.post { focusItemAt(newPosition) }
            }
        } else {
            // Payload 700 redraws the card so it shows the new favorite state.
            listAdapter?.notifyItemChanged(index, 700)
        }
    }

    /**
     * Focuses the card only if its view is laid out; an off-screen position is a no-op.
     */
    private fun focusItemAt(position: Int) {
        val layoutManager = binding.vgvChannelList.layoutManager
        layoutManager?.findViewByPosition(position)?.requestFocus()
    }

    /**
     * Maps the stored localized sort label to a sort option, defaulting to the default label when
     * nothing is stored. An unrecognised label keeps the current option.
     */
    fun updateSortLabel() {
        val saved = PreferenceStore.getString(
            PrefKeys.KEY_APP_SORTING_FILTER, resources.getString(R.string.sort_default)
        )
        binding.txtSortingType.text = saved
        sortOption = when (saved) {
            resources.getString(R.string.sort_default) -> PSSortOption.DEFAULT
            resources.getString(R.string.sort_recently_added) -> PSSortOption.RECENTLY_ADDED
            resources.getString(R.string.sort_release_date) -> PSSortOption.RELEASE_DATE
            resources.getString(R.string.sort_a_to_z) -> PSSortOption.AtoZ
            resources.getString(R.string.sort_z_to_a) -> PSSortOption.ZtoA
            resources.getString(R.string.sort_rating) -> PSSortOption.RATING
            else -> sortOption
        }
    }

    /**
     * Fetches the favorite count for the current type and applies it on the UI thread through the
     * rail's post. Index 1 is the Favorites entry given the insertion order above. The last
     * selected item gets its favourite flag from favResult, removeFromFavorites updates the grid,
     * and payload 500 redraws the Favorites entry.
     */
    fun refreshFavoriteCount() {
        if (streamType == PSStreamType.SERIES) {
            PurpleSDK.getDb().series().getFavoriteCount(true) { t ->
                binding.vgvChannelCategory.post {
                    val favoriteModel = categoryModels?.get(1)
                    (favoriteModel as CustomModel).count = t.toString()
                    if (selectedModelIndex > -1) {
                        (items[selectedModelIndex] as SeriesModel).favourite = favResult == 1
                        removeFromFavorites()
                    }
                    categoryAdapter?.notifyItemChanged(1, 500)
                }
            }
        } else {
            PurpleSDK.getDb().vod().getFavoriteCount(true) { t ->
                binding.vgvChannelCategory.post {
                    val favoriteModel = categoryModels?.get(1)
                    (favoriteModel as CustomModel).count = t.toString()
                    if (selectedModelIndex > -1) {
                        (items[selectedModelIndex] as VodModel).favourite = favResult == 1
                        removeFromFavorites()
                    }
                    categoryAdapter?.notifyItemChanged(1, 500)
                }
            }
        }
    }

    /**
     * Observers are registered before loadCategories so the answer is seen. The stream type is
     * read before resetSearchView so the title matches it. Without the scroll listener (compact
     * layout), no further pages are requested by scrolling.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMovieSeriesCategoryBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)

        animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
        showLoader()
        // Logs every focus move in the window.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            AppLogger.errorWithTag(TAG, "old- $oldFocus, new- $newFocus")
        }
        if (appSettings.isCompactLayout()) {
            setupSearchIcons()
        }
        setupViews()
        subscribeFavorites()
        observeLiveData()
        val intent = intent
        val extras = intent.extras
        // The stream type, and with it the category load, is taken only from the STREAM_TYPE
        // extra. Without it nothing is loaded.
        if (extras != null) {
            if (extras.containsKey("isFromDashboard")) {
                fromDashboard = extras.getBoolean("isFromDashboard")
                if (extras.containsKey("BASE_MODEL")) {
                    if (extras.get("BASE_MODEL") != null) {
                        initialModel = extras.getParcelable<Parcelable>("BASE_MODEL") as BaseModel?
                    }
                }
            }
            if (extras.containsKey("STREAM_TYPE")) {
                if (extras.getSerializable("STREAM_TYPE") != null) {
                    streamType =
                        extras.getSerializable("STREAM_TYPE") as PSStreamType
                    viewModel.loadCategories(streamType)
                }
            }
        }
        resetSearchView()
        setupSearchListeners()
        if (!appSettings.isCompactLayout()) {
            setupScrollListener()
        }
    }

    /**
     * Requests the next page when focus nears the end of the grid. For example, with focus 80 and
     * 20 visible children, scrollTarget is 70; with 100 items, 100 - 20 = 80 is at most 90, so a
     * page loads.
     */
    private fun setupScrollListener() {
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.vgvChannelList.layoutManager?.let { layoutManager ->
                    visibleCount = recyclerView.childCount
                    totalItemCount = layoutManager.itemCount
                    // Centre the window on the focused card, never below 0.
                    scrollTarget = (focusPosition - (visibleCount / 2)).coerceAtLeast(0)
                    // the requested page has been added to the list
                    if (isLoading && totalItemCount > prevItemCount) {
                        isLoading = false
                        prevItemCount = totalItemCount
                    }
                    // close to the end: load the next page
                    if (!isAppending && !isLoading && totalItemCount - visibleCount <= scrollTarget + 20 && pageNumber <= pageCount) {
                        binding.progressLoad.visibility = View.VISIBLE
                        viewModel.loadItems(
                            category, streamType, pageNumber, query, sortOption)
                        // Marking the load pending makes a category, sort or search change during
                        // it set stale, so the page is reissued for the new selection.
                        pending = true
                        isLoading = true
                        isAppending = true
                    }
                }
            }
        }
        binding.vgvChannelList.addOnScrollListener(scrollListener)
    }

    /**
     * Disposes the favorite subscriptions before the activity is torn down.
     */
    public override fun onDestroy() {
        disposeSubscriptions()
        super.onDestroy()
    }

    /**
     * The four search and sort controls grow to 1.1 while focused and return to 1.0 when focus
     * leaves.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null) {
            when (v) {
                binding.btnSearch, binding.closeSearchButton, binding.executeSearchButton, binding.txtSortingType -> {
                    FocusScaleHelper.scale(v, if (hasFocus) 1.1f else 1.0f)
                }
            }
        }
    }

    /**
     * Routes D-pad keys between the category rail, the grid and the search controls, mirrored for
     * right-to-left layouts. Returning true or a focus result consumes the key; anything else
     * falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // With an empty grid, Right from the rail jumps to the execute button if the
                    // search bar is open, or to the search button if it is closed. Right from
                    // either of those returns to the rail.
                    if (items.isEmpty()) {
                        if (binding.vgvChannelCategory.hasFocus()) {
                            return if (binding.searchOpenView.visibility == View.VISIBLE) {
                                binding.executeSearchButton.requestFocus()
                            } else {
                                binding.btnSearch.requestFocus()
                            }
                        } else if (binding.executeSearchButton.hasFocus() || binding.btnSearch.hasFocus()) {
                            return binding.vgvChannelCategory.requestFocus()
                        }
                    } else if (binding.root.isRtl()) {
                        // In right-to-left layouts, Right is swallowed on these controls so focus
                        // stays put.
                        if (binding.btnSearch.hasFocus() == true || binding.closeSearchButton.hasFocus() == true) {
                            return true
                        }
                        if (binding.searchInputText.hasFocus()) {
                            binding.closeSearchButton.post {
                                binding.closeSearchButton.requestFocus()
                            }
                        } else if (binding.executeSearchButton.hasFocus()) {
                            binding.searchInputText.post {
                                binding.searchInputText.requestFocus()
                            }
                        } else if (binding.txtSortingType.hasFocus()) {
                            if (binding.searchOpenView.visibility == View.VISIBLE) {
                                binding.executeSearchButton.post {
                                    binding.executeSearchButton.requestFocus()
                                }
                            } else {
                                // Returning false lets the default handling move focus onward from
                                // the sort control.
                                return false
                            }
                        }
                    } else {
                        // In left-to-right layouts, Right only moves from the input to the execute
                        // button; other keys fall through.
                        if (binding.searchInputText.hasFocus()) {
                            binding.executeSearchButton.post {
                                binding.executeSearchButton.requestFocus()
                            }
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (items.isEmpty()) {
                        // With an empty grid and the search bar closed, Left returns to the rail
                        // unless the search button is focused.
                        if (binding.searchOpenView.visibility != View.VISIBLE && !binding.btnSearch.hasFocus()) {
                            return binding.vgvChannelCategory.requestFocus()
                        }
                        if (binding.executeSearchButton.hasFocus()) {
                            return binding.searchInputText.requestFocus()
                        } else if (binding.searchInputText.hasFocus()) {
                            return binding.closeSearchButton.requestFocus()
                        } else if (binding.closeSearchButton.hasFocus()) {
                            return binding.vgvChannelCategory.requestFocus()
                        }
                    } else if (binding.root.isRtl()) {
                        // In right-to-left layouts, Left is swallowed on the sort control, and the
                        // search button falls through to the default handling.
                        if (binding.txtSortingType.hasFocus() == true) {
                            return true
                        }
                        if (binding.btnSearch.hasFocus() == true) {
                            return false
                        }
                        if (binding.searchInputText.hasFocus()) {
                            binding.executeSearchButton.post {
                                binding.executeSearchButton.requestFocus()
                            }
                        } else if (binding.executeSearchButton.hasFocus()) {
                            binding.txtSortingType.post {
                                binding.txtSortingType.requestFocus()
                            }
                        } else if (binding.closeSearchButton.hasFocus()) {
                            binding.searchInputText.post {
                                binding.searchInputText.requestFocus()
                            }
                        }
                    } else {
                        // Left on the search button or the close button is swallowed; the other
                        // controls step back through the bar in posted focus requests.
                        if (binding.btnSearch.hasFocus() == true || binding.closeSearchButton.hasFocus() == true) {
                            return true
                        }
                        if (binding.searchInputText.hasFocus()) {
                            binding.closeSearchButton.post {
                                binding.closeSearchButton.requestFocus()
                            }
                        } else if (binding.executeSearchButton.hasFocus()) {
                            binding.searchInputText.post {
                                binding.searchInputText.requestFocus()
                            }
                        } else if (binding.txtSortingType.hasFocus()) {
                            if (binding.searchOpenView.visibility == View.VISIBLE) {
                                binding.executeSearchButton.post {
                                    binding.executeSearchButton.requestFocus()
                                }
                            } else {
                                return false
                            }
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (items.isEmpty()) {
                        // With an empty grid, Down from any search control goes to the rail, since
                        // the grid has nothing to focus.
                        if (binding.closeSearchButton.hasFocus() || binding.searchInputText.hasFocus() || binding.executeSearchButton.hasFocus() || binding.btnSearch.hasFocus()) {
                            return binding.vgvChannelCategory.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Up from the first rail entry, or from grid indexes below 5, goes to the
                    // execute button if the bar is open, or to the search button if it is closed.
                    if ((focusedCategoryIndex == 0 && binding.vgvChannelCategory.hasFocus()) || ((focusedItemIndex < 5) && binding.vgvChannelList.hasFocus())) {
                        return if (binding.searchOpenView.visibility == View.VISIBLE) binding.executeSearchButton.requestFocus() else binding.btnSearch.requestFocus()
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onResume() {
        super.onResume()
        PreferenceStore.getInt(PrefKeys.KEY_LAST_SEL_MOVIE_OR_SERIES_POS, 0)
        val categoryPosition =
            PreferenceStore.getInt(PrefKeys.KEY_LAST_SEL_CATEGORY_POS, 0)
        // The restored category entry is redrawn once. The stored position and the flag are then
        // cleared, so later resumes skip this.
        if (appSettings.isRestoreFocus()) {
            binding.vgvChannelCategory.postDelayed({
                val adapter = categoryAdapter
                if (adapter != null && adapter.itemCount > 0) {
                    adapter.notifyItemChanged(categoryPosition, 400)
                }
            }, 200)
            PreferenceStore.put(
                PrefKeys.KEY_LAST_SEL_CATEGORY_POS,
                0
            )
            appSettings.setRestoreFocus(false)
        }
    }

    /**
     * The detail screen reports isFavPerform as 1 when it changed a favorite, with isFav as the
     * new state. Only then are the counts and the grid refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            if (extras != null) {
                if (extras.getInt("isFavPerform") == 1) {
                    favPerformFlag = 1
                    favResult = data.extras?.getInt("isFav", 0) ?: 0
                    refreshFavoriteCount()
                }
            }
        }
    }

    /**
     * Clears the stored positions and the restore flag so the next visit starts at the top, then
     * drops the favorite subscriptions.
     */
    override fun finish() {
        super.finish()
        PreferenceStore.put(PrefKeys.KEY_LAST_SEL_MOVIE_OR_SERIES_POS, 0)
        PreferenceStore.put(PrefKeys.KEY_LAST_SEL_CATEGORY_POS, 0)
        appSettings.setRestoreFocus(false)
        disposeSubscriptions()
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    public override fun onRestart() {
        super.onRestart()
    }

    /**
     * Nulls the fields, so the second call that follows finish from onDestroy does nothing.
     */
    fun disposeSubscriptions() {
        favoriteCountSub?.dispose()
        favoriteCountSub = null
        favoriteChangeSub?.dispose()
        favoriteChangeSub = null
    }

    /**
     * Selects a category and restarts loading for it. The query and sort stay as they are.
     */
    fun selectCategory(categoryId: String, position: Int, categoryName: String) {
        selectedCategoryIndex = position
        category = categoryId
        PreferenceStore.put(
            PrefKeys.KEY_LAST_SEL_CATEGORY_POS, position
        )
        val hint: String = if (streamType == PSStreamType.VOD) {
            // The "%%" placeholder in the hint is replaced with the category's display name.
            resources.getString(R.string.search_hint_movies).replace("%%", categoryName)
        } else {
            resources.getString(R.string.search_hint_series).replace("%%", categoryName)
        }
        binding.searchInputText.hint = hint
        showLoader()
        // Every category, "Recently Added" included, starts again from page 1 with an empty
        // list.
        resetPaging()
        viewModel.updateCount(category, streamType, query)

        // The previously selected entry is redrawn with payload 200 and the new one with 100; -1
        // means nothing was selected yet.
        categoryAdapter?.let {
            if (it.selectedPosition != position) {
                if (it.selectedPosition != -1) {
                    it.notifyItemChanged(it.selectedPosition, 200)
                }
                it.selectedPosition = position
                categoryAdapter?.notifyItemChanged(position, 100)
            }
        }
    }

    /**
     * Collapses the search bar with a circular reveal centred on the search button, shrinking from
     * a radius of the screen width to 0 over 500 ms.
     */
    fun hideSearchBar() {
        val anim = ViewAnimationUtils.createCircularReveal(
            binding.searchOpenView,
            (binding.btnSearch.right + binding.btnSearch.left) / 2,
            (binding.btnSearch.top + binding.btnSearch.bottom) / 2,
            AppConfig2.screenWidth.toFloat(),
            0f
        )
        anim.duration = 500
        anim.start()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // The bar is hidden before the text is cleared, so the text watcher, which needs
                // the bar visible, does not start a search.
                binding.searchOpenView.visibility = View.GONE
                binding.searchInputText.setText("")
                anim.removeAllListeners()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }

    private fun showSearchBar() {
        // The text is cleared while the bar is still hidden, so this does not trigger the
        // empty-text search.
        binding.searchInputText.setText("")
        binding.searchInputText.requestFocus()
        binding.searchOpenView.visibility = View.VISIBLE
        val anim = ViewAnimationUtils.createCircularReveal(
            binding.searchOpenView,
            (binding.btnSearch.right + binding.btnSearch.left) / 2,
            (binding.btnSearch.top + binding.btnSearch.bottom) / 2,
            0f,
            AppConfig2.screenWidth.toFloat()
        )
        anim.duration = 500
        anim.start()
    }

    private fun resetSearchView() {
        binding.searchOpenView.visibility = View.GONE
        val title = if (streamType == PSStreamType.VOD) {
            resources.getString(R.string.movies_title)
        } else {
            resources.getString(R.string.series_title)
        }
        setTitleText(title)
        updateSortLabel()
    }

    private fun isAdultContent(name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        val patterns = listOf("xxx", "porn", "adult", "18+", "sex", "blue")
        val lower = name.lowercase(Locale.ROOT)
        var isAdult = false
        for (word in patterns) {
            if (lower.contains(word)) {
                isAdult = true
                break
            }
        }
        return isAdult
    }

    /**
     * One handler for all toolbar and search controls, matched by view identity.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.toolbar.backButton -> {
                finish()
            }

            binding.executeSearchButton -> {
                performSearch()
            }

            binding.btnSearch -> {
                showSearchBar()
            }

            binding.txtSortingType -> {
                showSortMenu(v)
            }

            binding.closeSearchButton -> {
                hideSearchBar()
                // Clearing while the bar is still visible fires the watcher's empty-text search,
                // which reloads the unfiltered list before the query is reset.
                binding.searchInputText.text.clear()
                query = ""
            }

            else -> {
            }
        }
    }

    /**
     * Shows the sort options in a popup a quarter of the screen wide, closing any popup already
     * open. Picking anything but cancel stores the label, maps it to a sort option, and restarts
     * paging and counting for the current category and query.
     */
    fun showSortMenu(anchor: View?) {
        popup?.dismiss()
        val layoutInflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.popup_list, null)
        val recyclerView = popupView.findViewById<View>(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        popup = PopupWindow(
            popupView, (AppConfig2.screenWidth * 0.25).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val options = ArrayList<String>()
        options.add(getString(R.string.sort_default))
        options.add(getString(R.string.sort_recently_added))
        options.add(getString(R.string.sort_release_date))
        options.add(getString(R.string.sort_a_to_z))
        options.add(getString(R.string.sort_z_to_a))
        options.add(getString(R.string.sort_rating))
        options.add(getString(R.string.cancel))
        recyclerView.adapter = CategoryQueries(options) { withIndex ->
            val item = options[withIndex]
            if (item != resources.getString(R.string.cancel)) {
                PreferenceStore.put(
                    PrefKeys.KEY_APP_SORTING_FILTER, item
                )
                updateSortLabel()
                showLoader()
                resetPaging()
                viewModel.updateCount(category, streamType, query)
            }
            popup?.dismiss()
        }
        if (anchor != null) {
            // Without an anchor the popup is built but never shown.
            popup?.showAsDropDown(anchor, -20, 20)
        }
    }

    /**
     * Offers removal from history for a recently watched item. A removal clears the history entry
     * in the database by id and takes the card out of both lists.
     */
    private fun showRecentlyWatchedMenu(view: View, model: BaseModel, position: Int) {
        popup?.dismiss()
        val layoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.popup_list, null)
        val recyclerView = popupView.findViewById<View>(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        popup = PopupWindow(
            popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val options = listOf(
            resources.getString(R.string.remove_from_history), resources.getString(R.string.cancel))
        recyclerView.adapter = CategoryQueries(options) { withIndex ->
            if (options[withIndex] == resources.getString(R.string.remove_from_history)) {
                if (model is VodModel) {
                    PurpleSDK.getDb().history().clearHistoryByStreamId(PSStreamType.VOD, model.stream_id!!)
                } else if (model is SeriesModel) {
                    PurpleSDK.getDb().history().clearHistoryByStreamId(PSStreamType.SERIES, model.series_id!!)
                }
                // Local removal happens only when the position is still within items.
                if (position < items.size) {
                    items.removeAt(position)
                    listAdapter?.let { adapter ->
                        if (position < adapter.items.size) {
                            adapter.items.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            adapter.notifyItemRangeChanged(position, items.size)
                        }
                    }
                    if (items.isEmpty()) {
                        updateEmptyView(true)
                    } else {
                        // After 100 ms, focus goes to the card now at the same position, or to the
                        // previous one if the last card was removed.
                        binding.vgvChannelList.postDelayed({
                            val layoutManager = binding.vgvChannelList.layoutManager
                            if (position < items.size) {
                                layoutManager?.findViewByPosition(position)?.requestFocus()
                            } else {
                                layoutManager?.findViewByPosition(position - 1)?.requestFocus()
                            }
                        }, 100)
                    }
                }
            }
            popup?.dismiss()
        }
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // These offsets centre the popup on the card. For a 200-tall card and a 100-tall popup,
        // yOff is -150, so the popup's top sits 50 below the card's top and its centre at the
        // card's centre.
        val xOff = (view.width - popupView.measuredWidth) / 2
        val yOff = -((view.height + popupView.measuredHeight) / 2)
        popup?.showAsDropDown(view, xOff, yOff)
    }
}
