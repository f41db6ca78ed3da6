/*
 * Runs the home screen: a background video, rotating movie and series artwork, per-category update
 * times and counts, account expiry, purchase restore and an in-app APK update flow. onCreate calls
 * setupInitialState, which binds the player view, starts the image timers and registers the
 * LiveData observers. Tile clicks go through refreshStream, which either checks the age of a
 * stored refresh record or asks the view model; the view model's string events then open a screen
 * or a refresh prompt. Playback is rebuilt on every playDashboardVideo call through releasePlayer
 * and setupPlayer, and onPause, onStop, onDestroy and finish tear it down. Updates run from
 * checkForUpdate through a download into either an install intent or a PackageInstaller session,
 * and several main-looper Handlers share the random delays in rotateDelays.
 */
package com.alletec.player.activities

import androidx.media3.common.util.Util
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.evlador.ads.vsdk.BluePlayer
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.mode_code.ModelServerInfo
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppConfig2
import com.alletec.player.utils.InstallReceiver
import app.base.DashboardActivity2
import billing.BillingManager
import billing.PurchaseDetails
import prefs.PrefKeys
import config.TvDetector
import consent.ConsentConfig
import app.ui.binding.PlayerScreenBinding2
import app.dialogs.CommonDialog
import download.AutoDownloadFileFromServer
import download.DownloadFileFromServer
import download.FocusScaleHelper
import app.extensions.DialogFactory
import app.extensions.ViewUtils
import extensions.formatCount
import extensions.formatDateShort
import extensions.formatRelativeDay
import extensions.isEmptyOrNull
import extensions.openCatchup
import extensions.openLiveChannel
import extensions.openMovieSeriesCategory
import extensions.openSettings
import extensions.openWebUrl
import extensions.showToastText
import extensions.startDataFetch
import helpers.AppFileUtils
import app.player.AppLogger
import app.player.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.view.isRtl
import viewmodels.DashboardViewModel
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.Random
import kotlin.system.exitProcess

/**
 * The activity is its own focus, click, controller-visibility and billing listener. The overrides
 * below take effect because bindClickListeners, setupPlayer and initBillingManager pass this to
 * the views and to BillingManager.
 */
