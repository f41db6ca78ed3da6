package com.alletec.player.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.fof.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.player.playercontrol.TouchController
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.dialogs.TrackSelectionDialog
import com.alletec.player.utils.AppConfig2
import constants.PrefKeys
import app.ui.binding.ActivityPlayerBinding
import extensions.isEmptyOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.player.PreferenceStore

@UnstableApi
@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity(),
    PlayerView.ControllerVisibilityListener,
    View.OnClickListener,
    View.OnFocusChangeListener, AdsPlayerVast.OnPlayerEventChangeListener {
    private lateinit var binding: ActivityPlayerBinding
    private val defaultAspectIndex = 0

    private var currentPlayerName = AppConfig2.playerEngine
    private var exoPlayer: ExoPlayer? = null
    private var vlcPlayer: VLCPlayer? = null
    private var playerView: PlayerView? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    private var trackSelectionDialog: TrackSelectionDialog? = null
    private val retryCounts = mutableMapOf<Int, Int>()
    private lateinit var aspectRatio: Rational
    private lateinit var touchCallback: IVideoTouchCallback
    private var touchController: TouchController? = null
    private var handler: Handler = Handler(Looper.getMainLooper())

    private lateinit var autoHideRunnable: Runnable
    private val seekRunnable = Runnable { updateExoTimeText() }
    private var hasStarted = false
    private var adsJob: Job? = null
    private var isAspectRatioVisible = false
    private var hideHandler: Handler = Handler(Looper.getMainLooper())
    private var hideAspectRunnable: Runnable = Runnable { clearAspectRatioText() }

    private var isFullscreen = false
    private var purpleVideoView: PurpleVideoView? = null
    private var adsHandler: Handler?= null
    private var currentIndex = 0
    private var pendingSeekPosition = 0
    private var isCompleted = false
    private var pendingRunnable: Runnable? = null
    private var streamType: PSStreamType = PSStreamType.VOD
    private var contentId = ""
    private var episodeId = ""
    private var seriesId = ""
    private var streamUrl = ""
    private var currentLength = ""
    private val contentId2 = ""
    private var playingUrl = ""
    private var hasHistoryEntry = false
    private var historyPosition: Long = 0
    private var currentEpisodeId = ""
    private var pendingEpisodeId = ""
    private var currentEpisode: Episodes? = null
    private var isLastEpisode = false
    private var adDurationSeconds = 0

    private var exoTracksApplied: Boolean = false

    private val exoTrackMap = mutableMapOf<Int, ExoTrackPreference>()

    private var hasResumed: Boolean = false



    private fun isExoPlayer(): Boolean =
        currentPlayerName.equals("EXO", ignoreCase = true)

    private fun updateExoTimeText() {
        if (isExoPlayer() && exoPlayer != null) {
            binding.txtCurrentTime.text = getFormattedTime(exoPlayer!!.currentPosition)
            val formattedTime = getFormattedTime(exoPlayer!!.currentPosition)
            updatePlaybackTimeText(formattedTime, exoPlayer!!.currentPosition, false)
        }
    }

    fun saveTrackSelections(intent: Intent) {
        if (retryCounts.isNotEmpty()) {
            // Each VLC selection is written as "type|trackIndex", with type 0 for subtitles, 1 for
            // audio and 2 for video, matching the keys read back in applyVlcTrackSelections.
            val payload = retryCounts.map { (type, trackIndex) -> "$type|$trackIndex" }
            intent.putStringArrayListExtra("EXTRA_VLC_TRACK_SELECTIONS", ArrayList(payload))
        }

        if (exoTrackMap.isNotEmpty()) {
            // Each entry is "rendererType|disabled(1/0)|groupIndex|comma-joined track indices",
            // e.g. "1|0|2|0,3" for renderer type 1, enabled, group 2, tracks 0 and 3.
            val exoPayload = exoTrackMap.values.map { pref ->
                "${pref.rendererType}|${if (pref.rendererDisabled) 1 else 0}|${pref.groupIndex}|${pref.trackIndices.joinToString(",")}"
            }
            intent.putStringArrayListExtra("EXTRA_EXO_TRACK_SELECTIONS", ArrayList(exoPayload))
        }
    }

    fun applyTrackOverrides() {
        val selector = trackSelector ?: return
        val mappedTrackInfo = selector.currentMappedTrackInfo ?: return
        // Overrides are applied at most once per activity, and only after the selector has mapped
        // track info; before that this returns without setting the flag, so a later call can still
        // apply them.
        if (exoTracksApplied || exoTrackMap.isEmpty()) return

        val params = selector.parameters.buildUpon()
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            val rendererType = mappedTrackInfo.getRendererType(rendererIndex)
            // Preferences are keyed by renderer type rather than renderer index, so every renderer
            // of that type gets the same preference.
            val preference = exoTrackMap[rendererType] ?: continue
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            // Existing overrides are cleared before the disabled flag is set, so a stored
            // preference fully replaces the current choice for that renderer.
            params.clearSelectionOverrides(rendererIndex)
            params.setRendererDisabled(rendererIndex, preference.rendererDisabled)
            if (preference.rendererDisabled) continue
            val groupIndex = preference.groupIndex
            // A stored group index may not exist in the current stream's groups; out-of-range
            // entries are skipped rather than applied, leaving that renderer on its default
            // selection.
            if (groupIndex < 0 || groupIndex >= trackGroups.length) continue
            val group = trackGroups[groupIndex]
            // Track indices beyond the group's length are dropped; if none remain, no override is
            // set for that renderer.
            val indices = preference.trackIndices.filter { it in 0 until group.length }
            if (indices.isEmpty()) continue
            params.setSelectionOverride(
                rendererIndex,
                trackGroups,
                DefaultTrackSelector.SelectionOverride(groupIndex, *indices.toIntArray())
            )
        }
        // All renderer changes go to the selector in one parameters update.
        selector.setParameters(params)
        exoTracksApplied = true
    }

    fun applyVlcTrackSelections() {
        val player = vlcPlayer?.mMediaPlayer ?: return
        // isFullscreen acts here as a guard, so VLC selections are applied only once, and it is
        // set once they have been applied.
        if (isFullscreen) {
            return
        }
        if (retryCounts.isEmpty()) return
        // VLC reports no tracks until media is parsed; returning here leaves the guard unset so a
        // later call can retry.
        if (player.spuTracks.isNullOrEmpty() &&
            player.audioTracks.isNullOrEmpty() &&
            player.videoTracks.isNullOrEmpty()
        ) return
        // Keys: 0 = subtitles, 1 = audio, 2 = video
        for ((trackType, trackIndex) in retryCounts) {
            when (trackType) {
                0 -> player.setSpuTrack(trackIndex)
                1 -> player.setAudioTrack(trackIndex)
                2 -> player.setVideoTrack(trackIndex)
                else -> Unit
            }
        }
        isFullscreen = true
    }

    fun setSelectedEpisodeIndex(index: Int) {
        pendingSeekPosition = index
    }

    fun setLastEpisodeFlag(isLast: Boolean) {
        isLastEpisode = isLast
    }

    fun getLastEpisodeFlag(): Boolean = isLastEpisode
    private fun showAspectRatio(label: String) {
        binding.txtAspectRatioExo.apply {
            visibility = View.VISIBLE
            text = label
        }
        // Removing the pending hide first restarts the 3-second timer on each new label, so rapid
        // changes keep the text visible.
        hideHandler.removeCallbacks(hideAspectRunnable)
        hideHandler.postDelayed(hideAspectRunnable, 3000)
    }

    private fun clearAspectRatioText() {
        binding.txtAspectRatioExo.text = ""
        binding.txtAspectRatioExo.visibility = View.INVISIBLE
    }

    private fun scheduleSeekUpdate(delayMs: Long = 500L) {
        // The volume overlay is hidden only if it is showing; the job is kept in adsJob, which
        // replaces any previous reference.
        if (binding.layoutVolume.visibility != View.VISIBLE) return
        adsJob = lifecycleScope.launch {
            delay(delayMs)
            binding.layoutVolume.visibility = View.GONE
        }
    }


    private fun playOrSaveHistory(onComplete: () -> Unit) {
        // No history handling for catchup streams.
        if (streamType == PSStreamType.CATCHUP) {
            onComplete()
            return
        }

        val url = playingUrl
        // The playing URL is stored even when no position is saved below.
        if (!url.isEmptyOrNull()) {
            PreferenceStore.putString(PrefKeys.KEY_DASHBOARD_VIDEO_URL, url)
        }

        // With no current length there is nothing to save, so the callback runs without touching
        // the database.
        if (currentLength.equals("", ignoreCase = true)) {
            // Nothing to persist yet.
            onComplete()
            return
        }

        // The first save inserts a new row; later saves update the row at historyPosition. A
        // position of -1 means there is no row to update, so only the callback runs.
        if (!hasHistoryEntry) {
            val history = HistoryModel().apply {
                this.connectionId = appSettings.currentConnection().uid
                this.stream_type = streamType
                this.stream_id = episodeId
                this.series_id = seriesId
                this.play_name = contentId
                this.first_watch_at = contentId2
                this.last_watch_at = contentId2
                this.total_length = streamUrl
                this.current_length = currentLength
                this.playing_url = playingUrl
                this.player_type = currentPlayerName
            }

            // onComplete runs from the insert callback, so code that follows waits for the
            // database write.
            PurpleSDK.db.history().insert(history) {
                onComplete()
            }
        } else if (historyPosition != -1L) {
            PurpleSDK.db.history().updateMovieSeriesHistory(
                historyPosition, currentLength, contentId2, episodeId
            ) {
                onComplete()
            }
        }
        else {
            onComplete()
        }
    }

    private fun onEpisodeSelected(episode: Episodes, position: Int) {
        pendingEpisodeId = episode.id ?: ""
        showEpisodeList()
        // indexOf returns -1 when the episode is not in the list; that value is stored as-is, and
        // only a missing list leaves currentIndex unchanged.
        val index = appSettings.mediaInfo()?.seriesInfoModel?.episodesList?.indexOf(episode)
        if (index != null) {
            currentIndex = index
        }
        // In link mode the first link of the episode is used, with an empty string when there are
        // none; otherwise the URL is built from the episode id and container extension.
        val link = if (appSettings.isOsLinkMode()) {
            episode.playingLinkList?.let { links ->
                if (links.size > 0) links[0].link else ""
            } ?: ""
        } else {
            PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension) ?: ""
        }
        playingUrl = link
        contentId = episode.title ?: ""
        episodeId = episode.id ?: ""
        currentEpisode = episode
        // History is saved with the fields set above, and the relaunch runs only after that save
        // completes.
        playOrSaveHistory { afterEpisodeHistorySaved(episode) }
        loadEpisodeSource()
    }

    private fun afterEpisodeHistorySaved(episode: Episodes) {
        val lastEpisode = appSettings.mediaInfo()?.seriesInfoModel?.episodesList?.lastOrNull()
        // Episodes are compared by equality with the list's last entry; an empty or missing list
        // gives null, so the flag is false.
        isLastEpisode = lastEpisode == episode
        relaunchActivity(false)
    }

    private fun restoreDefaultFocus() {
        binding.playerControls.requestFocus()
        binding.playerRoot.requestLayout()
    }

    private fun restoreDefaultFocusOnDismiss() {
        binding.playerControls.requestFocus()
        binding.playerRoot.requestLayout()
    }

    private fun hideOverlayAndShowEpisodes() {
        hideTouchOverlay()
        showEpisodeList()
    }

    private fun onAdsTimerTick(tick: Long?) {
        try {
            playVastAd("initAdsObservable")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAdsTimerTickWithoutDuration(tick: Long?) {
        try {
            scheduleResumeCheck("initAdsobservable -1 duration")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun focusViewHolder(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.requestFocus()
    }
}
