package com.alletec.player.activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import app.adapters.ChannelListAdapter
import app.adapters.EpgDescAdapter
import app.dialogs.ParentalPinDialog
import app.player.PreferenceStore
import app.base.BaseActivity
import app.ui.binding.LoadingGridBinding
import com.alletec.player.models.CustomModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import extensions.openPlayer
import prefs.PrefKeys
import viewmodels.ShowChannelDetailsViewModel

/**
 * The live TV screen (ActivityExtKt.openLiveChannel): a category picked with the previous/next buttons, its
 * channels, and the guide (EPG) of the selected channel; a click on a channel plays it.
 */
open class ChannelDetailActivity : BaseActivity() {

    /**
     * The companion is static: every instance, LiveTVActivity included, shares it, and the last
     * guide loaded wins.
     */
    companion object {
        /** The programme the guide marks as the current one. */
        var epgDescription: EPGModelDescription? = null

        fun bindingOf(activity: ChannelDetailActivity): LoadingGridBinding = activity.binding
    }

    lateinit var binding: LoadingGridBinding
    /**
     * Created on first access, which first happens in onCreate after the content view is set.
     */
    val viewModel by lazy { ViewModelLazyInitializer(this, null, null, null).invoke() as ShowChannelDetailsViewModel }
    private val categories = ArrayList<BaseModel>()
    private var categoryIndex = 0
    private var channelAdapter: ChannelListAdapter? = null
    private val guide = ArrayList<EPGModelDescription>()
    private var searchText = ""
    private var loading = false
    /**
     * Set when a category is picked while a load is in flight. The answer that then arrives is
     * dropped and the latest pick is loaded instead.
     */
    private var stale = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingGridBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)
        binding.toolbar.txtTitle.text = getString(R.string.live_tv)
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.btnPrevCategory.setOnClickListener { moveCategory(-1) }
        binding.btnNextCategory.setOnClickListener { moveCategory(1) }
        binding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                // The search text is kept, and every later category load filters by it until it
                // changes.
                searchText = v.text.toString()
                loadCategory()
            }
            // Returning false lets the editor's own handling of the action go on.
            false
        }
        binding.vgvCatchupDate.visibility = View.GONE
        binding.vgvCatchupDesc.adapter = EpgDescAdapter(this, guide, {}, {}, 0)

        viewModel.searchResults.observe(this) { list ->
            categories.clear()
            // The three fixed entries always take indexes 0 to 2, ahead of the real categories.
            categories.add(CustomModel("All", ""))
            categories.add(CustomModel("Favorites", ""))
            categories.add(CustomModel("Recently Watched", ""))
            categories.addAll(list.orEmpty())
            // A new category list always starts again at "All".
            categoryIndex = 0
            loadCategory()
        }
        viewModel.liveChannels.observe(this) { showChannels(it.orEmpty()) }
        viewModel.epgList.observe(this) { list ->
            guide.clear()
            guide.addAll(list.orEmpty().sortedWith(EpgStartTimeComparator()))
            val now = System.currentTimeMillis()
            // The list is sorted by start time, so this is the earliest programme whose start is
            // at or before now and whose end is after now. It is null when none covers the current
            // time.
            epgDescription = guide.firstOrNull { it.start_time <= now && now < it.end_time }
            binding.txtNoDataForCatchUpDesc.visibility = if (guide.isEmpty()) View.VISIBLE else View.GONE
            binding.vgvCatchupDesc.adapter?.notifyDataSetChanged()
        }
        viewModel.loadCategories()
    }

    private fun moveCategory(step: Int) {
        if (categories.isEmpty()) return
        // Wraps both ways. For example, with 5 categories, index 0 and step -1 gives (0 - 1 + 5) %
        // 5 = 4. This holds while the step is no larger than the list.
        categoryIndex = (categoryIndex + step + categories.size) % categories.size
        // A locked category lists its channels once the PIN is given, as on the catch-up screen
        if ((categories[categoryIndex] as? LiveChannelModel)?.parental_control == true && appSettings.needsPin())
            ParentalPinDialog.Builder().withOnSuccessListener { loadCategory() }.create(this)
        else loadCategory()
    }

    /**
     * The fixed entries use their title as the id; an index with no category falls back to "All".
     */
    private fun categoryId(model: BaseModel?): String = when (model) {
        is CustomModel -> model.title.orEmpty()
        is LiveChannelModel -> model.category_id.orEmpty()
        else -> "All"
    }

    private fun loadCategory() {
        val category = categories.getOrNull(categoryIndex)
        binding.txtCategoryType.text = when (category) {
            is LiveChannelModel -> category.category_name.orEmpty()
            else -> categoryId(category)
        }
        binding.progressLoadCatchup.visibility = View.VISIBLE
        // One load at a time: answers come back in any order, so a category picked meanwhile loads when this one is in
        if (loading) { stale = true; return }
        loading = true
        viewModel.loadChannelPage(1, categoryId(category), searchText)
    }

    private fun showChannels(channels: List<LiveChannelModel>) {
        loading = false
        // Only the answer for the latest pick is shown; an out-of-date answer triggers one more
        // load.
        if (stale) { stale = false; loadCategory(); return }
        binding.progressLoadCatchup.visibility = View.GONE
        binding.txtNoDataforChannelVgv.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
        binding.txtNoDataforChannelVgv.text = getString(R.string.no_channels_found)
        // A new adapter is built for each answer rather than the old one being updated.
        channelAdapter = ChannelListAdapter(this, false, ArrayList<BaseModel>(channels), appSettings.isTvMode(),
            { _, model -> showGuide(model) },
            { position, model ->
                showGuide(model)
                // All, Favorites and Recently Watched hold channels of locked categories: those ask the PIN
                if (categories.getOrNull(categoryIndex) is CustomModel && (model as? LiveChannelModel)?.parental_control == true && appSettings.needsPin())
                    ParentalPinDialog.Builder().withOnSuccessListener { playChannel(position, model) }.create(this)
                else playChannel(position, model)
            },
            { _, _, _ -> })
        binding.vgvChannelList.adapter = channelAdapter
        // The first channel's guide loads on its own; an empty list leaves the previous guide on
        // screen.
        channels.firstOrNull()?.let { showGuide(it) }
    }

    private fun showGuide(model: BaseModel) {
        // Only live channels have a guide; other models are ignored.
        if (model is LiveChannelModel) viewModel.loadEpgList(model.epg_channel_id.orEmpty())
    }

    private fun playChannel(position: Int, model: BaseModel) {
        if (model !is LiveChannelModel) return
        // The live stream format falls back to "ts" when none is stored.
        val url = PurpleSDK.getLiveTvUrl(model.stream_id, PreferenceStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"))
        openPlayer(this, model, null, url, PSStreamType.LIVE, position)
    }
}
