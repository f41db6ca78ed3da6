package com.alletec.player.activities

import app.adapters.EpisodePlayerAdapter
import app.adapters.SeasonAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.fof.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.player.playercontrol.ITouchSystemExecute
import com.dorvobex.player.playercontrol.IVideoTouchCallback
import com.dorvobex.player.playercontrol.TouchController
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.AppConfig
import consent.ConsentConfig
import app.ui.binding.ActivityPlayerBinding
import app.dialogs.CommonDialog
import events.Disposable
import extensions.openPurchaseOptions
import extensions.showToast
import helpers.isPurchased
import managers.PurchaseManager

/**
 * Activity responsible for playing IPTV streams and handling related UI logic.
 */
@SuppressLint("RestrictedApi")
class PlayerActivity :
    BaseActivity(),
    PlayerView.e_2,
    View.OnClickListener,
    View.OnFocusChangeListener,
    AdsPlayerVast.OnPlayerEventChangeListener {

    private lateinit var binding: ActivityPlayerBinding
    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null

    private var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null

    private var mediaSource: MediaSource? = null
    private var currentPlayerName: String = AppConfig.playerEngine
    private var touchController: TouchController? = null
    private var isFirstLoad = false
    private val seekStepMs = 10_000
    private val defaultAspectIndex = 0
    private var seasonsAdapter: SeasonAdapter? = null
    private var episodesAdapter: EpisodePlayerAdapter? = null
    private var currentEpisode: Episodes? = null
    private var pendingRunnable: Runnable? = null
    private var isLoading = false
    private val retryCounts: Map<Int, Int> = mutableMapOf<Int, Int>()
    private var isInPiPMode = false
    private var streamType: PSStreamType = PSStreamType.LIVE
    private var streamUrl: String = ""
    private val defaultLabel: String = ""
    private var hasHistoryEntry = false
    private var hasResumed = false
    private var historyId: Long = 0
    private var isAutoResume = false
    private var history: HistoryModel? = null
    private var activeDialog: CommonDialog? = null
    private var adProgress = 0
    private var isAdShown = false
    private var adsPlayer: AdsPlayerVast? = null
    private var mediaController: Disposable? = null
    private var adDuration = 0
    private var isLastEpisode = false
    private lateinit var touchExecutor: ITouchSystemExecute
    private lateinit var touchCallback: IVideoTouchCallback
    private var seasonName: String = ""
    private lateinit var handler: Handler
    private lateinit var autoHideRunnable: Runnable

    /**
     * Shows the episodes of the focused season and marks it as selected.
     */
    private fun onSeasonFocused(index: Int, seasons: Seasons) {
        seasonName = seasons.name ?: ""
        appSettings.currentMediaInfo()?.seriesInfoModel?.let { seriesInfoModel ->
            val episodes = ArrayList<Episodes>()
            // map is used only for its side effect; when episodesList is null no episodes are
            // added, and setEpisodeList is not called at all when seriesInfoModel is null.
            seriesInfoModel.episodesList?.map { episode ->
                if (seasons.season_number.equals(episode.season, false)) {
                    episodes.add(episode)
                }
            }
            setEpisodeList(episodes)
        }
        // Posting defers the selection change until after the current layout pass, so the adapter
        // is not changed while the list is handling focus.
        binding.V.post { seasonsAdapter?.setSelectedPosition(index) }
    }

    private fun focusSeasonList(index: Int) {
        binding.V.requestFocus()
        if (appSettings.isMobileDevice()) {
            binding.V.post {
                if (seasonsAdapter != null && seasonsAdapter!!.itemCount > 0) {
                    // The second argument is a change payload, so the adapter can update only part
                    // of the row instead of rebinding all of it.
                    seasonsAdapter?.notifyItemChanged(index, 300)
                }
            }
        }
    }

    private fun onPipOptionSelected() {
        // The dialog reference is cleared first so a later call does not treat the closed dialog
        // as still open.
        activeDialog = null
        if (isPipAvailable() && appSettings.isMobileDevice()) {
            // Free users are sent to the purchase options instead of entering PiP.
            if (appSettings.isFreeUser()) {
                openPurchaseOptions()
            } else if (Build.VERSION.SDK_INT >= 26) {
                enterPictureInPictureMode(buildPipParams())
            } else {
                showToast(getString(R.string.pip_not_supported))
            }
        }
    }

    private fun focusEpisodeList() {
        binding.j.requestFocus()
        binding.z.requestLayout()
    }

    @SuppressLint("UseKtx", "RestrictedApi")
    private fun setupPlayer() {
        val imgBackController = binding.t
        val showBackController = appSettings.isMobileDevice()
        imgBackController.visibility = if (showBackController) View.VISIBLE else View.GONE

        if (isExoPlayer()) {
            playerView = PlayerView(this)
            binding.s.addView(playerView)
            playerView?.setBackgroundColor(Color.BLACK)
            playerView?.setShowBuffering(1)
            playerView?.setUseController(false)
            updateLayout()
        } else if (isVlcPlayer()) {
            vlcPlayer = VLCPlayer(this)
            binding.s.addView(vlcPlayer)
            updateLayout()
        } else if (isPurpleVideoPlayer()) {
            purpleVideoView = PurpleVideoView(this)
            binding.s.addView(purpleVideoView)
            updateLayout()
        }

        // Show PiP button if device supports it
        if (isPipAvailable() && appSettings.isMobileDevice()) {
            // The PiP button is only shown for VOD and series streams, never for live ones.
            if (streamType == PSStreamType.VOD || streamType == PSStreamType.SERIES) {
                val btnPipMode = binding.w.g
                btnPipMode.visibility = View.VISIBLE
            }
        }


        binding.d.visibility = View.VISIBLE
        binding.l.visibility = View.INVISIBLE
        binding.m.visibility = View.INVISIBLE
        // The side and bottom panels start hidden, moved out by their own width and height so they
        // can slide in later; before the first layout the size is 0 and no offset is applied.
        binding.l.translationX = binding.l.width.toFloat()
        binding.m.translationY = binding.m.height.toFloat()
        binding.o.requestFocus()
        binding.r.visibility = View.VISIBLE
        binding.B.visibility =
            if (!isLastEpisode && streamType == PSStreamType.SERIES) View.VISIBLE else View.GONE
        binding.w.e.visibility =
            if (streamType == PSStreamType.SERIES) View.VISIBLE else View.GONE
        setClickListeners()
        setFocusListeners()
        binding.I.text = currentPlayerName
        binding.I.visibility = View.VISIBLE
        // The player engine name is shown for 3000 ms and then cleared. The posted runnable is not
        // cancelled if the activity is destroyed first.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.I.text = ""
            binding.I.visibility = View.GONE
        }, 3000)
        touchController = TouchController(touchCallback, binding.o)
        // ExoPlayer is the only engine set up here; the VLC and Purple views are added to the
        // layout but not started in this method.
        if (!isVlcPlayer() && !isPurpleVideoPlayer()) {
            initPlayer()
        }

        // initialize ads logic
        adsPlayer?.initListener(
            binding.c,
            this,
            resources.getString(R.string.app_name),
            "13.0",
            packageName,
            binding.p,
            this
        )

        adsPlayer?.let { adsPlayer ->
            // if purchased via any store..
            if (!isPurchased(PurchaseManager.activePurchase)) {
                val BluePlayer = BluePlayer(
                    this,
                    true,
                    adsPlayer,
                    "purple",
                    resources.getString(R.string.app_name),
                    !appSettings.isMobileDevice(),
                    ConsentConfig.AD_CONSENT,
                    AppConfig.platformStoreCode
                )
                setBluePlayer(BluePlayer.initPlayer(binding.d))
            }
        }
    }

    private fun startPlayback() {
        keepScreenOn()
        // A new AdsPlayerVast is created before setupPlayer, because setupPlayer only sets up ad
        // listeners when adsPlayer is not null.
        adsPlayer = AdsPlayerVast()
        setupMediaController()
        setupPlayer()
        setupAdTimer()
        // Any pending auto-hide is removed before a new one is posted, so only one 10000 ms timer
        // is ever active.
        handler.removeCallbacks(autoHideRunnable)
        handler.postDelayed(autoHideRunnable, 10000)
        // The layout is updated again after setup, once all views have been added.
        updateLayout()
    }

    /**
     * Sets up and returns a render factory for ExoPlayer.
     * @param useDecoderFallback When true, extension renderers are turned off and
     * the AVC decoders are tried in reverse order; otherwise extension renderers are preferred.
     */
    private fun createRenderersFactory(useDecoderFallback: Boolean): RenderersFactory {
        return DefaultRenderersFactory(this).apply {
            if (useDecoderFallback) {
                // Extension renderers are turned off in fallback mode so that the custom selector
                // below decides which platform decoder is used.
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
                setMediaCodecSelector { requiredType, secureDecoderRequired, tunnelingRequired ->
                    selectDecoderInfos(requiredType, secureDecoderRequired, tunnelingRequired)
                }
            } else {
                // In the normal path extension renderers are tried before the platform MediaCodec
                // renderers.
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            }
        }
    }

    private fun selectDecoderInfos(
        requiredType: String,
        secureDecoderRequired: Boolean,
        tunnelingRequired: Boolean,
    ): List<MediaCodecInfo> {
        val selectedInfos =
            MediaCodecSelector.DEFAULT.getDecoderInfos(requiredType, secureDecoderRequired, tunnelingRequired).toMutableList()
        // MediaCodecSelector.DEFAULT lists decoders in its own preference order; reversing it only
        // for "video/avc" makes the renderer try the last-listed AVC decoder first, while every
        // other MIME type keeps the default order.
        if ("video/avc" == requiredType) {
            selectedInfos.reverse()
        }
        return selectedInfos
    }
}
