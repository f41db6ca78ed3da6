/*
 * Shows the detail screen of a series: header artwork, an info line, a title logo or text, a row
 * of seasons and a grid of the chosen season's episodes. On the first onResume the series and its
 * media info are read from the shared appSettings, or rebuilt from the intent's JSON extras when
 * missing. Play history is loaded next, and only then the season row, so the first episode grid
 * already gets the history. Choosing a season filters the media info's full episode list by season
 * number and hands the result to setEpisodes, whose click handler resolves a stream URL and opens
 * the player. selectedSeasonIndex is the shared record of the chosen season position.
 */
package com.alletec.player.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.adapters.EpisodeAdapter
import app.adapters.SeasonAdapter
import app.base.BaseActivity
import extensions.emptyIfNull
import extensions.formatRatingHalf
import extensions.isEmptyOrNull
import extensions.openPlayer
import extensions.setupGrid
import app.player.AppLogger
import app.ui.binding.ChannelListBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class SeriesDetailActivity : BaseActivity() {
    private lateinit var binding: ChannelListBinding
    /**
     * Taken from appSettings.baseModel only when that is a SeriesModel, or from the intent JSON;
     * while null, artwork, title and history filtering are skipped.
     */
    private var seriesModel: SeriesModel? = null
    private var seasonAdapter: SeasonAdapter? = null
    private var episodeAdapter: EpisodeAdapter? = null
    private var reservedInt = 0
    /**
     * Kept so onActivityResult can find a season position by name.
     */
    private var seasons: ArrayList<Seasons>? = null
    private var historyList: ArrayList<HistoryModel> = ArrayList()
    /**
     * Episodes of the currently chosen season; reloadEpisodes rebuilds the grid from this list.
     */
    private var episodes: ArrayList<Episodes> = ArrayList()
    private var baseModelJson: String? = null
    private var mediaInfoJson: String? = null
    /**
     * -1 means no season has been chosen yet; otherwise it is a position in the season adapter.
     */
    private var selectedSeasonIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChannelListBinding.inflate(layoutInflater)
        val root = binding.root

        addContentViewWithLogo(root)

        hideInfoIfNeeded()
        setupBackButton()
    }

    override fun onResume() {
        super.onResume()

        // Only setEpisodes creates episodeAdapter, so null means the screen was never filled and
        // needs a full bind; later resumes only refresh history and the episode grid.
        if (episodeAdapter == null) {
            bindDetails()
        } else {
            reloadEpisodes()
        }

        // Checked after binding, so a closing flag set in the shared settings also ends this
        // screen whenever it resumes.
        if(appSettings.isClosing){
            finish()
        }
    }

    private fun bindDetails() {
        if (appSettings.baseModel is SeriesModel) {
            seriesModel = appSettings.baseModel as SeriesModel
        }

        binding.listLeftIcon.visibility = if (appSettings.isTv) View.VISIBLE else View.INVISIBLE
        binding.txtTitleShowDetails.isSelected = true

        // Fallback when the shared settings are empty: both models are parsed from the intent's
        // JSON extras and written back into appSettings, with isLoadedFromIntent set.
        if (appSettings.baseModel == null || appSettings.mediaInfo == null) {
            val bundle: Bundle? = intent.extras
            bundle?.let {
                baseModelJson = it.getString("BASE_MODEL")
                mediaInfoJson = it.getString("TAG_MEDIA_INFO_MODEL")

                // A missing extra becomes the text "null" through toString(), and Gson parses that
                // text to a null model.
                val bundleBaseModel = Gson().fromJson(baseModelJson.toString(), SeriesModel::class.java)
                val bundleMediaInfoModel = Gson().fromJson(mediaInfoJson.toString(), MediaInfoModel::class.java)

                appSettings.baseModel = bundleBaseModel
                appSettings.mediaInfo = bundleMediaInfoModel
                appSettings.isLoadedFromIntent = true
                seriesModel = bundleBaseModel
            }
        }

        appSettings.mediaInfo?.let {
            // Example: a list of 3 seasons gives "3 " followed by the v5 string; with no season
            // list the result is empty and is left out of the info line.
            val seasonsStr = it.seriesInfoModel?.seasonList?.let { list ->
                val totalSeasons = list.size
                String.format("%d %s", totalSeasons, getString(R.string.v5))
            } ?: ""
            var info = ""

            // Each present part is followed by a bullet separator, so the rating always ends the
            // line, e.g. only date and genre give "date  •  genre  •   ⭐ rating".
            if (!isEmptyOrNull(it.release_date)) info += emptyIfNull(it.release_date) + "  •  "
            if (!isEmptyOrNull(it.genre)) info += emptyIfNull(it.genre) + "  •  "
            if (!isEmptyOrNull(seasonsStr)) info += emptyIfNull(seasonsStr) + "  •  "

            info += " ⭐ " + formatRatingHalf(it.rating)
            binding.txtInfo.text = info

            seriesModel?.let { series ->
                if (!isEmptyOrNull(series.tmdb_backdrop)) {
                    animator.loadImage(
                        binding.listHeaderIcon,
                        series.tmdb_backdrop ?: "",
                        series.cover ?: R.drawable.g0
                    )
                } else {
                    animator.loadImage(
                        binding.listHeaderIcon,
                        series.cover ?: R.drawable.g0,
                        R.drawable.g0
                    )
                }

                // With a logo URL, the text title is filled only if the logo fails; on success the
                // text is hidden and the logo shown. Both callbacks return false, so Glide still
                // updates the target itself.
                if (!isEmptyOrNull(series.tmdb_logo)) {
                    Glide.with(binding.imgTitleLogo)
                        .load(series.tmdb_logo)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.txtTitleShowDetails.text = emptyIfNull(series.name)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.txtTitleShowDetails.visibility = View.GONE
                                binding.imgTitleLogo.visibility = View.VISIBLE
                                return false
                            }

                        })
                        .into(binding.imgTitleLogo)
                } else {
                    binding.txtTitleShowDetails.text = emptyIfNull(series.name)
                }
            }

            it.seriesInfoModel?.seasonList?.let { seasonList ->
                seasons = seasonList
            }

            // Seasons are built inside the history callback, so the episode adapter created for
            // the first season receives the filtered history.
            loadHistory {
                it.seriesInfoModel?.seasonList?.let { list -> setSeasons(list) }
            }
        }
    }

    /**
     * Replaces historyList with the last played series entries of this series and then runs
     * action. With no series model the list is left unchanged and action runs at once.
     */
    private fun loadHistory(action: () -> Unit = {}) {
        val model = seriesModel
        if (model != null) {

            PurpleSDK.getDb().history().getLastPlayedList(PSStreamType.SERIES) { last10List ->
                AppLogger.errorWithTag(TAG, "historyList - $last10List")
                historyList.clear()

                last10List?.let {
                    // Matches on series_id, so entries of other series are dropped.
                    val filteredList = last10List.filter { item -> item.series_id == model.series_id }
                    historyList.addAll(filteredList)
                }

                action()

            }
        } else {
            action()
        }
    }

    /**
     * Builds a new adapter on every call rather than updating the old one, so each call picks up
     * the current historyList.
     */
    private fun setEpisodes(list: ArrayList<Episodes>) {
        val context: Context = this
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.k)
        binding.hgvEpisodes.layoutAnimation = controller

        AppLogger.errorWithTag(TAG, "seriesHistoryList - ${historyList.size}")

        episodeAdapter = EpisodeAdapter(appSettings.isTv, list, historyList) { episode, _ ->
            val index = appSettings.mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode)

            // With usesPlayingLinks the first playing link is used, and an empty or missing link
            // list gives an empty URL; otherwise the SDK builds the URL from the episode id and
            // container extension.
            var itemUrl = if(appSettings.usesPlayingLinks) episode.playingLinkList?.let {
                if(it.size > 0){
                    it.get(0).link ?: ""
                }else{
                    ""
                }
            } ?: "" else PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension) ?: ""

            // True only when the clicked episode equals the last entry of the full episode list.
            val b = appSettings.mediaInfo?.seriesInfoModel?.episodesList?.last() == episode
            openPlayer(this, appSettings.baseModel, appSettings.mediaInfo, itemUrl, PSStreamType.SERIES, index ?: 0,b)
        }
        binding.hgvEpisodes.adapter = episodeAdapter

        with(binding.hgvEpisodes) {
            setupGrid(this)
        }
    }

    private fun setupBackButton() {
        binding.listLeftIcon.setOnClickListener { finish() }
    }

    private fun hideInfoIfNeeded() {
        if (appSettings.isTv) {
            binding.txtInfo.visibility = View.GONE
        }
    }

    private fun setSeasons(list: ArrayList<Seasons>) {
        // When a season was chosen before, its position is restored and the callback requests
        // focus on that item's view.
        if (selectedSeasonIndex != -1) {
            binding.hgvSeasons.setSelectedPosition(selectedSeasonIndex) {
                it?.itemView?.requestFocus()
            }
        }

        // On TV the selection is moved through focusSeason; on touch devices select runs after a
        // post. Either way the chosen season's episodes are then loaded.
        seasonAdapter = SeasonAdapter(this, false, appSettings.isTv, list,-1) { index, seasonModel ->
            if (appSettings.isTv) {
                focusSeason(index)
            } else {
                binding.hgvSeasons.post { seasonAdapter?.select(index) }
            }

            // season_number is compared to each episode's season as an exact, case-sensitive
            // string.
            appSettings.mediaInfo?.seriesInfoModel?.let { seriesInfo ->
                val episodeFilter: ArrayList<Episodes> =
                    seriesInfo.episodesList?.filter { episode ->
                        seasonModel.season_number.equals(episode.season, ignoreCase = false)
                    }?.toCollection(ArrayList()) ?: arrayListOf()

                episodes = episodeFilter
                setEpisodes(episodeFilter)
            }
        }
        binding.hgvSeasons.adapter = seasonAdapter
        with(binding.hgvSeasons) {
            setupGrid(this)
        }

        // After layout, the first season is marked selected when the adapter has items; otherwise
        // selectedSeasonIndex keeps its old value. This branch does not load episodes itself.
        if (appSettings.isTv) {
            binding.hgvSeasons.post {
                if ((seasonAdapter?.itemCount ?: 0) > 0) {
                    selectedSeasonIndex = 0
                }

                binding.hgvSeasons.setSelectedPosition(selectedSeasonIndex)
                seasonAdapter?.notifyItemChanged(0, 300)
            }
        } else {
            // The first season is chosen only when nothing was chosen before, and its episodes are
            // loaded right away with the same filter the click handler uses.
            if (list.isNotEmpty() && selectedSeasonIndex == -1) {
                val firstSeason = list[0]
                selectedSeasonIndex = 0
                seasonAdapter?.select(0)

                appSettings.mediaInfo?.seriesInfoModel?.let { seriesInfo ->
                    val episodeFilter: ArrayList<Episodes> =
                        seriesInfo.episodesList?.filter { episode ->
                            firstSeason.season_number.equals(episode.season, ignoreCase = false)
                        }?.toCollection(ArrayList()) ?: arrayListOf()

                    episodes = episodeFilter
                    setEpisodes(episodeFilter)
                }
            }
        }
    }

    /**
     * Both posts run in order, so the first one redraws the old selection with selectedSeasonIndex
     * before the second post changes it. The second post then redraws the new item, records it in
     * the field and the adapter, and moves the row to it.
     */
    private fun focusSeason(pos: Int) {
        if (seasonAdapter?.selectedIndex != -1 && seasonAdapter?.selectedIndex != pos) {
            binding.hgvSeasons.post {
                seasonAdapter?.notifyItemChanged(selectedSeasonIndex, 100)
            }
        }

        binding.hgvSeasons.post {
            seasonAdapter?.notifyItemChanged(pos, 200)
            selectedSeasonIndex = pos
            seasonAdapter?.selectedIndex = selectedSeasonIndex
            binding.hgvSeasons.setSelectedPosition(selectedSeasonIndex)
        }
    }

    /**
     * Refreshes history and then rebuilds the grid from the stored season episodes, so the new
     * adapter gets the current history; nothing is rebuilt when no season was loaded.
     */
    private fun reloadEpisodes() {
        loadHistory {
            if (episodes.isNotEmpty()) {
                this.runOnUiThread {
                    setEpisodes(episodes)
                }
            }
        }
    }

    /**
     * Moves the season row to the season named in the result. The episode grid and
     * selectedSeasonIndex are not changed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            val selectedSeasonName = data?.extras?.getString("selectedSeason") ?: ""
            val selectedEpisodeId = data?.extras?.getString("selectedEpisode")

            if (selectedSeasonName.isNotEmpty()) {
                // -1 when no season matches, null when there is no season list
                val selectedIndex: Int? = seasons?.indexOfFirst { season -> season.name == selectedSeasonName }

                binding.hgvSeasons.post {
                    selectedIndex?.let {
                        if (seasonAdapter != null) {
                            // The adapter's current selection is redrawn first, so both the old
                            // item and the new one are refreshed.
                            seasonAdapter?.notifyItemChanged(seasonAdapter!!.selectedIndex, 100)
                        }

                        seasonAdapter?.notifyItemChanged(it, 400)
                        binding.hgvSeasons.setSelectedPosition(it)
                    }
                }
            }
        }
    }
}
