/*
 * Shows archived catch-up programmes for live channels in three columns: a paged channel list, the
 * days that have recordings, and the programmes of the chosen day. onCreate wires the views and
 * observers and asks the view model for catch-up channels. initialChannelLoad prepends three
 * summary categories, moveToChannel picks one and posts loadRunnable, and the count and page
 * observers feed appendChannels, which builds or extends the channel adapter. Choosing a channel
 * runs playChannel, which after a pause requests its listings; catchupDataUpdated fills the date
 * column, a date click fills the programme column, and a programme click opens a player via
 * playCatchup. The paging counters reset by resetState, the selection fields and the
 * parentalPending flag are shared by these steps.
 */
package com.alletec.player.activities

import app.adapters.CatchupDateAdapter
import app.adapters.CatchupDescAdapter
import app.adapters.ChannelListAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.google.common.collect.Maps
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.models.PlayerModel
import prefs.PrefKeys
import app.ui.binding.LoadingGridBinding
import dialogs.ChannelPickerDialog
import app.dialogs.ParentalPinDialog
import app.extensions.GridUtils
import extensions.applyScaledHeight
import extensions.applyScaledMarginEnd
import extensions.applyScaledMarginStart
import extensions.applyScaledPadding
import extensions.applyScaledTextSize
import extensions.emptyIfNull
import extensions.openInExternalPlayer
import extensions.openPlayer
import extensions.parseDayMonthYear
import extensions.scaledHeight
import extensions.scaledWidth
import extensions.uncategorizedIfNull
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxjava3.functions.Consumer
import app.view.isRtl
import app.player.DateFormatter
import app.player.PreferenceStore
import viewmodels.LiveTvViewModel

class CatchupDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set when the chosen category entry or clicked channel has parental control. moveToChannel
     * returns at once while it is set, and both moveToChannel and the channel click handler set it
     * back to false before they return.
     */
    private var parentalPending = false
    /**
     * Set by the parental-control observer before it searches again; it makes moveToChannel keep
     * the current category, skip the PIN prompt and load with no delay. It is cleared once that
     * load is posted.
     */
    private var skipAutoSelect = false
    /**
     * Comes from the intent. While true, moveToChannel jumps to the "Recently Added" entry and
     * setupChannelList selects targetModel. It is cleared after that selection has been made.
     */
    private var isFromDashboard = false
    /**
     * Pages of 50 channels: ceil(count / 50.0). For example, 120 channels give 3 pages. The scroll
     * listener stops requesting once currentPage is greater than this value.
     */
    private var totalPages = 0
    /**
     * The next page number to request. appendChannels increments it for every non-empty page, so
     * it is 2 once page 1 has arrived.
     */
    private var currentPage = 1
    private var lastLoadedCount = 0
    /**
     * True while a scroll-triggered page request is in flight. appendChannels checks it to decide
     * whether to append to the list or rebuild it.
     */
    private var loadingMore = false
    private var previousItemCount = 0
    /**
     * Gate used with previousItemCount in the scroll listener, so that loading is blocked until
     * the list has grown past the last recorded size.
     */
    private var firstPage = true
    private var firstVisiblePosition = 0
    private var visibleChildCount = 0
    private var totalItemCount = 0

    private lateinit var binding: LoadingGridBinding

    private var channelAdapter: ChannelListAdapter? = null
    private var catchupDescAdapter: CatchupDescAdapter? = null
    private var catchupDateAdapter: CatchupDateAdapter? = null

    /**
     * Obtained through Koin. Its LiveData streams are observed in observeViewModel.
     */
    private val viewModel: LiveTvViewModel by viewModel()
    /**
     * uiHandler only carries clearRunnable and delayedHandler only carries loadRunnable, so
     * removeCallbacks on one never cancels the other's pending work.
     */
    private var uiHandler: Handler = Handler(Looper.getMainLooper())
    private var delayedHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The parental-control subscription. finish and onDestroy both dispose it and set it to null,
     * so whichever runs second does nothing.
     */
    private var subscription: Disposable? = null

    /**
     * The channel passed in from the dashboard. setupChannelList casts it to LiveChannelModel and
     * looks it up by uid.
     */
    private var targetModel: BaseModel? = null
    /**
     * Updated by the selection listeners. onKeyDown reads channelFocusIndex to move focus from the
     * first channel row up to the search field.
     */
    private var channelFocusIndex = -1
    private var dateFocusIndex = -1
    private var descFocusIndex = -1
    /**
     * Category entries: the three summary CustomModels first, then the search results. It stays
     * null until the first non-empty search result arrives.
     */
    private var channelList: java.util.ArrayList<BaseModel>? = null
    /**
     * The channels of the current category loaded so far, across all pages. The dashboard lookup
     * in setupChannelList searches this list.
     */
    private var allChannels: java.util.ArrayList<BaseModel> = java.util.ArrayList()
    private var initialLoad: Boolean = true
    /**
     * Index into channelList of the current category. It starts at -1, so the first forward step
     * lands on 0.
     */
    private var currentIndex: Int = -1
    /**
     * Holds a channel entry's category_id or a summary entry's title. It is passed to the count
     * and page requests and compared with the summary titles in the click handler.
     */
    private var category: String = ""
    private var searchQuery: String = ""
    private var selectedModel: BaseModel? = null
    private var selectedIndex = -1
    /**
     * Maps a day key to that day's archived shows. Both parseCatchupListings and
     * catchupDataUpdated replace it, and a date click reads from it.
     */
    private var catchupByDate: java.util.HashMap<String, java.util.ArrayList<CatchupShowModel>> = java.util.HashMap()

    /**
     * Empties both catch-up columns, shows the progress indicator and requests listings for the
     * selected channel by stream_id and tv_archive_id. playChannel posts it only when
     * selectedModel is a LiveChannelModel, which keeps the casts valid.
     */
    private val clearRunnable = Runnable {
        catchupDateAdapter?.clearSelection()
        catchupDateAdapter?.submitList(java.util.ArrayList())
        catchupDescAdapter?.submitList(java.util.ArrayList())
        binding.vgvCatchupDate.visibility = View.GONE
        binding.catchUpProgress.visibility = View.VISIBLE
        binding.txtNoDataForCatchUpDesc.visibility = View.GONE
        viewModel.loadCatchup(
            (selectedModel as LiveChannelModel).stream_id.orEmpty(),
            (selectedModel as LiveChannelModel).tv_archive_id.orEmpty()
        )
    }

    /**
     * Maps the four fixed English category titles to localized strings and returns any other title
     * unchanged. For example, "Favorites" becomes R.string.favorites.
     */
    fun getCategoryTitle(context: Context, title: String): String {
        return when (title) {
            "Recently Watched" -> context.getString(R.string.recently_watched)
            "All" -> context.getString(R.string.all)
            "Favorites" -> context.getString(R.string.favorites)
            "Recently Added" -> context.getString(R.string.recently_added)
            else -> title
        }
    }

    /**
     * BASE_MODEL is read only when the isFromDashboard key is present and its value is non-null.
     */
    private fun readIntentExtras() {
        intent.extras?.let { extras ->
            if (extras.containsKey("isFromDashboard")) {
                isFromDashboard = extras.getBoolean("isFromDashboard")
                if (extras.containsKey("BASE_MODEL") && extras["BASE_MODEL"] != null) {
                    targetModel = extras.getParcelable("BASE_MODEL")
                }
            }
        }
    }

    /**
     * Records the clicked channel. For a live channel it restarts the 700 ms clearRunnable timer,
     * so quick successive clicks request listings only for the last one.
     */
    private fun playChannel(i: Int, s: BaseModel) {
        selectedIndex = i
        selectedModel = s

        when (selectedModel) {
            is LiveChannelModel -> {
                uiHandler.removeCallbacks(clearRunnable)
                uiHandler.postDelayed(clearRunnable, 700)
            }
        }

        // Deferred onto the list's message queue. The previously selected row is refreshed with
        // payload 200 and the new row with payload 100, and this happens only when the selection
        // has actually changed.
        binding.vgvChannelList.post {
            channelAdapter?.let { adapter ->
                if (adapter.selectedPosition != selectedIndex) {
                    if (adapter.selectedPosition != -1) adapter.notifyItemChanged(adapter.selectedPosition, 200)
                    adapter.selectedPosition = selectedIndex
                    adapter.notifyItemChanged(adapter.selectedPosition, 100)
                }
            }
        }
    }

    /** Groups the archived EPG listings of the selected channel by day. */
    @Throws(JSONException::class)
    fun parseCatchupListings(response: String) {
        // The old map is cleared, then replaced by a LinkedHashMap so that day keys keep the order
        // in which they are first met.
        catchupByDate.clear()
        val map = Maps.newLinkedHashMap<String, java.util.ArrayList<CatchupShowModel>>()
        catchupByDate = map

        val jsonObject = JSONObject(response)
        if (jsonObject.has("epg_listings")) {
            if (selectedModel is LiveChannelModel) {
                val dates = java.util.ArrayList<String>()
                val channel = selectedModel as LiveChannelModel
                val listings = jsonObject.getJSONArray("epg_listings")
                // Walks the array from last to first. For that reason, both day keys and the shows
                // within a day come out in reverse array order.
                for (i in listings.length() - 1 downTo 0) {
                    val listing = listings.getJSONObject(i)
                    // Keeps only listings whose has_archive is an Int equal to 1. A string value
                    // such as "1" fails the is Int check and the listing is dropped.
                    if (listing.has("has_archive") && listing.get("has_archive") is Int && listing.getInt("has_archive") == 1) {
                        val show = CatchupShowModel()
                        show.stream_id = channel.stream_id
                        if (listing.has("id")) {
                            show.id = listing.getString("id")
                        }
                        if (listing.has("epg_id")) {
                            show.epg_id = listing.getString("epg_id")
                        }
                        if (listing.has("title")) {
                            // Title and description arrive Base64-encoded and are decoded to UTF-8
                            // text.
                            val decoded = Base64.decode(listing.getString("title"), Base64.DEFAULT)
                            show.programTitle = String(decoded, Charsets.UTF_8)
                        }
                        if (listing.has("lang")) {
                            show.lang = listing.getString("lang")
                        }
                        if (listing.has("description")) {
                            val decoded = Base64.decode(listing.getString("description"), Base64.DEFAULT)
                            show.description = String(decoded, Charsets.UTF_8)
                        }
                        if (listing.has("channel_id")) {
                            show.channel_id = listing.getString("channel_id")
                        }
                        if (listing.has("now_playing")) {
                            show.now_playing = listing.getInt("now_playing")
                        }
                        if (listing.has("has_archive")) {
                            show.has_archive = listing.getInt("has_archive")
                        }
                        if (listing.has("end")) {
                            show.end = listing.getString("end")
                        }
                        if (listing.has("start")) {
                            show.start = listing.getString("start")
                        }
                        if (listing.has("stop_timestamp")) {
                            var stopTimestamp = listing.getString("stop_timestamp")
                            // A fractional timestamp is truncated at the dot: "123.45" becomes
                            // 123. A value that is not numeric makes toLong throw
                            // NumberFormatException.
                            if (stopTimestamp.contains(".")) stopTimestamp = stopTimestamp.split(".")[0]
                            show.stop_timestamp = stopTimestamp.toLong()
                        }
                        if (listing.has("start_timestamp")) {
                            var startTimestamp = listing.getString("start_timestamp")
                            if (startTimestamp.contains(".")) startTimestamp = startTimestamp.split(".")[0]
                            show.start_timestamp = startTimestamp.toLong()
                            // Seconds are converted to milliseconds for formatting. A listing
                            // without start_timestamp, or whose formatted day is empty, is never
                            // added to any day.
                            val date = DateFormatter.formatDate(startTimestamp.toLong() * 1000)
                            if (date.isNotEmpty()) {
                                // dates mirrors the map's keys. The first show of a day creates
                                // that day's list, and later shows are appended to it.
                                if (dates.contains(date)) {
                                    catchupByDate[date]?.add(show)
                                } else {
                                    dates.add(date)
                                    val shows = java.util.ArrayList<CatchupShowModel>()
                                    shows.add(show)
                                    catchupByDate[date] = shows
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards to openInExternalPlayer. The callers pass a package name or the player setting as
     * media_name.
     */
    private fun launchPlayer(url: String, media_name: String) {
        openInExternalPlayer(this, media_name, url)
    }

    /**
     * Restores the paging counters before a fresh load. The adapter itself is kept and is replaced
     * when the next first page reaches appendChannels with loadingMore false.
     */
    private fun resetState() {
        selectedIndex = -1
        allChannels.clear()
        totalPages = 0
        lastLoadedCount = 0
        currentPage = 1
        loadingMore = false
        previousItemCount = 0
        firstPage = true
        firstVisiblePosition = 0
        visibleChildCount = 0
        totalItemCount = 0
    }

    /**
     * up steps forward or back through channelList, b skips the 2 s delay, and index jumps
     * straight to a picker choice. Wrap-around with 5 entries: from 4 going up, -1 then ++ gives
     * 0; from 0 going down, 5 then -- gives 4.
     */
    private fun moveToChannel(up: Boolean, b: Boolean = false, index: Int? = null) {
        if (parentalPending) return
        binding.edtSearch.text.clear()
        searchQuery = ""

        channelList?.let { list ->
            if (!skipAutoSelect) {
                index?.let { currentIndex = index } ?: run {
                    if (!isFromDashboard) {
                        if (up && currentIndex >= list.size - 1) currentIndex = -1
                        else if (!up && currentIndex == 0) currentIndex = list.size
                        if (up) ++currentIndex else --currentIndex
                    }
                }

                // From the dashboard the step result is overridden, and the "Recently Added"
                // summary entry is always used.
                if (isFromDashboard) {
                    currentIndex = list.indexOfFirst { it is CustomModel && it.title == "Recently Added" }
                }

                list[currentIndex].let { basic ->
                    when (basic) {
                        is LiveChannelModel -> {
                            // A locked channel entry cancels any pending load, so nothing loads
                            // until the PIN dialog succeeds.
                            parentalPending = basic.parental_control
                            if (parentalPending) delayedHandler.removeCallbacks(loadRunnable)
                            binding.txtCategoryType.text = String.format("%s", basic.category_name.emptyIfNull())

                            category = basic.category_id.orEmpty()
                        }

                        is CustomModel -> {
                            binding.txtCategoryType.text = getCategoryTitle(this, basic.title.uncategorizedIfNull())
                            category = basic.title.orEmpty()
                        }
                    }
                }
            }

            // A choice made in the picker clears the flag, so it never triggers the PIN prompt.
            index?.let { parentalPending = false }
            if (parentalPending && !skipAutoSelect && appSettings.needsPin()) {
                // Paging is reset before the prompt. Confirm shows the locked message with an
                // empty list, while success loads the category at once.
                resetState()
                ParentalPinDialog.Builder()
                    .withOnConfirmListener {
                        setEmptyState(true, true)
                        setupChannelList(arrayListOf())
                    }
                    .withOnSuccessListener {
                        delayedHandler.removeCallbacks(loadRunnable)
                        delayedHandler.postDelayed(loadRunnable, 0)
                    }.create(this)
            } else {
                delayedHandler.removeCallbacks(loadRunnable)
                // Arrow steps wait 2 s, so repeated presses load only the category finally shown.
                // The initial load (b) and the parental re-search load immediately.
                delayedHandler.postDelayed(loadRunnable, if (b || skipAutoSelect) 0L else 2000L)
                skipAutoSelect = false
            }

            parentalPending = false
        }
    }

    /**
     * Starts a category load. countChannels' result arrives at countResults, which calls
     * loadInitial, which requests the first page.
     */
    private val loadRunnable = Runnable {
        resetState()
        viewModel.countChannels(category)
    }

    /**
     * A new adapter is built on every call. A click on the already selected item is ignored, and
     * in the three summary categories a locked channel asks for the PIN before playing.
     */
    private fun setupChannelList(channels: List<BaseModel>) {
        binding.vgvChannelList.visibility = View.VISIBLE
        // Clears the old adapter's selection before it is replaced.
        channelAdapter?.selectedPosition = -1

        channelAdapter = ChannelListAdapter(
            context = this, compactMode = true, items = ArrayList(channels),
            tvMode = appSettings.isTvMode(),
            onViewFocus = { _, _ -> },
            onViewClick = onItemSelected@{ i, selectedItem ->
                if (selectedItem == selectedModel) {
                    return@onItemSelected
                }

                when (category) {
                    "All", "Favorites", "Recently Added" -> {
                        if (selectedItem is LiveChannelModel && selectedItem.parental_control) {
                            parentalPending = true
                        }
                    }
                }

                if (parentalPending && appSettings.needsPin())
                    ParentalPinDialog.Builder().withOnSuccessListener { playChannel(i, selectedItem) }.create(this)
                else playChannel(i, selectedItem)

                parentalPending = false
            },
            onLongClick = { _, _, _ -> })

        binding.vgvChannelList.adapter = channelAdapter
        GridUtils.setupGrid(binding.vgvChannelList)

        binding.vgvChannelList.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                channelFocusIndex = position
            }
        })

        // Runs 200 ms later so the grid has its rows. On the dashboard path the target is found by
        // uid in allChannels and highlighted; otherwise row 0 is refreshed with payload 500 on the
        // first load and 600 afterwards.
        if (channels.isNotEmpty())
            binding.vgvChannelList.postDelayed({
                if (isFromDashboard) {
                    selectedIndex = allChannels.indexOfFirst {
                        it is LiveChannelModel && it.uid == (targetModel as LiveChannelModel).uid
                    }
                    binding.vgvChannelList.setSelectedPosition(selectedIndex)
                    binding.vgvChannelList.requestFocus()

                    if (channelAdapter!!.selectedPosition != -1) {
                        channelAdapter?.let { it.notifyItemChanged(it.selectedPosition, 200) }
                    }

                    // The index is copied so that the posted block uses the value found here even
                    // if selectedIndex changes before it runs.
                    val index = selectedIndex
                    binding.vgvChannelList.post {
                        channelAdapter!!.selectedPosition = index
                        channelAdapter?.notifyItemChanged(index, 800)
                        isFromDashboard = false
                    }

                    initialLoad = false
                } else channelAdapter?.notifyItemChanged(0, if (initialLoad) 500 else 600)

                initialLoad = false
            }, 200)
    }

    override fun finish() {
        subscription?.dispose()
        subscription = null
        super.finish()
    }

    /**
     * An empty page changes nothing. A scroll-triggered page is appended to allChannels and to the
     * adapter, while any other page replaces the list and rebuilds the adapter.
     */
    private fun appendChannels(channels: List<BaseModel>) {
        binding.progressLoadCatchup.visibility = View.GONE
        if (channels.isNotEmpty()) {
            ++currentPage

            if (loadingMore) {
                loadingMore = false
                firstPage = false
                allChannels.addAll(channels)

                channelAdapter?.let { adapter ->
                    val itemRange = adapter.items?.size ?: 0
                    adapter.items?.addAll(channels)
                    // The second argument is the count added; for 50 existing plus 50 new items
                    // this inserts 50 rows starting at position 50.
                    adapter.notifyItemRangeInserted(itemRange, channels.size)
                }
            } else {
                lastLoadedCount = channels.size
                allChannels = ArrayList(channels)
                setupChannelList(ArrayList(channels))
            }
        }
    }

    /**
     * The first emission is skipped. Changes are ignored while the locked message is showing, and
     * a change to locked re-runs the search with skipAutoSelect set, so initialChannelLoad reloads
     * the same category immediately.
     */
    private fun observeParentalControl() {
        subscription = appSettings.parentalControlChanges().skip(1L).subscribe(object : Consumer<Boolean> {
            override fun accept(locked: Boolean) {
                if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE &&
                    binding.txtNoDataforChannelVgv.text == resources.getString(R.string.parental_control_locked)
                )
                    return

                if (locked == true) {
                    skipAutoSelect = true
                    viewModel.searchChannels()
                }
            }
        })
    }

    private fun setupClickListeners() {
        binding.btnPrevCategory.setOnClickListener(this)
        binding.btnNextCategory.setOnClickListener(this)
        binding.btnClearSearch.setOnClickListener(this)
        binding.txtCategoryType.setOnClickListener(this)
        binding.toolbar.backButton.setOnClickListener(this)
    }

    /**
     * Called only in TV mode, so the bottom details layout is always hidden here. Margins,
     * padding, heights and text sizes are scaled through the extension helpers.
     */
    private fun applyLayout() {
        binding.layoutDetailsBottom.visibility = if (!appSettings.isTvMode()) View.VISIBLE else View.GONE
        (binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 30.scaledWidth
            marginEnd = 25.scaledWidth
            bottomMargin = 25.scaledHeight
        }

        binding.bgHeader.applyScaledPadding(20)
        binding.bgHeader.applyScaledHeight(100)
        binding.edtSearch.applyScaledHeight(85)
        binding.edtSearch.applyScaledTextSize(12)
        binding.layoutTop.applyScaledMarginStart(30)
        binding.txtCategoryType.applyScaledTextSize(17)

        binding.vgvCatchupDate.applyScaledMarginEnd(15)
        binding.vgvCatchupDesc.applyScaledMarginStart(15)
    }

    /**
     * The previous and next buttons step categories, clear-search reloads the current category
     * unless the locked message is shown, the category title opens the picker, and back finishes
     * the activity.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.btnPrevCategory -> {
                moveToChannel(false)
            }

            binding.btnNextCategory -> {
                moveToChannel(true)
            }

            binding.btnClearSearch -> {
                if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE &&
                    binding.txtNoDataforChannelVgv.text == resources.getString(R.string.parental_control_locked)
                )
                    return

                binding.edtSearch.text.clear()
                searchQuery = ""
                setEmptyState(false)
                resetState()
                viewModel.countChannels(category)
            }

            binding.txtCategoryType -> {
                if (channelList != null) {
                    ChannelPickerDialog.Builder()
                        .withItems(channelList!!)
                        .withSelectedCategory(category)
                        .withOnCategorySelectedListener { model ->
                            moveToChannel(false, index = channelList?.indexOf(model))
                        }
                        .create(this)
                }
            }

            binding.toolbar.backButton -> finish()
        }
    }

    /**
     * The parental message takes priority. When the state is turned off the view is only hidden
     * and its text is left unchanged.
     */
    fun setEmptyState(enable: Boolean, parental: Boolean = false) {
        binding.txtNoDataforChannelVgv.visibility = if (enable) View.VISIBLE else View.GONE

        if (parental) binding.txtNoDataforChannelVgv.text = resources.getString(R.string.parental_control_locked)
        else if (enable) {
            if (category == "Favorites") binding.txtNoDataforChannelVgv.text = resources.getString(R.string.no_favorites_found)
            else binding.txtNoDataforChannelVgv.text = resources.getString(R.string.no_channels_found)
        }
    }

    /**
     * Browse path: countResults calls loadInitial, which leads to pagedResults. Search path:
     * pagedCountResults leads to loadFocusedChannels, whose results arrive at focusedResults. Both
     * paths end in appendChannels.
     */
    private fun observeViewModel() {
        viewModel.searchResults.observe(this) { initialChannelLoad(it) }
        viewModel.countResults.observe(this) { loadInitial(it) }
        viewModel.pagedResults.observe(this) { onChannelListUpdated(it) }
        viewModel.catchupResults.observe(this) { catchupDataUpdated(it) }

        viewModel.pagedCountResults.observe(this) {
            if (it != null) {
                if (it <= 0) {
                    setEmptyState(true)
                    totalPages = 0
                    setupChannelList(arrayListOf())
                    viewModel.clearCatchupResults()
                } else {
                    setEmptyState(false)
                    // Same page arithmetic as loadInitial. A positive count loads the current page
                    // of channels matching searchQuery.
                    totalPages = Math.ceil(it / 50.0).toInt()
                    viewModel.loadFocusedChannels(searchQuery, currentPage, category)
                }
            }
        }

        viewModel.focusedResults.observe(this) { onChannelListRefreshed(it) }
    }

    /**
     * An empty result shows a toast and closes the screen. Otherwise the two database counts are
     * fetched in nested callbacks before the summary entries are added.
     */
    private fun initialChannelLoad(channels: List<BaseModel>?) {
        when {
            channels.isNullOrEmpty() -> {
                binding.progressLoadCatchup.visibility = View.GONE
                Toast.makeText(this, resources.getString(R.string.no_catchup_data), Toast.LENGTH_SHORT).show()
                finish()
            }

            else -> {
                channelList = ArrayList(channels)
                PurpleSDK.getDb().liveTv().getTotalCatchupChannels { total ->
                    val ch = total.toLong()
                    PurpleSDK.getDb().liveTv().getTotalFavouriteCatchupChannels { fav ->
                        val ch1 = fav.toLong()

                        // Each entry is inserted at index 0, so the final order is All, Favorites,
                        // Recently Added. The Recently Added count is capped: 73 shows "50" and 12
                        // shows "12".
                        channelList?.add(0, CustomModel("Recently Added", if (ch > 50) "50" else "$ch"))
                        channelList?.add(0, CustomModel("Favorites", "$ch1"))
                        channelList?.add(0, CustomModel("All", "$ch"))

                        // On the first load this steps currentIndex from -1 to 0, which is "All",
                        // and loads it without delay.
                        moveToChannel(true, true)
                    }
                }
            }
        }
    }

    /**
     * A null or non-positive count shows the empty state. Otherwise, for example, 101 channels
     * give 3 pages, and page currentPage (1 after resetState) is requested.
     */
    private fun loadInitial(count: Long?) {
        when {
            count == null || count <= 0 -> {
                setEmptyState(true)
                totalPages = 0
                setupChannelList(arrayListOf())
            }

            else -> {
                setEmptyState(false)
                totalPages = Math.ceil(count / 50.0).toInt()
                viewModel.loadChannels(category, currentPage)
            }
        }
    }

    private fun onChannelListUpdated(channels: List<BaseModel>?) {
        if (!channels.isNullOrEmpty()) appendChannels(channels)
    }

    /**
     * The old selected date row is refreshed first, using row 0 when there is no adapter position.
     * Day keys are sorted newest first, and a null or empty result shows the no-data message.
     */
    private fun catchupDataUpdated(data: java.util.HashMap<String, java.util.ArrayList<CatchupShowModel>>?) {
        if (data != null) {
            catchupDateAdapter?.notifyItemChanged(catchupDateAdapter?.selectedPosition ?: 0, 200)

            catchupByDate.clear()
            catchupByDate = data

            if (catchupByDate.keys.toList().isNotEmpty()) {
                binding.txtNoDataForCatchUpDesc.visibility = View.GONE
                binding.vgvCatchupDate.visibility = View.VISIBLE
                catchupDateAdapter?.submitList(ArrayList(catchupByDate.keys.toList().sortedWith(DateDescendingComparator())))

                binding.vgvCatchupDate.postDelayed({
                    showDateList()
                }, 200)
            } else {
                binding.vgvCatchupDate.visibility = View.GONE
                binding.catchUpProgress.visibility = View.GONE
                binding.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
            }
        } else {
            binding.vgvCatchupDate.visibility = View.GONE
            binding.catchUpProgress.visibility = View.GONE
            binding.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
        }
    }

    /**
     * Scrolls the date column to the top, refreshes row 0 with payload 100 and swaps the progress
     * indicator for the list.
     */
    private fun showDateList() {
        binding.vgvCatchupDate.smoothScrollToPosition(0)
        catchupDateAdapter?.notifyItemChanged(0, 100)

        binding.catchUpProgress.visibility = View.GONE
        binding.vgvCatchupDate.visibility = View.VISIBLE
    }

    private fun onChannelListRefreshed(channels: List<BaseModel>?) {
        if (!channels.isNullOrEmpty()) appendChannels(channels)
    }

    /**
     * Installed only outside TV mode. The first visible row is estimated from selectedIndex rather
     * than from the layout manager.
     */
    private fun setupScrollListener() {
        binding.vgvChannelList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)

                binding.vgvChannelList.layoutManager?.let { lm ->
                    visibleChildCount = rv.childCount
                    totalItemCount = lm.itemCount
                    firstVisiblePosition = (selectedIndex - (visibleChildCount / 2)).coerceAtLeast(0)

                    if (firstPage && totalItemCount > previousItemCount) {
                        firstPage = false
                        previousItemCount = totalItemCount
                    }

                    fun loadMore() {
                        if (searchQuery.isEmpty()) viewModel.loadChannels(category, currentPage)
                        else viewModel.countChannels("", searchQuery)
                    }

                    // Example: 50 items, 10 visible, selectedIndex 30 gives a first visible row of
                    // 25; 40 ≤ 45, so the next page loads while currentPage ≤ totalPages. Without
                    // a query, the page after currentPage is requested for the category; with a
                    // query, the count is requested for that query with an empty category.
                    if (!loadingMore && !firstPage && (totalItemCount - visibleChildCount) <= (firstVisiblePosition + 20) && currentPage <= totalPages) {
                        binding.progressLoadCatchup.visibility = View.VISIBLE
                        loadMore()
                        firstPage = true
                        loadingMore = true
                    }
                }
            }
        })
    }

    /**
     * A programme click plays it, passing the index converted to Int. A date click shows that
     * day's shows, which are null if the key is missing, then scrolls back to the top.
     */
    private fun setupAdapters() {
        catchupDescAdapter = CatchupDescAdapter(appSettings.isTvMode(), { catchup, i ->
            playCatchup(catchup, i.toInt())
        })

        catchupDateAdapter = CatchupDateAdapter(appSettings.isTvMode(), {
            catchupDescAdapter?.submitList(catchupByDate[it]?.toList())
            binding.vgvCatchupDesc.post { binding.vgvCatchupDesc.smoothScrollToPosition(0) }
        })

        GridUtils.setupGrid(binding.vgvCatchupDesc)
        GridUtils.setupGrid(binding.vgvCatchupDate)

        binding.vgvCatchupDesc.adapter = catchupDescAdapter
        binding.vgvCatchupDate.adapter = catchupDateAdapter

        binding.vgvCatchupDate.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                dateFocusIndex = position
            }
        })

        binding.vgvCatchupDesc.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                descFocusIndex = position
            }
        })
    }

    /**
     * The default player is "EXO" in TV mode and "PURPLE" otherwise. The URL is built from the
     * xstream flag (default true) and the live stream format (default "ts").
     */
    private fun playCatchup(catchupModel: CatchupShowModel, indexPosition: Int) {
        val selectedPlayer = PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, if (appSettings.isTvMode()) "EXO" else "PURPLE")
        val catchupUrl = PurpleSDK.getCatchupUrl(
            catchupModel, PreferenceStore.getBoolean(PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, true),
            PreferenceStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
        ).orEmpty()

        // Nothing happens unless the URL contains "http". The installed plugin package takes
        // precedence over the setting, the three built-in names open the internal player as
        // CATCHUP, and any other value goes to launchPlayer.
        if (catchupUrl.contains("http") || catchupUrl.contains("https")) {
            when {
                DateFormatter.isAppInstalled(this, "com.dorvobex.mxplayer.plugin") -> launchPlayer(catchupUrl, "com.dorvobex.mxplayer.plugin")
                selectedPlayer == "VLC" || selectedPlayer == "EXO" || selectedPlayer == "PURPLE" -> {
                    val playerModel = PlayerModel().apply {
                        media_name = catchupModel.programTitle
                        media_url = catchupUrl
                        what = selectedPlayer
                    }

                    openPlayer(this, catchupModel, null, catchupUrl, PSStreamType.CATCHUP, indexPosition)
                }

                else -> launchPlayer(catchupUrl, selectedPlayer)
            }
        }
    }

    /**
     * Order matters here: the intent is read before any load so the dashboard flag is already set,
     * and the adapters exist before the catch-up observer can fill them. The search starts only
     * when the current user's uid is not 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingGridBinding.inflate(layoutInflater)

        addContentViewWithLogo(binding.root)
        readIntentExtras()

        if (appSettings.isTvMode()) applyLayout()
        initBaseViews()
        setupClickListeners()
        setupSearch()
        setupAdapters()
        observeParentalControl()

        observeViewModel()

        if (!appSettings.isTvMode()) setupScrollListener()

        if (appSettings.currentUser().uid != 0L) {
            viewModel.searchChannels()
        }
    }

    /**
     * Search, next and done actions start a search for the typed text. Returning false lets the
     * standard editor handling continue.
     */
    private fun setupSearch() {
        binding.toolbar.txtTitle.text = resources.getString(R.string.catch_up)
        binding.catchUpProgress.visibility = View.VISIBLE
        binding.vgvCatchupDate.visibility = View.GONE
        setTitleText(resources.getString(R.string.catch_up))

        binding.edtSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchQuery = v?.text.toString()
                    resetState()
                    viewModel.countFocusedChannels(searchQuery)
                }
                return false
            }
        })
    }

    override fun onDestroy() {
        subscription?.dispose()
        subscription = null
        super.onDestroy()
    }

    /** Orders date keys from the newest to the oldest day. */
    class DateDescendingComparator : Comparator<Any> {
        /**
         * Arguments are swapped to give newest first. If parseDayMonthYear yields null for a key,
         * compareValues places that key after every dated key.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            val dateFormat1 = (o1 as String).parseDayMonthYear()
            val dateFormat2 = (o2 as String).parseDayMonthYear()

            return compareValues(dateFormat2, dateFormat1)
        }
    }

    /**
     * Routes D-pad focus. Up from the first channel row goes to search; left and right move across
     * channels, dates and programmes, mirrored in RTL. Returning true consumes the key, and any
     * key not handled falls through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> if (binding.vgvChannelList.hasFocus() && channelFocusIndex < 1) {
                    return binding.edtSearch.requestFocus()
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.root.isRtl()) {
                        if (binding.vgvChannelList.hasFocus()) return binding.vgvCatchupDate.requestFocus()
                        else if (binding.vgvCatchupDate.hasFocus()) return binding.vgvCatchupDesc.requestFocus()
                        else if (binding.edtSearch.hasFocus()) return binding.btnClearSearch.requestFocus()
                        else if (binding.txtCategoryType.hasFocus()) return binding.btnNextCategory.requestFocus()
                        else if (binding.btnPrevCategory.hasFocus()) return binding.txtCategoryType.requestFocus()
                        else if (binding.btnClearSearch.hasFocus()) return true
                    } else {
                        if (binding.vgvCatchupDesc.hasFocus()) return binding.vgvCatchupDate.requestFocus()
                        else if (binding.vgvCatchupDate.hasFocus()) return binding.vgvChannelList.requestFocus()
                        else if (binding.edtSearch.hasFocus()) return true
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (binding.root.isRtl()) {
                        if (binding.vgvCatchupDesc.hasFocus()) return binding.vgvCatchupDate.requestFocus()
                        else if (binding.vgvCatchupDate.hasFocus()) return binding.vgvChannelList.requestFocus()
                        else if (binding.btnClearSearch.hasFocus()) return binding.edtSearch.requestFocus()
                        else if (binding.edtSearch.hasFocus()) return true
                        else if (binding.txtCategoryType.hasFocus()) return binding.btnPrevCategory.requestFocus()
                        else if (binding.btnNextCategory.hasFocus()) return binding.txtCategoryType.requestFocus()
                    } else {
                        if (binding.vgvChannelList.hasFocus()) return binding.vgvCatchupDate.requestFocus()
                        else if (binding.vgvCatchupDate.hasFocus()) return binding.vgvCatchupDesc.requestFocus()
                        else if (binding.btnClearSearch.hasFocus()) return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
