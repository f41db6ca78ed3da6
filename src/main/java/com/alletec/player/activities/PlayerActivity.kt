package com.alletec.player.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Rational
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.SeekBar
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.leanback.widget.ViewHolderTask
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EpisodePlayerAdapter
import app.adapters.SeasonAdapter
import app.base.BaseActivity
import app.dialogs.CommonDialog
import app.player.AppLogger
import app.player.PreferenceStore
import app.ui.binding.ActivityPlayerBinding
import com.alletec.player.dialogs.TrackSelectionDialog
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppConfig2
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.player.playercontrol.TouchController
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStatus
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSType
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.example.purpleiptv.R
import com.fof.android.vlcplayer.VLCPlayer
import com.fof.android.vlcplayer.common.CustomDialogs
import com.fof.android.vlcplayer.models.MediaTrackModel
import com.fof.android.vlcplayer.models.TrackModel
import com.google.ads.interactivemedia.v3.api.AdEvent
import prefs.PrefKeys
import consent.ConsentConfig
import constants.DecoderType
import download.FocusScaleHelper
import extensions.emptyIfNull
import extensions.formatDurationHms
import extensions.getScreenBrightness
import extensions.isEmptyOrNull
import extensions.openLogin
import extensions.openPurchaseOptions
import extensions.scrollToPosition
import extensions.setupColumns
import extensions.showToast
import extensions.showToastFromResource
import extensions.showToastText
import extensions.slideInFromBottom
import extensions.slideInFromRight
import extensions.slideOutDown
import extensions.slideOutRight
import helpers.PlayerDataSources
import helpers.isPurchased
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import managers.PurchaseManager
import org.videolan.libvlc.MediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

/**
 * Activity responsible for playing IPTV streams and handling related UI logic. Serves as the
 * controller-visibility, click, focus and ad-event listener, and drives whichever of the
 * ExoPlayer, VLC or Purple engines is active.
 */
