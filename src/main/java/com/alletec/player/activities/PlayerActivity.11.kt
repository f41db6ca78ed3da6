package com.alletec.player.activities

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import com.evlador.ads.vsdk.AdsPlayerVast
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import app.ui.binding.ActivityPlayerBinding
import extensions.showToast
import kotlinx.coroutines.Job

@SuppressLint("RestrictedApi")
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class PlayerActivity : BaseActivity(), PlayerView.e_2,
    View.OnClickListener, View.OnFocusChangeListener, AdsPlayerVast.OnPlayerEventChangeListener {

    private lateinit var binding: ActivityPlayerBinding

    /**
     * Stays null until a view is attached, so callers must handle the absent case.
     */
    private var purpleVideoView: PurpleVideoView? = null
    private var exoPlayer: ExoPlayer? = null
    private var isPlaybackStarted: Boolean = false
    private var exoTracksApplied: Boolean = false
    private val defaultAspectIndex: Int = 0

    private var brightnessJob: Job? = null

    private lateinit var streamUrl: String
    lateinit var touchImpl: ITouchSystemExecute
    lateinit var touchCallback: IVideoTouchCallback
    lateinit var handler: Handler

    data class ExoTrackPreference(
        val rendererType: Int,
        val rendererDisabled: Boolean,
        val groupIndex: Int,
        val trackIndices: IntArray
    )

    fun isControlView(view: View): Boolean {
        val controlViews = arrayOf<View>(
            binding.btnRewind,
            binding.btnPlayPause,
            binding.btnFastForward,
            binding.layoutOptions.btnEpisode,
            binding.layoutOptions.btnAspectRatio,
            binding.layoutOptions.btnAvc,
            binding.layoutOptions.btnSwitchPlayer,
            binding.llNextEpisode
        )
        /**
         * Views are matched by reference, so only these exact view instances count as controls.
         */
        return controlViews.firstOrNull { it == view } != null
    }

    override fun onBackPressed() {
        // The back button is ignored here.
    }

    override fun onAdsApiCall(status: String?) {
        // No-op
    }


    override fun onAdsLoadedJson(status: String?) {
        // No-op
    }


    override fun onAdsStatusChanged(status: String?) {
        // No-op
    }

    override fun onAdType(adType: AdEvent) {
        // No-op
    }

    override fun onNaBenCompletion() {


    }

    inner class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // The start-up steps are tied to STATE_READY, which can be reached more than once, for
            // example after buffering or after a retry.
            if (playbackState == Player.STATE_READY) {
                runBeginPlayback()
                updatePlayerName("EXO")
                onExoPlayerReady()
            }
            // This runs on every state change, not only on READY.
            onPlaybackStateUpdated()
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerView?.G()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {

        }

        override fun onPlayerError(error: PlaybackException) {
            error.printStackTrace()



            // Retry by preparing the player again until the retry limit is passed
            if (retryCount <= maxRetryCount) {
                showToast(
                    "Please wait we are trying (${retryCount}) to play"
                )
                // The count is raised before prepare() so that an error raised straight away by
                // the next attempt already sees the new value.
                retryCount++
                playerView?.G()
                // The error text is hidden while a retry is under way, so it stays visible only
                // after the limit has been passed.
                binding.textError.isVisible = false
                exoPlayer?.prepare()
            } else {
                binding.textError.isVisible = true
                playerView?.G()
            }
        }

    }

   
}
