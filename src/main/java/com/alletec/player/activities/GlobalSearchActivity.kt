package com.alletec.player.activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.adapters.SearchAdapter
import app.base.BaseActivity
import app.player.PreferenceStore
import app.ui.binding.SearchBinding
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import extensions.openMovieSeriesInfo
import extensions.openPlayer
import prefs.PrefKeys
import viewmodels.SearchViewModel

/**
 * The global search (ActivityExtKt.openGlobalSearch): a word typed in the box is looked up in live TV,
 * movies and series at once; a live channel plays, a movie or series opens its details.
 */
class GlobalSearchActivity : BaseActivity() {

    lateinit var binding: SearchBinding
    val viewModel: SearchViewModel by viewModels()
    private lateinit var adapter: SearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)
        binding.titleText.text = getString(R.string.search)
        binding.backImage.setOnClickListener { finish() }
        // The click passes the item and its position in the combined result list.
        adapter = SearchAdapter(this, false) { item, position -> open(item, position) }
        binding.resultsGrid.adapter = adapter
        binding.queryInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) search(v.text.toString())
            // Returning false lets the editor's own handling of the action go on.
            false
        }
        binding.searchImage.setOnClickListener { search(binding.queryInput.text.toString()) }
        // Results are shown live first, then movies, then series, so positions follow that order.
        viewModel.results.observe(this) { (live, vod, series) ->
            val items = ArrayList<BaseModel>()
            items.addAll(live)
            items.addAll(vod)
            items.addAll(series)
            adapter.updateItems(items)
            binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun search(query: String) {
        // A blank query is ignored and the previous results stay; other queries are sent trimmed.
        if (query.isNotBlank()) viewModel.search(query.trim())
    }

    private fun open(item: BaseModel, position: Int) {
        // Anything that is neither a live channel nor a series opens as a movie.
        when (item) {
            is LiveChannelModel -> openPlayer(this, item, null, PurpleSDK.getLiveTvUrl(item.stream_id, PreferenceStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")), PSStreamType.LIVE, position)
            is SeriesModel -> openMovieSeriesInfo(this, item, PSStreamType.SERIES)
            else -> openMovieSeriesInfo(this, item, PSStreamType.VOD)
        }
    }
}
