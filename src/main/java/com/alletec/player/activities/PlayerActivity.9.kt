package com.alletec.player.activities

import androidx.media3.common.util.UnstableApi
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.fof.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.dialogs.TrackSelectionDialog
import com.alletec.player.utils.AppConfig2
import app.ui.binding.ActivityPlayerBinding
import app.dialogs.CommonDialog
import extensions.slideOutRight
import app.player.AppLogger

@UnstableApi
@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity(), AdsPlayerVast.OnPlayerEventChangeListener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener, View.OnFocusChangeListener {

    private lateinit var binding: ActivityPlayerBinding

    private var activeDialog: CommonDialog? = null
    private var adsPlayer: AdsPlayerVast? = null
    private var isCompleted = false

    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var trackSelectionDialog: TrackSelectionDialog? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null

    private var mediaSource: MediaSource? = null
    private var currentIndex = 0
    private var isFirstLoad = false
    private var currentPlayerName = AppConfig2.getPlayerEngine()

    private var seekStepMs = 0
    private var defaultAspectIndex: Int = 0
    private lateinit var exoTrackMap: Map<Int, ExoTrackPreference>
    private lateinit var streamType: PSStreamType
    private lateinit var streamUrl: String
    private lateinit var currentLength: String
    private lateinit var playingUrl: String
    private lateinit var contentId2: String
    private var pendingSeekPosition: Int = 0
    private var adCountdown: Int = 0

    private lateinit var touchExecutor: ITouchSystemExecute
    private lateinit var touchCallback: IVideoTouchCallback

    private lateinit var seekRunnable: Runnable
    private lateinit var handler: Handler


    private lateinit var autoHideRunnable: Runnable
    private var currentEpisode: Episodes? = null

    /**
     * Despite the parameter name, this sets adCountdown, not pendingSeekPosition.
     */
    fun setPendingPosition(seconds: Int) {
        adCountdown = seconds
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The event is force-unwrapped, so a null KeyEvent throws here. Only ACTION_DOWN is
        // handled; other actions go straight to super.
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            // While an ad plays, every key, BACK and volume included, is consumed and does
            // nothing.
            if (adsPlayer?.isAdsPlaying == true) {
                return true
            }
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // BACK closes overlays in priority order: episode list, then controls, then an
                    // open dialog. Only when none is showing does it build the exit dialog.
                    when {
                        binding.clEpisode.isVisible -> {
                            showEpisodeList()
                        }

                        binding.clNavigationControlExo.isVisible -> {
                            hideControls()
                        }

                        // This branch dismisses the dialog and clears the reference so the next
                        // BACK builds a fresh one.
                        activeDialog != null && activeDialog?.isShowing == true -> {
                            activeDialog?.dismissSafely()
                            activeDialog = null
                        }

                        activeDialog == null -> {
                            activeDialog =
                                CommonDialog.CommonDialogBuilder()
                                    .withMessage(resources.getString(R.string.player_dialog_primary))
                                    .withTitle(resources.getString(R.string.player_dialog_title))
                                    .withShowCloseIcon(isSeriesStream() && appSettings.isNextEpisodeEnabled())
                                    .withButton1(resources.getString(R.string.player_dialog_primary)) {
                                        // Button 1 pauses PurplePlayer or flips ExoPlayer's
                                        // playWhenReady; VLC is left as is.
                                        if (!isVlcPlayer()) {
                                            if (isPurplePlayer()) {
                                                binding.purplePlayer.pause()
                                            } else if (isExoPlayer()) {
                                                // Force-unwraps playWhenReady, so this throws if
                                                // exoPlayer is null while EXO is selected.
                                                exoPlayer?.playWhenReady =
                                                    !exoPlayer?.playWhenReady!!
                                            }
                                        }
                                        if (activeDialog != null && activeDialog?.isShowing == true) {
                                            activeDialog?.dismissSafely()
                                            activeDialog = null
                                        }
                                    }
                                    .withCloseListener {
                                        finish()
                                    }
                                    .withButton2(
                                        if (isSeriesStream() && appSettings.isNextEpisodeEnabled()) {
                                            resources.getString(R.string.player_dialog_alternative)
                                        } else {
                                            resources.getString(R.string.player_dialog_secondary)
                                        }
                                    ) {
                                        // The engine is stopped inside the playOrSaveHistory
                                        // callback, after history handling.
                                        playOrSaveHistory {
                                            if (isVlcPlayer()) {
                                                vlcPlayer?.stop()
                                                vlcPlayer?.reset()
                                            } else if (isPurplePlayer()) {
                                                binding.purplePlayer.stop()
                                            } else if (isExoPlayer()) {
                                                releaseExoPlayer()
                                            }
                                            // finish() runs only when no known engine is selected;
                                            // otherwise the stopped engine stays on this screen.
                                            if (!(isVlcPlayer() || isPurplePlayer() || isExoPlayer())) {
                                                finish()
                                            }
                                        }
                                        activeDialog?.dismissSafely()
                                        activeDialog = null
                                    }
                                    .withCancelListener {
                                        if (isPurplePlayer()) {
                                            binding.purplePlayer.pause()
                                        }
                                        if (isExoPlayer()) {
                                            exoPlayer?.pause()
                                        }
                                        if (activeDialog != null && activeDialog?.isShowing == true) {
                                            activeDialog?.dismissSafely()
                                            activeDialog = null
                                        }
                                    }

                                    .create(this)
                        }

                        else -> {
                            playOrSaveHistory {
                                finish()
                            }
                        }
                    }
                    // BACK is always consumed, so the system never finishes the activity directly.
                    return true
                }

                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    return if (adsPlayer?.isAdsPlaying == true) {
                        true
                    } else {
                        super.onKeyDown(keyCode, event)
                    }
                }


                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    if (adsPlayer?.isAdsPlaying == true) {
                        return true
                    }
                    // The centre key is ignored while the ad countdown timer is visible.
                    if (
                        binding.includeAdsTimer.flAdsTimer.isVisible
                    ) {
                        return true
                    }
                    // If the controls are already visible, the key falls through to super so the
                    // focused control handles it.
                    if (
                        binding.clNavigationControlExo.isVisible == false
                    ) {
                        showControls()
                        return true
                    }
                }


                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (adsPlayer?.isAdsPlaying == true) {
                        return true
                    }
                    // In the episode list, left and right at the two buttons jump to the opposite
                    // button so focus wraps around.
                    if (binding.clEpisode.isVisible) {
                        if (binding.btnEpisodeLeft.hasFocus()) {
                            return binding.btnEpisodeRight.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (adsPlayer?.isAdsPlaying == true) {
                        return true
                    }
                    if (binding.clEpisode.isVisible) {
                        if (binding.btnEpisodeRight.hasFocus()) {
                            return binding.btnEpisodeLeft.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_VOLUME_UP -> {
                    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // Volume moves one step and is clamped to 0..max, e.g. at max 15 it stays at
                    // 15. After the clamp the <= check always passes. The system UI is shown only
                    // with a wired headset.
                    var progress =
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() + 1
                    progress =
                        progress.coerceIn(
                            0F,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                        )
                    if (progress <= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            progress.toInt(),
                            if (audioManager.isWiredHeadsetOn) AudioManager.FLAG_SHOW_UI else 0
                        )
                    }
                    showVolumeOverlay(audioManager)
                }

                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    var progress =
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() - 1
                    progress =
                        progress.coerceIn(
                            0F,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                        )
                    if (progress <= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            progress.toInt(),
                            if (audioManager.isWiredHeadsetOn) AudioManager.FLAG_SHOW_UI else 0
                        )
                    }
                    showVolumeOverlay(audioManager)
                }

                // FF and rewind use each engine's own seek. ExoPlayer steps by seekStepMs from
                // contentPosition.
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    if (adsPlayer?.isAdsPlaying == true) {
                        return true
                    }
                    if (isVlcPlayer()) {
                        vlcPlayer?.moveForward()
                        return true
                    }
                    if (isPurplePlayer()) {
                        purpleVideoView?.moveForward()
                        return true
                    }
                    // Checks playerView but then force-unwraps exoPlayer, so a null player throws.
                    if (isExoPlayer() && playerView != null) {
                        exoPlayer!!.seekTo(exoPlayer!!.contentPosition + seekStepMs)
                        return true
                    }
                }

                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    if (adsPlayer?.isAdsPlaying == true) {
                        return true
                    }
                    if (isVlcPlayer()) {
                        vlcPlayer?.moveBackward()
                        return true
                    }
                    if (isPurplePlayer()) {
                        purpleVideoView?.moveBackward()
                        return true
                    }
                    // Rewind does not check isExoPlayer(), so it force-unwraps exoPlayer for any
                    // other engine name and can throw. A zero duration skips the seek and falls
                    // through to super.
                    if (exoPlayer!!.duration != 0L) {
                        exoPlayer!!.seekTo(exoPlayer!!.contentPosition - seekStepMs)
                        return true
                    }
                }

                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (adsPlayer?.isAdsPlaying == true) {
                        return true
                    }
                    if (isVlcPlayer()) {
                        vlcPlayer!!.playpauseonclick()
                        return true
                    }
                    if (isPurplePlayer()) {
                        purpleVideoView!!.playpauseonclick()
                        return true
                    }
                    if (isExoPlayer()) {
                        togglePlayPause()
                        return true
                    }
                }
            }
        }
        // Also handles non-DOWN actions and DOWN keys not consumed above.
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("MissingSuperCall")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // PiP state changes while the activity is only CREATED (already stopped): leaving PiP here
        // means the window was dismissed, so history is saved and the activity finishes instead of
        // touching players.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            if (isInPictureInPictureMode.not()) {
                playOrSaveHistory {
                    finish()
                }
            }
            // Returns before the super call and before isCompleted is updated, so neither runs in
            // the CREATED case.
            return
        }
        if (isInPictureInPictureMode) {
            hideControls()
            if (isExoPlayer()) {
                playerView?.subtitleView?.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION)
                if (playerView != null && exoPlayer != null) {
                    resumeExoPlayer()
                }
            }

            if (isVlcPlayer() && vlcPlayer != null) {
                AppLogger.d(TAG, "PIPMODE, updateVideoSurfaces")
                vlcPlayer?.mMediaPlayer?.updateVideoSurfaces()
                if (vlcPlayer?.isPlaying() == false) {
                    vlcPlayer?.start()
                }
            }
            if (isPurplePlayer()) purpleVideoView?.resume()
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // isCompleted mirrors the PiP flag and is set only after the super call.
        isCompleted = isInPictureInPictureMode
    }

    override fun onPause() {
        super.onPause()
        AppLogger.d(TAG, "isInPictureInPictureMode - ${isInPictureInPictureMode}")
        // In PiP the activity is paused but still visible, so playback and ads keep running; only
        // outside PiP are all engines stopped and ExoPlayer released.
        if (isInPictureInPictureMode.not()) {
            purpleVideoView?.pause()
            vlcPlayer?.stop()
            vlcPlayer?.reset()
            releaseExoPlayer()
            adsPlayer?.pauseAds()
        }
    }

    override fun onResume() {
        super.onResume()
        purpleVideoView?.resume()


        if (appSettings.isAdsEnabled()) {
            adsPlayer?.resumeAds()
        }

        // Resumes VLC about 2000 ms before the stored position, e.g. a stored "65000" seeks to
        // 63000. currentLength must hold a numeric string or toLong() throws.
        if (vlcPlayer?.onResume() == true && currentLength.isNotEmpty()) {
            vlcPlayer!!.mMediaPlayer.setTime(currentLength.toLong() - 2000)
        }

        // Resumes ExoPlayer only while both the view and the player instance still exist.
        if (playerView != null && exoPlayer != null) {
            resumeExoPlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        analytics.logScreen("PLAYER")
    }

    override fun onStop() {
        super.onStop()
        // Maps the stored engine name to a PSPlayerType, accepting either the enum's toString() or
        // the literal name; anything else is logged as DEFAULT.
        val playerSDK = when (currentPlayerName) {
            PSPlayerType.VLC.toString(), "VLC" -> {
                PSPlayerType.VLC
            }

            PSPlayerType.EXO.toString(), "EXO" -> {
                PSPlayerType.EXO
            }

            PSPlayerType.PURPLE.toString(), "PURPLE" -> {
                PSPlayerType.PURPLE
            }

            else -> {
                PSPlayerType.DEFAULT
            }
        }
        // streamType is lateinit, so this throws if onStop runs before it is assigned.
        analytics.logPlayerUsage(streamType, playerSDK)

        vlcPlayer?.let { vlcPlayer ->
            vlcPlayer.stop()
            vlcPlayer.reset()
        }
        // The let block only guards the call; releaseExoPlayer() does not receive the instance.
        exoPlayer?.let {
            releaseExoPlayer()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key resets the 10 s auto-hide timer, but only while the controls or the
        // episode list are shown, so hidden overlays are never rescheduled.
        if (binding.clNavigationControlExo.isVisible || binding.clEpisode.isVisible) {
            handler.removeCallbacks(autoHideRunnable)
            handler.postDelayed(autoHideRunnable, 10000)
        }
    }

    /**
     * Despite its name, this slides the episode panel out and returns focus to the player.
     */
    fun showEpisodeList() {
        binding.clEpisode.slideOutRight {
            focusPlayerViewAndLayout()
        }
    }

    override fun pauseLivePlayer(isPause: Boolean) {
        setPlayerPaused(isPause)
    }
}
