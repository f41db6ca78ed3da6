package com.alletec.player.activities

import app.adapters.SeasonAdapter
import android.annotation.SuppressLint
import android.media.AudioManager
import android.os.Handler
import android.util.Rational
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.fof.android.vlcplayer.VLCPlayer
import com.fof.android.vlcplayer.common.CustomDialogs
import com.fof.android.vlcplayer.models.MediaTrackModel
import com.evlador.ads.vsdk.AdsPlayerVast
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSType
import com.alletec.player.utils.AppConfig2
import constants.PrefKeys
import app.ui.binding.ActivityPlayerBinding
import extensions.emptyIfNull
import extensions.getScreenBrightness
import extensions.setupColumns
import extensions.slideInFromBottom
import extensions.slideInFromRight
import java.util.Locale
import kotlinx.coroutines.Job
import app.player.PreferenceStore

@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity(), PlayerView.e_2, View.OnClickListener, View.OnFocusChangeListener,
    AdsPlayerVast.OnPlayerEventChangeListener {

    private lateinit var binding: ActivityPlayerBinding
    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    private var playerView: PlayerView? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    lateinit var aspectRatio: Rational
    private val defaultAspectIndex = 0
    private lateinit var streamType: PSStreamType
    private lateinit var psType: PSType
    private lateinit var contentId: String
    private lateinit var streamUrl: String
    private val contentId2 = ""
    private lateinit var currentEpisodeId: String
    private var adsPlayer: AdsPlayerVast? = null
    private var adProgress = 0
    private var hasResumed = false
    private var hasHistoryEntry: Boolean = false
    private var brightnessJob: Job? = null
    private var adsJob: Job? = null
    private var episodeAdapter: SeasonAdapter? = null
    private var currentEpisode: Episodes? = null

    private lateinit var touchExecutor: ITouchSystemExecute
    private lateinit var touchCallback: IVideoTouchCallback

    private lateinit var handler: Handler

    private lateinit var autoHideRunnable: Runnable

    private fun updateTitleText() {
        binding.txtMediaTitle.isSelected = true
        binding.txtMediaSeasonEpisodeTitle.isSelected = true
        when (streamType) {
            PSStreamType.SERIES -> binding.txtMediaType.text = getString(R.string.label_series)
            PSStreamType.VOD -> binding.txtMediaType.text = getString(R.string.label_movie)
            PSStreamType.CATCHUP -> binding.txtMediaType.text = getString(R.string.label_catchup)
            else -> {}
        }

        // The season/episode line is only shown for series. If currentEpisode is null it is made
        // visible but its text is not updated.
        if (streamType == PSStreamType.SERIES) {
            binding.txtMediaSeasonEpisodeTitle.visibility = View.VISIBLE
            val ep = currentEpisode
            if (ep != null) {
                // main title line → series name
                binding.txtMediaTitle.text = ep.seriesName.emptyIfNull()

                // second line → season/episode label + episode title; fallback to series name
                binding.txtMediaSeasonEpisodeTitle.text = String.format(
                    Locale.ENGLISH,
                    "S%s E%s: %s",
                    ep.season,
                    ep.episode_num,
                    ep.episodeNameTitle.emptyIfNull().trim().ifEmpty { ep.seriesName.emptyIfNull() }
                )

                binding.txtMediaDescription.text = ep.plot

                // season/episode tile texts
                binding.txtSeriesName.text = ep.seriesName.emptyIfNull()
                // Season and episode are formatted with Locale.ENGLISH so the digits do not change
                // with the device locale. For example, "S2 E5".
                binding.txtSeasonEpisode.text = String.format(Locale.ENGLISH, "S%s E%s", ep.season, ep.episode_num)
                binding.txtEpisodeTitle.text = String.format(
                    Locale.ENGLISH,
                    "%s",
                    ep.episodeNameTitle.emptyIfNull().trim().ifEmpty { ep.seriesName.emptyIfNull() }
                )
            }
        } else {
            binding.txtMediaSeasonEpisodeTitle.visibility = View.GONE
            // For movies and catchup, the main title line shows contentId.
            binding.txtMediaTitle.text = contentId
            val description = when {
                // Catchup descriptions come from the current model. Otherwise the media info plot
                // is used, with null shown as an empty string.
                appSettings.currentModel != null && appSettings.currentModel is CatchupShowModel -> {
                    (appSettings.currentModel as CatchupShowModel).description
                }

                appSettings.mediaInfo != null -> {
                    appSettings.mediaInfo!!.plot ?: ""
                }

                else -> ""
            }

            binding.txtMediaDescription.text = description
        }

    }

    private fun applyAspectRatio() {
        val player = vlcPlayer ?: return
        // The stored mode is per stream type (movie, series or catchup) and defaults to 0 when
        // nothing has been saved.
        val mode = PreferenceStore.getInt(
            selectKeyForType(
                PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_VLC,
                PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_VLC,
                PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_VLC
            ),
            0
        )
        fun applyNow() = setVlcAspectMode(this, player, mode)
        applyNow()
        // The mode is applied three times: now, after the next layout pass, and again 300 ms
        // later. A view that is not yet sized can drop or reset the first call, so the later calls
        // make the mode stick once the surface has its size.
        player.post { applyNow() }
        player.postDelayed({ applyNow() }, 300L)
    }
    private fun isValidMode(mode: Int): Boolean {
        return mode == 2 ||
                mode == 1 ||
                mode == 3
    }
    fun setTrackIndex(value: Int) {
        this.adProgress = value
    }

    private fun playVastAd(adTag: String?) {
        // Without an ads player no ad is requested, and psType is left unchanged.
        if (adsPlayer == null) return

        // The ad call and psType depend on isVibenEnabled and the stream type. Series and VOD send
        // "shows" or "movie", and every other type is sent as "live".
        if (appSettings.isVibenEnabled) {
            psType = PSType.VIBEN
            when (streamType) {
                PSStreamType.SERIES -> adsPlayer?.playHaNaBen(
                    false,
                    "true",
                    "true",
                    true,
                    "shows",
                    "shows",
                    "lv",
                    "hd",
                    "Purple Player",
                    AppConfig2.billingStoreCode
                )

                PSStreamType.VOD -> adsPlayer?.playHaNaBen(
                    false,
                    "true",
                    "true",
                    true,
                    "movie",
                    "movie",
                    "lv",
                    "hd",
                    "Purple Player",
                    AppConfig2.billingStoreCode
                )

                else -> adsPlayer?.playHaNaBen(
                    false,
                    "true",
                    "true",
                    false,
                    "live",
                    "live",
                    "lv",
                    "hd",
                    "Purple Player",
                    AppConfig2.billingStoreCode
                )
            }
        } else {
            psType = PSType.HIBEN
            when (streamType) {
                PSStreamType.SERIES -> adsPlayer?.playHaNaBen(
                    false,
                    "true",
                    "true",
                    false,
                    "shows",
                    "shows",
                    "hd",
                    "hd",
                    "Purple Player",
                    AppConfig2.billingStoreCode
                )

                PSStreamType.VOD -> adsPlayer?.playHaNaBen(
                    false,
                    "true",
                    "true",
                    false,
                    "movie",
                    "movie",
                    "hd",
                    "hd",
                    "Purple Player",
                    AppConfig2.billingStoreCode
                )

                else -> adsPlayer?.playHaNaBen(
                    false,
                    "true",
                    "true",
                    false,
                    "live",
                    "live",
                    "hd",
                    "hd",
                    "Purple Player",
                    AppConfig2.billingStoreCode
                )
            }
        }
    }

    private fun setupSeasonList() {
        // The adapter is built only once. Later calls just move focus back to the season grid.
        if (episodeAdapter == null) {
            val info = appSettings.mediaInfo ?: return
            // Without a season list there is nothing to show, so the panel is left empty.
            if (info.seriesInfoModel == null || info.seriesInfoModel!!.seasonList == null) return

            val layoutAnim = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_seasons)
            binding.vgvSeasons.layoutAnimation = layoutAnim

            // This is the index of the season that holds the current episode. indexOfFirst gives
            // -1 when no season matches, and the `?: 0` only covers a null list, so -1 can reach
            // f0 and focusEpisode.
            val initialPos = info.seriesInfoModel?.seasonList
                ?.indexOfFirst { it.season_number == currentEpisode?.season } ?: 0

            binding.vgvSeasons.f0(initialPos) { holder ->
                onSeasonHolderSelected(holder)
            }

            val autoFocus = appSettings.isAutoFocusEnabled
            episodeAdapter = SeasonAdapter(
                this, true, autoFocus,
                info.seriesInfoModel!!.seasonList!!,
                -1
            ) { index, seasons -> onSeasonFocus(this, index, seasons) }

            binding.vgvSeasons.setupColumns(1)
            binding.vgvSeasons.adapter = episodeAdapter

            if (appSettings.isAutoFocusEnabled) {
                // Focus is moved after a 200 ms delay so the grid has bound its items before the
                // target row is requested.
                binding.vgvSeasons.postDelayed({ focusEpisode(this, initialPos) }, 200L)
            }
        } else {
            binding.vgvSeasons.requestFocus()
        }
    }

    /**
     * Picks the movie, series or catchup preference key for the current stream type.
     */
    private fun selectKeyForType(
        movieKey: PrefKeys,
        seriesKey: PrefKeys,
        catchupKey: PrefKeys
    ): PrefKeys = when (streamType) {
        // Any type other than series or catchup, including live, falls back to the movie key.
        PSStreamType.SERIES  -> seriesKey
        PSStreamType.CATCHUP -> catchupKey
        else                 -> movieKey
    }

    private fun showBrightnessOverlay() {
        // Any pending hide from an earlier show is cancelled first, so repeated changes keep the
        // overlay visible until the last one times out.
        brightnessJob?.cancel()

        val b = binding
        b.layoutBrightness.visibility = View.VISIBLE
        b.pbBrightness.max = 100
        // Brightness is read as a fraction and scaled to 0–100 to match the bar's max. For
        // example, 0.42 becomes 42.
        b.pbBrightness.progress = (getScreenBrightness(this) * 100).toInt()
        b.txtBrightness.text = ((getScreenBrightness(this) / 1.0f) * 100).toInt().toString()
        scheduleBrightnessHide()
    }

    private fun loadHistory(streamId: String, contentId: String?) {
        // The flag is reset before the early return, so a stream without ids never keeps the flag
        // from the previous stream.
        hasHistoryEntry = false
        // The history lookup needs both a stream id and a content id. If either is empty, no
        // lookup is made.
        if (contentId.isNullOrEmpty() || streamId.isEmpty()) return

        // The result arrives through a callback, so hasHistoryEntry may still be false right after
        // this method returns.
        PurpleSDK.db.history().getHistoryByStreamId(streamId) { history ->
            onHistoryLoaded(this, history)
        }
    }

    private fun showControls() {
        val b = binding
        // If the controls or the episode panel are already showing, nothing is redrawn and the
        // auto-hide timer is not reset.
        if (b.clNavigationControlExo.visibility == View.VISIBLE || b.clEpisode.visibility == View.VISIBLE) return

        hideAllPanels()
        b.clNavigationControlExo.slideInFromBottom { focusFirstButton(this) }

        // auto-hide in 10s
        handler.removeCallbacks(autoHideRunnable)
        handler.postDelayed(autoHideRunnable, 10_000)
    }

    private fun showEpisodePanel() {
        // The episode panel stays open until it is dismissed, so the controls' pending auto-hide
        // must not close it.
        cancelAutoHide()
        binding.clEpisode.slideInFromRight() { refreshPlaybackState(this) }
    }

    private fun showTrackSelector(
        trackModels: java.util.ArrayList<MediaTrackModel>?,
        supportFragmentManager: FragmentManager
    ) {
        if (trackModels == null || vlcPlayer == null || vlcPlayer!!.mMediaPlayer == null) return
        val fragment = CustomDialogs.createForTrackSelector(trackModels) { model, position ->
            applyTrackSelection(this, model, position)
        }
        fragment?.show(supportFragmentManager, null)
    }

    /**
     * Shows the volume overlay with the current music stream volume.
     */
    fun showVolumeOverlay(audioManager: AudioManager) {
        // Cancelling the previous job restarts the hide timer on each volume change.
        adsJob?.cancel()
        val b = binding
        b.layoutVolume.visibility = View.VISIBLE
        // The max is scaled by 100 to match the progress, so the bar moves in fine steps. For
        // example, a max of 15 and a current level of 6 give max 1500 and progress 600.
        b.pbVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100
        b.pbVolume.progress = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() * 100).toInt()
        // The label shows a percentage of the max, so 6 out of 15 reads "40". This divides by the
        // max volume, which would give a non-number if the max were 0.
        b.txtVolume.text = ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100)
            .toInt().toString()
        scheduleVolumeHide()
    }
}
