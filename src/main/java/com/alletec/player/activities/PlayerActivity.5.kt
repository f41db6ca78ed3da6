package com.alletec.player.activities

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import app.ui.binding.ActivityPlayerBinding
import com.example.purpleiptv.R
import com.fof.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.AppConfig2
import app.player.AppLogger

@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity(), PlayerView.ControllerVisibilityListener, View.OnClickListener, View.OnFocusChangeListener, AdsPlayerVast.OnPlayerEventChangeListener {

    lateinit var binding: ActivityPlayerBinding
    private lateinit var handler: Handler
    lateinit var bluePlayer: BluePlayer
    private var playerView: PlayerView? = null
    private var exoPlayer: ExoPlayer? = null
    private var adsHandler: Handler? = null
    private var vlcPlayer: VLCPlayer? = null
    private lateinit var playingUrl: String
    private lateinit var streamUrl: String
    private var currentEpisode: Episodes? = null
    private var adsPlayer: AdsPlayerVast? = null
    var trackSelector: DefaultTrackSelector? = null
    private var isPausedForAd = false
    private var purpleVideoView: PurpleVideoView? = null
    private var hasResumed = false
    private var currentEpisodeId = ""
    private lateinit var touchExecutor: ITouchSystemExecute
    private lateinit var touchCallback: IVideoTouchCallback
    private lateinit var streamType: PSStreamType
    private lateinit var contentId: String
    private lateinit var episodeId: String
    private lateinit var seriesId: String
    var currentIndex = 0
    private var disposable: mn.e_2? = null
    private var currentPlayerName = AppConfig2.playerEngine
    private lateinit var seekRunnable: Runnable
    private var isAdsLoadFirstTime = false
    private val seekStepMs = 0
    private val exoTrackMap = mutableMapOf<Int, ExoTrackPreference>()
    private var mediaController: mn.e_2? = null
    private var isRememberChoiceEnabled = false
    private var pendingSeekPosition = 0
    private var adDurationSeconds = 0
    private val minSkipMs = 0
    private var isLastEpisode = false
    private var adCountdown = 0

    // Remembers the current track overrides of each supported renderer type.
    fun saveExoTrackMap() {
        val selector = trackSelector ?: return
        val trackInfo = selector.currentMappedTrackInfo ?: return
        val params = selector.parameters
        val map = mutableMapOf<Int, ExoTrackPreference>()

        for (i in 0 until trackInfo.rendererCount) {
            val type = trackInfo.getRendererType(i)
            // Renderer types that fail isValidMode are left out, so the map never holds entries
            // for them.
            if (!isValidMode(type)) {
                continue
            }

            val groups = trackInfo.getTrackGroups(i)
            val override = params.getSelectionOverride(i, groups)

            // Entries are keyed by renderer type, not renderer index, so a second renderer of the
            // same type overwrites the first.
            map[type] = ExoTrackPreference(
                rendererType = type,
                rendererDisabled = params.getRendererDisabled(i),
                groupIndex = override?.groupIndex ?: -1,
                trackIndices = override?.tracks ?: intArrayOf(),
            )
        }

        // An empty result leaves the previously saved preferences in place, so a call made before
        // track info exists does not erase earlier choices.
        if (map.isNotEmpty()) {
          exoTrackMap.clear()
            exoTrackMap.putAll(map)
        }
    }

    fun setupProgressBar() {
        exoPlayer?.let {
            // ProgressBar max takes the duration in milliseconds as an Int; an unknown duration
            // from ExoPlayer is passed on unchanged.
            binding.progressBar.max = it.duration.toInt()
            binding.tvTotalTime.text = getFormattedTime(it.duration)
            val time = getFormattedTime(it.duration)
            updateProgressLabel(time, it.duration, false)

            // Periodic progress updates are started only for ExoPlayer; other engines do not use
            // this loop.
            if (isExoPlayer()) {
                progressUpdate()
            }
        }
    }

    fun cancelDisposable() {
        disposable?.dispose()
    }

    // Hides or brings back the active player while an ad is shown.
    fun pauseLivePlayer(isShowAd: Boolean) {
        // The live ad overlay is reset only when the ad finishes; when an ad starts, these views
        // keep their current state.
        if (!isShowAd) {
            binding.adsLayoutViewLiveStream.txtAdsMsg.visibility = View.GONE
            binding.adsLayoutViewLiveStream.layoutAdsInfo.visibility = View.VISIBLE
            binding.adsLayoutViewLiveStream.flAdsTimer.visibility = View.GONE
            binding.epgLayout.visibility = View.GONE
            binding.backgroundLayout.visibility = View.GONE
        }

        when {
            isExoPlayer() -> {
                Log.e(TAG, "pauseLivePlayer: called  isExo ........1:$isShowAd")
                exoPlayer?.let { player ->
                    player.volume = if (isShowAd) 0f else 1f
                    playerView!!.visibility = if (isShowAd) View.GONE else View.VISIBLE
                    player.playWhenReady = !isShowAd
                    if (!isShowAd) {
                        // isPausedForAd is only set on the ad-finished branch, never when the ad
                        // starts.
                        isPausedForAd = true
                        vlcPlayer?.visibility = View.GONE
                    }
                }
            }

            isVlcPlayer() -> {
                vlcPlayer?.let {
                    Log.e(TAG, "pauseLivePlayer: called  isVLC ........1:$isShowAd")
                    if (isShowAd) {
                        Log.e(TAG, "pauseLivePlayer: called  isVLC ........2:$isShowAd")
                        // Hiding is posted to the VLC view so it runs after any pending layout
                        // work on that view.
                        it.post { hideVlcPlayer(this) }
                    } else {
                        isPausedForAd = true
                        playerView?.visibility = View.GONE
                        Log.e(TAG, "pauseLivePlayer: called  isVLC ........3:$isShowAd")
                        vlcPlayer?.visibility = View.VISIBLE
                        vlcPlayer?.hideShowPlayer(false)
                        if (isDestroyed) {
                            return
                        }
                        // The isDestroyed check must come first so onResume is not run on a
                        // destroyed activity when an ad ends late.
                        onResume()
                        vlcPlayer?.start()
                        vlcPlayer?.enableVolume()
                    }
                } ?: run {
                    isPausedForAd = true
                    Log.e(TAG, "pauseLivePlayer: called  isVLC ........4:$isShowAd")
                }
                // Controls are hidden in every VLC case, whether or not an ad is showing.
                vlcPlayer?.hideControl(7)
            }

            isPurplePlayer() -> {
                purpleVideoView?.let {
                    if (isShowAd) {
                        Log.e(TAG, "pauseLivePlayer: called  isPurple ........2:$isShowAd")
                        it.post { hidePurplePlayer(this) }
                    } else {
                        isPausedForAd = true
                        playerView?.visibility = View.GONE
                        Log.e(TAG, "pauseLivePlayer: called  isPurple ........3:$isShowAd")
                        purpleVideoView?.visibility = View.VISIBLE
                        purpleVideoView?.hideShowPlayer(false)
                        purpleVideoView?.start()
                        purpleVideoView?.enableVolume()
                    }
                } ?: run {
                    isPausedForAd = true
                    Log.e(TAG, "pauseLivePlayer: called  isPurple ........4:$isShowAd")
                }
                purpleVideoView?.hideControl()
            }
        }
    }

    fun seekForward() {
        exoPlayer?.let { player ->
            player.seekTo((player.currentPosition.toInt() + seekStepMs).toLong())
            binding.exoForward.requestFocus()
        }
    }

    fun saveAndShowControls() {
        playOrSaveHistory {
            showControls(this)
        }
    }

    fun bluePlayer() = bluePlayer
    fun currentHandler() = handler
    fun adCountdownValue() = adCountdown
    fun requirePendingSeekPosition() = pendingSeekPosition

    fun pauseExoPlayer() {
        exoPlayer?.let { player ->
            player.playWhenReady = false
            // The returned playback state is read but not used.
            player.playbackState
        }
    }

    fun toggleControls() {
        // Visibility of the ExoPlayer navigation layout is the single toggle state for all
        // engines.
        if (binding.clNavigationControlExo.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
        }
    }

    fun requestNextEpisode() {
        AppLogger.errorWithTag(TAG, "playNextEpisode called")
        // Next-episode playback is limited to series; other stream types ignore the request.
        if (streamType == PSStreamType.SERIES) {
            playOrSaveHistory {
                playNextEpisode(this)
            }
        }
    }
    fun updatePlayPauseIcon() {
        when {
            // The player icon follows playWhenReady, not the actual buffering or playing state.
            isExoPlayer() && exoPlayer != null -> {
                exoPlayer?.let { player ->
                    if (player.playWhenReady)
                        binding.exoPlay.setImageResource(R.drawable.ic_pause)
                    else if (!player.playWhenReady)
                        binding.exoPlay.setImageResource(R.drawable.ic_play)
                }
            }

            // The VLC branch is taken only when its media player exists; otherwise no icon change
            // occurs for VLC.
            isVlcPlayer() && vlcPlayer?.mMediaPlayer != null -> {
                vlcPlayer?.let { vlc ->
                    vlc.mMediaPlayer?.let { media ->
                        if (media.isPlaying())
                            binding.exoPlay.setImageResource(R.drawable.ic_pause)
                        else if (!vlc.mMediaPlayer.isPlaying())
                            binding.exoPlay.setImageResource(R.drawable.ic_play)
                    }
                }
            }

            isPurplePlayer() -> {
                purpleVideoView?.let {
                    if (it.isPlaying())
                        binding.exoPlay.setImageResource(R.drawable.ic_pause)
                    else
                        binding.exoPlay.setImageResource(R.drawable.ic_play)
                }
            }
        }
    }

    // Controller visibility changes need no handling here.
    override fun onVisibilityChanged(visibility: Int) {}

    fun readIntentData() {
        intent.extras?.let { args ->

            isLastEpisode = args.getBoolean("ISLASTEPISODE")
             // A missing "Switch_Player" key yields false.
             isRememberChoiceEnabled =
                 if (args.containsKey("Switch_Player")) args.getBoolean(
                     "Switch_Player",
                     false
                 ) else false

            // When "which_player" is absent the engine name becomes an empty string, replacing the
            // value from AppConfig2; the "VLC" default applies only if the key holds null.
            currentPlayerName = if (args.containsKey("which_player")) {
                args.getString("which_player", "VLC")
            } else {
                ""
            }

            // A missing "position" gives index 0, the first episode.
            currentIndex = if (args.containsKey("position")) {
                args.getInt("position", 0)
            } else {
                0
            }

            playingUrl = if (args.containsKey("playing_url")) {
                args.getString("playing_url", "")
            } else {
                ""
            }

            // Remaining extras are read after the basic fields, so those fields are already set
            // when it runs.
            loadIntentExtras(args)
        }

        // The selected model decides streamType; for any other model type streamType and the IDs
        // stay unset, and reading them later throws.
        when (val model = appSettings.selectedModel) {
            is CatchupShowModel -> {
                streamType = PSStreamType.CATCHUP
                episodeId = model.stream_id ?: ""
                contentId = model.programTitle ?: ""
            }

            is VodModel -> {
                streamType = PSStreamType.VOD
                episodeId = model.stream_id ?: ""
                contentId = model.name ?: ""
            }

            is SeriesModel -> {
                streamType = PSStreamType.SERIES
                seriesId = model.series_id ?: ""
                model?.let {
                    appSettings.mediaInfoModel?.let { storedModal ->
                        storedModal.seriesInfoModel?.let { seriesInfoModel ->
                            seriesInfoModel.episodesList?.let { episodeList ->
                                if (episodeList.size > currentIndex) {
                                    this.currentEpisode = episodeList[currentIndex]
                                    currentEpisodeId = this.currentEpisode?.id ?: ""
                                    contentId = this.currentEpisode?.title ?: ""
                                    episodeId = this.currentEpisode?.id ?: ""
                                }
                            }
                        }
                    }
                }
                // The next-episode button is hidden only for the last episode, as flagged by the
                // launching intent.
                binding.llNextEpisode.visibility =
                    if (isLastEpisode) View.GONE else View.VISIBLE
            }

            else -> Unit
        }
    }

    fun logPlayerType(s: String) {
        Log.e(
            TAG,
            "playOnVLCOrExo:   type player=$s     isAdsLoadFirstTime=$isAdsLoadFirstTime"
        )

    }

    fun updateDurationLabels() {
        // exoPlayer must be non-null before this is called; a null player throws here.
        exoPlayer!!.let { player ->
            binding.tvTotalTime.text = getFormattedTime(player.duration)
            val time = getFormattedTime(player.duration)
            updateProgressLabel(time, player.duration, false)
        }
    }

}
