package com.alletec.player.activities

import androidx.media3.common.util.UnstableApi
import app.adapters.EpisodePlayerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.AppConfig2
import constants.DecoderType
import constants.PrefKeys
import app.ui.binding.ActivityPlayerBinding
import extensions.scrollToPosition
import helpers.PlayerDataSources
import app.player.PreferenceStore
import ln.i0_2
import mn.e_2
import pn.g_2
import x5.c_2
import java.util.concurrent.TimeUnit

@UnstableApi
@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity() ,
    PlayerView.ControllerVisibilityListener,
    View.OnClickListener, View.OnFocusChangeListener ,AdsPlayerVast.OnPlayerEventChangeListener{
    private var episodesAdapter: EpisodePlayerAdapter? = null
    private var currentEpisode: Episodes? = null
    private var isLoading = false
    private var isPaused = false
    private var disposable: e_2? = null
    private var isBuffering = false
    private var mediaController: e_2? = null
    lateinit var bluePlayer: BluePlayer
    private var isLastEpisode = false
    private lateinit var binding: ActivityPlayerBinding
    private var videoView: PurpleVideoView? = null
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    private var currentIndex = 0
    private lateinit var aspectRatio: Rational
    private var currentPlayerName: String = AppConfig2.getDefaultPlayer()
    private var resumePosition = -1L
    private lateinit var streamType: PSStreamType
    private lateinit var episodeId: String
    private lateinit var streamUrl: String
    private lateinit var playingUrl: String
    private var retryCount = 0
    private var selectedIndex = 0
    private var adsHandler: Handler? = null
    private lateinit var handler: Handler
    private lateinit var autoHideRunnable: Runnable
    private val controlsListener = ControlsListener()

    /**
     * Same handling as observeAdsDuration. A series that is not playing moves to the next episode;
     * other types go through checkMediaControllerUI.
     */
    private fun observeAdsStart(l1: Long?) {
        if (streamType == PSStreamType.SERIES) {
            if (exoPlayer?.isPlaying == false) {
                playNextEpisode()
            }
        } else {
            checkMediaControllerUI(l1)
        }

    }

    private fun observeAdsDuration(l1: Long?) {
        if (streamType == PSStreamType.SERIES) {
            if (exoPlayer?.isPlaying == false) {
                playNextEpisode()
            }
        } else {
            checkMediaControllerUI(l1)
        }

    }

    private fun returnUnit(): Unit {
        return

    }

    private fun focusViewHolder(holder: RecyclerView.ViewHolder) {
        holder.itemView.requestFocus()

    }

    private fun onEpisodeSelected(episode: Episodes, index: Int) {
        // Reselecting the episode already playing is ignored.
        if (episodeId != episode.id.toString()){
            episodeId = episode.id.toString()
            // The progress ticker and the pending auto-hide are stopped before switching, so no
            // tick or hide acts on the new stream too early.
            if (disposable != null){
                disposable?.dispose()
                disposable = null
            }
            if (handler != null){
                handler.removeCallbacks(autoHideRunnable)
            }
            setEpisodeUrl(episode)
            // A missing play URL is passed as an empty string.
            playEpisodeStream(episode.episodePlayUrl ?: "")
        }
    }
    private fun setEpisodeUrl(episode: Episodes){
        // A null URL becomes the text "null" here, unlike the empty string used for playback.
        streamUrl = episode.episodePlayUrl.toString()
        currentEpisode = episode
        // The !! cannot fail; currentEpisode was assigned on the line above.
        checkCurrentEpisode(holder = currentEpisode!!)
        if (mediaController != null){
            mediaController!!.dispose()
            mediaController = null
        }



    }
    fun setupEpisodes(episodes: ArrayList<Episodes>) {
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            this, R.anim.layout_animation_episodes
        )
        binding.vgvEpisodes.layoutAnimation = animation
        episodesAdapter = null
        // pos stays -1 when the current episode is not in the list.
        var pos=-1
        for (i in episodes.indices) {
            if (episodes[i].id == currentEpisode?.id) {
                pos = i
                break
            }
        }
        binding.vgvEpisodes.f0(pos) { it?.let { it1 -> focusViewHolder(it1) } }
        // returnUnit is the no-op first callback; selection goes to onEpisodeSelected.
        episodesAdapter = EpisodePlayerAdapter(getAppSettings().isPipSupported(),
        episodes, {  returnUnit() }, {episode,index-> onEpisodeSelected(episode,index)})
        binding.vgvEpisodes.adapter = episodesAdapter
        binding.vgvEpisodes.scrollToPosition()
    }


    fun initPlayer() {
        // Buffers hold at least 5000 ms and at most the stored preference (default 10000 ms).
        // Playback starts after 5000 ms and resumes after a rebuffer at 2500 ms. A target of -1
        // leaves the byte limit to the library, and time thresholds take priority over size.
        val loadControl: LoadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 64))
            .setBufferDurationsMs(5000,
                PreferenceStore.getInt(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000),
                5000, 2500
            ).setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        binding.textError.visibility = View.GONE
        playerView?.setControllerVisibilityListener(this)
        var hardwareDecoder =
            PreferenceStore.getString(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm)
        // Any stored decoder value other than the hardware name selects the non-hardware
        // renderers.
        var isHardwareDecoder: Boolean = hardwareDecoder == DecoderType.HARDWARE_DECODER.nm
        val rendersFactory: RenderersFactory = createRenderersFactory(isHardwareDecoder)
        trackSelector = DefaultTrackSelector(this)
        trackParameters = DefaultTrackSelector.Parameters.Builder(this).build()
        // Parameters are applied before the selector is handed to the player builder.
        trackSelector!!.parameters = trackParameters!!

        val mediaSourceFactory: DefaultMediaSourceFactory = DefaultMediaSourceFactory(
            PlayerDataSources.createFactory(
                this, null
            )
        ).setAdViewProvider(playerView)

        exoPlayer = ExoPlayer.Builder(this, rendersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector!!)
            .setLoadControl(loadControl)
            .build()
        exoPlayer?.addListener(PlayerEventListener())
        exoPlayer?.setAudioAttributes(c_2.h, true)
        exoPlayer?.playWhenReady = true
        exoPlayer?.setVolume(1.0f)
        // The view is bound to the player before prepare, so the first frames have a surface.
        playerView?.player = exoPlayer
        playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        playerView?.G()
        playerView?.player?.prepare()
        adsHandler = Handler(Looper.getMainLooper())
    }




    /**
     * Extra keys here must match the ones read when the screen starts again. When the player
     * changed, the newly chosen player name is sent; otherwise the current one is kept.
     */
    fun relaunchActivity(isPlayerChanged: Boolean) {
        val relaunchIntent = Intent(this, PlayerActivity::class.java)
        relaunchIntent.putExtra("whatfrom", streamType)
        relaunchIntent.putExtra("Stream_ids", episodeId)
        relaunchIntent.putExtra("Switch_Player", isPlayerChanged)

        if(isPlayerChanged)
            relaunchIntent.putExtra("which_player", getPlayerTypeName())
        else
            relaunchIntent.putExtra("which_player", currentPlayerName)

        relaunchIntent.putExtra("playing_url", playingUrl)
        relaunchIntent.putExtra("position", currentIndex)
        relaunchIntent.putExtra("ISLASTEPISODE",isLastEpisode)

        if (getAppSettings().isPipSupported()) {
            relaunchIntent.putExtra("was_in_pip", isInPictureInPictureMode)
        }

        saveTrackSelections(relaunchIntent)

        // From picture-in-picture, the relaunch goes to a new task and the old task is removed,
        // not just finished.
        if (isInPictureInPictureMode) {
            relaunchIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }

        startActivity(relaunchIntent)

        if (isInPictureInPictureMode) {
            finishAndRemoveTask()
        } else {
            finish()
    }


    }
    /**
     * A null view is treated as a request to show the controls and pick focus by stream type.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null && mediaController != null) {
            mediaController!!.dispose()

        }
        if (!isControlView(v)) {
            if (handler == null) {
                handler = Handler()
            }
            // The pending hide is removed before reposting, so only one 5000 ms auto-hide is ever
            // queued.
            handler.removeCallbacks(autoHideRunnable!!)
            if (getAppSettings().isAutoHideEnabled()) {
                handler.postDelayed(autoHideRunnable!!, 5000)
            }
        }

        if (v == null && hasFocus) {
            binding.layoutControls.focusable = View.FOCUSABLE
            when (streamType) {
                PSStreamType.VOD -> {
                    // VOD focuses the seek bar; series focus it only once loading is done; other
                    // types focus the previous button.
                    binding.layoutSeek.requestFocus()
                }

                PSStreamType.SERIES -> {
                    if (isLoading) {

                        // While a series is loading, the controls get a fresh id and auto-hide is
                        // cancelled so they stay up.
                        binding.layoutControls.id = View.generateViewId()
                        handler.removeCallbacks(autoHideRunnable!!)
                    } else {
                        binding.layoutSeek.requestFocus()

                    }
                }

                else -> {
                    binding.btnPrevious.requestFocus()
                }
            }
            binding.layoutControls.visibility = View.VISIBLE
        }

        if(v==null)
        {
            autoSwitcher?.post(controlShower)
        }
        if (mediaController != null) {
            mediaController!!.dispose()
        }
        scheduleResumeCheck(getToFrom())
        if(v?.id == binding.layoutOptions.btnAudio.id){
            binding.layoutOptions.btnAudio.requestFocus()
            binding.layoutOptions.btnAudio.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
        }
        if(v?.id == binding.layoutOptions.btnSwitchPlayer.id){
            binding.layoutOptions.btnSwitchPlayer.requestFocus()
            binding.layoutOptions.btnSwitchPlayer.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
        }
        // Next and play/pause are highlighted for every type except VOD; previous is highlighted
        // only for catch-up.
        if(v?.id == binding.btnNext.id)
        {
            if(streamType!=PSStreamType.VOD) {
                binding.btnNext.requestFocus()
                binding.btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
            }
        }
        if(v?.id == binding.btnPrevious.id)
        {
            if(streamType==PSStreamType.CATCHUP) {
                binding.btnPrevious.requestFocus()
                binding.btnPrevious.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
            }
        }
        if(v?.id == binding.btnPlayPause.id)
        {
            if(streamType!=PSStreamType.VOD) {
                binding.btnPlayPause.requestFocus()
                binding.btnPlayPause.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
            }
        }
        if(v?.id == binding.btnSettings.id)
        {
            binding.btnSettings.requestFocus()
            binding.btnSettings.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
        }
        if(v?.id == binding.layoutOptions.btnSubtitle.id){
            binding.layoutOptions.btnSubtitle.requestFocus()
            binding.layoutOptions.btnSubtitle.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
        }
        if(v?.id == binding.layoutOptions.btnAspectRatio.id){
            binding.layoutOptions.btnAspectRatio.requestFocus()
            binding.layoutOptions.btnAspectRatio.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
        }

    }
    fun setFocusListeners(){
        binding.layoutOptions.btnAudio.onFocusChangeListener = this
        binding.layoutOptions.btnSubtitle.onFocusChangeListener = this
        binding.layoutOptions.btnAspectRatio.onFocusChangeListener = this
        binding.layoutOptions.btnSwitchPlayer.onFocusChangeListener = this
        binding.btnPlayPause.onFocusChangeListener = this
        binding.btnPrevious.onFocusChangeListener = this
        binding.btnNext.onFocusChangeListener = this
        binding.btnSettings.onFocusChangeListener = this
    }

    private fun checkMediaControllerUI(l1: Long?){
        // Nothing happens unless a progress ticker exists and the manager reports success.
        if (disposable != null) {
            if (getIpTvManager.status == Status.SUCCESS) {
                disposable!!.dispose()
                if (exoPlayer != null) {
                    if (streamType == PSStreamType.SERIES) {
                        if (exoPlayer != null && !exoPlayer!!.isPlaying) {
                            playNextEpisode()
                        }
                    } else if (streamType == PSStreamType.CATCHUP) {
                        // The !! throws when the callback value is null. For catch-up, the screen
                        // closes only when the value is above 7.
                        if (l1!! > 7) {
                            if (!this.isFinishing()) {
                                finish()
                            }
                        }
                    }
                }
            }
        }

    }

    fun scheduleResumeCheck(fromPlayer: String?) {
        // The earlier check is disposed so a rescheduled check replaces it rather than running
        // alongside it.
        if (mediaController != null) {
            mediaController!!.dispose()
        }
        // -1 means no resume position. With a position, the delay is a quarter of it: a 60000 ms
        // resume point gives a 15000 ms delay. Otherwise the delay is a fixed 5 seconds.
        if (resumePosition != -1L) {
            mediaController =
                i0_2.z3(resumePosition / 4, TimeUnit.MILLISECONDS)
                    .m6(no.b_2.e()).x4(
                        jn.b_2.e()
                    ).i6 { aLong: Long? -> observeAdsStart(aLong) }
        } else {
            mediaController =
                i0_2.z3(5, TimeUnit.SECONDS)
                    .m6(no.b_2.e()).x4(
                        jn.b_2.e()
                    ).i6 { aLong: Long? -> observeAdsDuration(aLong) }
        }

    }

    fun setClickListeners() {
        binding.layoutControls.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnPlayPause.setOnClickListener(this)
        binding.btnPrevious.setOnClickListener(this)
        binding.layoutOptions.btnAudio.setOnClickListener(this)
        binding.layoutOptions.btnSubtitle.setOnClickListener(this)
        binding.layoutOptions.btnAspectRatio.setOnClickListener(this)
        binding.layoutOptions.btnSwitchPlayer.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.layoutOptions.btnEpisodes.setOnClickListener(this)
    }
    fun progressUpdate() {
        // Any previous ticker is disposed first, so at most one progress ticker is ever alive.
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
        if (exoPlayer == null) return
        // Progress ticks start only when playback is requested. A paused player gets no ticker
        // until this is called again.
        if (exoPlayer!!.playWhenReady) {
            disposable = i0_2.z3(500, TimeUnit.MILLISECONDS)
                .m6(no.b_2.e()).x4(jn.b_2.e()).i6(object: g_2<Long>{
                    override fun accept(it: Long) {
                        try {
                            if(exoPlayer == null) return
                            if (exoPlayer!= null && exoPlayer!!.playWhenReady) {
                                binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                                // Duration and position are Long milliseconds narrowed to Int for
                                // the progress bar. This holds for lengths up to about 24.8 days
                                // (Int.MAX_VALUE ms).
                                binding.progressPlayer.max = exoPlayer?.duration?.toInt() ?: 0
                                binding.progressPlayer.progress = exoPlayer!!.currentPosition.toInt()
                                binding.txtCurrentTime.text =
                                    formatTime(exoPlayer!!.currentPosition)
                                forwardPlayerEvent(
                                    formatTime(exoPlayer!!.currentPosition),
                                    exoPlayer!!.currentPosition,
                                    false
                                )
                                // Ending is detected by comparing formatted times, not raw
                                // milliseconds, so it fires anywhere within the last displayed
                                // second. Non-zero position is required so a fresh start with both
                                // values at zero does not count as the end.
                                if (exoPlayer!!.currentPosition.toInt() != 0) {
                                    if (formatTime(exoPlayer!!.currentPosition) == formatTime(
                                            exoPlayer!!.duration
                                        )
                                    ) {
                                        if (streamType == PSStreamType.VOD) {
                                            finish()
                                        }
                                    }
                                }
                                val timeStamp: String =
                                    formatTime(exoPlayer!!.currentPosition)

                                val timeStamp2: String =
                                    formatTime(exoPlayer!!.duration)

                                // A duration that formats as "00:00" is excluded so a stream with
                                // no usable length never counts as finished. For a series this
                                // branch plays the next episode; for catch-up it closes the
                                // screen.
                                if (!timeStamp2.equals("00:00", ignoreCase = true) && timeStamp2.equals(
                                        timeStamp,
                                        ignoreCase = true
                                    )
                                ) {
                                    // Further ticks are disposed before the player is released, so
                                    // the end branch runs only once per stream end.
                                    if (disposable != null) {
                                        disposable!!.dispose()
                                    }
                                    if (exoPlayer != null) {
                                        releasePlayer()
                                        if (streamType == PSStreamType.SERIES) {
                                            playNextEpisode()
                                        } else if (streamType == PSStreamType.CATCHUP) {
                                            finish()
                                        }
                                    }
                                }
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }

                })
        }
    }
}