@UnstableApi
@SuppressLint("RestrictedApi")
class PlayerActivity :
    BaseActivity(),
    PlayerView.ControllerVisibilityListener,
    View.OnClickListener,
    View.OnFocusChangeListener,
    AdsPlayerVast.OnPlayerEventChangeListener {

    /**
     * Inflated in onCreate before any other member touches a view; being lateinit, reading it
     * earlier throws.
     */
    lateinit var binding: ActivityPlayerBinding
    /**
     * setupPlayer creates just one of vlcPlayer, purpleVideoView or playerView, matching
     * currentPlayerName; finish and onDestroy release them and set them back to null.
     */
    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    /**
     * Built by initPlayer and set back to null by releaseExoPlayer whenever the activity pauses or
     * stops outside picture-in-picture; onResume and playWithExoPlayer rebuild it when they find
     * it null.
     */
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null

    /**
     * Created in initPlayer with default parameters; showTrackSelection, saveExoTrackMap and
     * applyTrackOverrides return early while it is null, so they only act on the ExoPlayer engine.
     */
    var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Non-null only while the ExoPlayer track dialog is up; dismissTrackDialogs closes it before a
     * new one opens and onTrackDialogDismissed clears it.
     */
    private var trackSelectionDialog: TrackSelectionDialog? = null

    private var mediaSource: MediaSource? = null
    // Read once when the activity is built, so a later change to the engine setting does not
    // affect this instance.
    private var currentPlayerName: String = AppConfig.playerEngine
    /**
     * Built in setupPlayer from touchCallback, which initViews assigns before calling
     * startPlayback(), so that order must hold or the lateinit read throws.
     */
    private var touchController: TouchController? = null
    private var isFirstLoad = false
    /**
     * Step for the skip buttons and the fast-forward and rewind keys on ExoPlayer: at 65_000 ms a
     * forward step asks for 75_000 ms and a back step for 55_000 ms.
     */
    private val seekStepMs = 10_000
    private val minSkipMs = 0
    private val defaultAspectIndex = 0
    private var seasonsAdapter: SeasonAdapter? = null
    private var episodesAdapter: EpisodePlayerAdapter? = null
    private var currentEpisode: Episodes? = null
    private var pendingRunnable: Runnable? = null
    /**
     * True only while ExoPlayer reports STATE_BUFFERING (set by onPlaybackStateUpdated);
     * onFocusChange reads it for series to keep the control bar from auto-hiding during a
     * rebuffer.
     */
    private var isLoading = false
    // Selected VLC track id per track type
    private val retryCounts = mutableMapOf<Int, Int>()
    /**
     * Keyed by media3 renderer type; filled by saveExoTrackMap or from the relaunch intent, and
     * consumed once per prepared stream by applyTrackOverrides.
     */
    private val exoTrackMap = mutableMapOf<Int, ExoTrackPreference>()
    /**
     * Makes applyTrackOverrides run once per stream even though STATE_READY fires again after
     * every rebuffer; playWithExoPlayer resets it to false.
     */
    private var exoTracksApplied = false
    private var isInPiPMode = false
    /**
     * Stays LIVE unless readIntentData finds a catchup, VOD or series model in
     * appSettings.baseModel; it picks preference keys, ad arguments, history handling and what
     * happens at the end of a stream.
     */
    private var streamType: PSStreamType = PSStreamType.LIVE
    /**
     * Assigned only in playVastAd; the ad callbacks that log analytics read it, so an ad must have
     * been requested first or the lateinit read throws.
     */
    private lateinit var psType: PSType
    /**
     * Set from the SDK episode URL in setEpisodeUrl; the engines load playingUrl, not this field.
     */
    private var streamUrl: String = ""
    /**
     * The URL every engine loads; comes from the "playing_url" extra or is recomputed on an
     * episode change, and startPlayback(model) does nothing while it is empty.
     */
    private var playingUrl: String = ""
    /**
     * Holds a display title (catchup programTitle, movie name or episode title); shown as the
     * title line and saved as play_name, and an empty value skips the history lookup in initViews.
     */
    private var contentId = ""
    // The watch time a history row carries (first_watch_at / last_watch_at): Recently Watched sorts by it
    private val contentId2 get() = System.currentTimeMillis().toString()
    /**
     * Stream id used for the history row and passed on relaunch: the catchup or movie stream_id,
     * or the current episode id for series.
     */
    private var episodeId = ""
    private var seriesId = ""
    /**
     * Returned to the caller as "selectedEpisode" from finish for series.
     */
    private var currentEpisodeId = ""
    /**
     * Returned to the caller under the "selectedSeason" key from finish for series.
     */
    private var pendingEpisodeId = ""
    /**
     * Latest position in milliseconds as a decimal string, written by onPlaybackProgress; empty
     * means nothing to save, and onResume seeks back to it after an engine was stopped.
     */
    private var currentLength = ""
    /**
     * True only after onHistoryLoaded found a row with a position; decides between inserting a new
     * row and updating that row in playOrSaveHistory.
     */
    private var hasHistoryEntry = false
    /**
     * uid of the loaded history row, passed to updateMovieSeriesHistory; the update branch is
     * taken unless it is -1.
     */
    private var historyPosition: Long = 0
    /**
     * Set once the saved position has been sought to, so the resume seek runs one time per
     * instance even if prepare callbacks repeat.
     */
    private var hasResumed = false
    /**
     * hasStarted, isPlaybackStarted and isAspectRatioVisible act as one-shot flags for the 5%, 50%
     * and 90% mid-roll checks in onPlaybackProgress.
     */
    private var hasStarted = false
    private var isPlaybackStarted = false
    private var isAspectRatioVisible = false
    /**
     * Mirrors picture-in-picture: set at the end of onPictureInPictureModeChanged;
     * autoHideRunnable and the VLC onVOut callback read it.
     */
    private var isCompleted = false
    /**
     * Used by applyVlcTrackSelections as a done flag; playVlcStream resets it so saved tracks are
     * applied again to each new VLC source.
     */
    private var isFullscreen = false
    private var isPausedForAd = false
    private var isAdsLoadFirstTime = false
    private var isRememberChoiceEnabled = false
    /**
     * Row found by loadHistory; the three play methods read its current_length to resume.
     */
    private var history: HistoryModel? = null
    /**
     * At most one dialog at a time; null means none, and the back key and back button toggle
     * between creating and dismissing it.
     */
    private var activeDialog: CommonDialog? = null
    /**
     * Progress value of the circular ad timer; scheduleCountdown subtracts 25 per second.
     */
    private var adProgress = 0
    /**
     * Seconds left on the ad countdown; set through setPendingPosition and decremented by
     * scheduleCountdown.
     */
    private var adCountdown = 0
    private var adDurationSeconds = 0
    private var pendingSeekPosition = 0
    /**
     * Set while the ExoPlayer track dialog is open and cleared on dismiss, so a second tap does
     * not stack another dialog.
     */
    private var isAdShown = false
    /**
     * Created by initAds when ads are enabled and again by startPlayback(); while it is null,
     * playVastAd returns at once and the ad-playing checks in onClick and onKeyDown are false.
     */
    private var adsPlayer: AdsPlayerVast? = null
    /**
     * Only assigned for users without a purchase, which is why onDestroy checks isInitialized
     * before releasing it.
     */
    lateinit var bluePlayer: BluePlayer
    /**
     * The 500 ms ExoPlayer progress ticker from progressUpdate; disposed on pause, episode change,
     * end of stream and finish.
     */
    private var disposable: Disposable? = null
    /**
     * The end-of-stream poll from scheduleResumeCheck; disposed and re-created on every focus
     * change and disposed when an episode is picked.
     */
    private var mediaController: Disposable? = null
    private var isLastEpisode = false
    /**
     * Index into the series' full episodesList, not the season-filtered list shown in the panel;
     * carried across relaunches as the "position" extra.
     */
    private var currentIndex = 0
    /**
     * onPlayerError re-prepares while retryCount <= maxRetryCount, so counts 0 to 3 give four
     * retries and the fifth error shows the error text.
     */
    private var retryCount = 0
    private val maxRetryCount = 3
    /**
     * Despite its role in resuming, it holds the stream duration in milliseconds from
     * onDurationChanged, -1 until one is known; it is the 100% mark for mid-roll ads and sets the
     * poll period.
     */
    private var resumePosition: Long = -1L
    /**
     * Last formatted position string seen by onPlaybackProgress, used to count each new second
     * once.
     */
    private var lastVastUrl: String = ""
    /**
     * Duration in milliseconds as a string, saved as total_length of a new history row.
     */
    private var totalTime: String = ""
    /**
     * Next ExoPlayer resize step of the aspect button: 1 gives Fill, 2 Fit, 3 Zoom; it starts at 1
     * on every instance.
     */
    private var aspectMode = 1
    /**
     * Set by buildPipParams to 16:9 before it builds the picture-in-picture parameters.
     */
    lateinit var rational: Rational
    private lateinit var touchExecutor: ITouchSystemExecute
    /**
     * Assigned in initViews before setupPlayer hands it to TouchController.
     */
    private lateinit var touchCallback: IVideoTouchCallback
    private var seasonName: String = ""
    /**
     * Main-thread handler that owns every posting of autoHideRunnable; each caller removes the
     * pending one before posting so only one timer runs.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created by initAds or initPlayer; the seek refresh goes through it, so while it is null
     * dragging the bar does not restart the ticker.
     */
    private var adsHandler: Handler? = null
    private var hideHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Restarts the ExoPlayer ticker shortly after a seek so the bar and time follow the new
     * position.
     */
    private val seekRunnable = Runnable { progressUpdate() }
    /**
     * Clears the aspect label; showAspectRatio posts it three seconds after the label appears.
     */
    private var hideAspectRunnable: Runnable = Runnable { clearAspectRatioText() }
    // Hides the controls unless completed is true (picture-in-picture). While it is true the posted
    // runnable does nothing.
    private var autoHideRunnable = Runnable {
        if (!isCompleted) {
            hideControls()
        }
    }
    /**
     * activeJob hides the info layout; adsJob hides the volume overlay (both scheduleSeekUpdate
     * and scheduleVolumeHide store there); brightnessJob hides the brightness overlay.
     */
    private var activeJob: Job? = null
    private var adsJob: Job? = null
    private var brightnessJob: Job? = null



    /**
     * Shows the episodes of the focused season and marks it as selected.
     */
    private fun onSeasonFocused(index: Int, seasons: Seasons) {
        // The series' episodes are filtered by exact, case-sensitive match of season_number
        // against each episode's season, e.g. season "2" keeps only episodes whose season is "2";
        // with no mediaInfo or seriesInfoModel the episode list is left as it was.
        seasonName = seasons.name ?: ""
        appSettings.mediaInfo?.seriesInfoModel?.let { seriesInfoModel ->
            val episodes = ArrayList<Episodes>()
            seriesInfoModel.episodesList?.map { episode ->
                if (seasons.season_number.equals(episode.season, false)) {
                    episodes.add(episode)
                }
            }
            setupEpisodes(episodes)
        }
        // Posted so the selection is applied after the season list has laid out its items.
        binding.vgvSeasons.post { seasonsAdapter?.select(index) }
    }


    /**
     * Moves focus to the season list; on non-TV devices it also posts a partial rebind of the item
     * at index with payload 300 once the adapter has items.
     */
    private fun focusSeasonList(index: Int) {
        binding.vgvSeasons.requestFocus()
        if (!appSettings.isTv) {
            binding.vgvSeasons.post {
                if (seasonsAdapter != null && seasonsAdapter!!.itemCount > 0) {
                    seasonsAdapter?.notifyItemChanged(index, 300)
                }
            }
        }
    }


    /**
     * Called from a dialog option, so it clears activeDialog first; needs device
     * picture-in-picture support and a non-TV device, and sends users without a purchase to the
     * purchase screen instead.
     */
    private fun onPipOptionSelected() {
        activeDialog = null
        if (isPipAvailable() && !appSettings.isTv) {
            if (!isPurchased(PurchaseManager.activePurchase)) {
                openPurchaseOptions()
            } else if (Build.VERSION.SDK_INT >= 26) {
                enterPictureInPictureMode(buildPipParams())
            } else {
                showToast(getString(R.string.pip_not_supported))
            }
        }
    }


    /**
     * Moves focus into the episode list and re-lays out the episode panel around it.
     */
    private fun focusEpisodeList() {
        binding.vgvEpisodes.requestFocus()
        binding.clEpisode.requestLayout()
    }


    /**
     * Builds the engine view for currentPlayerName inside playerContainer, sets the starting state
     * of every overlay, wires listeners and touch gestures, creates ExoPlayer when that is the
     * engine and starts the ad wrapper for users without a purchase; a name matching no engine
     * adds no view.
     */
    @SuppressLint("UseKtx", "RestrictedApi")
    private fun setupPlayer() {
        val imgBackController = binding.btnBack
        val showBackController = !appSettings.isTv
        // The on-screen back button is only shown off TV, where the remote has its own back key.
        imgBackController.visibility = if (showBackController) View.VISIBLE else View.GONE

        if (isExoPlayer()) {
            playerView = PlayerView(this)
            binding.playerContainer.addView(playerView)
            playerView?.setBackgroundColor(Color.BLACK)
            playerView?.setShowBuffering(1)
            // The built-in media3 controller is turned off; the activity's own control bar drives
            // playback.
            playerView?.setUseController(false)
            // Applies the saved resize mode for the current stream type to the new view.
            updateLayout()
        } else if (isVlcPlayer()) {
            vlcPlayer = VLCPlayer(this)
            binding.playerContainer.addView(vlcPlayer)
            updateLayout()
        } else if (isPurplePlayer()) {
            purpleVideoView = PurpleVideoView(this)
            binding.playerContainer.addView(purpleVideoView)
            updateLayout()
        }

        // Show PiP button if device supports it
        if (isPipAvailable() && !appSettings.isTv) {
            // The picture-in-picture button is offered only for movies and series, and only off
            // TV.
            if (streamType == PSStreamType.VOD || streamType == PSStreamType.SERIES) {
                val btnPipMode = binding.layoutOptions.btnPip
                btnPipMode.visibility = View.VISIBLE
            }
        }


        binding.bluePlayerView.visibility = View.VISIBLE
        binding.clEpisode.visibility = View.INVISIBLE
        binding.clNavigationControlExo.visibility = View.INVISIBLE
        // The episode panel and control bar start shifted off-screen by their own size, so the
        // slide-in animations begin outside the screen.
        binding.clEpisode.translationX = binding.clEpisode.width.toFloat()
        binding.clNavigationControlExo.translationY = binding.clNavigationControlExo.height.toFloat()
        // Focus starts on the touch area, so the first remote press reaches it rather than a
        // control.
        binding.playerClickArea.requestFocus()
        binding.layoutInfo.visibility = View.VISIBLE
        // The next-episode row shows only for a series that is not on its last episode.
        binding.llNextEpisode.visibility =
            if (!isLastEpisode && streamType == PSStreamType.SERIES) View.VISIBLE else View.GONE
        binding.layoutOptions.btnEpisode.visibility =
            if (streamType == PSStreamType.SERIES) View.VISIBLE else View.GONE
        setClickListeners()
        setFocusListeners()
        // The engine name is shown for three seconds and then cleared.
        binding.txtPlayerName.text = currentPlayerName
        binding.txtPlayerName.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            binding.txtPlayerName.text = ""
            binding.txtPlayerName.visibility = View.GONE
        }, 3000)
        touchController = TouchController(touchCallback, binding.playerClickArea)
        // Only ExoPlayer is built here; VLC and Purple initialise their players inside
        // playVlcStream and playWithPurplePlayer.
        if (!isVlcPlayer() && !isPurplePlayer()) {
            initPlayer()
        }

        // initialize ads logic
        adsPlayer?.initListener(
            binding.adsContainer,
            this,
            resources.getString(R.string.app_name),
            "13.0",
            packageName,
            binding.adsOverlay,
            this
        )

        // The ad wrapper is set up only for users without an active purchase; purchased users
        // never get a BluePlayer and bluePlayer stays uninitialised.
        adsPlayer?.let { adsPlayer ->
            // if purchased via any store..
            if (!isPurchased(PurchaseManager.activePurchase)) {
                val BluePlayer = BluePlayer(
                    this,
                    true,
                    adsPlayer,
                    "purple",
                    resources.getString(R.string.app_name),
                    !!appSettings.isTv,
                    ConsentConfig.AD_CONSENT,
                    AppConfig.platformStoreCode
                )
                setBluePlayer(BluePlayer.initPlayer(binding.bluePlayerView))
            }
        }
    }


    /**
     * First of two startPlayback overloads: keeps the screen on, replaces adsPlayer with a fresh
     * instance before setupPlayer registers its listener, drops any old end-of-stream poll, builds
     * the engine view, requests the first ad and arms the ten-second auto-hide; loading the URL is
     * left to startPlayback(model).
     */
    private fun startPlayback() {
        keepScreenOn()
        adsPlayer = AdsPlayerVast()
        setupMediaController()
        setupPlayer()
        setupAdTimer()
        handler.removeCallbacks(autoHideRunnable)
        handler.postDelayed(autoHideRunnable, 10000)
        updateLayout()
    }


    /**
     * Sets up and returns a render factory for ExoPlayer.
     * @param useDecoderFallback When true, extension renderers are turned off and
     * the AVC decoders are tried in reverse order; otherwise extension renderers are preferred.
     */
    private fun createRenderersFactory(useDecoderFallback: Boolean): RenderersFactory {
        // The result is handed to ExoPlayer.Builder in initPlayer.
        return DefaultRenderersFactory(this).apply {
            if (useDecoderFallback) {
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
                setMediaCodecSelector { requiredType, secureDecoderRequired, tunnelingRequired ->
                    selectDecoderInfos(requiredType, secureDecoderRequired, tunnelingRequired)
                }
            } else {
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            }
        }
    }


    /**
     * Takes the default decoder list for the MIME type and reverses it only for H.264
     * ("video/avc"), so a list [A, B, C] is tried as [C, B, A]; every other type keeps the default
     * order.
     */
    private fun selectDecoderInfos(
        requiredType: String,
        secureDecoderRequired: Boolean,
        tunnelingRequired: Boolean,
    ): List<MediaCodecInfo> {
        val selectedInfos =
            MediaCodecSelector.DEFAULT.getDecoderInfos(requiredType, secureDecoderRequired, tunnelingRequired).toMutableList()
        if ("video/avc" == requiredType) {
            selectedInfos.reverse()
        }
        return selectedInfos
    }


    /**
     * Resume prompt shown when a saved position exists and no remembered choice applies: button 1
     * resumes (or reads "login" for guests and opens login), button 2 starts over, and cancelling
     * closes the player.
     */
    private fun showExitDialog() {
        CommonDialog.CommonDialogBuilder()
            .withMessage(resources.getString(R.string.resume_message))
            .withTitle(resources.getString(R.string.resume_title))
            .withButton1(
                if (!appSettings.isLoggedIn()) {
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


    /**
     * Guests are sent to login and the player closes; signed-in users play from the saved history
     * row.
     */
    private fun onExitConfirmed() {
        if (!appSettings.isLoggedIn()) {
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


    /**
     * Requires device picture-in-picture support and the settings' support flag; guests are sent
     * to login instead of entering the mode.
     */
    private fun enterPipIfAllowed() {
        activeDialog = null

        if (!canEnterPip()) return
        if (!appSettings.isPipSupported()) return

        if (!appSettings.isLoggedIn()) {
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
     * Records the choice by track type (0 subtitles, 1 audio, 2 video) so a relaunch can restore
     * it, then applies it to the VLC media player if one exists.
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


    /**
     * Same branch as onExitConfirmed: login and close for guests, otherwise play from the saved
     * history row.
     */
    private fun confirmExitOrRestore() {
        if (!appSettings.isLoggedIn()) {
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


    /**
     * Finishes and also removes the task from recents.
     */
    private fun finishTask() {
        finishAndRemoveTask()
    }


    private fun finishOnDismiss() {
        finish()
    }


    // Ticks the ad countdown once per second until it reaches zero
    private fun scheduleCountdown() {
        // Example: starting at 5 seconds and progress 100, the ticks give 4/75, 3/50, 2/25, 1/0
        // and then 0 with progress -25, which the bar skips; at zero the ad message replaces the
        // countdown block and no further tick is posted.
        Handler(Looper.getMainLooper()).postDelayed({
            adCountdown--
            binding.layoutAds.txtAdsCount.text = adCountdown.toString()
            adProgress -= 25
            if (adProgress >= 0) {
                binding.layoutAds.circularProgressBar.progress = adProgress
            }
            if (adCountdown != 0) {
                scheduleCountdown()
            } else {
                binding.layoutAds.txtAdsMsg.visibility = View.VISIBLE
                binding.layoutAds.layoutAdsInfo.visibility = View.GONE
            }
        }, 1000L)
    }


    /**
     * Hides, pauses, blackens and mutes the VLC view while an ad covers it; pauseLivePlayer(false)
     * undoes this with hideShowPlayer(false), start and enableVolume.
     */
    private fun hideVlcPlayer() {
        vlcPlayer!!.hideShowPlayer(true)
        vlcPlayer!!.visibility = View.GONE
        if (vlcPlayer!!.isPlaying()) vlcPlayer!!.pause()
        vlcPlayer!!.setBackgroundColor(Color.BLACK)
        vlcPlayer!!.disableVolume()
    }


    /**
     * Same as hideVlcPlayer for the Purple view; pauseLivePlayer(false) later restarts it and
     * turns volume back on.
     */
    private fun hidePurplePlayer() {
        purpleVideoView?.hideShowPlayer(true)
        purpleVideoView?.visibility = View.GONE
        if (purpleVideoView!!.isPlaying()) purpleVideoView!!.pause()
        purpleVideoView?.setBackgroundColor(Color.BLACK)
        purpleVideoView?.disableVolume()
    }


    private fun playNextEpisode() {
        // The index moves forward first; an index past the end of the full episode list, or no
        // list at all, closes the player instead.
        currentIndex++
        val episodeList = appSettings.mediaInfo?.seriesInfoModel?.episodesList
        if (episodeList == null || episodeList.size <= currentIndex || currentIndex < 0) {
            finish()
            return
        }
        val episodes = episodeList[currentIndex]
        currentEpisodeId = episodes.id ?: ""
        // The episode URL is the first playing link when the settings say to use playing links
        // (empty if there are none), otherwise the SDK's series episode URL built from id and
        // container extension.
        playingUrl = if (appSettings.isUsePlayingLink()) {
            episodes.playingLinkList?.let { (if (it.size > 0) it[0].link else "") ?: "" } ?: ""
        } else {
            PurpleSDK.getSeriesEpisodeUrl(episodes.id, episodes.container_extension) ?: ""
        }
        episodeId = episodes.id ?: ""
        // Compared against the list's last element, so the new instance hides its next-episode row
        // on the final episode.
        isLastEpisode = appSettings.mediaInfo?.seriesInfoModel?.episodesList?.last() == episodes
        // The episode plays in a new PlayerActivity on the same engine; this instance finishes.
        relaunchActivity(false)
    }


    @RequiresApi(26)
    private fun buildPipParams(): PictureInPictureParams {
        // The aspect ratio is fixed at 16:9 rather than read from the video.
        rational = Rational(16, 9)

        val params = PictureInPictureParams.Builder()
            .setAspectRatio(rational)
            .setSourceRectHint(getVideoBounds())
            .build()

        // Also stored on the activity, so later picture-in-picture transitions use the same aspect
        // ratio and source hint.
        setPictureInPictureParams(params)
        return params
    }


    /**
     * Screen bounds of playerContainer for the picture-in-picture source hint; a container at (0,
     * 120) sized 1080x608 gives Rect(0, 120, 1080, 728).
     */
    private fun getVideoBounds(): Rect {
        val locations = IntArray(2)
        binding.playerContainer.getLocationOnScreen(locations)
        val x = locations[0]
        val y = locations[1]
        val x2 = locations[0] + binding.playerContainer.width
        val y2 = locations[1] + binding.playerContainer.height
        return Rect(x, y, x2, y2)
    }


    private fun showTrackSelection() {
        // Any earlier track dialog is closed first so two never stack.
        dismissTrackDialogs()
        if (isExoPlayer()) {
            if (!isAdShown) {
                val trackSelector = trackSelector
                // The media3 dialog opens only when the selector has tracks it can list; otherwise
                // nothing is shown.
                if (trackSelector != null && TrackSelectionDialog.hasSupportedTracks(trackSelector)) {
                    isAdShown = true
                    trackSelectionDialog = TrackSelectionDialog.createForSelector(this.trackSelector) { onTrackDialogDismissed(it) }
                    trackSelectionDialog?.show(supportFragmentManager, null)
                }
            }
        } else if (isVlcPlayer()) {
            // VLC returns its track list; an empty or missing list shows the "no tracks found"
            // toast instead of a dialog.
            val trackInfo = vlcPlayer?.getTrackInfo(supportFragmentManager)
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


    /**
     * Clears the dialog state and its open flag, then returns focus to the control bar and forces
     * a layout pass.
     */
    fun onTrackDialogDismissed(dialog: DialogInterface?) {
        clearTrackDialogState()

        trackSelectionDialog = null
        isAdShown = false

        binding.clNavigationControlExo.requestFocus()
        binding.root.requestLayout()
    }


    /**
     * Does nothing unless the info layout is visible; otherwise hides it after delayMs on the
     * lifecycle scope, which cancels with the activity.
     */
    private fun hideInfoLayoutDelayed(delayMs: Long = 500L) {
        if (binding.layoutInfo.visibility != View.VISIBLE) return
        activeJob = lifecycleScope.launch {
            delay(delayMs)
            binding.layoutInfo.visibility = View.GONE
        }
    }




    /**
     * Engine checks compare the engine name ignoring case, so "exo" and "EXO" both select
     * ExoPlayer.
     */
    private fun isExoPlayer(): Boolean =
        currentPlayerName.equals("EXO", ignoreCase = true)


    /**
     * Writes the ExoPlayer position to the time label and feeds the same position into
     * onPlaybackProgress; other engines are ignored.
     */
    private fun updateExoTimeText() {
        if (isExoPlayer() && exoPlayer != null) {
            binding.txtCurrentTime.text = getFormattedTime(exoPlayer!!.currentPosition)
            val formattedTime = getFormattedTime(exoPlayer!!.currentPosition)
            onPlaybackProgress(formattedTime, exoPlayer!!.currentPosition, false)
        }
    }


    /**
     * Writes VLC choices as "type|id" (audio track 3 becomes "1|3") and ExoPlayer choices as
     * "rendererType|disabled|groupIndex|i,j" (renderer 1, enabled, group 2, track 0 becomes
     * "1|0|2|0"); each extra is only added when its map is non-empty, and restoreTrackSelections
     * parses them in the next instance.
     */
    fun saveTrackSelections(intent: Intent) {
        if (retryCounts.isNotEmpty()) {
            val payload = retryCounts.map { (type, trackIndex) -> "$type|$trackIndex" }
            intent.putStringArrayListExtra("EXTRA_VLC_TRACK_SELECTIONS", ArrayList(payload))
        }

        if (exoTrackMap.isNotEmpty()) {
            val exoPayload = exoTrackMap.values.map { pref ->
                "${pref.rendererType}|${if (pref.rendererDisabled) 1 else 0}|${pref.groupIndex}|${pref.trackIndices.joinToString(",")}"
            }
            intent.putStringArrayListExtra("EXTRA_EXO_TRACK_SELECTIONS", ArrayList(exoPayload))
        }
    }


    fun applyTrackOverrides() {
        // Needs the mapped track info, which exists only once tracks are known; that is why it
        // runs from the STATE_READY handler.
        val selector = trackSelector ?: return
        val mappedTrackInfo = selector.currentMappedTrackInfo ?: return
        // Runs once per prepared stream and only when there are saved preferences.
        if (exoTracksApplied || exoTrackMap.isEmpty()) return

        val params = selector.parameters.buildUpon()
        // Each renderer whose type has a preference loses its current overrides, gets the saved
        // disabled flag and, when enabled, gets the saved group and tracks.
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            val rendererType = mappedTrackInfo.getRendererType(rendererIndex)
            val preference = exoTrackMap[rendererType] ?: continue
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            params.clearSelectionOverrides(rendererIndex)
            params.setRendererDisabled(rendererIndex, preference.rendererDisabled)
            if (preference.rendererDisabled) continue
            val groupIndex = preference.groupIndex
            // A group index outside the new stream's groups skips that renderer, leaving it on
            // automatic selection.
            if (groupIndex < 0 || groupIndex >= trackGroups.length) continue
            val group = trackGroups[groupIndex]
            // Track indices outside the group are dropped: a saved [0, 5] against a group of 3
            // tracks becomes [0]; if none remain the renderer is skipped.
            val indices = preference.trackIndices.filter { it in 0 until group.length }
            if (indices.isEmpty()) continue
            params.setSelectionOverride(
                rendererIndex,
                trackGroups,
                DefaultTrackSelector.SelectionOverride(groupIndex, *indices.toIntArray())
            )
        }
        selector.setParameters(params)
        // Marked after the parameters are set so later READY transitions after rebuffering do not
        // reapply them.
        exoTracksApplied = true
    }


    fun applyVlcTrackSelections() {
        // Only the VLC engine has a media player here; for others this returns at once.
        val player = vlcPlayer?.mMediaPlayer ?: return
        // isFullscreen marks that selections were already applied to this source.
        if (isFullscreen) {
            return
        }
        if (retryCounts.isEmpty()) return
        // While VLC has reported no track lists yet it returns without setting the flag, so the
        // next onStarted or onPlaying callback tries again.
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
        // Set after applying so later playing callbacks leave the user's choice alone.
        isFullscreen = true
    }


    fun setSelectedEpisodeIndex(index: Int) {
        // Stores the index as pendingSeekPosition, readable through requirePendingSeekPosition.
        pendingSeekPosition = index
    }


    fun setLastEpisodeFlag(isLast: Boolean) {
        isLastEpisode = isLast
    }


    fun getLastEpisodeFlag(): Boolean = isLastEpisode

    /**
     * Shows the label and restarts its three-second hide timer; removing the pending runnable
     * first makes each call extend the display.
     */
    private fun showAspectRatio(label: String) {
        binding.txtAspectRatioExo.apply {
            visibility = View.VISIBLE
            text = label
        }
        hideHandler.removeCallbacks(hideAspectRunnable)
        hideHandler.postDelayed(hideAspectRunnable, 3000)
    }


    private fun clearAspectRatioText() {
        binding.txtAspectRatioExo.text = ""
        binding.txtAspectRatioExo.visibility = View.INVISIBLE
    }


    /**
     * Hides the volume overlay after delayMs if it is visible; the job lands in adsJob, which
     * showVolumeOverlay cancels.
     */
    private fun scheduleSeekUpdate(delayMs: Long = 500L) {
        if (binding.layoutVolume.visibility != View.VISIBLE) return
        adsJob = lifecycleScope.launch {
            delay(delayMs)
            binding.layoutVolume.visibility = View.GONE
        }
    }



    /**
     * Saves the current position to the history database and calls onComplete when the write
     * finishes; every branch ends in onComplete, so callers put the next step (relaunch, finish,
     * show controls) inside it.
     */
    private fun playOrSaveHistory(onComplete: () -> Unit) {
        // No history handling for catchup streams.
        if (streamType == PSStreamType.CATCHUP) {
            onComplete()
            return
        }

        val url = playingUrl
        // The last URL is kept in preferences whether or not a history row is written.
        if (!url.isEmptyOrNull()) {
            PreferenceStore.putString(PrefKeys.KEY_DASHBOARD_VIDEO_URL, url)
        }

        if (currentLength.equals("", ignoreCase = true)) {
            // Nothing to persist yet.
            onComplete()
            return
        }

        // Without a loaded row a new one is inserted with the position, duration, URL and engine
        // name; with one, that row (by uid) gets the new position, time and stream id.
        if (!hasHistoryEntry) {
            val history = HistoryModel().apply {
                this.connectionId = appSettings.connectionInfo.uid
                this.stream_type = streamType
                this.stream_id = episodeId
                this.series_id = seriesId
                this.play_name = contentId
                this.first_watch_at = contentId2
                this.last_watch_at = contentId2
                this.total_length = totalTime
                this.current_length = currentLength
                this.playing_url = playingUrl
                this.player_type = currentPlayerName
            }

            PurpleSDK.getDb().history().insert(history) {
                onComplete()
            }
        } else if (historyPosition != -1L) {
            PurpleSDK.getDb().history().updateMovieSeriesHistory(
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
        // Picking the episode that is already playing does nothing.
        if (episodeId == episode.id.toString()) return
        // The progress ticker stops so it does not report positions of the old stream while the
        // switch runs.
        if (disposable != null){
            disposable?.dispose()
            disposable = null
        }
        // The auto-hide is cancelled before the panel slides away so it does not fire into the
        // relaunch.
        handler.removeCallbacks(autoHideRunnable)
        setEpisodeUrl(episode)
        pendingEpisodeId = episode.id ?: ""
        showEpisodeList()
        // Looked up in the full episodes list, so currentIndex matches what playNextEpisode and
        // readIntentData use.
        val index = appSettings.mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode)
        if (index != null) {
            currentIndex = index
        }
        // Same URL rule as playNextEpisode: first playing link when enabled, else the SDK episode
        // URL.
        val link = if (appSettings.isUsePlayingLink()) {
            episode.playingLinkList?.let { links ->
                if (links.size > 0) links[0].link else ""
            } ?: ""
        } else {
            PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension) ?: ""
        }
        // History is saved for the episode that was playing; the new episode's fields are set and
        // the relaunch runs only after that save completes.
        playOrSaveHistory {
            playingUrl = link
            contentId = episode.title ?: ""
            episodeId = episode.id ?: ""
            currentEpisode = episode
            afterEpisodeHistorySaved(episode)
        }
    }


    /**
     * Marks whether the picked episode is the series' last and relaunches on the same engine.
     */
    private fun afterEpisodeHistorySaved(episode: Episodes) {
        val lastEpisode = appSettings.mediaInfo?.seriesInfoModel?.episodesList?.lastOrNull()
        isLastEpisode = lastEpisode == episode
        relaunchActivity(false)
    }


    /**
     * Returns focus to the control bar and forces a layout pass.
     */
    private fun restoreDefaultFocus() {
        binding.clNavigationControlExo.requestFocus()
        binding.root.requestLayout()
    }


    private fun restoreDefaultFocusOnDismiss() {
        binding.clNavigationControlExo.requestFocus()
        binding.root.requestLayout()
    }


    /**
     * Hides the control bar and slides the episode panel out.
     */
    private fun hideOverlayAndShowEpisodes() {
        hideControls()
        showEpisodeList()
    }


    /**
     * Requests the first ad; an exception is logged and swallowed so ad setup cannot stop playback
     * setup.
     */
    private fun onAdsTimerTick(tick: Long?) {
        try {
            playVastAd("initAdsObservable")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Starts the end-of-stream poll; an exception is logged and swallowed.
     */
    private fun onAdsTimerTickWithoutDuration(tick: Long?) {
        try {
            scheduleResumeCheck("initAdsobservable -1 duration")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Focuses the item view of the holder the grid selected, if it exists.
     */
    private fun focusViewHolder(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.requestFocus()
    }


    private fun updateTitleText() {
        // Selecting the title lines lets a marquee-ellipsized TextView scroll long text.
        binding.txtMediaTitle.isSelected = true
        binding.txtMediaSeasonEpisodeTitle.isSelected = true
        when (streamType) {
            PSStreamType.SERIES -> binding.txtMediaType.text = getString(R.string.label_series)
            PSStreamType.VOD -> binding.txtMediaType.text = getString(R.string.label_movie)
            PSStreamType.CATCHUP -> binding.txtMediaType.text = getString(R.string.label_catchup)
            else -> {}
        }

        // For series the first line is the series name and the second reads "S<season> E<episode>:
        // <title>"; a blank episode title falls back to the series name, so season "1", episode
        // "4", blank title and series "Show" give "S1 E4: Show".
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
                binding.txtSeasonEpisode.text = String.format(Locale.ENGLISH, "S%s E%s", ep.season, ep.episode_num)
                binding.txtEpisodeTitle.text = String.format(
                    Locale.ENGLISH,
                    "%s",
                    ep.episodeNameTitle.emptyIfNull().trim().ifEmpty { ep.seriesName.emptyIfNull() }
                )
            }
        } else {
            binding.txtMediaSeasonEpisodeTitle.visibility = View.GONE
            binding.txtMediaTitle.text = contentId
            // Non-series description: a catchup model's description first, then mediaInfo's plot,
            // else empty.
            val description = when {
                appSettings.baseModel != null && appSettings.baseModel is CatchupShowModel -> {
                    (appSettings.baseModel as CatchupShowModel).description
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
        // Only for VLC; the saved VLC mode for the current stream type defaults to 0.
        val player = vlcPlayer ?: return
        val mode = PreferenceStore.getInt(
            selectKeyForType(
                PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_VLC,
                PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_VLC,
                PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_VLC
            ),
            0
        )
        // The mode is applied immediately, again on the view's next message-queue turn and again
        // after 300 ms.
        fun applyNow() = setVlcAspectMode(player, mode)
        applyNow()
        player.post { applyNow() }
        player.postDelayed({ applyNow() }, 300L)
    }

    /**
     * True for 1, 2 and 3, which are the media3 audio, video and text track types when
     * saveExoTrackMap passes a renderer type.
     */
    private fun isValidMode(mode: Int): Boolean {
        return mode == 2 ||
                mode == 1 ||
                mode == 3
    }

    /**
     * Stores value as adProgress, the starting progress that scheduleCountdown counts down from.
     */
    fun setTrackIndex(value: Int) {
        this.adProgress = value
    }


    private fun playVastAd(adTag: String?) {
        // Without an ads player no ad is requested.
        if (adsPlayer == null) return

        // The settings flag picks psType VIBEN or HIBEN, which the ad callbacks log; inside each
        // branch, series use the "shows" arguments, movies "movie" and every other stream type
        // "live".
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
                    AppConfig2.BILLING_STORE_CODE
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
                    AppConfig2.BILLING_STORE_CODE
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
                    AppConfig2.BILLING_STORE_CODE
                )
            }
        } else {
            // In this branch the fourth flag is false for every stream type and the fixed string
            // pair is "hd", "hd".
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
                    AppConfig2.BILLING_STORE_CODE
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
                    AppConfig2.BILLING_STORE_CODE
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
                    AppConfig2.BILLING_STORE_CODE
                )
            }
        }
    }


    private fun setupSeasonList() {
        // The adapter is built once per instance; later calls only move focus back to the season
        // list.
        if (seasonsAdapter == null) {
            val info = appSettings.mediaInfo ?: return
            // Without mediaInfo or a season list the panel stays empty.
            if (info.seriesInfoModel == null || info.seriesInfoModel!!.seasonList == null) return

            val layoutAnim = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_seasons)
            binding.vgvSeasons.layoutAnimation = layoutAnim

            // Starts on the season of the playing episode; indexOfFirst yields -1 when none
            // matches, and the elvis only covers a missing list.
            val initialPos = info.seriesInfoModel?.seasonList
                ?.indexOfFirst { it.season_number == currentEpisode?.season } ?: 0

            binding.vgvSeasons.setSelectedPosition(initialPos, ViewHolderTask { focusViewHolder(it) })

            val autoFocus = appSettings.isAutoFocusEnabled
            // Focusing a season through the adapter callback fills the episode list via
            // onSeasonFocused.
            seasonsAdapter = SeasonAdapter(
                this, true, autoFocus,
                info.seriesInfoModel!!.seasonList!!,
                -1
            ) { index, seasons -> onSeasonFocused(index, seasons) }

            binding.vgvSeasons.setupColumns(1)
            binding.vgvSeasons.adapter = seasonsAdapter

            // With auto-focus on, focus moves into the list 200 ms later, after the adapter has
            // bound items.
            if (appSettings.isAutoFocusEnabled) {
                binding.vgvSeasons.postDelayed({ focusSeasonList(initialPos) }, 200L)
            }
        } else {
            binding.vgvSeasons.requestFocus()
        }
    }


    /**
     * Picks the movie, series or catchup preference key for the current stream type.
     */
    private fun selectKeyForType(
        movieKey: String,
        seriesKey: String,
        catchupKey: String
    ): String = when (streamType) {
        // Only series and catchup have their own keys; VOD and live streams share the movie key.
        PSStreamType.SERIES  -> seriesKey
        PSStreamType.CATCHUP -> catchupKey
        else                 -> movieKey
    }


    private fun showBrightnessOverlay() {
        // Cancelling the pending hide first makes repeated swipes keep the overlay up.
        brightnessJob?.cancel()

        val b = binding
        b.layoutBrightness.visibility = View.VISIBLE
        b.pbBrightness.max = 100
        // The value from getScreenBrightness is scaled by 100 for both the bar and the label.
        b.pbBrightness.progress = (getScreenBrightness(this) * 100).toInt()
        b.txtBrightness.text = ((getScreenBrightness(this) / 1.0f) * 100).toInt().toString()
        scheduleBrightnessHide()
    }


    private fun loadHistory(streamId: String, contentId: String?) {
        // Reset first so a failed or empty lookup leaves playOrSaveHistory on the insert path.
        hasHistoryEntry = false
        if (contentId.isNullOrEmpty() || streamId.isEmpty()) return

        // The database answers through a callback; playback starts from onHistoryLoaded, not here.
        PurpleSDK.getDb().history().getHistoryByStreamId(streamId) { history ->
            onHistoryLoaded(history)
        }
    }


    private fun showControls() {
        val b = binding
        // Does nothing when the control bar or the episode panel is already showing.
        if (b.clNavigationControlExo.visibility == View.VISIBLE || b.clEpisode.visibility == View.VISIBLE) return

        hideAllPanels()
        // Other overlays are hidden first; play/pause gets focus once the slide-in ends.
        b.clNavigationControlExo.slideInFromBottom { binding.btnPlayPause.requestFocus() }

        // auto-hide in 10s
        handler.removeCallbacks(autoHideRunnable)
        handler.postDelayed(autoHideRunnable, 10_000)
    }


    private fun showEpisodePanel() {
        // Auto-hide is cancelled so the episode panel stays until the user closes it; the season
        // list is built after the slide.
        handler.removeCallbacks(autoHideRunnable)
        binding.clEpisode.slideInFromRight() { setupSeasonList() }
    }


    private fun showTrackSelector(
        trackModels: java.util.ArrayList<MediaTrackModel>?,
        supportFragmentManager: FragmentManager
    ) {
        // Needs both the track list and a live VLC media player.
        if (trackModels == null || vlcPlayer == null || vlcPlayer!!.mMediaPlayer == null) return
        // The dialog's second callback value is passed as the track type to applyTrackSelection.
        val fragment = CustomDialogs.createForTrackSelector(trackModels) { model, position ->
            applyTrackSelection(model, position)
        }
        fragment?.show(supportFragmentManager, null)
    }


    /**
     * Shows the volume overlay with the current music stream volume.
     */
    fun showVolumeOverlay(audioManager: AudioManager) {
        // A pending hide is cancelled so the overlay stays while the volume keeps changing.
        adsJob?.cancel()
        val b = binding
        b.layoutVolume.visibility = View.VISIBLE
        // Both bar values are scaled by 100 and the label is a percentage: with max 15 and volume
        // 6 the bar reads 600 of 1500 and the label 40.
        b.pbVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100
        b.pbVolume.progress = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() * 100).toInt()
        b.txtVolume.text = ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100)
            .toInt().toString()
        scheduleVolumeHide()
    }


    // Remembers the current track overrides of each supported renderer type.
    fun saveExoTrackMap() {
        val selector = trackSelector ?: return
        val trackInfo = selector.currentMappedTrackInfo ?: return
        val params = selector.parameters
        val map = mutableMapOf<Int, ExoTrackPreference>()

        // Only audio, video and text renderers are kept; each stores its disabled flag and current
        // override, with groupIndex -1 and no tracks when there is none.
        for (i in 0 until trackInfo.rendererCount) {
            val type = trackInfo.getRendererType(i)
            if (!isValidMode(type)) {
                continue
            }

            val groups = trackInfo.getTrackGroups(i)
            val override = params.getSelectionOverride(i, groups)

            map[type] = ExoTrackPreference(
                rendererType = type,
                rendererDisabled = params.getRendererDisabled(i),
                groupIndex = override?.groupIndex ?: -1,
                trackIndices = override?.tracks ?: intArrayOf(),
            )
        }

        // The saved map is replaced only when at least one renderer was recorded.
        if (map.isNotEmpty()) {
          exoTrackMap.clear()
            exoTrackMap.putAll(map)
        }
    }


    /**
     * Called on STATE_READY: sets the bar's range and total time, records the duration and starts
     * the progress ticker.
     */
    fun setupProgressBar() {
        exoPlayer?.let {
            binding.seekBar.max = it.duration.toInt()
            binding.tvTotalTime.text = getFormattedTime(it.duration)
            val time = getFormattedTime(it.duration)
            onDurationChanged(time, it.duration, false)

            if (isExoPlayer()) {
                progressUpdate()
            }
        }
    }


    /**
     * Stops the progress ticker without clearing the field.
     */
    fun cancelDisposable() {
        disposable?.dispose()
    }


    // Hides or brings back the active player while an ad is shown.
    override fun pauseLivePlayer(isShowAd: Boolean) {
        // When the ad ends (false), the ad info returns to its default state and the EPG and
        // background layers are hidden.
        if (!isShowAd) {
            binding.layoutAds.txtAdsMsg.visibility = View.GONE
            binding.layoutAds.layoutAdsInfo.visibility = View.VISIBLE
            binding.layoutAds.flAdsTimer.visibility = View.GONE
            binding.epgLayout.visibility = View.GONE
            binding.backgroundLayout.visibility = View.GONE
        }

        when {
            isExoPlayer() -> {
                Log.e(TAG, "pauseLivePlayer: called  isExo ........1:$isShowAd")
                // ExoPlayer is muted, hidden and paused during the ad, and unmuted, shown and
                // played again after.
                exoPlayer?.let { player ->
                    player.volume = if (isShowAd) 0f else 1f
                    playerView!!.visibility = if (isShowAd) View.GONE else View.VISIBLE
                    player.playWhenReady = !isShowAd
                    if (!isShowAd) {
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
                        // Posted so the hide runs on the view's queue after the current ad
                        // callback returns.
                        it.post { hideVlcPlayer() }
                    } else {
                        isPausedForAd = true
                        playerView?.visibility = View.GONE
                        Log.e(TAG, "pauseLivePlayer: called  isVLC ........3:$isShowAd")
                        vlcPlayer?.visibility = View.VISIBLE
                        vlcPlayer?.hideShowPlayer(false)
                        // Nothing restarts once the activity is destroyed.
                        if (isDestroyed) {
                            return
                        }
                        // Runs the activity's resume steps again (ad resume and the VLC resume
                        // seek) before the engine restarts.
                        onResume()
                        vlcPlayer?.start()
                        vlcPlayer?.enableVolume()
                    }
                } ?: run {
                    isPausedForAd = true
                    Log.e(TAG, "pauseLivePlayer: called  isVLC ........4:$isShowAd")
                }
                // The VLC controls are hidden in both directions.
                vlcPlayer?.hideControl(7)
            }

            isPurplePlayer() -> {
                purpleVideoView?.let {
                    if (isShowAd) {
                        Log.e(TAG, "pauseLivePlayer: called  isPurple ........2:$isShowAd")
                        it.post { hidePurplePlayer() }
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
                // The Purple controls are hidden in both directions.
                purpleVideoView?.hideControl()
            }
        }
    }


    fun seekForward() {
        exoPlayer?.let { player ->
            player.seekTo((player.currentPosition.toInt() + seekStepMs).toLong())
            binding.btnSkipForward.requestFocus()
        }
    }


    /**
     * Saves the position first and shows the controls once the write completes.
     */
    fun saveAndShowControls() {
        playOrSaveHistory {
            showControls()
        }
    }



    /**
     * Accessors for the main handler, the ad countdown and the stored index.
     */
    fun currentHandler() = handler

    fun adCountdownValue() = adCountdown

    fun requirePendingSeekPosition() = pendingSeekPosition


    /**
     * Pauses by clearing playWhenReady; ExoPlayer keeps its buffer and position.
     */
    fun pauseExoPlayer() {
        exoPlayer?.let { player ->
            player.playWhenReady = false
            player.playbackState
        }
    }


    /**
     * Chooses by the control bar's current visibility.
     */
    fun toggleControls() {
        if (binding.clNavigationControlExo.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showControls()
        }
    }


    /**
     * Only series move on; the position is saved before playNextEpisode relaunches.
     */
    fun requestNextEpisode() {
        AppLogger.errorWithTag(TAG, "playNextEpisode called")
        if (streamType == PSStreamType.SERIES) {
            playOrSaveHistory {
                playNextEpisode()
            }
        }
    }

    fun updatePlayPauseIcon() {
        when {
            // ExoPlayer's icon follows playWhenReady, the wish to play, so a stalled but unpaused
            // stream still shows pause.
            isExoPlayer() && exoPlayer != null -> {
                exoPlayer?.let { player ->
                    if (player.playWhenReady)
                        binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                    else if (!player.playWhenReady)
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play)
                }
            }

            isVlcPlayer() && vlcPlayer?.mMediaPlayer != null -> {
                vlcPlayer?.let { vlc ->
                    vlc.mMediaPlayer?.let { media ->
                        if (media.isPlaying())
                            binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                        else if (!vlc.mMediaPlayer.isPlaying())
                            binding.btnPlayPause.setImageResource(R.drawable.ic_play)
                    }
                }
            }

            // Purple shows pause only while its view reports playing.
            isPurplePlayer() -> {
                purpleVideoView?.let {
                    if (it.isPlaying())
                        binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                    else
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play)
                }
            }
        }
    }


    // Controller visibility changes need no handling here.
    override fun onVisibilityChanged(visibility: Int) {}


    /**
     * Reads the relaunch extras, then derives stream type, ids and title from
     * appSettings.baseModel rather than from the intent.
     */
    fun readIntentData() {
        intent.extras?.let { args ->

            isLastEpisode = args.getBoolean("ISLASTEPISODE")
             isRememberChoiceEnabled =
                 if (args.containsKey("Switch_Player")) args.getBoolean(
                     "Switch_Player",
                     false
                 ) else false

            // A missing "which_player" extra leaves an empty name, which matches none of the three
            // engine checks.
            currentPlayerName = if (args.containsKey("which_player")) {
                args.getString("which_player", "VLC")
            } else {
                ""
            }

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

            // Restores saved track choices from the same extras.
            loadIntentExtras(args)
        }

        when (val model = appSettings.baseModel) {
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
                // For series the current episode is episodesList[currentIndex] when the index is
                // within the list; otherwise the episode fields stay empty.
                streamType = PSStreamType.SERIES
                seriesId = model.series_id ?: ""
                model?.let {
                    appSettings.mediaInfo?.let { storedModal ->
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
                // The next-episode row follows the "ISLASTEPISODE" extra.
                binding.llNextEpisode.visibility =
                    if (isLastEpisode) View.GONE else View.VISIBLE
            }

            else -> Unit
        }
    }


    /**
     * Debug log of the engine name and the first-ad flag.
     */
    fun logPlayerType(s: String) {
        Log.e(
            TAG,
            "playOnVLCOrExo:   type player=$s     isAdsLoadFirstTime=$isAdsLoadFirstTime"
        )

    }


    /**
     * Requires exoPlayer to exist; the !! throws otherwise.
     */
    fun updateDurationLabels() {
        exoPlayer!!.let { player ->
            binding.tvTotalTime.text = getFormattedTime(player.duration)
            val time = getFormattedTime(player.duration)
            onDurationChanged(time, player.duration, false)
        }
    }



    /**
     * Name handed to the next instance on an engine switch: from EXO it returns "PURPLE", from VLC
     * "VLC", and from any other name "EXO".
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
     * VLC and Purple toggle through their own views. For ExoPlayer this assumes exoPlayer is set:
     * the first branch dereferences it with !!, so it is only valid after initPlayer() has run.
     */
    fun togglePlayPause() {
        if (isVlcPlayer()) {
            vlcPlayer?.playpauseonclick()
            return
        }
        if (isPurplePlayer()) {
            purpleVideoView?.playpauseonclick()
            return
        }
        // Pausing ExoPlayer stops the progress ticker; playing restarts it so the bar moves again.
        if (exoPlayer!!.playWhenReady) {
            exoPlayer!!.playWhenReady = false
            keepScreenOn()
            resetPlayerState()
            binding.btnPlayPause.setImageResource(R.drawable.ic_play)
            binding.btnPlayPause.requestFocus()
        } else if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = true
            keepScreenOn()
            progressUpdate()
            binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
            binding.btnPlayPause.requestFocus()
        }
    }



    fun startPlayback(model: HistoryModel?) {
        binding.textError.visibility = View.GONE
        // A model counts as history only when it is non-null and its uid is non-zero.
        val hasHistory =
            model != null && model.uid != 0L


        // With no URL nothing loads and no error text is shown.
        if (isEmptyOrNull(
                playingUrl
            )) {
            return
        }
        updateTitleText()

        // Prepare headers
        val headers = HashMap<String, String>()
        // Every engine gets the same header map with this User-Agent value.
        headers["User-Agent"] =
            "streamapp"

        // Dispatches by engine name; any name other than VLC or PURPLE goes to ExoPlayer.
        when {

            isVlcPlayer() -> {

                playVlcStream(
                    hasHistory,
                    headers,
                    playingUrl
                )


            }


            isPurplePlayer() -> {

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

                    // Only user drags seek; the engines' own progress updates arrive with fromUser
                    // false.
                    if (fromUser) {

                        if (isVlcPlayer()
                        ) {

                            // VLC and ExoPlayer treat the bar value as milliseconds; Purple
                            // receives it through its own seekTo.
                            vlcPlayer?.mMediaPlayer
                                ?.setTime(
                                    progress.toLong()
                                )
                        }

                        else if (isPurplePlayer()
                        ) {

                            purpleVideoView?.seekTo(
                                progress
                            )
                        }

                        else if (isExoPlayer()
                        ) {

                            exoPlayer
                                ?.seekTo(
                                    progress.toLong()
                                )
                        }

                        // The ticker is restarted 200 ms after the seek so the label catches up.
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

        // Only the ExoPlayer view stays visible.
        vlcPlayer?.visibility = View.GONE
        purpleVideoView?.visibility = View.GONE
        playerView?.visibility = View.VISIBLE

        // onPause and onStop release ExoPlayer, so it is rebuilt here when missing.
        if (exoPlayer == null) {
            initPlayer()
        }
        // Reset so applyTrackOverrides applies saved tracks to this stream once it is ready.
        exoTracksApplied = false

        exoPlayer?.playWhenReady = true

        val uri = Uri.parse(url)

        val mediaMetadata = MediaMetadata.Builder()
            .setTitle("tesss")
            .build()
        // The MIME type comes from the URL's form; for URLs that are not HLS, DASH or
        // SmoothStreaming it is null and the media source factory detects the format.
        val mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(url))

        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMediaMetadata(mediaMetadata)
            .setMimeType(mimeType)
            .build()

        // Passing true resets the position to the item's default start.
        exoPlayer?.setMediaItem(mediaItem, true)



        exoPlayer?.prepare()
        playerView?.hideController()

        // history
        if (hasHistory && history != null) {

            // Resumes only when the saved position is non-empty and no resume happened yet.
            val length = history!!.current_length

            if (length != null &&
                length.isNotEmpty()
            ) {

                val player = exoPlayer

                if (player != null &&
                    !hasResumed
                ) {

                    hasResumed = true

                    val lengthLong =
                        history!!.current_length!!.toLong()

                    // Starts two seconds early: a saved "125000" seeks to 123000 ms.
                    val seekTime =
                        lengthLong - 2000

                    player.seekTo(seekTime)

                    // The ticker restart follows the seek.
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
     * Releases the VLC and Purple engines, pending ad callbacks, the ticker and the ad player
     * before finishing; ExoPlayer is released later by onStop or onDestroy.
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

        // For series the caller receives pendingEpisodeId as "selectedSeason" and currentEpisodeId
        // as "selectedEpisode".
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

        // Placeholder range until TotalTime sets the real duration.
        binding.seekBar.max =
            1000

        binding.seekBar.keyProgressIncrement =
            5

        // The default agent is replaced by the header value, which startPlayback(model) always
        // supplies.
        var userAgent: String? = "Stream IJK Player"
        if (headers.containsKey("User-Agent")) {
            userAgent = headers["User-Agent"]
        }
        // Decoder choice comes from the same preference key as the other engines, defaulting to
        // hardware.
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

            // At the end a series moves to the next episode; every other type closes the player.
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

                // Resumes two seconds before the saved position once the stream is prepared;
                // onHistoryResumed marks it done.
                if (hasHistory &&
                    history != null
                ) {

                    val length =
                        history!!.current_length

                    if (length != null &&
                        length.isNotEmpty() &&
                        !hasResumed
                    ) {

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

            // Each position report moves the bar and label and feeds onPlaybackProgress.
            override fun RunningTime(
                time: Long
            ) {

                binding.seekBar.progress =
                    time.toInt()

                val formattedTime: String =
                    formatDurationHms(time)

                binding.txtCurrentTime.text =
                    formattedTime

                onPlaybackProgress(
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


            // The reported duration becomes the bar's maximum, the total label and the ad
            // percentage base.
            override fun TotalTime(time: Long) {

                binding.seekBar.max =
                    time.toInt()

                val formattedTime =
                    formatDurationHms(time)

                binding.tvTotalTime.text =
                    formattedTime

                onDurationChanged(
                    formattedTime,
                    time,
                    true
                )
            }

            // Closing from the Purple controls is ignored while an ad plays.
            override fun onExit(
                b: Boolean?
            ) {

                runAfterAd {

                    finish()

                }
            }

            override fun onPlaying(vararg params: Any?) {

                binding.btnPlayPause.setImageResource(
                    R.drawable.ic_pause
                )

            }

            override fun onPausePlaying() {

                handlePausePlaying()


            }

            // When the in-player clock setting is on, the placeholder view is shown once the
            // Purple controls hide.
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
                seekPreviousEpisode()
            }

            // Switching engines from the Purple controls shows the activity's control bar, unless
            // an ad plays.
            override fun onSwitchPlayer() {
                runAfterAd {
                    showControls()
                }
            }
        })

    }


    fun getFormattedTime(time: Long): String {
        var time = time
        // An unknown duration is shown as zero.
        if (time == C.TIME_UNSET) {
            time = 0
        }

        // Rounds to the nearest second: 3_725_400 ms gives 3725 s, shown as "1:02:05", and 59_600
        // ms gives "01:00".
        val totalSeconds = (time + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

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


    /**
     * An ad that stops buffering brings the engine back; the VAST placeholder is hidden either
     * way.
     */
    override fun onAdBufferingOrProgress(isBuffering: Boolean) {
        updateVastPlayback(isBuffering)
        binding.dummyViewVast.visibility = View.GONE
    }


    override fun onAdCompletion() {
        updateVastPlayback(isBuffering = false)
    }


    /**
     * A failed ad is logged with the failure status and the engine is restored.
     */
    override fun onAdError(errorMessage: String?) {
        Log.d(TAG, "vastAds status:onAdError=$errorMessage")
        analytics.logAdStatus(streamType.name, psType, PSStatus.BENFL)

        updateVastPlayback(isBuffering = false)
    }


    /**
     * The loaded ad is logged, the VAST placeholder shown and the VLC view hidden.
     */
    override fun onAdLoaded() {
        analytics.logAdStatus(streamType.name, psType, PSStatus.BENLO)
        binding.dummyViewVast.visibility = View.VISIBLE
        vlcPlayer?.visibility = View.GONE
    }


    /**
     * A preloaded ad hides, mutes and pauses the engine via pauseLivePlayer(true).
     */
    override fun onAdPreLoaded() {
        analytics.logAdStatus(streamType.name, psType, PSStatus.BENLO)
        startVastAd()
    }



    private fun restoreTrackSelections(bundle: Bundle) {
        // Both maps are cleared first so only this intent's choices apply.
        retryCounts.clear(); exoTrackMap.clear()
        bundle.getStringArrayList("EXTRA_VLC_TRACK_SELECTIONS")?.forEach { line ->
            line.split("|").takeIf { it.size == 2 }?.let {
                val id = it[0].toIntOrNull(); val retry = it[1].toIntOrNull()
                if (id != null && retry != null) retryCounts[id] = retry
            }
        }
        // The four fields are read positionally into ExoTrackPreference, so they return as
        // rendererType (the map key), rendererDisabled, groupIndex and trackIndices in the order
        // saveTrackSelections wrote them; unparsable track entries are dropped.
        bundle.getStringArrayList("EXTRA_EXO_TRACK_SELECTIONS")?.forEach { line ->
            line.split("|").takeIf { it.size == 4 }?.let { parts ->
                val groupIndex = parts[0].toIntOrNull()
                val isVideo = parts[1] == "1"
                val formatIndex = parts[2].toIntOrNull()
                val trackIndices = parts[3].split(",").mapNotNull { it.toIntOrNull() }.toIntArray()
                if (groupIndex != null && formatIndex != null) {
                    exoTrackMap[groupIndex] = ExoTrackPreference(groupIndex, isVideo, formatIndex, trackIndices)
                }
            }
        }
    }


    private fun onPlaybackProgress(streamUrl: String, progressMs: Long, isFromTouch: Boolean) {
        // Zero or negative positions are ignored, so a not-yet-started stream neither counts nor
        // triggers ads.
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

        // The last position is stored for history saves and for seeking back in onResume.
        currentLength = progressMs.toString()
        AppLogger.d(TAG, "willShowAds - ${appSettings.willShowAds()}")
        // Mid-roll ads at 5%, 50% and 90% of the duration
        val isResumeOk = streamType == PSStreamType.VOD ||
                (streamType == PSStreamType.SERIES && resumePosition > 0L && appSettings.willShowAds())

        // Example with a 600_000 ms movie: at 30_000 ms (5%, past 15 s) the first ad plays; a
        // resume at 400_000 ms (66.7%) sets the 5% flag without an ad and plays the 50% one,
        // because the 5% ad only fires below 50% and the 50% ad below 75%.
        if (isResumeOk) {
            val totalLength = resumePosition
            val percentagePlayed = (progressMs.toFloat() / totalLength.toFloat()) * 100f
            AppLogger.d(TAG, "inMillisecond - $progressMs")
            AppLogger.d(TAG, "percentage - $percentagePlayed")

            val adCondition1 = progressMs >= 15000

            if (percentagePlayed >= 5f && adCondition1 && !hasStarted) {
                hasStarted = true
                if (percentagePlayed < 50f)
                playVastAd("mid-roll-5")
            }

            if (percentagePlayed >= 50f && !isPlaybackStarted) {
                isPlaybackStarted = true
                if (percentagePlayed < 75f)
                playVastAd("mid-roll-50")
            }

            if (percentagePlayed >= 90f && !isAspectRatioVisible) {
                isAspectRatioVisible = true
                playVastAd("mid-roll-90")
            }
        }
    }


    private fun playVlcStream(isNext: Boolean, header: HashMap<String, String>, url: String) {
        // Only runs when setupPlayer created a VLC view.
        val player = vlcPlayer ?: return
        player.apply {
            visibility = View.VISIBLE
            purpleVideoView?.visibility = View.GONE
            playerView?.visibility = View.GONE
            // The VLC view is initialised for each source; catchup hides its controller and only
            // series get previous and next buttons.
            initPlayer(this@PlayerActivity, null, false)
            setLiveContent(false)
            updatePlayerControls()
            val isCatchup = streamType == PSStreamType.CATCHUP
            if (isCatchup) {
                hideControllerForCatchup()
            }
            setPrevNextButton(streamType == PSStreamType.SERIES)
            setIsCatchup(isCatchup)
            // Reset so saved track choices are applied to this source.
            isFullscreen = false
            try {
                // The decoder preference defaults to hardware; any exception while setting the
                // source closes the player.
                setSource(Uri.parse(url), header, PreferenceStore.getString(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm), object : VLCPlayer.VlcEventChangeListener {
                    override fun onStarted() {
                        reloadPlayback()
                        runCompletion()
                        sendPlayStatus("VLC")
                    }

                    // Resumes once, two seconds before the saved position, when history was passed
                    // (isNext) and the player is not yet marked ready.
                    override fun onPlaying(vararg args: Any) {
                        reloadPlayback()
                        runCompletion()
                        val data = history
                        if (isNext && data != null) {
                            val length = data.current_length
                            if (!length.isNullOrEmpty() && player.mMediaPlayer != null && !isReadyForPlayback) {
                                setSeekAllowed(true)
                                player.mMediaPlayer.setTime(length.toString().toLong() - 2000)
                                if (isInPictureInPictureMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val track = vlcPlayer?.mMediaPlayer?.currentVideoTrack
                                    if (track != null) {
                                        // In picture-in-picture the width is capped at 2.39 times
                                        // the height, the widest ratio the platform accepts:
                                        // 1920x800 gives 1912/800 and 1280x720 stays 1280/720.
                                        val aspectRatio = track.width.coerceAtMost((track.height * 2.39f).toInt())
                                        val rational = Rational(aspectRatio, track.height)
                                        AppLogger.d(this@PlayerActivity.TAG, "Rational: ${rational.isFinite}, ${rational.isZero}")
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

                    // In picture-in-picture the video fits the screen; otherwise the saved aspect
                    // mode is reapplied.
                    override fun onVOut() {
                        if (isEpisodeCompleted()) {
                            vlcPlayer?.setVideoScale(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN)
                        } else {
                            refreshLayout()
                        }
                    }

                    override fun onEndReached() {
                        val player = vlcPlayer ?: return
                        // More than a second left means the stream dropped and it restarts from
                        // the history row; otherwise the episode or stream is finished, e.g.
                        // 3_600_000 end with 1_200_000 played restarts.
                        val remainingTime = player.endtime - player.currentProgress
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

                    // Position reports drive the bar, the label and onPlaybackProgress.
                    override fun RunningTime(progress: Long) {
                        val formattedTime = formatDurationHms(progress)
                        binding.apply {
                            seekBar.progress = progress.toInt()
                            txtCurrentTime.text = formattedTime
                        }
                        onPlaybackProgress(formattedTime, progress, true)
                    }

                    override fun TotalTime(totalDuration: Long) {
                        val formattedTotal = formatDurationHms(totalDuration)
                        binding.tvTotalTime.text = formattedTotal
                        binding.seekBar.max = totalDuration.toInt()
                        onDurationChanged(formattedTotal, totalDuration, true)
                    }

                    override fun onHideController() {
                        if (appSettings.isPlayerLocked()) binding.dummyPlayerView.visibility = View.VISIBLE
                    }

                    override fun onNext() {
                        handleSeriesNavigation()
                    }

                    override fun onPrevious() {
                        seekPreviousEpisode()
                    }

                    override fun onSwitchPlayer() {
                        runAfterAd {
                            showControls()
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }


    /**
     * Releases and forgets the ExoPlayer; onResume and playWithExoPlayer build a new one when
     * needed.
     */
    private fun releaseExoPlayer() {
        exoPlayer?.let {
            it.release()
            exoPlayer = null
            mediaSource = null
        }
    }


    private fun onDurationChanged(formattedDuration: String, durationMs: Long, isFromPlayer: Boolean) {
        // Non-positive durations (live or unknown) leave resumePosition at its previous value.
        if (durationMs > 0L) {
            resumePosition = durationMs
            totalTime = durationMs.toString()
        }
    }


    private fun showExoPlayback() {
        exoPlayer?.let {
            binding.dummyViewVast.visibility = View.GONE
            vlcPlayer?.visibility = View.GONE
            playerView!!.showController()
            it.playWhenReady = true
            it.playbackState
        }
    }


    /**
     * Seeks back 10 s, but only once the duration is non-zero.
     */
    private fun seekExoBack() {
        exoPlayer?.let {
            if (it.duration != 0L) {
                it.seekTo((it.currentPosition.toInt() - seekStepMs).toLong())
                binding.btnSkipBackward.requestFocus()
            }
        }
    }

    /**
     * Slides the control bar out and hands focus back to the touch area.
     */
    private fun slideNavigationOut() {
        binding.clNavigationControlExo.slideOutDown { focusPlayerView() }
    }



    override fun onClick(v: View?) {

        // Every click is ignored while an ad plays.
        if (adsPlayer?.isAdsPlaying() == true) {
            // Block all controls while an ad is playing
            return
        }
        when (v?.id) {

            R.id.btnBack -> {
                // The back button toggles the exit dialog; confirming calls finishAffinity, which
                // also closes this task's activities below this one.
                if (activeDialog == null) {
                    // First time creating the dialog
                    activeDialog = CommonDialog.CommonDialogBuilder().withMessage(
                        resources.getString(R.string.exit)
                    ).withTitle(resources.getString(R.string.exit_confirmation)).withShowClose(
                        isTv() && appSettings.isAdsEnabled()
                    ).withButton1(
                        resources.getString(R.string.exit)
                    ) {
                        finishAffinity()
                    }.withCloseListener {
                        dismissDialog { activeDialog = null }
                    }.withButton2(
                        if (isTv() && appSettings.isAdsEnabled()) resources.getString(R.string.close) else resources.getString(
                            R.string.cancel
                        )
                    ) {
                        dismissDialog { activeDialog = null }
                    }.withCancelListener {
                        dismissDialog { activeDialog = null }
                    }.create(this)
                } else {
                    // Dialog already exists, just dismiss it
                    dismissDialog { activeDialog = null }
                }
            }


            R.id.playerClickArea -> {
                toggleControls()
            }

            R.id.btnPlayPause -> {
                togglePlayPause()
            }

            R.id.btnEpisode -> {
                showEpisodePanel()
            }

            R.id.btnSkipForward -> {
                seekForward()
            }

            R.id.btnSkipBackward -> {
                seekExoBack()
            }

            R.id.btnLanguage -> {
                // All three engines open the same track picker, which decides per engine.
                if (isExoPlayer()) {
                    showTrackSelection()
                } else if (isVlcPlayer()) {
                    showTrackSelection()
                } else if (isPurplePlayer()) {
                    showTrackSelection()
                }
            }

            R.id.btnNext -> {
                // For ExoPlayer next and previous change episode; VLC and Purple use their own
                // forward and backward moves.
                if (isExoPlayer()) {
                    requestNextEpisode()
                } else if (isVlcPlayer()) {
                    vlcPlayer?.moveForward()
                } else if (isPurplePlayer()) {
                    purpleVideoView?.moveForward()
                }
            }

            R.id.btnPrevious -> {
                if (isExoPlayer()) {
                    seekPreviousEpisode()
                } else if (isVlcPlayer()) {
                    vlcPlayer?.moveBackward()
                } else if (isPurplePlayer()) {
                    purpleVideoView?.moveBackward()
                }
            }


            R.id.btnSettings -> {
                showTrackSelection()
                // The auto-hide restarts unless the ad timer is on screen.
                val isVisible = binding.layoutAds.flAdsTimer.isVisible
                // No auto-hide while the ads timer is shown
                if (isVisible) return

                resetExoAutoHide()

            }

            R.id.btnAspectRatio -> {
                // Each tap applies the step in aspectMode, saves that resize mode for this stream
                // type and advances: 1 Fill, 2 Fit, 3 Zoom, then back to 1; since aspectMode
                // starts at 1, the first tap in an instance always selects Fill.
                if (isExoPlayer()) {

                    // Cycle Fill -> Fit -> Zoom
                    when (aspectMode) {
                        1 -> {
                            toast("Fill")
                            playerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                            exoPlayer!!.videoScalingMode =
                                C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                            aspectMode = 2
                            PreferenceStore.putInt(
                                selectKeyForType(
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_EXO,
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_EXO,
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_EXO
                                ), AspectRatioFrameLayout.RESIZE_MODE_FILL
                            )
                        }

                        2 -> {
                            toast("Fit")
                            playerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                            exoPlayer!!.videoScalingMode =
                                C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                            aspectMode = 3
                            PreferenceStore.putInt(
                                selectKeyForType(
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_EXO,
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_EXO,
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_EXO
                                ), AspectRatioFrameLayout.RESIZE_MODE_FIT
                            )
                        }

                        3 -> {
                            toast("Zoom")
                            playerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            exoPlayer!!.videoScalingMode =
                                C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                            aspectMode = 1
                            PreferenceStore.putInt(
                                selectKeyForType(
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_EXO,
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_EXO,
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_EXO
                                ), AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            )
                        }
                    }
                } else if (isVlcPlayer()) {
                    // VLC and Purple cycle their own modes; only the resulting index is saved for
                    // the next start.
                    val text = vlcPlayer?.toggleVlcAspectRatio()
                    if (!text.isNullOrEmpty()) {
                        toast(text!!);
                    }

                    vlcPlayer?.let {
                        PreferenceStore.putInt(
                            selectKeyForType(
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_VLC,
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_VLC,
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_VLC
                            ), it.getAspectRatioIndex()
                        )
                    }
                } else if (isPurplePlayer()) {
                    val text = purpleVideoView?.toggleAspectRatio()
                    if (!text.isNullOrEmpty()) {
                        toast(text!!);
                    }

                    purpleVideoView?.let {
                        PreferenceStore.putInt(
                            selectKeyForType(
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_PURPLE,
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_PURPLE,
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_PURPLE
                            ), it.getAspectRatioIndex()
                        )
                    }
                }
            }

            R.id.btnPip -> {
                // Needs API 26; users without a purchase go to the purchase screen instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // Premium gate
                    if (!isPurchased(PurchaseManager.activePurchase)) {
                        openPurchaseOptions()
                        return
                    }

                    // Enter PiP
                    enterPictureInPictureMode(buildPipParams())
                } else {
                    showToastText(R.string.pip_not_supported)
                }
            }


        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A stored connection replaces the one in the app settings before anything reads it.
        val connection: ConnectionInfoModel? = PurpleSDK.getConnection()
        if (connection != null) {
            appSettings.updateConnection(connection)
        }
        // The ads player exists from here only when ads are enabled; startPlayback() creates one
        // either way.
        if (appSettings.isAdsEnabled()) {
            initAds()
        }
        initViews()
    }



    override fun onDestroy() {
        handler.removeCallbacks(autoHideRunnable)

        hideHandler.removeCallbacks(hideAspectRunnable)

        vlcPlayer?.release()
        mediaController?.dispose()

        purpleVideoView?.release(true)

        releaseExoPlayer()
        disposable?.dispose()
        adsPlayer?.onDestroy()
        // bluePlayer is only set for users without a purchase, hence the check.
        if (::bluePlayer.isInitialized) {
            bluePlayer?.onRelease()
        }
        disposable = null
        mediaController = null
        adsPlayer = null
        vlcPlayer = null
        purpleVideoView = null
        playerView = null

        super.onDestroy()
    }


    /**
     * Sets the ad countdown's starting seconds.
     */
    fun setPendingPosition(seconds: Int) {
        adCountdown = seconds
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events are handled; all of them are swallowed while an ad plays.
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            if (adsPlayer?.isAdsPlaying() == true) {
                return true
            }
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back closes the top-most layer first: episode panel, then control bar, then
                    // a showing dialog; with no dialog it opens the pause dialog, and with a
                    // dialog that is not showing it saves and finishes.
                    when {
                        binding.clEpisode.isVisible -> {
                            showEpisodeList()
                        }

                        binding.clNavigationControlExo.isVisible -> {
                            hideControls()
                        }

                        activeDialog != null && activeDialog?.isShowing == true -> {
                            activeDialog?.dismissSafely()
                            activeDialog = null
                        }

                        activeDialog == null -> {
                            activeDialog =
                                CommonDialog.CommonDialogBuilder()
                                    .withMessage(resources.getString(R.string.player_dialog_primary))
                                    .withTitle(resources.getString(R.string.player_dialog_title))
                                    .withShowClose((streamType == PSStreamType.SERIES) && appSettings.isNextEpisodeEnabled())
                                    .withButton1(resources.getString(R.string.player_dialog_primary)) {
                                        // The primary button pauses Purple or flips ExoPlayer's
                                        // playWhenReady; VLC is left as it is.
                                        if (!isVlcPlayer()) {
                                            if (isPurplePlayer()) {
                                                purpleVideoView?.pause()
                                            } else if (isExoPlayer()) {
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
                                        if ((streamType == PSStreamType.SERIES) && appSettings.isNextEpisodeEnabled()) {
                                            resources.getString(R.string.player_dialog_alternative)
                                        } else {
                                            resources.getString(R.string.player_dialog_secondary)
                                        }
                                    ) {
                                        // The secondary button saves the position, stops the
                                        // current engine and closes.
                                        playOrSaveHistory {
                                            if (isVlcPlayer()) {
                                                vlcPlayer?.stop()
                                                vlcPlayer?.reset()
                                            } else if (isPurplePlayer()) {
                                                purpleVideoView?.stop()
                                            } else if (isExoPlayer()) {
                                                releaseExoPlayer()
                                            }
                                            // finish() runs after the engine is stopped, closing
                                            // this screen.
                                            finish()
                                        }
                                        activeDialog?.dismissSafely()
                                        activeDialog = null
                                    }
                                    .withCancelListener {
                                        if (isPurplePlayer()) {
                                            purpleVideoView?.pause()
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
                    return true
                }

                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    return if (adsPlayer?.isAdsPlaying() == true) {
                        true
                    } else {
                        super.onKeyDown(keyCode, event)
                    }
                }


                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    if (adsPlayer?.isAdsPlaying() == true) {
                        return true
                    }
                    if (
                        binding.layoutAds.flAdsTimer.isVisible
                    ) {
                        return true
                    }
                    // With the control bar hidden, centre shows it; when shown, the key falls
                    // through so the focused control handles it.
                    if (
                        binding.clNavigationControlExo.isVisible == false
                    ) {
                        showControls()
                        return true
                    }
                }


                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (adsPlayer?.isAdsPlaying() == true) {
                        return true
                    }
                    // In the episode panel left and right swap focus between the two episode
                    // buttons.
                    if (binding.clEpisode.isVisible) {
                        if (binding.btnEpisodeLeft.hasFocus()) {
                            return binding.btnEpisodeRight.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (adsPlayer?.isAdsPlaying() == true) {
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
                    // One step up, clamped to the stream's range: at 14 of 15 it becomes 15, at 15
                    // it stays 15; the system volume UI shows only with a wired headset.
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
                    // One step down, clamped at zero.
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

                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    if (adsPlayer?.isAdsPlaying() == true) {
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
                    // ExoPlayer fast-forward needs the player view and adds 10 s to the content
                    // position.
                    if (isExoPlayer() && playerView != null) {
                        exoPlayer!!.seekTo(exoPlayer!!.contentPosition + seekStepMs)
                        return true
                    }
                }

                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    if (adsPlayer?.isAdsPlaying() == true) {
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
                    // The ExoPlayer rewind path dereferences exoPlayer directly and steps back 10
                    // s once a duration is known.
                    if (exoPlayer!!.duration != 0L) {
                        exoPlayer!!.seekTo(exoPlayer!!.contentPosition - seekStepMs)
                        return true
                    }
                }

                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (adsPlayer?.isAdsPlaying() == true) {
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
        return super.onKeyDown(keyCode, event)
    }


    @SuppressLint("MissingSuperCall")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // A CREATED lifecycle state means the activity is stopped, so leaving picture-in-picture
        // there (the window was closed) saves the position and finishes.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            if (isInPictureInPictureMode.not()) {
                playOrSaveHistory {
                    finish()
                }
            }
            return
        }
        // Entering picture-in-picture hides the controls, resets subtitle size and makes sure the
        // engine keeps playing.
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
                // VLC redraws onto the resized surface.
                vlcPlayer?.mMediaPlayer?.updateVideoSurfaces()
                if (vlcPlayer?.isPlaying() == false) {
                    vlcPlayer?.start()
                }
            }
            if (isPurplePlayer()) purpleVideoView?.resume()
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Recorded after the super call; autoHideRunnable and the VLC onVOut callback read it.
        isCompleted = isInPictureInPictureMode
    }


    override fun onPause() {
        super.onPause()
        AppLogger.d(TAG, "isInPictureInPictureMode - ${isInPictureInPictureMode}")
        // Outside picture-in-picture every engine and the ads stop when the activity pauses; in
        // picture-in-picture playback continues.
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

        // When VLC resumes, it seeks two seconds before the last position: "95000" gives 93000 ms.
        if (vlcPlayer?.onResume() == true && currentLength.isNotEmpty()) {
            vlcPlayer!!.mMediaPlayer.setTime(currentLength.toLong() - 2000)
        }

        // An ExoPlayer released in onPause or onStop is built again and moved to the last known
        // position.
        if (isExoPlayer() && playerView != null && exoPlayer == null && playingUrl.isNotEmpty()) {
            playWithExoPlayer(false, HashMap(), playingUrl)
            // The rebuilt ExoPlayer seeks exactly to the last position, without the two-second
            // offset.
            currentLength.toLongOrNull()?.let { exoPlayer?.seekTo(it) }
        }

        // An existing ExoPlayer simply resumes.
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
        // Matches the engine name against both the enum's string and a literal; anything else is
        // logged as DEFAULT.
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
        analytics.logPlayerUsage(streamType, playerSDK)

        // VLC is stopped and ExoPlayer released on every stop; onResume rebuilds ExoPlayer.
        vlcPlayer?.let { vlcPlayer ->
            vlcPlayer.stop()
            vlcPlayer.reset()
        }
        exoPlayer?.let {
            releaseExoPlayer()
        }
    }


    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key while a panel is open restarts the ten-second hide.
        if (binding.clNavigationControlExo.isVisible || binding.clEpisode.isVisible) {
            handler.removeCallbacks(autoHideRunnable)
            handler.postDelayed(autoHideRunnable, 10000)
        }
    }


    /**
     * Slides the episode panel out and returns focus to the touch area.
     */
    fun showEpisodeList() {
        binding.clEpisode.slideOutRight {
            focusPlayerViewAndLayout()
        }
    }


    /**
     * Poll tick with a known duration: series advance only when an ExoPlayer exists and is not
     * playing (the null-safe check is false without one); other types go to
     * checkMediaControllerUI.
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


    /**
     * Same steps as observeAdsStart, used for the five-second poll when no duration is known.
     */
    private fun observeAdsDuration(l1: Long?) {
        if (streamType == PSStreamType.SERIES) {
            if (exoPlayer?.isPlaying == false) {
                playNextEpisode()
            }
        } else {
            checkMediaControllerUI(l1)
        }

    }


    /**
     * No-op callback passed to the episode adapter.
     */
    private fun returnUnit(): Unit {
        return

    }


    /**
     * Updates the episode fields and title lines and stops the end-of-stream poll for the outgoing
     * episode.
     */
    private fun setEpisodeUrl(episode: Episodes){
        streamUrl = PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension).toString()
        currentEpisode = episode
        updateTitleText()
        if (mediaController != null){
            mediaController!!.dispose()
            mediaController = null
        }



    }

    /**
     * Rebuilds the episode list for a season, preselecting the playing episode; pos stays -1 when
     * it is not in this season.
     */
    fun setupEpisodes(episodes: ArrayList<Episodes>) {
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            this, R.anim.layout_animation_episodes
        )
        binding.vgvEpisodes.layoutAnimation = animation
        episodesAdapter = null
        var pos=-1
        for (i in episodes.indices) {
            if (episodes[i].id == currentEpisode?.id) {
                pos = i
                break
            }
        }
        binding.vgvEpisodes.setSelectedPosition(pos, ViewHolderTask { focusViewHolder(it) })
        // Picking an item calls onEpisodeSelected, which saves history and relaunches.
        episodesAdapter = EpisodePlayerAdapter(appSettings.isPipSupported(),
        episodes, {  returnUnit() }, {episode,index-> onEpisodeSelected(episode,index)})
        binding.vgvEpisodes.adapter = episodesAdapter
        binding.vgvEpisodes.scrollToPosition()
    }



    fun initPlayer() {
        // Starts playback once 5 s are buffered (2.5 s after a rebuffer) and buffers up to the
        // stored maximum, default 10 s; the builder checks that the maximum is at least the 5 s
        // minimum.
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
        // A hardware-decoder choice turns on the fallback factory (extension renderers off, H.264
        // decoders reversed); any other choice prefers extension renderers.
        var isHardwareDecoder: Boolean = hardwareDecoder == DecoderType.HARDWARE_DECODER.nm
        val rendersFactory: RenderersFactory = createRenderersFactory(isHardwareDecoder)
        trackSelector = DefaultTrackSelector(this)
        trackParameters = DefaultTrackSelector.Parameters.Builder(this).build()
        // Fresh default parameters, so saved overrides come only from applyTrackOverrides.
        trackSelector!!.parameters = trackParameters!!

        val mediaSourceFactory: DefaultMediaSourceFactory = DefaultMediaSourceFactory(
            PlayerDataSources.createFactory(
                this, null
            )
        )

        exoPlayer = ExoPlayer.Builder(this, rendersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector!!)
            .setLoadControl(loadControl)
            .build()
        // Listens for ready, buffering and errors; the audio attributes let ExoPlayer handle audio
        // focus.
        exoPlayer?.addListener(PlayerEventListener())
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
        exoPlayer?.playWhenReady = true
        exoPlayer?.setVolume(1.0f)
        playerView?.player = exoPlayer
        // Starts in Fit; updateLayout may replace the mode with the saved one.
        playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        playerView?.hideController()
        playerView?.player?.prepare()
        // A new ad handler, so the seek refresh works on ExoPlayer even when ads are disabled.
        adsHandler = Handler(Looper.getMainLooper())
    }





    /**
     * Restarts playback in a new PlayerActivity with URL, episode index, last-episode flag, engine
     * name and track choices as extras; with isPlayerChanged the engine comes from
     * getPlayerTypeName, otherwise it stays the same.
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

        if (appSettings.isPipSupported()) {
            relaunchIntent.putExtra("was_in_pip", isInPictureInPictureMode)
        }

        // Track choices are carried over so the new instance restores them.
        saveTrackSelections(relaunchIntent)

        // In picture-in-picture the new instance starts in its own task and this one finishes
        // along with its task.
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

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Control views grow to 110% while focused and return to normal size when focus leaves.
        if (v != null && isControlView(v)) {
            FocusScaleHelper.scaleView(v, if (hasFocus) 1.10f else 1.0f)
        }
        if (v != null && mediaController != null) {
            mediaController!!.dispose()

        }
        // Focus on a non-control view restarts the auto-hide, with five seconds when auto-hide is
        // enabled.
        if (!isControlView(v)) {
            if (handler == null) {
                handler = Handler()
            }
            handler.removeCallbacks(autoHideRunnable!!)
            if (appSettings.isAutoHideEnabled()) {
                handler.postDelayed(autoHideRunnable!!, 5000)
            }
        }

        // A null view with focus shows the control bar and focuses the seek bar for movies, the
        // seek bar for series unless buffering, and the previous button otherwise.
        if (v == null && hasFocus) {
            binding.clNavigationControlExo.focusable = View.FOCUSABLE
            when (streamType) {
                PSStreamType.VOD -> {
                    binding.seekBar.requestFocus()
                }

                PSStreamType.SERIES -> {
                    if (isLoading) {

                        binding.clNavigationControlExo.id = View.generateViewId()
                        handler.removeCallbacks(autoHideRunnable!!)
                    } else {
                        binding.seekBar.requestFocus()

                    }
                }

                else -> {
                    binding.btnPrevious.requestFocus()
                }
            }
            binding.clNavigationControlExo.visibility = View.VISIBLE
        }

        if(v==null)
        {
            showControls()
        }
        if (mediaController != null) {
            mediaController!!.dispose()
        }
        // The end-of-stream poll restarts on every focus change.
        scheduleResumeCheck(streamType.name)
        // Each of these buttons gets the subColor background whenever its focus changes.
        if(v?.id == binding.layoutOptions.btnLanguage.id){
            binding.layoutOptions.btnLanguage.requestFocus()
            binding.layoutOptions.btnLanguage.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
        }
        if(v?.id == binding.layoutOptions.btnSwitchPlayer.id){
            binding.layoutOptions.btnSwitchPlayer.requestFocus()
            binding.layoutOptions.btnSwitchPlayer.setBackgroundColor(ContextCompat.getColor(this, R.color.subColor))
        }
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

    /**
     * The same focus listener serves every control button.
     */
    fun setFocusListeners(){
        binding.layoutOptions.btnLanguage.onFocusChangeListener = this
        binding.layoutOptions.btnSubtitle.onFocusChangeListener = this
        binding.layoutOptions.btnAspectRatio.onFocusChangeListener = this
        binding.layoutOptions.btnSwitchPlayer.onFocusChangeListener = this
        binding.btnPlayPause.onFocusChangeListener = this
        binding.btnPrevious.onFocusChangeListener = this
        binding.btnNext.onFocusChangeListener = this
        binding.btnSettings.onFocusChangeListener = this
    }


    private fun checkMediaControllerUI(l1: Long?){
        if (disposable != null) {
            // Acts only once ExoPlayer reports the stream ended, and stops the progress ticker
            // first.
            if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                disposable!!.dispose()
                if (exoPlayer != null) {
                    if (streamType == PSStreamType.SERIES) {
                        if (exoPlayer != null && !exoPlayer!!.isPlaying) {
                            playNextEpisode()
                        }
                    } else if (streamType == PSStreamType.CATCHUP) {
                        // Catchup closes once the tick count passes 7, i.e. from the ninth poll on
                        // (45 s with the five-second poll).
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
        if (mediaController != null) {
            mediaController!!.dispose()
        }
        // With a known duration the poll runs every quarter of it (a 3_600_000 ms stream polls
        // every 900_000 ms); otherwise every 5 s. Results come on the main thread because the
        // handlers touch views.
        if (resumePosition != -1L) {
            mediaController =
                Observable.interval(resumePosition / 4, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { aLong: Long? -> observeAdsStart(aLong) }
        } else {
            mediaController =
                Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe { aLong: Long? -> observeAdsDuration(aLong) }
        }

    }


    /**
     * All control clicks go to onClick, which ignores them during ads.
     */
    fun setClickListeners() {
        binding.clNavigationControlExo.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnPlayPause.setOnClickListener(this)
        binding.btnPrevious.setOnClickListener(this)
        binding.layoutOptions.btnLanguage.setOnClickListener(this)
        binding.layoutOptions.btnSubtitle.setOnClickListener(this)
        binding.layoutOptions.btnAspectRatio.setOnClickListener(this)
        binding.layoutOptions.btnSwitchPlayer.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.layoutOptions.btnEpisode.setOnClickListener(this)
        binding.layoutOptions.btnPip.setOnClickListener(this)
        binding.btnSkipForward.setOnClickListener(this)
        binding.btnSkipBackward.setOnClickListener(this)
    }

    fun progressUpdate() {
        // Any earlier ticker is stopped so only one runs; none starts while ExoPlayer is missing
        // or paused.
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
        if (exoPlayer == null) return
        if (exoPlayer!!.playWhenReady) {
            disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object: Consumer<Long>{
                    override fun accept(it: Long) {
                        try {
                            if(exoPlayer == null) return
                            // Each tick updates the icon, bar and label and feeds
                            // onPlaybackProgress.
                            if (exoPlayer!= null && exoPlayer!!.playWhenReady) {
                                binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                                binding.seekBar.max = exoPlayer?.duration?.toInt() ?: 0
                                binding.seekBar.progress = exoPlayer!!.currentPosition.toInt()
                                binding.txtCurrentTime.text =
                                    getFormattedTime(exoPlayer!!.currentPosition)
                                onPlaybackProgress(
                                    getFormattedTime(exoPlayer!!.currentPosition),
                                    exoPlayer!!.currentPosition,
                                    false
                                )
                                if (exoPlayer!!.currentPosition.toInt() != 0) {
                                    // Movies close when the rounded position equals the rounded
                                    // duration, e.g. 1_799_600 ms and 1_800_400 ms both read
                                    // "30:00".
                                    if (getFormattedTime(exoPlayer!!.currentPosition) == getFormattedTime(
                                            exoPlayer!!.duration
                                        )
                                    ) {
                                        if (streamType == PSStreamType.VOD) {
                                            finish()
                                        }
                                    }
                                }
                                val timeStamp: String =
                                    getFormattedTime(exoPlayer!!.currentPosition)

                                val timeStamp2: String =
                                    getFormattedTime(exoPlayer!!.duration)

                                // The same match against a non-zero duration releases ExoPlayer
                                // and moves a series on or closes a catchup.
                                if (!timeStamp2.equals("00:00", ignoreCase = true) && timeStamp2.equals(
                                        timeStamp,
                                        ignoreCase = true
                                    )
                                ) {
                                    if (disposable != null) {
                                        disposable!!.dispose()
                                    }
                                    if (exoPlayer != null) {
                                        releaseExoPlayer()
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


    /**
     * One saved ExoPlayer track choice per renderer type; as a data class with an IntArray,
     * equality compares the array by reference.
     */
    data class ExoTrackPreference(
        val rendererType: Int,
        val rendererDisabled: Boolean,
        val groupIndex: Int,
        val trackIndices: IntArray
    )


    /**
     * True only when the view is one of the eight listed controls; null is never a control.
     */
    fun isControlView(view: View?): Boolean {
        val controlViews = arrayOf<View>(
            binding.btnSkipBackward,
            binding.btnPlayPause,
            binding.btnSkipForward,
            binding.layoutOptions.btnEpisode,
            binding.layoutOptions.btnAspectRatio,
            binding.layoutOptions.btnAvc,
            binding.layoutOptions.btnSwitchPlayer,
            binding.llNextEpisode
        )
        /**
         * Matches by identity against the listed views.
         */
        return controlViews.firstOrNull { it == view } != null
    }


    /**
     * Back is handled by the KEYCODE_BACK branch of onKeyDown, which consumes the key.
     */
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


    /**
     * Nothing runs here; the engine comes back through onAdCompletion and onAdError.
     */
    override fun onNaBenCompletion() {


    }


    /**
     * Forwards ExoPlayer events: on ready it sets up the progress bar, applies saved tracks, logs
     * and updates the icon; every state change refreshes isLoading.
     */
    inner class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                runBeginPlayback()
                updatePlayerName("EXO")
                onExoPlayerReady()
            }
            onPlaybackStateUpdated()
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            // Loading changes keep the built-in controller hidden.
            playerView?.hideController()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {

        }

        override fun onPlayerError(error: PlaybackException) {
            error.printStackTrace()



            // Retry by preparing the player again until the retry limit is passed
            if (retryCount <= maxRetryCount) {
                // Each retry shows the attempt number and prepares the same item again.
                showToast(
                    "Please wait we are trying (${retryCount}) to play"
                )
                retryCount++
                playerView?.hideController()
                binding.textError.isVisible = false
                exoPlayer?.prepare()
            } else {
                // Past the limit the error text stays on screen.
                binding.textError.isVisible = true
                playerView?.hideController()
            }
        }

    }

    /**
     * Engine checks ignore case, like isExoPlayer.
     */
    private fun isVlcPlayer(): Boolean = currentPlayerName.equals("VLC", ignoreCase = true)

    private fun isPurplePlayer(): Boolean = currentPlayerName.equals("PURPLE", ignoreCase = true)

    private fun isTv(): Boolean = appSettings.isTv

    /**
     * Picture-in-picture needs API 26 and the device feature.
     */
    private fun isPipAvailable(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    private fun canEnterPip(): Boolean = isPipAvailable()

    /**
     * Reads the intent, sets up the touch gestures and the player, then plays: from the saved
     * history position when the user chooses to resume, else from the start.
     */
    private fun initViews() {
        readIntentData()
        touchCallback = object : IVideoTouchCallback {
            override fun onSingleTap() = toggleControls()

            // Adds the swipe amount to the current brightness and clamps it: 0.95 plus 0.1 gives
            // 1.0, and it never drops below 0.01.
            override fun onBrightnessSlide(fraction: Float) {
                val params = window.attributes
                params.screenBrightness = (getScreenBrightness(this@PlayerActivity) + fraction).coerceIn(0.01f, 1f)
                window.attributes = params
                showBrightnessOverlay()
            }

            override fun onVolumeSlide(fraction: Float) {
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Moves volume by the swipe's share of the maximum: with max 15 a 0.2 swipe adds 3
                // steps, clamped to 0..15.
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(fraction * max)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.coerceIn(0, max), 0)
                showVolumeOverlay(audioManager)
            }
        }
        // The engine view exists before the history lookup, whose callback loads the stream later.
        startPlayback()
        if (contentId.isEmpty() || episodeId.isEmpty()) {
            startPlayback(null)
        } else {
            loadHistory(episodeId, contentId)
        }
    }

    /**
     * Restores track choices from the intent extras.
     */
    private fun loadIntentExtras(args: Bundle) {
        restoreTrackSelections(args)
    }

    /** A saved position resumes or starts over as the settings' playback choice says, else offers the resume dialog;
     * without one the stream starts from the beginning. */
    private fun onHistoryLoaded(history: HistoryModel?) {
        // A row without a position counts as no history and plays from the start.
        if (history != null && !history.current_length.isNullOrEmpty()) {
            this.history = history
            hasHistoryEntry = true
            // The uid is kept for later position updates.
            historyPosition = history.uid
            // A stored "resume" or "startover" skips the dialog; any other value asks.
            when (PreferenceStore.getString(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "ask at video startup")) {
                "resume" -> onExitConfirmed()
                "startover" -> resumeWithoutHistory()
                else -> showExitDialog()
            }
        } else {
            startPlayback(null)
        }
    }

    /**
     * Marks the resume as done and logs the engine.
     */
    private fun onHistoryResumed(playerName: String) {
        hasResumed = true
        logPlayerType(playerName)
    }

    /**
     * Retrying and reconnecting both replay the current stream from the loaded history row.
     */
    private fun retryPlayback() {
        startPlayback(history)
    }

    private fun reconnectPlayback(history: HistoryModel?) {
        startPlayback(history)
    }

    // Stops the progress ticker while playback is paused.
    private fun resetPlayerState() {
        disposable?.dispose()
    }

    /**
     * Drops any poll left from earlier setup.
     */
    private fun setupMediaController() {
        mediaController?.dispose()
        mediaController = null
    }

    /**
     * Creates the ad player and its handler when ads are enabled.
     */
    private fun initAds() {
        adsPlayer = AdsPlayerVast()
        adsHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Requests the first ad when ads are enabled.
     */
    private fun setupAdTimer() {
        if (appSettings.isAdsEnabled()) onAdsTimerTick(null)
    }

    @JvmName("applyBluePlayer") // the public bluePlayer property already has the JVM setter setBluePlayer
    private fun setBluePlayer(player: BluePlayer) {
        bluePlayer = player
    }

    /**
     * Removes every pending ad-handler callback, including the seek refresh.
     */
    private fun clearAdsState() {
        adsHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * A preloaded ad hides the engine; an ad that stops buffering brings it back.
     */
    private fun startVastAd() {
        pauseLivePlayer(true)
    }

    private fun updateVastPlayback(isBuffering: Boolean) {
        if (!isBuffering) pauseLivePlayer(false)
    }

    // Runs the action unless an ad is playing.
    private fun runAfterAd(action: () -> Unit) {
        if (adsPlayer?.isAdsPlaying() != true) action()
    }

    /** Applies the saved aspect mode of the current stream type to the active engine. */
    private fun updateLayout() {
        // ExoPlayer reads the stored resize mode directly, defaulting to Fit; VLC goes through
        // applyAspectRatio; Purple has no branch here.
        if (isExoPlayer()) {
            playerView?.resizeMode = PreferenceStore.getInt(
                selectKeyForType(
                    PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_EXO,
                    PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_EXO,
                    PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_EXO
                ), AspectRatioFrameLayout.RESIZE_MODE_FIT
            )
        } else if (isVlcPlayer()) {
            applyAspectRatio()
        }
    }

    /**
     * Reapplies the saved VLC mode.
     */
    private fun refreshLayout() = applyAspectRatio()

    /**
     * The saved index is clamped into the scale-type list, so an out-of-range value picks the
     * first or last scale type.
     */
    private fun setVlcAspectMode(player: VLCPlayer, mode: Int) {
        val types = MediaPlayer.ScaleType.values()
        player.setVideoScale(types[mode.coerceIn(0, types.size - 1)])
    }

    /**
     * True while the activity is in picture-in-picture.
     */
    private fun isEpisodeCompleted(): Boolean = isCompleted

    /**
     * Cancels the pending auto-hide and slides the control bar out.
     */
    private fun hideControls() {
        handler.removeCallbacks(autoHideRunnable)
        slideNavigationOut()
    }

    /**
     * Hides the info, volume and brightness overlays.
     */
    private fun hideAllPanels() {
        binding.layoutInfo.visibility = View.GONE
        binding.layoutVolume.visibility = View.GONE
        binding.layoutBrightness.visibility = View.GONE
    }

    /**
     * Restarts the ten-second auto-hide.
     */
    private fun resetExoAutoHide() {
        handler.removeCallbacks(autoHideRunnable)
        handler.postDelayed(autoHideRunnable, 10000)
    }

    private fun focusPlayerView() {
        binding.playerClickArea.requestFocus()
    }

    /**
     * Refocuses the touch area and forces a layout pass.
     */
    private fun focusPlayerViewAndLayout() {
        focusPlayerView()
        binding.root.requestLayout()
    }

    /**
     * Hides the brightness overlay after 1.5 s; showBrightnessOverlay cancels this job first.
     */
    private fun scheduleBrightnessHide() {
        brightnessJob = lifecycleScope.launch { hideBrightnessLayout(this@PlayerActivity, 1500L) }
    }

    /**
     * Hides the volume overlay after 1.5 s; showVolumeOverlay cancels this job first.
     */
    private fun scheduleVolumeHide() {
        adsJob = lifecycleScope.launch { hideVolumeLayout(this@PlayerActivity, 1500L) }
    }

    private fun dismissTrackDialogs() {
        // Dismissing with state loss allowed avoids an exception when state has already been
        // saved.
        trackSelectionDialog?.dismissAllowingStateLoss()
    }

    private fun clearTrackDialogState() {
        trackSelectionDialog = null
    }

    /**
     * Sets the icon to play when an engine reports a pause.
     */
    private fun handlePausePlaying() {
        binding.btnPlayPause.setImageResource(R.drawable.ic_play)
    }

    private fun onPlaybackPaused() = handlePausePlaying()

    private fun reloadPlayback() = updatePlayPauseIcon()

    private fun runCompletion() = applyVlcTrackSelections()

    private fun sendPlayStatus(playerName: String) = logPlayerType(playerName)

    private fun updatePlayerName(playerName: String) = logPlayerType(playerName)

    /**
     * Runs when ExoPlayer becomes ready: progress bar first, then saved track overrides.
     */
    private fun runBeginPlayback() {
        setupProgressBar()
        applyTrackOverrides()
    }

    private fun onExoPlayerReady() = updatePlayPauseIcon()

    private fun onPlaybackStateUpdated() {
        // True only in the buffering state.
        isLoading = exoPlayer?.playbackState == Player.STATE_BUFFERING
    }

    /**
     * Resumes ExoPlayer by setting playWhenReady.
     */
    private fun resumeExoPlayer() {
        exoPlayer?.playWhenReady = true
    }

    private fun handleSeriesNavigation() = requestNextEpisode()

    // Steps back one episode; playNextEpisode moves the index forward again before loading.
    private fun seekPreviousEpisode() {
        // Example: at index 3 the index drops to 1 and playNextEpisode raises it to 2, the
        // previous episode; index 1 gives -1 then 0, and the guard keeps index 0 from going below
        // zero.
        if (streamType == PSStreamType.SERIES && currentIndex > 0) {
            currentIndex -= 2
            playOrSaveHistory { playNextEpisode() }
        }
    }

    /**
     * Dismisses the current dialog, then runs the callback that clears activeDialog.
     */
    private fun dismissDialog(onDismissed: () -> Unit) {
        activeDialog?.dismissSafely()
        onDismissed()
    }

    /**
     * Short toast for aspect mode names.
     */
    private fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
