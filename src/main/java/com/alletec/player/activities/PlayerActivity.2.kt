package com.alletec.player.activities

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import annotations.UnstablePlayerApi
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.fof.android.vlcplayer.VLCPlayer
import com.fof.android.vlcplayer.models.TrackModel
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.dialogs.TrackSelectionDialog
import com.alletec.player.utils.AppConfig
import app.ui.binding.ActivityPlayerBinding
import app.dialogs.CommonDialog
import extensions.openLogin
import extensions.showToastFromResource
import helpers.PlayerHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@UnstablePlayerApi
@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity(), PlayerView.e_2, View.OnClickListener,
    View.OnFocusChangeListener, AdsPlayerVast.OnPlayerEventChangeListener {
    private var currentEpisodes: Episodes? = null
    private var pendingRunnable: Runnable? = null
    private var isFirstLoad = false
    private var isLoading = false
    private var isControlsVisible = false
    private var activeDialog: CommonDialog? = null
    private var playerHelper: PlayerHelper? = null
    private var isAdShown = false
    private var hasResumed = false
    private var adsPlayer: AdsPlayerVast? = null
    private var isFullscreen = false
    private var activeJob: Job? = null
    private var updateJob: Job? = null
    private var history: HistoryModel? = null
    private lateinit var bluePlayer: BluePlayer
    private var isLastEpisode = false

    private lateinit var binding: ActivityPlayerBinding

    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    private var controlsHandler: Handler? = null
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var trackSelectionDialog: TrackSelectionDialog? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    private var currentIndex = 0
    private var exoTracksApplied = false
    private var currentPlayerName: String = AppConfig.playerEngine

    private val seekStepMs: Int
    private val minSkipMs: Int

    // Selected VLC track id per track type
    private val retryCounts = mutableMapOf<Int, Int>()

    private var streamType: PSStreamType
    private var seasonId: String
    private var episodeId: String
    private var editedUrl: String
    private var playingUrl: String
    private var retryCount = 0
    private val defaultAspectIndex: Int
    private var adCountdown = 0
    private var adProgress = 0
    private var progressRunnable: Runnable
    private val scope: Lazy<*>

    private var touchExecutor: ITouchSystemExecute
    private var touchCallback: IVideoTouchCallback
    private val controlsRunnable: Runnable = Runnable { hidePlayerControls() }
    private var currentEpisodeId: String
    private var hideRunnable: Runnable

    private fun showExitDialog() {
        CommonDialog.CommonDialogBuilder()
            .withMessage2(resources.getString(R.string.resume_message))
            .withTitle2(resources.getString(R.string.resume_title))
            .withButton1(
                if (loginDataHandler.isGuestLoginSync) {
                    resources.getString(R.string.login)
                } else {
                    resources.getString(R.string.resume)
                }
            ) { onExitConfirmed() }
            .withButton2(resources.getString(R.string.start_over)) { resumeWithoutHistory() }
            .withCancelListener  { finishOnClose() }.create(this)
    }

    private fun finishOnBack() {
        finish()
    }

    private fun onExitConfirmed() {
        // Guests cannot resume from history; they go to login and this screen closes.
        if (loginDataHandler.isGuestLoginSync) {
            openLogin()
            finish()
        } else {
            startPlayback(history)
        }
    }

    private fun clearActiveDialog() {
        activeDialog = null
    }

    private fun onRetrySelected() {
        retryPlayback()
    }

    private fun resumeWithoutHistory() {
        startPlayback(null)
    }

    private fun enterPipIfAllowed() {
        // The dialog reference is dropped first, even when PiP is not entered.
        activeDialog = null

        if (!canEnterPip()) return
        if (!loginDataHandler.isPipEnabled) return

        // Guests are sent to login instead of PiP. Below API 26 there is no PiP, so a message is
        // shown.
        if (loginDataHandler.isGuestLoginSync) {
            openLogin()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(buildPipParams())
        } else {
            showToastFromResource(getString(R.string.pip_not_supported))
        }
    }

    private fun finishOnClose() {
        finish()
    }

    private fun onDialogDismissed() {
        activeDialog = null
    }

    /**
     * Records the chosen id per type before touching the player, so the choice is kept even while
     * no VLC player exists. Type 0 is subtitles, 1 audio and 2 video; any other type is stored but
     * not applied.
     */
    private fun applyTrackSelection(model: TrackModel, type: Int) {
        retryCounts[type] = model.id
        val player = vlcPlayer
        if (player != null) {
            when (type) {
                0 -> player.mMediaPlayer.setSpuTrack(model.id)
                1 -> player.mMediaPlayer.setAudioTrack(model.id)
                2 -> player.mMediaPlayer.setVideoTrack(model.id)
            }
        }
    }

    private fun confirmExitOrRestore() {
        if (loginDataHandler.isGuestLoginSync) {
            openLogin()
            finish()
        } else {
            startPlayback(history)
        }
    }

    private fun finishOnCancel() {
        finish()
    }

    private fun continueWithoutHistory() {
        startPlayback(null)
    }

    private fun finishTask() {
        finishAndRemoveTask()
    }

    private fun finishOnDismiss() {
        finish()
    }

    // Ticks the ad countdown once per second until it reaches zero
    private fun scheduleCountdown() {
        // Each tick reschedules itself on the main looper, so the countdown text and progress bar
        // are only touched from the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            adCountdown--
            binding.layoutAds.txtAdsCount.text = adCountdown.toString()
            // The bar drops 25 per second. Starting from 100 with a 4 second countdown it shows
            // 75, 50, 25 and then 0 as the countdown ends.
            adProgress -= 25
            // Stops pushing negative values to the bar when the countdown runs longer than the
            // progress allows.
            if (adProgress >= 0) {
                binding.layoutAds.circularProgressBar.setProgressWithAnimation(adProgress)
            }
            // Recursion ends only when the counter lands exactly on zero; then the "ad done"
            // message replaces the countdown panel.
            if (adCountdown != 0) {
                scheduleCountdown()
            } else {
                binding.layoutAds.txtAdsMsg.visibility = View.VISIBLE
                binding.layoutAds.layoutAdsInfo.visibility = View.GONE
            }
        }, 1000L)
    }

    private fun hideVlcPlayer() {
        vlcPlayer!!.hideShowPlayer(true)
        vlcPlayer!!.visibility = View.GONE
        // Pauses only while playing, so an idle player gets no pause call.
        if (vlcPlayer!!.isPlaying()) vlcPlayer!!.pause()
        vlcPlayer!!.setBackgroundColor(Color.BLACK)
        vlcPlayer!!.disableVolume()
    }

    private fun hidePurplePlayer() {
        purpleVideoView?.hideShowPlayer(true)
        purpleVideoView?.visibility = View.GONE
        if (purpleVideoView!!.isPlaying()) purpleVideoView!!.pause()
        purpleVideoView?.setBackgroundColor(Color.BLACK)
        purpleVideoView?.disableVolume()
    }

    private fun showControls() {
        refreshPlayback(true)
    }

    private fun playNextEpisode() {
        // The index moves forward before the bounds check, so a list that is missing or too short
        // closes the player instead of wrapping around.
        currentIndex++
        val episodeList = loginDataHandler.getSeries()?.seriesInfoModel?.episodesList
        if (episodeList == null || episodeList.size <= currentIndex || currentIndex < 0) {
            finish()
            return
        }
        val episodes = episodeList[currentIndex]
        currentEpisodeId = episodes.id ?: ""
        // OS links play the first entry of the episode's link list, or an empty URL when that list
        // is empty or null. Other accounts build the URL from the episode id and container
        // extension.
        playingUrl = if (loginDataHandler.isOSLink) {
            episodes.playingLinkList?.let { (if (it.size > 0) it[0].link else "") ?: "" } ?: ""
        } else {
            PurpleSDK.getSeriesEpisodeUrl(episodes.id, episodes.container_extension) ?: ""
        }
        episodeId = episodes.id ?: ""
        // Compared against the list's last element, so the flag is true only when the episode just
        // chosen is the final one.
        isLastEpisode = loginDataHandler.getSeries()?.seriesInfoModel?.episodesList?.last() == episodes
        refreshPlayback(false)
    }

    @RequiresApi(26)
    private fun buildPipParams(): PictureInPictureParams {
        // PiP always uses a fixed 16:9 ratio, whatever the stream's real size.
        rational = Rational(16, 9)

        val params = PictureInPictureParams.Builder()
            .setAspectRatio(rational)
            .setSourceRectHint(getVideoBounds())
            .build()

        // The params are also set on the activity, so later automatic PiP entry uses the same
        // ratio and source rect.
        setPictureInPictureParams(params)
        return params
    }

    private fun getVideoBounds(): Rect {
        val locations = IntArray(2)
        // Screen coordinates are used because the source rect hint is measured in window space. A
        // container at (0, 120) sized 1080x608 gives Rect(0, 120, 1080, 728).
        binding.playerContainer.getLocationOnScreen(locations)
        val x = locations[0]
        val y = locations[1]
        val x2 = locations[0] + binding.playerContainer.width
        val y2 = locations[1] + binding.playerContainer.height
        return Rect(x, y, x2, y2)
    }

    private fun showTrackSelection() {
        dismissTrackDialogs()
        if (isExoPlayer()) {
            // isAdShown doubles as a guard against opening a second ExoPlayer track dialog. It is
            // reset when the dialog is dismissed.
            if (!isAdShown) {
                val trackSelector = trackSelector
                // The dialog opens only when the selector has tracks to offer; otherwise the tap
                // does nothing.
                if (trackSelector != null && TrackSelectionDialog.hasTracks(trackSelector)) {
                    isAdShown = true
                    trackSelectionDialog = TrackSelectionDialog.create(this.trackSelector) { onTrackDialogDismissed(it) }
                    trackSelectionDialog?.show(supportFragmentManager, null)
                }
            }
        } else if (isVlcPlayer()) {
            val trackInfo = vlcPlayer?.getTrackInfo(supportFragmentManager)
            // VLC shows its own selector only when it reports tracks; a null or empty list shows a
            // message instead.
            if (!trackInfo.isNullOrEmpty()) {
                showTrackSelector(trackInfo, supportFragmentManager)
            } else {
                Toast.makeText(this, resources.getString(R.string.no_tracks_found), Toast.LENGTH_SHORT).show()
            }
        } else if (isPurplePlayer()) {
            Toast.makeText(this, resources.getString(R.string.no_tracks_found), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, resources.getString(R.string.tracks_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    fun onTrackDialogDismissed(dialog: DialogInterface?) {
        clearTrackDialogState()

        trackSelectionDialog = null
        // Clearing the flag lets the track dialog be opened again.
        isAdShown = false

        // Focus goes back to the controls so remote or D-pad navigation keeps working after the
        // dialog closes.
        binding.controlsRoot.requestFocus()
        binding.playerOverlay.requestLayout()
    }

    private fun hideInfoLayoutDelayed(delayMs: Long = 500L) {
        // Nothing is scheduled when the layout is already hidden, so repeated calls do not pile up
        // jobs.
        if (binding.layoutInfo.visibility != View.VISIBLE) return
        // The job is tied to lifecycleScope, so it is cancelled with the activity and never
        // touches the binding after destroy.
        activeJob = lifecycleScope.launch {
            delay(delayMs)
            binding.layoutInfo.visibility = View.GONE
        }
    }
}
