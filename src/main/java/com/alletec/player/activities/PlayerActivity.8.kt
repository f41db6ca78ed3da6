package com.alletec.player.activities

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.fof.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.utils.AppConfig2
import config.PrefKeys
import app.ui.binding.ActivityPlayerBinding
import app.dialogs.CommonDialog
import disposables.Disposable
import extensions.StringUtils
import extensions.openPurchaseOptions
import extensions.showToastText
import download.FocusScaleHelper
import kotlinx.coroutines.Job
import app.player.PreferenceStore

/**
 * Serves as the controller-visibility, click, focus and ad-event listener, and drives whichever of
 * the ExoPlayer, VLC or Purple engines is active.
 */
@SuppressLint("RestrictedApi")
class PlayerActivity : BaseActivity(), PlayerView.ControllerVisibilityListener,
    View.OnClickListener, View.OnFocusChangeListener, AdsPlayerVast.OnPlayerEventChangeListener {
    private val contentId2 = ""
    lateinit var bluePlayer: BluePlayer
    private var isLoading = false
    private var vlcPlayer: VLCPlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    private var isAspectRatioVisible = false
    private lateinit var binding: ActivityPlayerBinding

    private var disposable: Disposable? = null
    private var currentEpisode: Episodes? = null
    private var activeDialog: CommonDialog? = null
    lateinit var streamUrl: String
    private lateinit var hideAspectRunnable: Runnable
    private lateinit var hideHandler: Handler
    private var isFullscreen = false
    private var hasResumed = false

    private var aspectMode = 0


    private val seekStepMs = 0
    private lateinit var autoHideRunnable: Runnable
    private lateinit var handler: Handler


    private var isFirstLoad = false
    private val minSkipMs = 0
    private var adsPlayer: AdsPlayerVast? = null
    private var mediaController: Disposable? = null
    private var playerView: PlayerView? = null
    private var exoPlayer: ExoPlayer? = null
    private val seekRunnable = Runnable {

    }

    private var brightnessJob: Job? = null


    /**
     * Read once when the activity is built, so a later change to AppConfig2.playerEngine does not
     * affect this instance.
     */
    private var currentPlayerName: String = AppConfig2.playerEngine
    private var mediaSource: MediaSource? = null


    private var currentIndex = 0


    override fun onClick(v: View?) {

        if (adsPlayer?.isAdsPlaying() == true) {
            // Block all controls while an ad is playing
            return
        }
        when (v?.id) {

            R.id.btnBack -> {
                // A null activeDialog means no exit dialog is showing. Pressing back again while
                // it is showing dismisses it instead of stacking a second one.
                if (activeDialog == null) {
                    // First time creating the dialog
                    activeDialog = CommonDialog.CommonDialogBuilder().withMessage(
                        resources.getString(R.string.exit)
                    ).withTitle(resources.getString(R.string.exit_confirmation)).withShowCloseIcon(
                        isTv() && appSettings.isAdsEnabled()
                    ).withButton1(
                        resources.getString(R.string.exit)
                    ) {
                        // finishAffinity closes every activity in this task, not just the player,
                        // so exiting here leaves the app.
                        finishAffinity()
                    }.withCloseListener {
                        // Every dismissal path clears activeDialog, so the next back press builds
                        // a fresh dialog.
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
                onScreenClicked()
            }

            R.id.btnPlayPause -> {
                togglePlayPause()
            }

            R.id.btnSkipForward -> {
                skipForward()
            }

            R.id.btnSkipBackward -> {
                skipBackward()
            }

            R.id.btnLanguage -> {
                if (isExoActive()) {
                    switchLanguage()
                } else if (isVlcActive()) {
                    vlcPlayer?.playpauseonclick()
                } else if (isPurpleActive()) {
                    purpleVideoView?.playpauseonclick()
                }
            }

            R.id.btnNext -> {
                if (isExoActive()) {
                    seekNextEpisode()
                } else if (isVlcActive()) {
                    vlcPlayer?.moveForward()
                } else if (isPurpleActive()) {
                    purpleVideoView?.moveForward()
                }
            }

            R.id.btnPrevious -> {
                if (isExoActive()) {
                    seekPreviousEpisode()
                } else if (isVlcActive()) {
                    vlcPlayer?.moveBackward()
                } else if (isPurpleActive()) {
                    purpleVideoView?.moveBackward()
                }
            }


            R.id.btnSettings -> {
                showSettingsDialog()
                // Returning here skips the auto-hide reset, so the controls stay up while the ads
                // timer is visible.
                val isVisible = binding.layoutAds.flAdsTimer.isVisible
                // No auto-hide while the ads timer is shown
                if (isVisible) return

                resetExoAutoHide()

            }

            R.id.btnAspectRatio -> {
                if (isExoActive()) {

                    // Cycle Fill -> Fit -> Zoom
                    when (aspectMode) {
                        1 -> {
                            toast("Fill")
                            playerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                            exoPlayer!!.videoScalingMode =
                                C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                            aspectMode = 2
                            // The stored value is the AspectRatioFrameLayout resize-mode constant,
                            // not aspectMode, and selectPrefKey picks the movie, series or catchup
                            // key.
                            PreferenceStore.putInt(
                                selectPrefKey(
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
                                selectPrefKey(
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
                                selectPrefKey(
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_EXO,
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_EXO,
                                    PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_EXO
                                ), AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            )
                        }
                    }
                } else if (isVlcActive()) {
                    val text = vlcPlayer?.toggleVlcAspectRatio()
                    // An empty label gets no toast. The non-null assertion is reached only after
                    // the emptiness check passes.
                    if (!StringUtils.isEmpty(text)) {
                        toast(text!!);
                    }

                    vlcPlayer?.let {
                        // Stores the index reported by VLC itself, which is a different scale from
                        // the ExoPlayer resize-mode values.
                        PreferenceStore.putInt(
                            selectPrefKey(
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_VLC,
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_VLC,
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_VLC
                            ), it.getAspectRatioIndex()
                        )
                    }
                } else if (isPurpleActive()) {
                    val text = purpleVideoView?.toggleAspectRatio()
                    if (!StringUtils.isEmpty(text)) {
                        toast(text!!);
                    }

                    purpleVideoView?.let {
                        // Stores the Purple view's own index under the Purple-specific keys.
                        PreferenceStore.putInt(
                            selectPrefKey(
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_MOVIE_PURPLE,
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_SERIES_PURPLE,
                                PrefKeys.KEY_ASPECT_RATIO_INDEX_CATCHUP_PURPLE
                            ), it.getAspectRatioIndex()
                        )
                    }
                }
            }

            R.id.btnPip -> {
                // The PiP params API requires Android 8.0 (API 26), so older devices only get a
                // toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // Premium gate
                    if (appSettings.isPipLocked()) {
                        // Locked PiP sends the user to the purchase screen, and the return keeps
                        // PiP from being entered.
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
        // The binding must be inflated before attachRootView and initViews, because both use its
        // views.
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        attachRootView(binding.root)
        val connection: ConnectionInfoModel? = PurpleSDK.getConnection()
        // The connection is applied before isAdsEnabled is read, so the ads decision reflects the
        // current connection.
        if (connection != null) {
            appSettings.updateConnection(connection)
        }
        if (appSettings.isAdsEnabled()) {
            initAds()
        }
        // Runs after initAds, so views set up here can see the ads player when ads are on.
        initViews()
    }


    override fun onDestroy() {
        // Pending auto-hide and aspect-label callbacks are removed first, so none of them runs
        // against views or players released below.
        handler.removeCallbacks(autoHideRunnable)

        hideHandler.removeCallbacks(hideAspectRunnable)

        vlcPlayer?.release()
        mediaController?.dispose()

        purpleVideoView?.release(true)

        releaseExoPlayer()
        disposable?.dispose()
        adsPlayer?.onDestroy()
        // Reading an uninitialized lateinit property throws, so bluePlayer is only released when
        // it was actually assigned.
        if (::bluePlayer.isInitialized) {
            bluePlayer?.onRelease()
        }
        // References are cleared after release so the destroyed activity no longer holds the
        // players or views.
        disposable = null
        mediaController = null
        adsPlayer = null
        vlcPlayer = null
        purpleVideoView = null
        playerView = null

        // super.onDestroy is called last, after all player resources are freed.
        super.onDestroy()
    }


    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v ?: return
        // Only views accepted by isScalableView grow to 110% on focus and return to 100% when
        // focus leaves.
        if (isScalableView(v)) {
            FocusScaleHelper.scaleView(v, if (hasFocus) 1.10f else 1.0f)
        }
    }


}
