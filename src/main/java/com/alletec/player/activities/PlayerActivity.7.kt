package com.alletec.player.activities

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Rational
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.fof.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.player.playercontrol.TouchController
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdknums.PSStatus
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSType
import app.ui.binding.ActivityPlayerBinding
import el.DecoderType
import el.PrefKeys
import app.extensions.formatDurationHms
import app.extensions.slideOutDown
import app.player.AppLogger
import app.player.PreferenceStore
import app.base.BaseActivity
import org.videolan.libvlc.MediaPlayer

@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity(), PlayerView.ControllerVisibilityListener, View.OnClickListener,
    View.OnFocusChangeListener, AdsPlayerVast.OnPlayerEventChangeListener {

    private val defaultAspectIndex: Int = 0

    private var exoPlayer: ExoPlayer? = null
    private lateinit var binding: ActivityPlayerBinding
    private var purpleVideoView: PurpleVideoView? = null
    private var playerView: PlayerView? = null
    private var isFullscreen = false
    private var adsHandler: Handler? = null
    private var isPlaybackStarted = false
    private var isAspectRatioVisible = false
    private var isCompleted = false
    private var vlcPlayer: VLCPlayer? = null
    private var totalTime: String = ""
    private lateinit var streamType: PSStreamType
    private var currentLength: String = ""
    private var hasStarted = false
    private lateinit var psType: PSType
    private var pendingSeekPosition = 0
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    private lateinit var bluePlayer: BluePlayer
    private lateinit var touchCallback: IVideoTouchCallback
    private var mediaSource: MediaSource? = null
    private val retryCounts = mutableMapOf<Int, Int>()
    private val exoTrackMap = mutableMapOf<Int, ExoTrackPreference>()
    private var hasResumed = false
    private var currentEpisode: Episodes? = null
    private var isLoading = false
    private var resumePosition: Long = -1L
    private var lastVastUrl: String = ""
    private var touchController: TouchController? = null
    private var pendingRunnable: Runnable? = null

    override fun onAdBufferingOrProgress(isBuffering: Boolean) {
        updateVastPlayback(isBuffering)
        binding.dummyViewVast.visibility = View.GONE
    }

    override fun onAdCompletion() {
        updateVastPlayback(isBuffering = false)
    }

    override fun onAdError(errorMessage: String?) {
        Log.d(TAG, "vastAds status:onAdError=$errorMessage")
        getAnalytics().logAdStatus(streamType.name, psType, PSStatus.BENFL)

        updateVastPlayback(isBuffering = false)
    }

    override fun onAdLoaded() {
        getAnalytics().logAdStatus(streamType.name, psType, PSStatus.BENLO)
        binding.dummyViewVast.visibility = View.VISIBLE
        vlcPlayer?.visibility = View.GONE
    }

    override fun onAdPreLoaded() {
        getAnalytics().logAdStatus(streamType.name, psType, PSStatus.BENLO)
        startVastAd()
    }


    private fun restoreTrackSelections(bundle: Bundle) {
        // Both maps are rebuilt from scratch, so entries from an earlier bundle never survive a
        // restore.
        retryCounts.clear(); exoTrackMap.clear()
        // Each VLC entry is "id|retry"; lines without exactly two fields or with non-numeric parts
        // are dropped silently.
        bundle.getStringArrayList("EXTRA_VLC_TRACK_SELECTIONS")?.forEach { line ->
            line.split("|").takeIf { it.size == 2 }?.let {
                val id = it[0].toIntOrNull(); val retry = it[1].toIntOrNull()
                if (id != null && retry != null) retryCounts[id] = retry
            }
        }
        // Each Exo entry is "group|isVideo|format|i,j,k"; "1" in the second field means video, and
        // any other value means not video.
        bundle.getStringArrayList("EXTRA_EXO_TRACK_SELECTIONS")?.forEach { line ->
            line.split("|").takeIf { it.size == 4 }?.let { parts ->
                val groupIndex = parts[0].toIntOrNull()
                val isVideo = parts[1] == "1"
                val formatIndex = parts[2].toIntOrNull()
                // Non-numeric indices are skipped, so "0,x,2" restores as [0, 2] and an empty
                // field gives an empty array.
                val trackIndices = parts[3].split(",").mapNotNull { it.toIntOrNull() }.toIntArray()
                if (groupIndex != null && formatIndex != null) {
                    // A later line with the same group index replaces the earlier one.
                    exoTrackMap[groupIndex] = ExoTrackPreference(groupIndex, isVideo, formatIndex, trackIndices)
                }
            }
        }
    }

    private fun onPlaybackProgress(streamUrl: String, progressMs: Long, isFromTouch: Boolean) {
        // Zero or negative progress is ignored, so neither the play counter nor the mid-roll
        // checks run before playback has a real position.
        if (progressMs <= 0L) return
        // Counts the play duration each time the formatted position changes
        if (lastVastUrl.isEmpty()) {
            lastVastUrl = streamUrl
            val key = PrefKeys.KEY_VAST_VOD_PLAY_DURATION
            val current = PreferenceStore.getInt(key, -1)
            PreferenceStore.putInt(key, current + 1)
        } else if (!lastVastUrl.equals(streamUrl, ignoreCase = true)) {
            lastVastUrl = streamUrl
            val key = PrefKeys.KEY_VAST_VOD_PLAY_DURATION
            val current = PreferenceStore.getInt(key, -1)
            PreferenceStore.putInt(key, current + 1)
        }

        currentLength = progressMs.toString()
        AppLogger.d(TAG, "willShowAds - ${getAppSettings().willShowAds()}")
        // Mid-roll ads at 5%, 50% and 90% of the duration
        val isResumeOk = streamType == PSStreamType.VOD ||
                (streamType == PSStreamType.SERIES && resumePosition > 0L && getAppSettings().willShowAds())

        if (isResumeOk) {
            // resumePosition holds the total duration set by onDurationChanged, not a resume
            // point.
            val totalLength = resumePosition
            // For example, 60000 ms played of 600000 ms gives 10%. With an unknown duration of -1
            // the result is negative, so no threshold is reached.
            val percentagePlayed = (progressMs.toFloat() / totalLength.toFloat()) * 100f
            AppLogger.d(TAG, "inMillisecond - $progressMs")
            AppLogger.d(TAG, "percentage - $percentagePlayed")

            val adCondition1 = progressMs >= 15000

            // Each flag makes its slot fire at most once. The 5% ad also needs 15 s of playback
            // and is skipped, though still marked as done, once progress is already at 50% or
            // beyond.
            if (percentagePlayed >= 5f && adCondition1 && !hasStarted) {
                hasStarted = true
                if (percentagePlayed < 50f)
                playVastAd("mid-roll-5")
            }

            // A jump straight past 75% marks the 50% slot as done without playing it.
            if (percentagePlayed >= 50f && !isPlaybackStarted) {
                isPlaybackStarted = true
                if (percentagePlayed < 75f)
                playVastAd("mid-roll-50")
            }

            // Unlike the earlier slots, the 90% slot has no upper bound, so a seek near the end
            // still plays it.
            if (percentagePlayed >= 90f && !isAspectRatioVisible) {
                isAspectRatioVisible = true
                playVastAd("mid-roll-90")
            }
        }
    }

    private fun playVlcStream(isNext: Boolean, header: HashMap<String, String>, url: String) {
        val player = vlcPlayer ?: return
        player.apply {
            visibility = View.VISIBLE
            purpleVideoView?.visibility = View.GONE
            playerView?.visibility = View.GONE
            // The other video surfaces are hidden first so only the VLC view is shown.
            initPlayer(this, null, false)
            setLiveContent(false)
            updatePlayerControls()
            val isCatchup = streamType == PSStreamType.CATCHUP
            if (isCatchup) {
                hideControllerForCatchup()
            }
            setPrevNextButton(streamType == PSStreamType.SERIES)
            setIsCatchup(isCatchup)
            // A new stream always starts out of fullscreen.
            isFullscreen = false
            try {
                // The decoder comes from preferences and defaults to hardware decoding. Any
                // exception while setting the source closes the activity.
                setSource(Uri.parse(url), header, PreferenceStore.getString(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm), object : VLCPlayer.VlcEventChangeListener {
                    override fun onStarted() {
                        reloadPlayback()
                        runCompletion()
                        sendPlayStatus("VLC")
                    }

                    override fun onPlaying(vararg args: Any) {
                        reloadPlayback()
                        runCompletion()
                        val data = history
                        if (isNext && data != null) {
                            val length = data.current_length
                            // The resume seek only runs while playback is not yet ready, so later
                            // onPlaying events do not seek again.
                            if (!length.isNullOrEmpty() && player.mMediaPlayer != null && !isReadyForPlayback) {
                                setSeekAllowed(true)
                                // Playback resumes 2 s before the saved position so the viewer
                                // sees a little context. A saved value of 30000 seeks to 28000.
                                player.mMediaPlayer.setTime(length.toString().toLong() - 2000)
                                if (isInPictureInPictureMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val track = vlcPlayer?.mMediaPlayer?.currentVideoTrack
                                    if (track != null) {
                                        // The width is capped at 2.39 times the height so the PiP
                                        // ratio stays within the platform's allowed range. For
                                        // 1920x720 the cap gives 1720, so the ratio is 1720:720.
                                        val aspectRatio = track.width.coerceAtMost((track.height * 2.39f).toInt())
                                        val rational = Rational(aspectRatio, track.height)
                                        AppLogger.d(this@PlayerActivity.TAG, "Rational: ${rational.isFinite}, ${rational.isZero}")
                                        // A zero or non-finite ratio would be rejected by the PiP
                                        // builder.
                                        if (rational.isFinite && !rational.isZero) {
                                            setPictureInPictureParams(PictureInPictureParams.Builder().setAspectRatio(rational).build())
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onPausePlaying() {
                        onPlaybackPaused()
                    }

                    override fun onVOut() {
                        if (isEpisodeCompleted()) {
                            vlcPlayer?.setVideoScale(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN)
                        } else {
                            refreshLayout()
                        }
                    }

                    override fun onEndReached() {
                        val player = vlcPlayer ?: return
                        val remainingTime = player.endtime - player.currentProgress
                        // Ending with more than 1 s left is treated as a dropped stream and
                        // reconnected, not as the natural end.
                        if (remainingTime > 1000) {
                            reconnectPlayback(history)
                        } else {
                            when (streamType) {
                                PSStreamType.SERIES -> handleSeriesNavigation()
                                PSStreamType.CATCHUP -> finish()
                                else -> finish()
                            }
                        }
                    }

                    override fun onStopped() {}

                    override fun RunningTime(progress: Long) {
                        val formattedTime = formatDurationHms(progress)
                        binding.apply {
                            // The seek bar works in milliseconds as an Int, matching the max set
                            // in TotalTime.
                            seekBar.progress = progress.toInt()
                            tvCurrentTime.text = formattedTime
                        }
                        onPlaybackProgress(formattedTime, progress, true)
                    }

                    override fun TotalTime(totalDuration: Long) {
                        val formattedTotal = formatDurationHms(totalDuration)
                        binding.tvDuration.text = formattedTotal
                        // The Int conversion limits the bar to about 24.8 days of content.
                        binding.seekBar.max = totalDuration.toInt()
                        onDurationChanged(formattedTotal, totalDuration, true)
                    }

                    override fun onHideController() {
                        if (getAppSettings().isPlayerLocked()) binding.dummyPlayerView.visibility = View.VISIBLE
                    }

                    override fun onNext() {
                        handleSeriesNavigation()
                    }

                    override fun onPrevious() {
                        handleSeriesNavigation()
                    }

                    override fun onSwitchPlayer() {
                        runAfterAd {
                            showControls(true)
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }

    private fun releaseExoPlayer() {
        exoPlayer?.let {
            // The player is released before the reference is cleared, so a later call on a null
            // player does nothing instead of touching a released instance.
            it.release()
            exoPlayer = null
            // The media source belongs to the released player and is dropped with it.
            mediaSource = null
        }
    }

    private fun onDurationChanged(formattedDuration: String, durationMs: Long, isFromPlayer: Boolean) {
        // Non-positive durations, reported while the length is still unknown, keep the last good
        // values.
        if (durationMs > 0L) {
            resumePosition = durationMs
            totalTime = durationMs.toString()
        }
    }

    private fun showExoPlayback() {
        exoPlayer?.let {
            binding.dummyViewVast.visibility = View.GONE
            vlcPlayer?.visibility = View.GONE
            playerView!!.S()
            it.playWhenReady = true
            it.playbackState
        }
    }

    private fun seekExoBack() {
        exoPlayer?.let {
            // A zero duration means nothing seekable is loaded yet, so no seek is made.
            if (it.duration != 0L) {
                it.seekTo((it.currentPosition.toInt() - defaultAspectIndex).toLong())
                binding.btnRewind.requestFocus()
            }
        }
    }
    private fun slideNavigationOut() {
        binding.clNavigationControlExo.slideOutDown { focusPlayerView() }
    }
}
