package com.alletec.player.activities

import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.fof.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.TouchController
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import constants.DecoderType
import constants.PrefKeys
import app.ui.binding.ActivityPlayerBinding
import extensions.formatDurationHms
import extensions.isEmptyOrNull
import java.util.HashMap
import java.util.Locale
import mn.e_2
import app.player.PreferenceStore
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

/**
 * Video playback screen.
 */
@UnstableApi
@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity(), PlayerView.e_2, View.OnClickListener,
    View.OnFocusChangeListener, AdsPlayerVast.OnPlayerEventChangeListener {

    private var currentEpisode: Episodes? = null

    private var pendingRunnable: Runnable? = null

    private var hasStarted = false

    private var isLoading = false

    private var isPlaybackStarted = false

    private var exoTracksApplied = false

    private var disposable: e_2? = null

    private var hasResumed = false

    private var adsPlayer: AdsPlayerVast? = null

    private var history: HistoryModel? = null

    private lateinit var binding: ActivityPlayerBinding

    private var vlcPlayer: VLCPlayer? = null

    private var purpleVideoView: PurpleVideoView? = null

    private var adsHandler: Handler? = null

    private var exoPlayer: ExoPlayer? = null

    private var playerView: PlayerView? = null
    private var touchController: TouchController? = null

    lateinit var rational: Rational

    private var streamType: PSStreamType? = null

    private var streamTitle: String = ""

    private var playingUrl: String = ""

    private var adDurationSeconds = 0
    var adProgress = 0

    private var hideHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the aspect-ratio overlay. It is posted on hideHandler and removed in finish().
     */
    private var hideAspectRunnable: Runnable = Runnable {
        val binding = binding
        binding?.color?.visibility = View.GONE
    }

    private lateinit var touchSystemExecute: ITouchSystemExecute

    private val seekRunnable = Runnable {
        progressUpdate()
    }

    private var pendingEpisodeId: String = ""
    private var currentEpisodeId: String = ""

    private var handler = Handler(Looper.getMainLooper())
    /**
     * Hides the controls only when completed is true. While it is false the posted runnable does
     * nothing.
     */
    private var autoHideRunnable = Runnable {
        if (completed) {
            hideControls()
        }
    }


    /**
     * The labels do not follow the predicate names: isExoPlayer() yields "PURPLE" and the fallback
     * branch yields "EXO". Code that matches on these strings depends on this exact mapping.
     */
    fun getPlayerTypeName(): String {
        return when {
            isExoPlayer() ->
                "PURPLE"

            isVlcPlayer() ->
                "VLC"

            else ->
                "EXO"
        }
    }


    /**
     * Assumes exoPlayer is set. The first branch dereferences it with !!, so this is only valid
     * after initPlayer() has run.
     */
    fun togglePlayPause() {
        if (exoPlayer!!.playWhenReady) {
            exoPlayer!!.playWhenReady = false
            keepScreenOn()
            resetPlayerState()
            binding.imagePlayPause.setImageResource(R.drawable.ic_play)
            binding.imagePlayPause.requestFocus()
        } else if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = true
            keepScreenOn()
            progressUpdate()
            binding.imagePlayPause.setImageResource(R.drawable.ic_pause)
            binding.imagePlayPause.requestFocus()
        }
    }


    fun startPlayback(model: HistoryModel?) {
        binding.textError.visibility = View.GONE
        val hasHistory =
            model != null && model.uid != 0L


        // Nothing is started without a URL. The title, headers and seek listener are left as they
        // are when playingUrl is empty.
        if (isEmptyOrNull(
                playingUrl
            )) {
            return
        }
        updateTitleText()

        // Prepare headers
        val headers = HashMap<String, String>()
        // The User-Agent set here overrides the "Stream IJK Player" default in
        // playWithPurplePlayer, because that method uses the header whenever the key is present.
        headers["User-Agent"] =
            "streamapp"

        when {

            isAdsPlayer() -> {

                playWithAds(
                    hasHistory,
                    headers,
                    playingUrl
                )


            }


            isVlcPlayer() -> {

                playWithPurplePlayer(
                    hasHistory,
                    headers,
                    playingUrl
                )



            }


            else -> {

                playWithExoPlayer(
                    hasHistory,
                    headers,
                    playingUrl
                )


            }
        }

        binding.seekBar.setOnSeekBarChangeListener(
            object :
                SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {

                    // Only user drags seek the player. Programmatic progress updates from
                    // RunningTime and SeekbarProgress come back here with fromUser false, so they
                    // do not trigger a seek on every tick.
                    if (fromUser) {

                        if (isExoSupported(
                                this@PlayerActivity
                            )
                        ) {

                            vlcPlayer?.mMediaPlayer
                                ?.setTime(
                                    progress.toLong()
                                )
                        }

                        else if (isVlcFallback(
                                this@PlayerActivity
                            )
                        ) {

                            purpleVideoView?.seekTo(
                                progress
                            )
                        }

                        else if (isPlayerReady(
                                this@PlayerActivity
                            )
                        ) {

                            exoPlayer
                                ?.seekTo(
                                    progress.toLong()
                                )
                        }

                        // Debounces the progress refresh. Removing the pending seekRunnable before
                        // reposting means a fast drag runs progressUpdate() once, 200 ms after the
                        // last change.
                        adsHandler
                            ?.removeCallbacks(
                                seekRunnable
                            )

                        adsHandler
                            ?.postDelayed(
                                seekRunnable,
                                200L
                            )
                    }
                }

                override fun onStartTrackingTouch(
                    seekBar: SeekBar
                ) {
                }

                override fun onStopTrackingTouch(
                    seekBar: SeekBar
                ) {
                }
            }
        )

    }

    fun playWithExoPlayer(
        hasHistory: Boolean,
        headers: java.util.HashMap<String, String>,
        url: String
    ) {

        vlcPlayer?.visibility = View.GONE
        purpleVideoView?.visibility = View.GONE
        playerView?.visibility = View.VISIBLE

        if (exoPlayer == null) {
            initPlayer()
        }
        // Cleared for each new media item so track choices are applied again to the new stream.
        exoTracksApplied = false

        exoPlayer?.playWhenReady = true

        val uri = Uri.parse(url)

        val mediaMetadata = MediaMetadata.Builder()
            .setTitle("tesss")
            .build()
        val mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(url))

        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMediaMetadata(mediaMetadata)
            .setMimeType(mimeType)
            .build()

        // The second argument resets the position, so any resume seek has to come after this call
        // and after prepare(), as it does below.
        exoPlayer?.setMediaItem(mediaItem, true)



        exoPlayer?.prepare()
        playerView?.G()

        // history
        if (hasHistory && history != null) {

            val length = history!!.current_length

            if (length != null &&
                length.isNotEmpty()
            ) {

                val player = exoPlayer

                if (player != null &&
                    !hasResumed
                ) {

                    // Set before seeking so the resume happens once per activity. Later calls to
                    // playWithExoPlayer (for example on the next episode) start from the
                    // beginning.
                    hasResumed = true

                    val lengthLong =
                        history!!.current_length!!.toLong()

                    // Resumes 2,000 ms before the saved position so the viewer sees a little
                    // context. A saved "90000" seeks to 88000. current_length must parse as a
                    // Long, or toLong() throws.
                    val seekTime =
                        lengthLong - 2000

                    player.seekTo(seekTime)

                    adsHandler?.removeCallbacks(
                        seekRunnable
                    )

                    adsHandler?.postDelayed(
                        seekRunnable,
                        200
                    )
                }
            }
        }
    }


    /**
     * Stops the pending hide callbacks and releases the players before the view references are
     * nulled. This keeps a queued runnable from touching views that have been torn down.
     */
    override fun finish() {

        handler.removeCallbacks(autoHideRunnable)
        hideHandler.removeCallbacks(hideAspectRunnable)
        vlcPlayer?.release()
        purpleVideoView?.release(true)

        clearAdsState()


        disposable?.dispose()
        adsPlayer?.onDestroy()

        disposable = null
        adsPlayer = null

        vlcPlayer = null
        purpleVideoView = null
        playerView = null

        // Only series playback returns a result. The caller gets the season and episode ids under
        // "selectedSeason" and "selectedEpisode" with RESULT_OK. Other stream types finish without
        // setting a result.
        if (streamType == PSStreamType.SERIES) {
            val autoResultIntent = Intent()

            autoResultIntent.putExtra(
                "selectedSeason",
                pendingEpisodeId
            )

            autoResultIntent.putExtra(
                "selectedEpisode",
                currentEpisodeId
            )

            setResult(
                Activity.RESULT_OK,
                autoResultIntent
            )
        }

        // Must stay last so the result set above is delivered with the finish.
        super.finish()
    }



    fun playWithPurplePlayer(
        hasHistory: Boolean,
        headers: HashMap<String, String>,
        url: String
    ) {

        vlcPlayer?.visibility = View.GONE
        playerView?.visibility = View.GONE
        purpleVideoView?.visibility = View.VISIBLE

        // The seek bar starts on a placeholder 0–1000 scale. TotalTime later replaces max with the
        // real duration in milliseconds, and RunningTime writes milliseconds into progress.
        binding.seekBar.max =
            1000

        binding.seekBar.keyProgressIncrement =
            5

        var userAgent: String? = "Stream IJK Player"
        if (headers.containsKey("User-Agent")) {
            userAgent = headers["User-Agent"]
        }
        purpleVideoView?.setVideoPath(
            url,
            userAgent,
            PreferenceStore.getValue(
                PrefKeys.KEY_APP_PLAYER_DECODER,
                DecoderType.HARDWARE_DECODER.nm
            )
        )
        purpleVideoView?.start()

        purpleVideoView?.setPlayerListener(object :
            PurpleVideoView.PurpleListener {

            override fun onCompletion(iMediaPlayer: IMediaPlayer?) {

                when (streamType) {


                    PSStreamType.SERIES -> {

                        playNextEpisode()

                    }

                    PSStreamType.CATCHUP -> {
                        finish()
                    }

                    else -> {

                        finish()

                    }
                }
            }

            override fun onBufferingUpdate(
                iMediaPlayer: IMediaPlayer?,
                i: Int
            ) {
            }

            override fun onVideoSizeChanged(
                iMediaPlayer: IMediaPlayer?,
                i: Int,
                i1: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onError(
                iMediaPlayer: IMediaPlayer?,
                i: Int,
                i1: Int
            ): Boolean {

                return false
            }

            override fun onInfo(
                iMediaPlayer: IMediaPlayer?,
                i: Int,
                i1: Int
            ): Boolean {
                return false
            }

            override fun onPrepared(
                iMediaPlayer: IMediaPlayer?
            ) {

                if (hasHistory &&
                    history != null
                ) {

                    val length =
                        history!!.current_length

                    // The purple player resumes from history only while isReadyForPlayback() is
                    // false, which stops a repeated onPrepared from seeking back again. It uses
                    // the same 2,000 ms rewind as the Exo path.
                    if (length != null &&
                        length.isNotEmpty() &&
                        !isReadyForPlayback()
                    ) {

                        // Seeking is enabled before the seekTo call, so the seek that restores the
                        // history position is not blocked.
                        setSeekAllowed(true)

                        purpleVideoView
                            ?.mediaPLayer
                            ?.seekTo(
                                history!!.current_length!!.toLong() - 2000
                            )

                        onHistoryResumed("PURPLE")


                    }
                }
            }

            override fun onSeekComplete(
                iMediaPlayer: IMediaPlayer?
            ) {
            }

            override fun onTimedText(
                iMediaPlayer: IMediaPlayer?,
                ijkTimedText: IjkTimedText?
            ) {
            }

            override fun RunningTime(
                time: Long
            ) {

                binding.seekBar.progress =
                    time.toInt()

                val formattedTime: String =
                    formatDurationHms(time)

                binding.textCurrentTime.text =
                    formattedTime

                forwardPlayerEvent(
                    formattedTime,
                    time,
                    true
                )
            }


            override fun SeekbarProgress(
                duration: Int
            ) {
                binding.seekBar.progress =
                    duration
            }


            override fun TotalTime(time: Long) {

                // The duration is truncated to Int. Streams longer than Int.MAX_VALUE ms would
                // overflow this value.
                binding.seekBar.max =
                    time.toInt()

                val formattedTime =
                    formatDurationHms(time)

                binding.textTotalTime.text =
                    formattedTime

                forwardSeekEvent(
                    formattedTime,
                    time,
                    true
                )
            }

            override fun onExit(
                b: Boolean?
            ) {

                // Exiting and switching the player are both routed through runAfterAd, so an ad
                // that is running is dealt with before the screen closes or the controls show.
                runAfterAd {

                    finish()

                }
            }

            override fun onPlaying(vararg params: Any?) {

                binding.imagePlayPause.setImageResource(
                    R.drawable.ic_pause
                )

            }

            override fun onPausePlaying() {

                handlePausePlaying()


            }

            override fun onHideController() {

                val show =
                    appSettings.isShowClockInPlayer

                if (show) {

                    binding.dummyPlayerView
                        .visibility =
                        View.VISIBLE
                }

            }

            override fun onNext() {
                playNextEpisode()
            }
            override fun onPrevious() {
                playNextEpisode()
            }

            override fun onSwitchPlayer() {
                runAfterAd {
                    setControlsVisible(true)
                }
            }
        })

    }

    fun getFormattedTime(time: Long): String {
        var time = time
        if (time == C.TIME_UNSET) {
            time = 0
        }

        // Rounds to the nearest second before splitting: 61,499 ms becomes 61 s ("01:01") and
        // 61,500 ms becomes 62 s ("01:02"). C.TIME_UNSET is turned into 0 first so an unknown
        // duration prints "00:00" and not a huge negative value.
        val totalSeconds = (time + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        // The hours field appears only from one hour up: 3,725,000 ms prints "1:02:05", while
        // 125,000 ms prints "02:05". Locale.ENGLISH keeps the digits ASCII whatever the device
        // locale is.
        return if (hours > 0)
            String.format(
                Locale.ENGLISH,
                "%d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        else
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }
}
