/*
 * Runs the dashboard screen of a TV-style player: a left menu drives what happens, and only the
 * home item puts a fragment into the content container, while the other items open other screens
 * or dialogs or start data loads. A menu click flows through showMenu and createFragment. For the
 * live, movie, series and catch-up items, checkAndRefresh decides between a full refetch through
 * the fetch-data screen and a request to DashboardViewModel. The view model's found and not-found
 * events, observed from onCreate, then open the matching list screen or offer a reload. IsResumed
 * is set by onPause and onResume and gates key handling.
 */
package com.alletec.player.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.example.purpleiptv.R
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.fragments.HomeFragment
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppConfig2
import app.base.DashboardActivity2
import app.dialogs.CommonDialog
import extensions.openCatchup
import extensions.openFetchData
import extensions.openGlobalSearch
import extensions.openLiveChannel
import extensions.openLogin
import extensions.openPlaylist
import extensions.openSettings
import extensions.openStreamList
import app.player.AppLogger
import app.player.PreferenceStore
import app.ui.binding.HomeScreenBinding2
import consent.ConsentConfig
import prefs.PrefKeys
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.DashboardViewModel
import ql.MenuClickListener
import ql.MenuItem
import kotlin.system.exitProcess

class NewDashboardActivity : DashboardActivity2(), MenuClickListener {

    private lateinit var binding: HomeScreenBinding2
    /**
     * Last menu shown through showMenu; onResume sets it back to the home item.
     */
    private var selectedMenu: MenuItem? = null
    private var currentFragment: Fragment? = null
    private var bluePlayer: BluePlayer? = null
    private var currentModel: BaseModel? = null

    private var exoPlayer: ExoPlayer? = null
    private var exoPlayerView: PlayerView? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null
    private var disposable: Disposable? = null
    /**
     * Wall-clock time of the last handled Back press, used to ignore a second press within 1000
     * ms.
     */
    private var lastBackPressTime: Long = 0

    /**
     * False between onPause and onResume; onKeyDown consumes every key while it is false.
     */
    private var IsResumed = true
    private var pageIndex = 1
    private val maxItems: Int = 5
    private val playHandler = Handler(Looper.getMainLooper())
    /**
     * Builds the ad player when run on the main looper; onStop removes any pending run before
     * releasing that player.
     */
    private val playRunnable = Runnable { setupBluePlayer() }
    private val previewHandler = Handler(Looper.getMainLooper())
    private val previewRunnable = Runnable { }
    private val timerHandler = Handler(Looper.getMainLooper())


    /**
     * Replaces whatever is in container R.id.g3 with the given fragment, so only one dashboard
     * fragment is attached at a time.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.g3, fragment)
            .commit()
    }

    /**
     * Marks the item as selected with a click sound, collapses the menu with animation, and shows
     * its content. Focus moves to the content only after a post, so the new fragment's views exist
     * when it is requested.
     */
    override fun onMenuClick(menu: MenuItem) {
        binding.leftMenu.selectMenu(menu, playSound = true)
        binding.leftMenu.setExpanded(false, true)
        showMenu(menu)
        binding.fragmentContainer.post { focusContent() }
    }