class DashboardActivity : DashboardActivity2(), View.OnFocusChangeListener, View.OnClickListener,
        PlayerView.ControllerVisibilityListener, BillingManager.BillingListener {

    /**
     * Assigned in onCreate before setupInitialState runs. Every method that touches views assumes
     * it is already initialized, so none of them may be called earlier.
     */
    private lateinit var binding: PlayerScreenBinding2

    /**
     * setupPlayer builds a new instance on every playDashboardVideo call, and releasePlayer and
     * onStop set it back to null. For that reason every use goes through a safe call.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Created ten seconds after an onResume that finds a network connection, and released in
     * onStop.
     */
    private var bluePlayer: BluePlayer? = null
    /**
     * Assigned only in setupInitialState, and only when background play is enabled. Otherwise
     * setupPlayer still builds a player but has no view to attach it to.
     */
    private var playerView: PlayerView? = null
    /**
     * setupPlayer reads this to take a per-stream User-Agent. When it is null, or its agent is
     * blank, the default agent string is used instead.
     */
    private var currentModel: BaseModel? = null

    /**
     * Replaced with a fresh selector that has default parameters each time setupPlayer builds a
     * player. onStop clears it.
     */
    private var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    val viewModel: DashboardViewModel by viewModel()
    /**
     * onPause clears this flag and onResume sets it as its last step. While it is false, onKeyDown
     * consumes every key without acting on it.
     */
    private var isForeground = true
    /**
     * Counts player errors and is checked against maxPlayerRetries. Starting at 1, errors seen at
     * counts 1 through 5 each re-prepare the player, which gives five retries. From the sixth
     * error on, the listener only hides the controller.
     */
    private var playerRetryCount = 1
    private val maxPlayerRetries = 5
    /**
     * Debounce timestamp shared by onClick and the back key. A press less than 1000 ms after the
     * last accepted one is ignored; for example, presses at 0 ms and 700 ms act once, and a third
     * at 1200 ms acts again.
     */
    private var lastClickTime: Long = 0


    /**
     * Each splash tick draws one of these at random into binding.muteIcon.
     */
    private val splashImages = arrayOf(
        R.drawable.splash_1,
        R.drawable.splash_2,
        R.drawable.splash_3,
        R.drawable.splash_4
    )

    /**
     * A random entry is passed to loadImage together with the movie's stream_icon URL.
     */
    private val vodImages = arrayOf(
        R.drawable.vod_placeholder_1,
        R.drawable.vod_placeholder_2,
        R.drawable.vod_placeholder_3,
        R.drawable.vod_placeholder_4
    )

    /**
     * A random entry is passed to loadImage together with the series cover URL.
     */
    private val seriesImages = arrayOf(
        R.drawable.series_placeholder_1,
        R.drawable.series_placeholder_2,
        R.drawable.series_placeholder_3,
        R.drawable.series_placeholder_4
    )
    /**
     * Every timer picks a random index into these 16 entries, so shorter waits are more likely.
     * 10000 ms and 5000 ms each appear 5 times (5/16 chance), 3000 ms appears twice, and 50000,
     * 30000, 20000 and 2000 ms appear once each.
     */
    private val rotateDelays = arrayOf(
        50000L, 30000L, 20000L, 10000L, 10000L,
        10000L, 10000L, 10000L, 5000L, 5000L, 5000L,
        5000L, 5000L, 3000L, 3000L, 2000L
    )
    /**
     * Posts to the main looper so the deferred ad player setup runs on the UI thread. onResume
     * removes any pending run before posting again, so repeated resumes leave only one queued.
     */
    private val bluePlayerHandler = android.os.Handler(Looper.getMainLooper())

    /**
     * Runs initBluePlayer when the ten-second onResume delay expires.
     */
    private val initBluePlayerRunnable = Runnable {
        initBluePlayer()
    }
    /**
     * Drives the endless splash image loop. rotateSplashImage reposts to it, and only onDestroy
     * removes the pending run.
     */
    private val splashHandler = android.os.Handler(Looper.getMainLooper())

    private val splashRunnable = Runnable {
        rotateSplashImage()
    }
    /**
     * Each VOD model arrival removes the pending run and posts a new one, so at most one load of
     * the next movie is pending. releasePlayer also cancels it.
     */
    private val vodRefreshHandler = android.os.Handler(Looper.getMainLooper())

    private val vodRefreshRunnable = Runnable {
        viewModel.loadNextVod()
    }
    /**
     * Works the same way as the VOD timer, for series: removed and reposted on each series model,
     * and cancelled by releasePlayer.
     */
    private val seriesRefreshHandler = android.os.Handler(Looper.getMainLooper())

    private val seriesRefreshRunnable = Runnable {
        viewModel.loadNextSeries()
    }
    /**
     * EXTENSION_RENDERER_MODE_ON adds any decoder extension renderers that are present, ranked
     * after the built-in renderers.
     */
    fun createRenderersFactory(): RenderersFactory {
        return DefaultRenderersFactory(this)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
    }
    /**
     * Loads a random splash image, with splash_1 as the fallback, and then reposts itself with a
     * random delay from rotateDelays. The loop therefore keeps running until onDestroy removes
     * splashRunnable.
     */
    fun rotateSplashImage() {

        animator.loadImage(binding.muteIcon, splashImages[Random().nextInt(splashImages.size)], R.drawable.splash_1)



        // loop again
        splashHandler.postDelayed(splashRunnable, rotateDelays[Random().nextInt(rotateDelays.size)])
    }
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. installApks uses it to open the unknown-sources
     * settings screen, and onInstallResult receives the user's return from it.
     */
    private val installLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                onInstallResult(
                    result
                )
            })

    /**
     * Restores purchases only when a manager exists and reports it is ready. Otherwise
     * onBillingReady performs the restore once the connection completes.
     */
    fun checkRestorePurchases() {
        if (billingManager != null && billingManager!!.isPurchaseReady()) {
            restorePurchases()
        }
    }

    /**
     * Remote mode reads the stored refresh record for the type and passes it to
     * checkIfNeedToRefresh, asynchronously through the callback. Local mode hands the type's
     * string to the view model, whose streamTypeEvent and dialogEvent observers compare it against
     * the same PSStreamType strings.
     */
    fun refreshStream(isFromRemote: Boolean, streamType: PSStreamType) {
        if (isFromRemote) {
            PurpleSDK.getDb().refreshData().isRefreshModelAvailable(
                    streamType
            ) { model: RefreshDataModel? ->
                this.checkIfNeedToRefresh(
                        streamType,
                        model
                )
            }
        } else {
            viewModel.checkRefresh(streamType.toString())
        }
    }




    /**
     * Hides the header icons that this screen does not use. On TV it also enlarges the remaining
     * icons to 110 and the tile texts to 20, through ViewUtils.
     */
    private fun initViews() {
        binding.controlsBar.imgHeaderParentalLock.visibility = View.GONE
        binding.imgWifi1.visibility = View.GONE
        binding.imgHeaderSwitchProfile1.visibility = View.GONE
        binding.btnSetting1.visibility = View.GONE
        binding.btnLogOut1.visibility = View.GONE
        if (appSettings.isTv) {
            ViewUtils.setIconSize(binding.controlsBar.imgHeaderRefreshData, 110)
            ViewUtils.setIconSize(binding.controlsBar.imgHeaderParentalLock, 110)
            ViewUtils.setIconSize(binding.controlsBar.imgWifi, 110)
            ViewUtils.setIconSize(binding.controlsBar.imgHeaderAnnouncement, 110)
            ViewUtils.setIconSize(binding.controlsBar.imgHeaderSwitchProfile, 110)
            ViewUtils.setIconSize(binding.controlsBar.btnSetting, 110)
            ViewUtils.setIconSize(binding.controlsBar.imgHeaderSportGuide, 110)
            ViewUtils.setTextSize(binding.txtLiveTv, 20)
            ViewUtils.setTextLineHeight(binding.txtLiveTv, 20)
            ViewUtils.setTextSize(binding.txtMovie, 20)
            ViewUtils.setTextLineHeight(binding.txtMovie, 20)
            ViewUtils.setTextSize(binding.txtSeries, 20)
            ViewUtils.setTextLineHeight(binding.txtSeries, 20)
            ViewUtils.setTextSize(binding.txtLiveTvUpdate, 20)
            ViewUtils.setTextLineHeight(binding.txtLiveTvUpdate, 20)
            ViewUtils.setTextSize(binding.txtMovieUpdate, 20)
            ViewUtils.setTextLineHeight(binding.txtMovieUpdate, 20)
            ViewUtils.setTextSize(binding.txtSeriesUpdate, 20)
            ViewUtils.setTextLineHeight(binding.txtSeriesUpdate, 20)
            ViewUtils.setTextSize(binding.txtLiveTvCount, 20)
            ViewUtils.setTextLineHeight(binding.txtLiveTvCount, 20)
            ViewUtils.setTextSize(binding.txtMovieCount, 20)
            ViewUtils.setTextLineHeight(binding.txtMovieCount, 20)
            ViewUtils.setTextSize(binding.txtSeriesCount, 20)
            ViewUtils.setTextLineHeight(binding.txtSeriesCount, 20)

            // Text and view scaling depends on measured sizes, so it waits for the first layout
            // pass.
            binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself before scaling. Without this, every later layout
                    // pass would scale the same views again and the sizes would compound.
                    binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    ViewUtils.scaleText(binding.txtLiveTv, 20)
                    ViewUtils.scaleText(binding.txtMovie, 20)
                    ViewUtils.scaleText(binding.txtSeries, 20)
                    ViewUtils.scaleView(binding.txtLiveTvCount, 50)
                    ViewUtils.scaleView(binding.txtMovieCount, 50)
                    ViewUtils.scaleView(binding.txtSeriesCount, 50)


                    ViewUtils.scaleView(binding.imgLiveTv, 20)
                    ViewUtils.scaleView(binding.imgMovie, 20)
                    ViewUtils.scaleView(binding.imgSeries, 20)
                }
            })
        }
    }


    /**
     * Wires the view-model outputs to the UI. The billing release stream drops the manager, the
     * live channel starts the background video, movie and series models rotate artwork, refresh
     * records fill the tiles, and the event strings open screens or refresh prompts.
     */
    private fun observeViewModel() {


        // When a release event arrives, the manager is released and set to null. onResume then
        // builds a new one because it finds null.
        appSettings.billingReleaseEvents().subscribe { aBoolean: Boolean ->
            if (aBoolean && billingManager != null) {
                billingManager?.release()
                billingManager = null
            }
        }
        viewModel.liveChannelData.observe(this) { model ->
            if (model != null) {
                // The live stream format preference, default "ts", picks linkTS; any other value
                // picks linkM3u8. A missing link becomes an empty string.
                val url = if (PreferenceStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts") == "ts")
                    model.linkTS ?: ""
                else
                    model.linkM3u8 ?: ""

                // The URL is saved so that onResume can replay the same stream without waiting for
                // the view model.
                PreferenceStore.put(
                    PrefKeys.KEY_DASHBOARD_VIDEO_URL,
                    url
                )
                playDashboardVideo(url)
            }

        }
        // Each movie model shows its icon, if it has one, and schedules the next movie after a
        // random delay. The rotation continues for as long as models keep arriving.
        viewModel.vodData.observe(this) { model ->
            if (model != null) {

                model.stream_icon?.let {

                    animator.loadImage(
                        binding.settingsIcon,
                        it,
                        vodImages[Random().nextInt(vodImages.size)]
                    )
                }
                // Removing first keeps a single pending timer even when a model arrives while one
                // is still queued.
                vodRefreshHandler.removeCallbacks(vodRefreshRunnable)
                vodRefreshHandler.postDelayed(
                    vodRefreshRunnable,
                    rotateDelays[Random().nextInt(rotateDelays.size)]
                )
            }

        }
        // Mirrors the movie observer, for series covers shown in closeIcon.
        viewModel.seriesData.observe(this
        ) { model ->
            if (model != null) {
                model.cover?.let {

                    animator.loadImage(
                        binding.closeIcon,
                        it,
                        seriesImages[Random().nextInt(seriesImages.size)]
                    )
                }

                seriesRefreshHandler.removeCallbacks(seriesRefreshRunnable)
                seriesRefreshHandler.postDelayed(
                    seriesRefreshRunnable,
                    rotateDelays[Random().nextInt(rotateDelays.size)]
                )
            }

        }

        // Each record updates the tile for its type: LIVE sets the live update text, the header's
        // last-updated text and the channel count; VOD and SERIES set their own update and count
        // texts. Other types are ignored.
        viewModel.refreshData.observe(this) { model ->
            AppLogger.errorWithTag(TAG, "dashboard >>>> ref vm >> $model")

            if (model != null) {

                for (refreshDataModel in model) {
                    when (refreshDataModel.streamType) {
                        PSStreamType.LIVE -> {
                            binding.txtLiveTvUpdate.setText(
                                formatRelativeDay(
                                    refreshDataModel.updated_at,
                                    this@DashboardActivity
                                )
                            )
                            binding.txtLastUpdated.setText(
                                formatRelativeDay(
                                    refreshDataModel.updated_at,
                                    this@DashboardActivity
                                )
                            )
                            // The count is formatted by formatCount and joined with the localized
                            // unit by a single space, using English locale formatting.
                            binding.txtLiveTvCount.setText(
                                String.format(
                                    Locale.ENGLISH,
                                    "%s %s",
                                    refreshDataModel.count?.let { formatCount(it) },
                                    getResources().getString(R.string.channels)
                                )
                            )
                        }

                        PSStreamType.VOD -> {
                            binding.txtMovieUpdate.setText(
                                formatRelativeDay(
                                    refreshDataModel.updated_at,
                                    this@DashboardActivity
                                )
                            )
                            binding.txtMovieCount.setText(
                                String.format(
                                    Locale.ENGLISH,
                                    "%s %s",
                                    refreshDataModel.count?.let { formatCount(it) },
                                    getResources().getString(R.string.movies)
                                )
                            )
                        }

                        PSStreamType.SERIES -> {
                            binding.txtSeriesUpdate.setText(
                                formatRelativeDay(
                                    refreshDataModel.updated_at,
                                    this@DashboardActivity
                                )
                            )
                            binding.txtSeriesCount.setText(
                                String.format(
                                    Locale.ENGLISH,
                                    "%s %s",
                                    refreshDataModel.count?.let { formatCount(it) },
                                    getResources().getString(R.string.series)
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }

        }

        // Compares the event string with each type's toString and opens the matching screen.
        // Catch-up goes through openCatchup with no extra data.
        viewModel.streamTypeEvent.observe(this) { s ->
            if (s == PSStreamType.LIVE.toString()) {
                openLiveChannel(PSStreamType.LIVE)
            } else if (s == PSStreamType.VOD.toString()) {
                openMovieSeriesCategory(PSStreamType.VOD)
            } else if (s == PSStreamType.SERIES.toString()) {
                openMovieSeriesCategory(PSStreamType.SERIES)
            } else if (s == PSStreamType.CATCHUP.toString()) {

                openCatchup(PSStreamType.CATCHUP, null, 3)

            }
        }
        // For LIVE, VOD and SERIES, shows a yes/no prompt whose yes button starts a full fetch of
        // that type. For CATCHUP, shows a short toast instead.
        viewModel.dialogEvent.observe(this) { s ->
            if (s == PSStreamType.LIVE.toString()) {
                CommonDialog.CommonDialogBuilder().withMessage(getResources().getString(R.string.live_tv))
                    .withTitle(getResources().getString(R.string.refresh_live_message))
                    .withButton1(
                        getResources().getString(R.string.yes)
                    ) {
                        fetchStreamData(PSStreamType.LIVE)


                    }
                    .withButton2(
                        getResources().getString(R.string.no)
                    ) {

                    }.create(this)
            } else if (s == PSStreamType.VOD.toString()) {
                CommonDialog.CommonDialogBuilder().withMessage(getResources().getString(R.string.movies))
                    .withTitle(getResources().getString(R.string.refresh_movies_message))
                    .withButton1(getResources().getString(R.string.yes)) {
                        fetchStreamData(PSStreamType.VOD)


                    }
                    .withButton2(getResources().getString(R.string.no)) { }.create(this)
            } else if (s == PSStreamType.SERIES.toString()) {
                CommonDialog.CommonDialogBuilder().withMessage(getResources().getString(R.string.series))
                    .withTitle(getResources().getString(R.string.refresh_series_message))
                    .withButton1(getResources().getString(R.string.yes)) {


                        fetchStreamData(PSStreamType.SERIES)

                    }
                    .withButton2(getResources().getString(R.string.no)) { }.create(this)

            } else if (s == PSStreamType.CATCHUP.toString()) {
                Toast.makeText(this, getResources().getString(R.string.catchup_message), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Builds a fetch request flagged as coming from the main dashboard and passes it to
     * startDataFetch. refreshEpg is passed through unchanged, and mediaType carries the type as
     * its string.
     */
    fun fetchStreamData(
            mediaType: PSStreamType, fromXTREAM: Boolean = false, refreshEpg: Boolean = false
    ) {
        val model = FetchDataModel()
        model.fromMain = true
        model.fromDashboard = true
        model.refreshEpg = refreshEpg
        model.mediaType = mediaType.toString()
        // The XTREAM variant marks the request as M3U and takes its URL from the saved server's
        // domainUrl.
        if (fromXTREAM) {
            model.m3u = true
            model.m3uUrl = appSettings.serverInfo.domainUrl
        }
        startDataFetch(model, false)
    }

    /**
     * Starts a fetch when the stored record is at least one day old; otherwise the view model
     * decides what happens next. A null record never triggers a fetch.
     */
    private fun checkIfNeedToRefresh(streamType: PSStreamType, updated: RefreshDataModel?) {
        AppLogger.error("DashboardActivity|checkIfNeedToRefresh >> updated=$updated")
        // 24 * 3600 * 1000 = 86,400,000 ms, which is one day. For example, a record updated at
        // 10:00 yesterday refetches from 10:00 today onward.
        if (updated != null && updated.updated_at + (24 * 3600 * 1000) <= System.currentTimeMillis()) {
            // Guide data is refetched along with the channels only for LIVE, and only when the
            // daily guide refresh preference is on. An EPG request that is stale therefore fetches
            // EPG with refreshEpg false.
            val fetchEpg = streamType == PSStreamType.LIVE
                    && PreferenceStore.getBoolean(
                    PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY,
                    AppConfig2.enabled
            )
            fetchStreamData(streamType, refreshEpg = fetchEpg)
        } else {
            // EPG has no refresh event of its own, so a fresh EPG record is reported to the view
            // model as LIVE.
            val streamName =
                if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType
            viewModel.checkRefresh(streamName.toString())
        }
    }
    /**
     * Inflates the layout, shows the catch-up tile only when the config enables it, and builds the
     * initial state. On non-TV devices it then shows the account expiry, and finally it checks for
     * an app update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerScreenBinding2.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)



        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { old, new ->
            AppLogger.errorWithTag(TAG, "old:  $old, new: $new")

        }


        // The catch-up tile is shown or hidden here, before bindClickListeners, so a hidden tile
        // cannot receive focus or clicks.
        binding.layoutCatchUp.visibility = if (appSettings.config.catchup) View.VISIBLE else View.GONE

        setupInitialState()
        if (!TvDetector.isTv()
        ) {


            if (appSettings.hasCodeLogin(appSettings.serverInfo)) {
                // Code-login accounts keep their server info as JSON. The expiry is read from that
                // JSON rather than from the database.
                val model = Gson().fromJson<ModelServerInfo>(
                        appSettings.serverInfo.codeLoginData,
                        ModelServerInfo::class.java
                )
                // expDate is in seconds and is multiplied by 1000 to get the milliseconds
                // formatDate expects. If formatDate returns null, the text shows "Unlimited".
                binding.durationText.text = String.format(
                        "%s : %s",
                        "Expires On",
                        AppFileUtils.formatDate(
                                model.userInfo.expDate.toLong() * 1000,
                                "dd MMM yyyy"
                        )
                                ?: "Unlimited"
                )

            } else {
                // Other accounts load the user info asynchronously, and showExpiry fills the text
                // when the callback runs.
                PurpleSDK.getDb().xstreamUserInfo()
                        .getXstreamUserInfo { xstreamUserInfoModel: XstreamUserInfoModel? ->
                            showExpiry(xstreamUserInfoModel)
                        }
            }
        }
        checkForUpdate()
    }


    /**
     * Focused views grow to 110% and return to 100% when they lose focus. A null view is ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val scale = if (hasFocus) 1.1f else 1.0f
        FocusScaleHelper.applyFocusScale(view ?: return, scale)
    }

    /**
     * Offers an update only when the check is on, the config's version code is above 13, its
     * version name is not "13.0", and at least one URL is set. For example, code 14 with name
     * "14.0" and an APK URL passes.
     */
    private fun checkForUpdate() {
        if (appSettings.config.is_version_check_on
                && appSettings.config.version_code > 13
                && appSettings.config.version_name != "13.0"
                && (!isEmptyOrNull(appSettings.config.version_url)
                        || !isEmptyOrNull(appSettings.config.version_url_apk))
        ) {
            // With only a direct APK URL set, the dialog downloads the file itself through
            // onInstallConfirmed. Every other case goes through openUpdateOrMarket.
            if (isEmptyOrNull(appSettings.config.version_url)
                    && !isEmptyOrNull(appSettings.config.version_url_apk)
            ) {
                // The target file name joins the package name, version name, an underscore and the
                // version code, followed by ".apk". It sits in the app folder named after
                // app_name.
                val uniqueAppFolderName = "/" + resources.getString(R.string.app_name)
                val fileNameWithTime =
                        (this.packageName + appSettings.config.version_name + "_"
                                + appSettings.config.version_code + ".apk")
                val path = AppFileUtils.getAppFolderPath(
                        this@DashboardActivity,
                        uniqueAppFolderName
                )
                val file = File(path)
                val apkFile = File(file.toString() + "/" + fileNameWithTime)

                // The message wording depends on version_force_update. The second button gets an
                // empty label when the update is forced and "later" otherwise.
                val dialog = CommonDialog.CommonDialogBuilder()
                        .withMessage(
                                if (appSettings.config.version_force_update)
                                    resources.getString(R.string.update_required) else
                                    resources.getString(R.string.update)
                        )
                        .withTitle(appSettings.config.version_message)
                        .withButton1(resources.getString(R.string.update)) {
                            onInstallConfirmed(apkFile, fileNameWithTime)
                        }
                        .withButton2(
                                if (appSettings.config.version_force_update)
                                    "" else resources.getString(R.string.later),
                        ) {
                        }
                dialog.create(this)
            } else {
                // This variant cannot be cancelled. If it is cancelled anyway, the listener opens
                // the exit prompt through onForceClose.
                val dialog = CommonDialog.CommonDialogBuilder()
                        .withMessage(
                                if (appSettings.config.version_force_update)
                                    resources.getString(R.string.update_required) else
                                    resources.getString(R.string.update)
                        )
                        .withTitle(appSettings.config.version_message)
                        .withButton1(resources.getString(R.string.update)) {
                            openUpdateOrMarket()
                        }
                        .withButton2(
                                if (appSettings.config.version_force_update)
                                    "" else resources.getString(R.string.later),
                        ) {
                        }
                        .withCancelListener { onForceClose() }
                        .withCancelable(false)
                dialog.create(this)
            }
        }
    }

    /**
     * DownloadProgressListener fills these fields when DialogFactory creates its views, and
     * updateProgress reads them. Until that happens, the safe calls in updateProgress do nothing.
     */
    private var progressDialog: Dialog? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null


    /**
     * Removes any earlier file with the same name so that the download starts from scratch. It
     * then either downloads with a progress dialog and installs, or opens the existing file with
     * an install intent.
     */
    private fun onInstallConfirmed(apkFile: File, fileNameWithTime: String) {
        if (apkFile.exists()) {
            apkFile.delete()
        }
        if (appSettings.config.version_code > 13
                && appSettings.config.version_name != "13.0"
        ) {
            // The listener is handed to the factory so the dialog's bar and label are stored on
            // this activity before any progress arrives.
            progressDialog = DialogFactory.createProgressDialog(
                    this@DashboardActivity,
                    DownloadProgressListener(this@DashboardActivity),
                    false
            )
            // Download progress goes to updateProgress, and the finished file goes to
            // installApkFile.
            autoDownload = AutoDownloadFileFromServer(
                    this@DashboardActivity,
                    appSettings.config.version_url_apk,
                    fileNameWithTime,
                    0, { i, downloading ->
                updateProgress(
                        i.toInt(),
                        downloading
                )
            },
                    { file -> installApkFile(file) },
                    {},
                    false
            )
        } else {
            // The file is shared through this app's FileProvider authority, and read permission is
            // granted so the installer can open it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setAction(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val apkUri = FileProvider.getUriForFile(
                    this@DashboardActivity,
                    this@DashboardActivity.getPackageName() + ".provider",
                    apkFile
            )
            intent.setDataAndType(
                    apkUri,
                    "application/vnd.android.package-archive"
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                // All three branches start the same install intent under
                // appSettings.unknownSourcesRequestCode. Any exception only shows a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!getPackageManager().canRequestPackageInstalls()) {
                        startActivityForResult(
                                intent, appSettings.unknownSourcesRequestCode
                        )
                    } else {
                        startActivityForResult(
                                intent, appSettings.unknownSourcesRequestCode
                        )
                    }
                } else {
                    startActivityForResult(
                            intent, appSettings.unknownSourcesRequestCode
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToastText(
                        "Something went wrong while updating Apk.", 0
                )
            }
        }
    }

    private var autoDownload: AutoDownloadFileFromServer? = null

    /**
     * While downloading, shows the percentage and moves the bar with animation; for example, 42
     * shows "42 %". The final false call dismisses the dialog.
     */
    private fun updateProgress(i: Int, downloading: Boolean) {
        if (downloading) {
            progressText?.text = i.toString() + " %"
            progressBar?.setProgress(i, true)
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * Installs the downloaded file with ACTION_INSTALL_PACKAGE under the request code from
     * AppConfig. Any exception only shows a toast.
     */
    private fun installApkFile(apkFile: File) {
        if (appSettings.config.version_code > 13
                && appSettings.config.version_name != "13.0"
        ) {
            try {
                val uri: Uri? = FileProvider.getUriForFile(
                        this@DashboardActivity,
                        "com.twopro.oneplayer.purple.provider",
                        apkFile
                )
                val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                intent.setData(uri)
                intent.setFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                startActivityForResult(
                        intent,
                        AppConfig.get().unknownSourcesRequestCode
                )
            } catch (e: Exception) {
                val message = e.message
                run { StringBuilder().append("installApk: error").append(message) }
                Toast.makeText(
                        this@DashboardActivity,
                        "Something went wrong while updating Apk.",
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * An empty page URL means the APK URL is downloaded and installed. An empty APK URL means the
     * store listing opens, falling back to the page URL. When both URLs are set, neither branch
     * runs.
     */
    private fun openUpdateOrMarket() {
        if (isEmptyOrNull(
                        appSettings.config.version_url
                )
        ) {
            downloadApk(
                    appSettings.config.version_url_apk
            )
        } else if (isEmptyOrNull(
                        appSettings.config.version_url_apk
                )
        ) {
            // The store intent is tried first. ActivityNotFoundException means no app handles that
            // scheme, and the version page is then opened as a plain view intent.
            try {
                startActivityForResult(
                        Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                (("market://details?id=")
                                        + ("com.twopro.oneplayer.purple"))
                        )
                        ), appSettings.marketRequestCode
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivityForResult(
                        Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                (appSettings.config
                                        .version_url)
                        )
                        ), appSettings.marketRequestCode
                )
            }
        }
    }

    /**
     * Asks before exiting. Yes ends the app through exitApp, and no only closes the prompt.
     */
    private fun onForceClose() {
        val dialog = CommonDialog.CommonDialogBuilder()
                .withMessage(resources.getString(R.string.exit))
                .withTitle(resources.getString(R.string.exit_app_message))
                .withButton1(
                        resources.getString(R.string.yes),
                ) { exitApp() }
                .withButton2(
                        resources.getString(R.string.no),
                ) { }
        dialog.create(this)
    }

    /**
     * finishAffinity closes every activity in the task, and exitProcess(0) then ends the process
     * itself.
     */
    private fun exitApp() {
        finishAffinity()
        exitProcess(0)
    }

    private var downloadFile: DownloadFileFromServer? = null
    /**
     * The first callback runs the update check again when the update is forced, so the prompt
     * comes back. The second callback moves the downloaded file to the UI thread before saving and
     * installing it.
     */
    private fun downloadApk(versionUrlApk: String?) {
        downloadFile = DownloadFileFromServer(
                this@DashboardActivity, versionUrlApk, false, null, 0, false, {
            if (appSettings.config.version_force_update) {
                checkForUpdate()
            }
        }, { file -> runOnUiThread { this@DashboardActivity.saveApkFile(file) } }
        )
    }

    private var apkFile: File? = null

    /**
     * A null file means the download failed and a long toast is shown. Otherwise the path is
     * stored under KEY_FILE_URI, which installApks reads back, and the install starts.
     */
    private fun saveApkFile(file: File?) {
        if (file != null) {
            println("APP_UPDATE crash exception :: apkFile save=$file")
            apkFile = file
            PreferenceStore.put(PrefKeys.KEY_FILE_URI, file.path)

            println("APP_UPDATE crash exception :: apkFile save after =$apkFile")
            println(
                    (("APP_UPDATE crash exception :: apkFile save after pref=")
                            + PreferenceStore.getString(PrefKeys.KEY_FILE_URI))
            )
            installApks()
        } else {
            Toast.makeText(
                    this@DashboardActivity,
                    this@DashboardActivity.resources.getString(R.string.download_failed),
                    Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Runs when the user returns from the unknown-sources screen. The install is retried only if
     * permission is now granted; if it was refused, nothing happens.
     */
    private fun onInstallResult(result: ActivityResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val isAllowed = getPackageManager().canRequestPackageInstalls()
            if (isAllowed) installApks()
        }
    }

    /**
     * On Android O and later, missing permission sends the user to the per-app unknown-sources
     * setting and stops here. onInstallResult then calls back into this method once permission is
     * granted.
     */
    private fun installApks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val isAllowed = getPackageManager().canRequestPackageInstalls()
            if (!isAllowed) {
                val permissionIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                permissionIntent.setData(Uri.parse("package:" + this.packageName))
                installLauncher.launch(permissionIntent)
                return
            }
        }

        // The content URI is built from the path saved in preferences, not from the apkFile field.
        // Any failure in building it or in the session work shows a toast.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                println("APP_UPDATE crash exception :: apkFile=$apkFile")
                println(
                        (("APP_UPDATE crash exception :: apkFile pref=")
                                + PreferenceStore.getString(PrefKeys.KEY_FILE_URI))
                )
                val apkUri = FileProvider.getUriForFile(
                        this@DashboardActivity,
                        this@DashboardActivity.getPackageName() + ".provider",
                        File(
                                PreferenceStore.getString(
                                        PrefKeys.KEY_FILE_URI
                                )
                        )
                )
                installCoroutine(apkUri)
            } catch (e: Exception) {
                e.printStackTrace()
                println("APP_UPDATE crash exception :: " + Unit)
                e.printStackTrace()
                Toast.makeText(
                        this@DashboardActivity,
                        "Something went wrong while updating Apk.",
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private val sessionName: String = "mostly-unused"
    private val installRequestCode = 3439

    // Streams the APK into a PackageInstaller session and commits it; the result goes to InstallReceiver.
    private suspend fun installCoroutine(uri: Uri) {
        // Runs on the IO dispatcher because copying the APK and committing the session block on
        // disk.
        withContext(Dispatchers.IO) {
            val packageInstaller = applicationContext
                    .packageManager.getPackageInstaller()

            // use closes the input stream on every exit path. A null stream ends the install
            // silently, without creating a session.
            applicationContext.contentResolver.openInputStream(
                    uri
            ).use { inputStream ->
                if (inputStream == null) {
                    return@use
                }

                // DocumentFile reports the size when it can. Otherwise -1 is passed to openWrite,
                // which means the length is unknown.
                val fileLength =
                        DocumentFile
                                .fromSingleUri(application, uri)?.length() ?: -1L

                // MODE_FULL_INSTALL replaces the whole package rather than adding split files to
                // it.
                val params = PackageInstaller.SessionParams(
                        PackageInstaller.SessionParams
                                .MODE_FULL_INSTALL
                )
                val session = packageInstaller.openSession(
                        packageInstaller.createSession(
                                params
                        )
                )

                // The bytes are copied into the session stream, and fsync flushes them to storage
                // before commit reads them.
                session.openWrite(sessionName, 0, fileLength).use { out ->
                    inputStream.copyTo(out)
                    session.fsync(out)
                }

                val receiverIntent = Intent(application, InstallReceiver::class.java)
                // From Android S onward the PendingIntent must be mutable so the installer can add
                // its status extras. FLAG_UPDATE_CURRENT reuses the same request code and
                // receiver.
                val intent = PendingIntent.getBroadcast(
                        application, installRequestCode, receiverIntent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        else PendingIntent.FLAG_UPDATE_CURRENT
                )

                // commit hands the session to the system installer, and the outcome is delivered
                // to InstallReceiver. Closing the session releases this app's handle only.
                session.commit(intent.intentSender)
                session.close()
            }
        }
    }

    /**
     * expiry_date holds seconds as a string and is converted to milliseconds for formatDateShort.
     * A null or empty value shows "Unlimited". A value that is not a whole number throws inside
     * toLong.
     */
    private fun showExpiry(
            model: XstreamUserInfoModel?
    ) {
        val expiryDate = if (model?.expiry_date?.isNotEmpty() == true)
            formatDateShort((model!!.expiry_date!!.toLong()) * 1000)
        else
            "Unlimited"
        binding.durationText.text = String.format(
                "%s : %s",
                getString(R.string.expires_on),
                expiryDate
        )
    }

    private var billingManager: BillingManager? = null
    /**
     * Creates and connects the manager. When it becomes ready, onBillingReady restores the owned
     * items.
     */
    fun initBillingManager() {
        val key =
                "YOUR_GOOGLE_PLAY_LICENSE_KEY"
        billingManager = BillingManager(this, key, this)
        billingManager!!.connect()
    }

    /**
     * Restores purchases as soon as the connection is ready, which covers the case where
     * checkRestorePurchases ran too early.
     */
    override fun onBillingReady() {
        restorePurchases()
    }

    override fun onBillingConnected() {
    }

    override fun onVisibilityChanged(visibility: Int) {
    }

    override fun onProductPurchased(productId: String, details: PurchaseDetails?) {
        TAG

        StringBuilder().append("billing:onProductPurchased >>  productId=")
                .append(productId).append("   details=").append(details)
    }

    /**
     * A purchase error clears the remove-ads flag.
     */
    override fun onPurchaseError(code: Int, e: Throwable?) {
        PreferenceStore.put(PrefKeys.KEY_REMOVE_ADS_PURCHASED, false)
    }

    /**
     * Order matters here. playerView is bound before the observers are registered, so the first
     * live model has a view to play into. The movie and series loads and the splash timer start
     * before initViews, setupViews and the listeners, and initial focus goes to the bottom bar.
     */
    private fun setupInitialState() {
        // Marks that no playlist launch is in progress when the dashboard opens.
        PreferenceStore.put(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, false)
        // Background play defaults to on. When it is off, the video views keep their layout
        // visibility and playerView stays null.
        if (PreferenceStore.getBoolean(PrefKeys.KEY_SETTINGS_HOME_BACKGROUND_PLAY, true)) {
            binding.bluePlayerView.setVisibility(View.VISIBLE)
            binding.exoPlayerDashboard.setVisibility(View.VISIBLE)
            playerView = binding.exoPlayerDashboard
            animator.animateViews(100, binding.exoPlayerDashboard)
        }
        binding.controlsBar.imgHeaderRefreshData.visibility = View.VISIBLE
        // Requests the first movie and series. The observers then keep the rotation going through
        // their timers.
        viewModel.loadNextVod()
        viewModel.loadNextSeries()


        splashHandler.postDelayed(
            splashRunnable,
            rotateDelays[Random().nextInt(rotateDelays.size)]
        )
        initViews()
        setupViews()
        // Records LIVE as the current stream type while the dashboard is shown.
        AppConfig2.streamType = PSStreamType.LIVE
        observeViewModel()
        bindClickListeners()
        binding.bottomBar.requestFocus()
    }

    /**
     * Focus listeners scale the tiles and the header icons. Clicks are wired only to the four
     * tiles, settings and the sport guide, and onClick tells them apart by reference.
     */
    private fun bindClickListeners() {
        binding.bottomBar.setOnFocusChangeListener(this)
        binding.sideMenu.setOnFocusChangeListener(this)
        binding.infoPanel.setOnFocusChangeListener(this)
        binding.layoutCatchUp.setOnFocusChangeListener(this)
        binding.controlsBar.imgHeaderRefreshData.setOnFocusChangeListener(this)
        binding.controlsBar.imgHeaderParentalLock.setOnFocusChangeListener(this)

        binding.controlsBar.imgWifi.setOnFocusChangeListener(this)

        binding.controlsBar.imgHeaderAnnouncement.setOnFocusChangeListener(this)
        binding.controlsBar.btnSetting.setOnFocusChangeListener(this)
        binding.controlsBar.imgHeaderSwitchProfile.setOnFocusChangeListener(this)
        binding.controlsBar.imgHeaderSportGuide.setOnFocusChangeListener(this)
        binding.bottomBar.setOnClickListener(this)
        binding.sideMenu.setOnClickListener(this)
        binding.infoPanel.setOnClickListener(this)
        binding.layoutCatchUp.setOnClickListener(this)

        binding.controlsBar.btnSetting.setOnClickListener(this)
        binding.controlsBar.imgHeaderSportGuide.setOnClickListener(this)
    }

    /**
     * Returns at once without a manager. On success, owning any product or any subscription sets
     * the remove-ads flag; owning nothing leaves the flag unchanged. On failure, the flag is
     * cleared.
     */
    fun restorePurchases() {
        if (billingManager == null) {
            return
        }
        billingManager!!.restorePurchases(object : BillingManager.RestoreListener {
            override fun onRestoreSucceeded() {
                val products = billingManager!!.listOwnedProducts()
                if (products.isNotEmpty()) {
                    PreferenceStore.put(PrefKeys.KEY_REMOVE_ADS_PURCHASED, true)
                }

                val subscriptions = billingManager!!.listOwnedSubscriptions()
                if (subscriptions.isNotEmpty()) {
                    PreferenceStore.put(PrefKeys.KEY_REMOVE_ADS_PURCHASED, true)
                }
            }

            override fun onRestoreFailed() {
                PreferenceStore.put(PrefKeys.KEY_REMOVE_ADS_PURCHASED, false)
            }
        })
    }


    /**
     * Debounced by lastClickTime. Live and catch-up pick remote or local checking from the
     * daily-refresh preferences, and movies and series pass their own preference directly as the
     * remote flag.
     */
    override fun onClick(view: View?) {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        if (view === binding.bottomBar) { //Live Tv
            // With daily channel refresh on, the live tile checks LIVE remotely. With only daily
            // guide refresh on, it checks EPG remotely. With neither, the view model is asked for
            // LIVE.
            if (PreferenceStore.getBoolean(
                            PrefKeys.KEY_REFRESH_CHANNELS_DAILY,
                            AppConfig2.enabled
                    )
            ) {
                refreshStream(true, PSStreamType.LIVE)
            } else if (PreferenceStore.getBoolean(
                            PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY,
                            AppConfig2.enabled
                    )
            ) {
                refreshStream(true, PSStreamType.EPG)
            } else {
                refreshStream(false, PSStreamType.LIVE)
            }
        } else if (view === binding.layoutCatchUp) { //Catchup
            // For catch-up, either daily preference leads to the same remote check. Catch-up
            // differs only in whether the check is remote or local.
            if (PreferenceStore.getBoolean(
                            PrefKeys.KEY_REFRESH_CHANNELS_DAILY,
                            AppConfig2.enabled
                    )
            ) {
                refreshStream(true, PSStreamType.CATCHUP)
            } else if (PreferenceStore.getBoolean(
                            PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY,
                            AppConfig2.enabled
                    )
            ) {
                refreshStream(true, PSStreamType.CATCHUP)
            } else {
                refreshStream(false, PSStreamType.CATCHUP)
            }
        } else if (view === binding.sideMenu) { //Movies
            refreshStream(
                    PreferenceStore.getBoolean(
                            PrefKeys.KEY_REFRESH_MOVIES_DAILY,
                            AppConfig2.enabled
                    ), PSStreamType.VOD
            )
        } else if (view === binding.infoPanel) { //Series
            refreshStream(
                    PreferenceStore.getBoolean(
                            PrefKeys.KEY_REFRESH_SHOWS_DAILY,
                            AppConfig2.enabled
                    ), PSStreamType.SERIES
            )
        } else if (view === binding.controlsBar.btnSetting) { //Settings
            // Logs the settings visit as a DASHBOARD event and then opens settings with true.
            analytics.logEvent(
                "DASHBOARD"
            )
            openSettings(true)
        } else if (view === binding.controlsBar.imgHeaderSportGuide) { //Sport guide
            openWebUrl(appSettings.config.sport_guide_url)
        }
    }

    /**
     * Handles the back key with an exit prompt and adjusts D-pad focus between the header bar and
     * the bottom tile. All other keys fall through to the superclass.
     */
    override fun onKeyDown(
            keyCode: Int,
            event: KeyEvent?
    ): Boolean {

        // Consuming keys here keeps input from reaching a screen that is paused.
        if (!isForeground) return true
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {

            // Back is consumed. A second press within 1000 ms does nothing; otherwise an exit
            // prompt appears whose yes button ends the process.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return true
                }
                lastClickTime = System.currentTimeMillis()
                val dialog = CommonDialog.CommonDialogBuilder()
                        .withMessage(getString(R.string.exit))
                        .withTitle(getString(R.string.exit_confirm_message))
                        .withButton1(
                                getString(R.string.yes),
                        ) {
                            exitApp()
                        }
                        .withButton2(
                                getString(R.string.no),
                        ) {}

                dialog.create(this)
                return true
            }



            when (keyCode) {


                // Pressing down from any header control moves focus to the bottom tile instead of
                // leaving the search to the layout.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val controlButtons = binding.controlsBar

                    val isControllerFocused = listOf(
                            controlButtons.imgHeaderRefreshData,
                            controlButtons.btnSetting,
                            controlButtons.imgWifi,
                            controlButtons.imgHeaderAnnouncement,
                            controlButtons.imgHeaderParentalLock,
                            controlButtons.imgHeaderSwitchProfile,
                            controlButtons.imgHeaderMore
                    ).any { it.hasFocus() }

                    if (isControllerFocused) {
                        binding.bottomBar.requestFocus()
                    }
                }

                // In right-to-left layouts, left on the refresh icon returns false so the key is
                // not handled here. In left-to-right layouts, left on the refresh icon moves focus
                // to the bottom tile.
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.root.isRtl()) {
                        if (binding.controlsBar.imgHeaderRefreshData.hasFocus()) {
                            return false
                        }
                    } else if (binding.controlsBar.imgHeaderRefreshData.hasFocus()) {
                        binding.bottomBar.requestFocus()
                    } else if (binding.controlsBar.btnSetting.hasFocus()) {
                        binding.controlsBar.btnSetting.requestFocus()
                    }
                }

                // In right-to-left layouts, right on the settings button is left unhandled, and
                // right on the refresh icon moves focus to the bottom tile.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (binding.root.isRtl()) {
                        if (binding.controlsBar.btnSetting.hasFocus()) {
                            return false
                        } else if (binding.controlsBar.imgHeaderRefreshData.hasFocus()) {
                            binding.bottomBar.requestFocus()
                        }
                    } else if (binding.controlsBar.btnSetting.hasFocus()) {
                        // Consumes right on the settings button in left-to-right layouts, so the
                        // default focus search does not move focus off it.
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Stops and releases the player and marks the screen as in the background, so key handling
     * pauses until onResume.
     */
    override fun onPause() {
        super.onPause()
        isForeground = false
        exoPlayer?.setPlayWhenReady(false)
        exoPlayer?.release()
    }

    /**
     * Reloads settings, restarts the background video from the saved URL or the default, makes
     * sure billing exists and restores purchases, reloads the view model, and only then marks the
     * screen as in the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (!TvDetector.isTv()
        ) {
            Glide.with(this).load(appSettings.config.back_image).into(binding.playButton)
        }

        // The ad player is created ten seconds after a connected resume. Removing the pending run
        // first keeps quick pause and resume cycles from creating it twice.
        if (networkMonitor.isConnected()) {
            bluePlayerHandler.removeCallbacks(initBluePlayerRunnable)

            // add a 10 second delay before initializing
            bluePlayerHandler.postDelayed(initBluePlayerRunnable, 10000L)
        }
        appSettings.loadSettings()
        if (
                PreferenceStore.getBoolean(
                        PrefKeys.KEY_SETTINGS_HOME_BACKGROUND_PLAY,
                        true
                )
        ) {
            // A saved URL replays at once. Without one, the view model is asked for the default
            // video.
            if (!isEmptyOrNull(
                            PreferenceStore.getString(
                                    PrefKeys.KEY_DASHBOARD_VIDEO_URL
                            )
                    )
            ) {
                playDashboardVideo(
                        PreferenceStore.getString(
                                PrefKeys.KEY_DASHBOARD_VIDEO_URL
                        )
                )
            } else {
                viewModel.loadDefaultVideo()
            }
        }
        // The manager can be null here after the billing release event or onDestroy, so it is
        // rebuilt before purchases are checked.
        if (billingManager == null) {
            initBillingManager()
        }
        checkRestorePurchases()
        appSettings.setRefreshing(false)
        viewModel.load()
        appSettings.sessionEvents().onNext(false)
        isForeground = true
    }

    /**
     * Pauses the view and releases the player and track selector when a view exists, then runs
     * releasePlayer to cancel the artwork timers. It also cancels the pending ad setup and
     * releases the ad player.
     */
    override fun onStop() {
        playerView?.let {

            it.onPause()
            exoPlayer?.release()
            exoPlayer = null
            trackSelector = null
        }
        releasePlayer()

        // Cleanup handler
        bluePlayerHandler.removeCallbacks(initBluePlayerRunnable)

        // Release ad player
        bluePlayer?.onRelease()
        super.onStop()
    }


    /**
     * Releases billing and the player, stops the splash loop, and drops the view reference so no
     * handler or player keeps pointing at it.
     */
    override fun onDestroy() {

        if (billingManager != null) {
            billingManager!!.release()
            billingManager = null
        }
        releasePlayer()
        splashHandler.removeCallbacks(splashRunnable)
        playerView = null
        super.onDestroy()
    }

    /**
     * Releases the previous player and builds a new one, restarts the movie and series timers with
     * independent random delays, and then plays the URL. The URL must not be null, because the
     * non-null assertion below throws on null.
     */
    fun playDashboardVideo(url: String?) {
        val headers: MutableMap<String?, String?> = HashMap<String?, String?>()
        headers.put("User-Agent", "alletec")
        releasePlayer()
        setupPlayer()

        // releasePlayer has just removed both runnables, so these posts leave exactly one pending
        // load of each.
        val delayIndex = Random().nextInt(rotateDelays.size)
        vodRefreshHandler.postDelayed(vodRefreshRunnable, rotateDelays[delayIndex])

        val delayIndex2 = Random().nextInt(rotateDelays.size)
        seriesRefreshHandler.postDelayed(seriesRefreshRunnable, rotateDelays[delayIndex2])



        exoPlayer?.apply {
            addListener(PlayerListener())

            val videoUrl = url?.toUri()
            // With no MIME type given, the content type is inferred from the URI. For example, a
            // path ending in ".m3u8" gives HLS and its adaptive MIME type, while ".ts" gives
            // CONTENT_TYPE_OTHER and a null MIME type, which plays as progressive media.
            val type = Util.inferContentTypeForUriAndMimeType(videoUrl!!, null)




            val mediaItem = MediaItem.Builder()
                    .setUri(videoUrl)
                    .setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                    .setMimeType(Util.getAdaptiveMimeTypeForContentType(type))
                    .build()

            // true resets the position, so a new URL always starts from its default position.
            setMediaItem(mediaItem, true)
            setPlayWhenReady(true)
            setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            prepare()
            playerView?.hideController()
            playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
            // This later call replaces the scaling mode set above with crop-to-fill, which matches
            // the view's RESIZE_MODE_FILL.
            exoPlayer?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        }

    }

    override fun onBackPressed() {
    }

    /**
     * Cancels both artwork timers, animates the video view over 500 ms, and releases the player.
     * exoPlayer is set to null so that later safe calls skip the released instance.
     */
    private fun releasePlayer() {

        vodRefreshHandler.removeCallbacks(vodRefreshRunnable)
        seriesRefreshHandler.removeCallbacks(seriesRefreshRunnable)
        animator.animateViews(500, binding.exoPlayerDashboard)
        exoPlayer?.release()

        exoPlayer = null

    }

    /**
     * Builds a player with a fresh default track selector, a data source that carries the chosen
     * User-Agent, and audio focus handling. It attaches the player to playerView with the
     * controller off and prepares it.
     */
    private fun setupPlayer() {
        val context = this
        playerView?.setControllerVisibilityListener(this)

        val renderersFactory = createRenderersFactory()

        val headers = mutableMapOf<String, String>()
        // Only live channels and VOD items carry a User-Agent. A null or empty value leaves the
        // header map empty, and non-empty values are trimmed.
        currentModel?.let { model ->
            if (model is LiveChannelModel) {
                val userAgent = model.userAgent
                if (userAgent == null || userAgent.length == 0) {

                } else {
                    headers["User-Agent"] = userAgent.trim()
                }
            } else if (model is VodModel) {
                val userAgent = model.userAgent
                if (userAgent == null || userAgent.length == 0) {

                } else {
                    headers["User-Agent"] = userAgent.trim()
                }
            }
        }

        // When no model supplied an agent, the default player agent string is used.
        val userAgent = headers["User-Agent"] ?: "Purple EXO Player"

        trackSelector = DefaultTrackSelector(context)
        trackParameters = DefaultTrackSelector.Parameters.Builder(context).build()
        trackSelector!!.setParameters(trackParameters!!)

        // The media source factory uses playerView as the ad view provider, so ad overlays attach
        // to the same view that shows the video.
        val dataSourceFactory = AppFileUtils.buildDataSourceFactory(context, userAgent)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                .setAdViewProvider(playerView)

        val exoPlayerBuilder = ExoPlayer.Builder(
                context,
                renderersFactory
        )
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector!!)

        exoPlayer = exoPlayerBuilder.build()
        exoPlayer?.addListener(PlayerListener())
        // true lets the player manage audio focus, so it pauses or ducks when another app takes
        // focus.
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)



        playerView?.setPlayer(exoPlayer)


        // With the controller off, no playback controls appear over the background video, and the
        // repeated hide calls keep it hidden.
        playerView?.setUseController(false)
        playerView?.hideController()
        playerView?.player?.prepare()
    }

    /**
     * Creates the ad player with the app name, the consent setting and the store code, and
     * attaches it to bluePlayerView. The inverse of isTv is passed as one of its flags.
     */
    private fun initBluePlayer() {
        bluePlayer = BluePlayer(
                this,
                true,
                null,
                "purple",
                getResources().getString(R.string.app_name),
                !appSettings.isTv,
                ConsentConfig.AD_CONSENT,
                AppConfig2.PLATFORM_STORE_CODE
        ).initPlayer(binding.bluePlayerView)
    }


    /**
     * Releases the player and drops the view before the activity finishes, so no playback
     * continues while the activity closes.
     */
    override fun finish() {

        releasePlayer()
        playerView = null
        super.finish()

    }

    // Reads a static int field (such as a resource id) by name; -1 when it cannot be read.
    fun getResId(name: String, cls: Class<*>): Int {
        var id: Int
        try {
            val declaredField = cls.getDeclaredField(name)
            // For a static field the object passed to getInt is ignored. A missing or non-int
            // field throws, and the catch turns that into -1.
            id = declaredField.getInt(declaredField)
        } catch (e: Exception) {
            e.printStackTrace()
            id = -1
        }
        return id
    }

    /**
     * Keeps the controller hidden whenever loading changes, fades the video view in over 800 ms
     * once playback is ready, and re-prepares the player after errors up to the retry limit.
     */
    inner class PlayerListener : Player.Listener {

        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerView?.hideController()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // Only STATE_READY fades the view in. Buffering, idle and ended states leave it as it
            // is.
            if (playbackState == Player.STATE_READY) {
                animator.fadeInViews(800, binding.exoPlayerDashboard)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Each retry increments the count before calling prepare again. Once the count passes
            // maxPlayerRetries, the listener only hides the controller.
            if (playerRetryCount <= maxPlayerRetries) {
                playerRetryCount++
                playerView?.hideController()
                exoPlayer?.prepare()
            } else {
                playerView?.hideController()
            }
        }
    }

    // Hands the download dialog and its progress views back to the activity.
    class DownloadProgressListener(private val activity: DashboardActivity) : DialogFactory.ProgressListener {
        /**
         * Stores the dialog and its progress views on the activity, so that updateProgress can
         * move the bar and dismiss the dialog when the download ends.
         */
        override fun onProgressViewsCreated(dialog: Dialog, progressBar: ProgressBar, progressText: TextView) {
            activity.progressDialog = dialog
            activity.progressBar = progressBar
            activity.progressText = progressText
        }
    }
}