    private fun focusContent() {
        binding.fragmentContainer.requestFocus()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Gaining focus expands the menu at once. Losing focus waits 50 ms, because when focus moves
     * from one menu item to the next the old item loses focus before the new one gains it.
     */
    override fun onMenuFocusChanged(menu: MenuItem, focused: Boolean) {
        if (focused) {
            binding.leftMenu.setExpanded(true, true)
        } else {
            binding.leftMenu.postDelayed({
                checkMenuFocus()
            },50)
        }

    }

    /**
     * Collapses without animation only if focus has really left the menu during the 50 ms delay.
     */
    private fun checkMenuFocus(){
        if (!binding.leftMenu.hasFocus()) {
            binding.leftMenu.setExpanded(false, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeScreenBinding2.inflate(layoutInflater)
        // The root view is added through the base class helper rather than setContentView.
        addContentViewWithLogo(binding.root)
        // Copies the SDK's current connection into the app settings when one exists, so later code
        // reads login type, uid and domain from appSettings.
        PurpleSDK.getConnection()?.let { appSettings.connectionInfo = it }
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { old, new ->
            AppLogger.debugWithTag(TAG, "old - $old, new - $new")
        }
        // Shows the home fragment at once, but the menu highlight is posted until the menu view
        // has been laid out.
        showMenu(MenuItem.MENU_HOME)
        binding.leftMenu.post {
            selectHomeMenu()
        }
        binding.leftMenu.setMenuItemClickListener(this)
        // Clears the launch-playlist flag each time the dashboard is created.
        PreferenceStore.putBoolean(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, false)
        // Subscribes before any menu click can call requestData, so no found or not-found result
        // is missed.
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun selectHomeMenu() {
        binding.leftMenu.selectMenu(MenuItem.MENU_HOME, playSound = false)
    }

    /**
     * Returning true consumes the key. While paused, every key is swallowed. Back within one
     * second of the last handled Back does nothing, so a held or repeated Back cannot stack exit
     * dialogs. For example, presses at 10,000 ms and 10,600 ms open one dialog only.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!IsResumed) {
            return true
        }
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime < 1000) {
                return true
            }
            lastBackPressTime = System.currentTimeMillis()
            CommonDialog.CommonDialogBuilder()
                .withMessage(resources.getString(R.string.y1))
                .withTitle(resources.getString(R.string.z1))
                .withButton1(resources.getString(R.string.L7)) { exitApp() }
                .withButton2(resources.getString(R.string.U2)) { noOp() }
                .create(this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * finishAffinity closes this task's activities, then exitProcess(0) ends the process so
     * nothing keeps running in the background.
     */
    private fun exitApp() {
        finishAffinity()
        exitProcess(0)
    }

    private fun noOp() {}

    /**
     * Back is handled entirely in onKeyDown, so this override keeps the default back behaviour
     * from running.
     */
    override fun onBackPressed() {}

    /**
     * Marks the screen as not resumed first, then stops playback before releasing the player.
     */
    override fun onPause() {
        super.onPause()
        IsResumed = false
        exoPlayer?.playWhenReady = false
        exoPlayer?.release()
    }

    /**
     * Resets the app session and rebuilds the views on every return to this screen, then treats
     * the home item as selected before keys are accepted again.
     */
    override fun onResume() {
        super.onResume()
        appSettings.resetSession()
        setupViews()
        selectedMenu = MenuItem.MENU_HOME
        IsResumed = true
    }

    /**
     * Pending ad-player starts are cancelled before the ad player is released, so a queued
     * runnable cannot recreate it after stop.
     */
    override fun onStop() {
        playHandler.removeCallbacks(playRunnable)
        bluePlayer?.onRelease()
        super.onStop()
    }

    /**
     * Koin creates the view model lazily; the first call to dashboardViewModel() happens in
     * observeViewModel.
     */
    private val viewModelHolder: Lazy<DashboardViewModel> = viewModel<DashboardViewModel>()
    private fun dashboardViewModel(): DashboardViewModel {
        return viewModelHolder.value
    }

    /**
     * Hands a full reload to the fetch-data screen, marked as started from the dashboard. The M3U
     * source URL is taken from the current connection's domain only when m3u is true, and
     * refreshEpg asks that screen to reload the TV guide as well.
     */
    private fun loadData(
        type: PSStreamType,
        m3u: Boolean = false,
        refreshEpg: Boolean = false
    ) {
        val fetchDataModel = FetchDataModel()
        fetchDataModel.fromMain = true
        fetchDataModel.fromDashboard = true
        fetchDataModel.refreshEpg = refreshEpg
        fetchDataModel.mediaType = type.toString()
        if (m3u) {
            fetchDataModel.m3u = m3u
            fetchDataModel.m3uUrl = appSettings.connectionInfo.domainUrl
        }
        openFetchData(fetchDataModel, false)
    }

    /**
     * Creates the ad player for binding.bluePlayerView. The sixth argument is true exactly when
     * the user is not logged in, and the consent and store-code constants pass through unchanged.
     */
    private fun setupBluePlayer() {
        val appName = resources.getString(R.string.L)
        bluePlayer = BluePlayer(
            this@NewDashboardActivity,
            true,
            null,
            "purple",
            appName,
            !appSettings.isLoggedIn(),
            ConsentConfig.AD_CONSENT,
            AppConfig2.PLATFORM_STORE_CODE
        ).initPlayer(binding.bluePlayerView)

    }

    /**
     * Events arrive as PSStreamType names in string form. Live opens the channel screen, movies
     * and series share the stream-list screen, and catch-up opens at position 3. Any other string,
     * including EPG, is ignored.
     */
    private fun observeViewModel() {
        dashboardViewModel().streamDataFound().observe(this) { streamType ->
            AppLogger.debugWithTag(TAG, "dataFound: streamType - $streamType")
            if (streamType == PSStreamType.LIVE.toString()) {
                openLiveChannel(type = PSStreamType.LIVE)
            } else if (streamType == PSStreamType.VOD.toString()) {
                openStreamList(type = PSStreamType.VOD)
            } else if (streamType == PSStreamType.SERIES.toString()) {
                openStreamList(type = PSStreamType.SERIES)
            } else if (streamType == PSStreamType.CATCHUP.toString()) {
                openCatchup(type = PSStreamType.CATCHUP, position = 3)
            }
        }
        // For live, movies and series, a dialog offers to load data, and its first button runs a
        // full fetch of that type. Catch-up only shows a toast. Other types do nothing.
        dashboardViewModel().streamDataNotFound().observe(this) { streamType ->
            if (streamType == PSStreamType.LIVE.toString()) {
                CommonDialog.CommonDialogBuilder()
                    .withMessage(resources.getString(R.string.l2))
                    .withTitle(resources.getString(R.string.M4))
                    .withButton1(resources.getString(R.string.L7)) { loadData(PSStreamType.LIVE) }
                    .withButton2(resources.getString(R.string.U2)) {}
                    .create(this)
            } else if (streamType == PSStreamType.VOD.toString()) {
                CommonDialog.CommonDialogBuilder()
                    .withMessage(resources.getString(R.string.K2))
                    .withTitle(resources.getString(R.string.P4))
                    .withButton1(resources.getString(R.string.L7)) { loadData(PSStreamType.VOD) }
                    .withButton2(resources.getString(R.string.U2)) {}
                    .create(this)
            } else if (streamType == PSStreamType.SERIES.toString()) {
                CommonDialog.CommonDialogBuilder()
                    .withMessage(resources.getString(R.string.B5))
                    .withTitle(resources.getString(R.string.R4))
                    .withButton1(resources.getString(R.string.L7)) { loadData(PSStreamType.SERIES) }
                    .withButton2(resources.getString(R.string.U2)) {}
                    .create(this)
            } else if (streamType == PSStreamType.CATCHUP.toString()) {
                Toast.makeText(this, resources.getString(R.string.V2), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * With checkRemote, the stored refresh record decides. If updated_at plus 86,400,000 ms is at
     * or before now, a full reload runs. For example, data saved at T and checked at T+90,000,000
     * is reloaded. Otherwise, including when no record exists, the view model is asked for
     * existing data, and EPG is asked for as LIVE because no handler matches an EPG result.
     */
    private fun checkAndRefresh(checkRemote: Boolean, streamType: PSStreamType) {
        if (checkRemote) {
            PurpleSDK.getDb().refreshData().isRefreshModelAvailable(streamType) {
                AppLogger.error("DashboardActivity|checkIfNeedToRefresh >> updated=$it")
                // Fetch again when the stored data is at least a day old
                if (it != null && it.updated_at + (1 * 24 * 60 * 60 * 1000) <= System.currentTimeMillis()) {
                    // The TV guide is reloaded with the data only for live streams, and only when
                    // the daily guide refresh setting is on.
                    loadData(
                        streamType,
                        refreshEpg = (streamType == PSStreamType.LIVE
                                && PreferenceStore.getBoolean(
                            key = PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY,
                            def = AppConfig2.enabled
                        )
                                )
                    )
                } else {
                    dashboardViewModel().requestData(
                        if (streamType == PSStreamType.EPG) PSStreamType.LIVE.toString() else streamType.toString()
                    )
                }
            }
        } else {
            // Without a remote check the type goes straight to the view model; callers pass EPG
            // only with checkRemote true.
            dashboardViewModel().requestData(streamType.toString())
        }
    }

    /**
     * Returns currentFragment, which only the home branch sets and the else branch clears. The
     * other branches act through activities, dialogs or data requests and leave it as it was.
     */
    fun createFragment(menu: MenuItem): Fragment? {
        when (menu) {
            MenuItem.MENU_HOME -> {
                currentFragment = HomeFragment()
            }
            MenuItem.MENU_SEARCH -> {
                openGlobalSearch()
            }
            // A daily channel refresh checks the LIVE refresh record; otherwise a daily guide
            // refresh checks the EPG record. With neither setting on, stored live data is
            // requested directly.
            MenuItem.MENU_LIVE_TV -> {
                if (PreferenceStore.getBoolean(
                        key = PrefKeys.KEY_REFRESH_CHANNELS_DAILY,
                        def = AppConfig2.enabled
                    )
                ) {
                    checkAndRefresh(true, PSStreamType.LIVE)
                } else if (PreferenceStore.getBoolean(
                        key = PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY,
                        def = AppConfig2.enabled
                    )
                ) {
                    checkAndRefresh(true, PSStreamType.EPG)
                } else {
                    checkAndRefresh(false, PSStreamType.LIVE)
                }
            }
            // Both daily settings lead to the same remote check on the catch-up record.
            MenuItem.MENU_CATCHUP -> {
                if (PreferenceStore.getBoolean(
                        key = PrefKeys.KEY_REFRESH_CHANNELS_DAILY,
                        def = AppConfig2.enabled
                    )
                ) {
                    checkAndRefresh(true, PSStreamType.CATCHUP)
                } else if (PreferenceStore.getBoolean(
                        key = PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY,
                        def = AppConfig2.enabled
                    )
                ) {
                    checkAndRefresh(true, PSStreamType.CATCHUP)
                } else {
                    checkAndRefresh(false, PSStreamType.CATCHUP)
                }
            }
            // The daily movies setting alone decides whether the VOD refresh record is checked.
            MenuItem.MENU_MOVIES -> {
                checkAndRefresh(
                    PreferenceStore.getBoolean(
                        key = PrefKeys.KEY_REFRESH_MOVIES_DAILY,
                        def = AppConfig2.enabled
                    ), PSStreamType.VOD
                )
            }
            // The daily shows setting alone decides whether the SERIES refresh record is checked.
            MenuItem.MENU_SERIES -> {
                checkAndRefresh(
                    PreferenceStore.getBoolean(
                        key = PrefKeys.KEY_REFRESH_SHOWS_DAILY,
                        def = AppConfig2.enabled
                    ), PSStreamType.SERIES
                )
            }
            MenuItem.MENU_SETTINGS -> {
                analytics.trackScreen("DASHBOARD")
                openSettings(true)
            }
            // Title, message and confirm action share one condition: an ONESTREAM or XSTREAM
            // login, or a LOGIN_WITH_CODE login when multi_profile is off. In that case the
            // current connection is deleted. Otherwise the first button only opens the playlist
            // screen in logout mode and closes the dashboard.
            MenuItem.MENU_PROFILE -> {
                CommonDialog.CommonDialogBuilder()
                    .withMessage(
                        if (appSettings.connectionInfo.loginType == PSLoginType.ONESTREAM
                            || appSettings.connectionInfo.loginType == PSLoginType.XSTREAM
                        )
                            resources.getString(R.string.y2)
                        else if (!appSettings.config.multi_profile
                            && appSettings.connectionInfo.loginType.name == "LOGIN_WITH_CODE"
                        ) resources.getString(R.string.y2) else resources.getString(R.string.V3)
                    )
                    .withTitle(
                        if (appSettings.connectionInfo.loginType == PSLoginType.ONESTREAM
                            || appSettings.connectionInfo.loginType == PSLoginType.XSTREAM
                        )
                            resources.getString(R.string.z2)
                        else if (!appSettings.config.multi_profile
                            && appSettings.connectionInfo.loginType.name == "LOGIN_WITH_CODE"
                        ) resources.getString(R.string.z2) else resources.getString(R.string.O6)
                    )
                    .withButton1(resources.getString(R.string.L7)) {
                        // After deleting, the remaining connections decide where to go. A
                        // non-empty list opens the playlist screen and finishes this activity,
                        // while an empty or null list opens login.
                        if (appSettings.connectionInfo.loginType == PSLoginType.ONESTREAM
                            || appSettings.connectionInfo.loginType == PSLoginType.XSTREAM
                        ) {
                            setLoaderVisible(true)
                            PurpleSDK.getDb().connection().deleteConnectionOnMainThread(appSettings.connectionInfo.uid)
                            PurpleSDK.getDb().connection().getAllConnections {
                                if (it != null) {
                                    if (it.isNotEmpty()) {
                                        openPlaylist(false, isLogout = true)
                                        finish()
                                    } else {
                                        openLogin(isLogout = true)
                                    }
                                } else {
                                    openLogin(isLogout = true)
                                }
                            }
                            // Runs right after getAllConnections is called, not inside its
                            // callback.
                            hideLoader()
                        } else if (!appSettings.config.multi_profile &&
                            appSettings.connectionInfo.loginType.name == "LOGIN_WITH_CODE"
                        ) {
                            setLoaderVisible(true)
                            PurpleSDK.getDb().connection().deleteConnectionOnMainThread(appSettings.connectionInfo.uid)
                            PurpleSDK.getDb().connection().getAllConnections {
                                if (it != null) {
                                    if (it.isNotEmpty()) {
                                        openPlaylist(false, isLogout = true)
                                        finish()
                                    } else {
                                        openLogin(isLogout = true)
                                    }
                                } else {
                                    openLogin(isLogout = true)
                                }
                            }
                            hideLoader()
                        } else {
                            openPlaylist(false, isLogout = true)
                            finish()
                        }
                    }
                    .withButton2(resources.getString(R.string.U2)) {}
                    .create(this)
            }
            else -> currentFragment = null
        }
        return currentFragment
    }

    /**
     * A non-null fragment replaces the content and becomes the selected menu. A null result only
     * shows a short toast naming the item.
     */
    private fun showMenu(menu: MenuItem) {
        val fragment = createFragment(menu)
        if (fragment != null) {
            selectedMenu = menu
            showFragment(fragment)
        } else {
            Toast.makeText(this, "Clicked: ${menu.nm}", Toast.LENGTH_SHORT).show()
        }
    }

}
