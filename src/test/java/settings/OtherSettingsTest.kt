package settings

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PlaylistAdapter
import app.adapters.TabFragmentAdapter
import com.alletec.player.activities.CatchupDetailActivity
import com.alletec.player.activities.DashboardActivity
import com.alletec.player.activities.LoginActivity
import com.alletec.player.activities.PlaylistActivity
import com.alletec.player.activities.PurchaseOptionsActivity
import com.alletec.player.activities.SettingActivity
import com.alletec.player.activities.SplashActivity
import com.alletec.player.activities.WebViewActivity
import com.alletec.player.utils.AppConfig
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.example.purpleiptv.R
import com.google.android.material.tabs.TabLayout
import app.player.PreferenceStore
import billing.PurchaseDetails
import managers.PurchaseManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import panel.PanelServer
import prefs.PrefKeys
import settings.Screens.call
import settings.Screens.field
import settings.Screens.holder
import settings.Screens.idle
import settings.Screens.openSettings
import settings.Screens.row
import settings.Screens.view
import store.TokenStore
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/** The settings' other sections (general tabs, stream format, device type, continue watching, cache, account info),
 * boot start, the web page viewer and a playlist's edit. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtherSettingsTest {
    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    private val panelUrl = "http://127.0.0.1:" + panel.start(0)

    @After
    fun tearDown() {
        org.koin.core.context.GlobalContext.stopKoin()
        panel.stop()
        PurchaseManager.activePurchase = null
    }

    /** Runs the main looper, its clock 50 ms a step (the screens wait with postDelayed), until [done] holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    private fun login() {
        call { done -> PurpleSDK.xstreamLogin(panelUrl).setUsername("demo").setPassword("demo123").setPlaylistName("Demo")
            .onResponse { done() }.onError { done() }.execute() }
        AppConfig.instance().loadSettings()
    }

    /** Tab [i] of the general settings (auto update, catch-up, playback, other), its fragment once shown. */
    private fun generalTab(screen: SettingActivity, i: Int): Fragment {
        SettingActivity.selectSettingItem(screen, 11); idle()
        (view(screen, "tabsPrimary") as TabLayout).getTabAt(i)!!.select(); idle()
        return field<TabFragmentAdapter>(screen, "fragmentFactory").fragments[i].also { f -> until { f.view != null } }
    }

    @Test
    fun bootStartsTheAppOnlyWhenTheOtherSettingIsOn() {
        val app = RuntimeEnvironment.getApplication()
        fun boot(): Intent? { app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED)); idle(); return shadowOf(app).nextStartedActivity }
        assertNull(boot())
        val other = generalTab(openSettings(), 3)
        view(other, "layoutAutoStart").performClick()
        assertEquals(SplashActivity::class.java.name, boot()!!.component!!.className)
        view(other, "layoutAutoStart").performClick()
        assertNull(boot())
    }

    @Test
    fun theGeneralTabsSaveAutoRefreshAndPlaybackChoice() {
        PurchaseManager.activePurchase = PurchaseDetails("premium", true)   // the playback choice is sold
        val screen = openSettings()
        val refresh = generalTab(screen, 0)
        val before = PreferenceStore.getBoolean(PrefKeys.KEY_REFRESH_MOVIES_DAILY, true)
        view(refresh, "optionTwo").performClick()   // movies: read by the dashboard's movie tile
        assertEquals(!before, PreferenceStore.getBoolean(PrefKeys.KEY_REFRESH_MOVIES_DAILY, true))
        val playback = generalTab(screen, 2)
        view(playback, "layoutNo").performClick()
        assertEquals("startover", PreferenceStore.getString(PrefKeys.KEY_USER_REMEMBERED_CHOICE))
        assertTrue(view(generalTab(openSettings(), 2), "layoutNo").isSelected)
    }

    @Test
    fun anUnpaidUserIsSentToThePurchaseOptionsByTheParentalSectionAndThePlaybackChoice() {
        val screen = openSettings()
        SettingActivity.selectSettingItem(screen, 2); idle()   // parental control
        assertEquals(PurchaseOptionsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertNull(screen.supportFragmentManager.findFragmentById(R.id.frame_parental_control))
        val playback = generalTab(screen, 2)
        view(playback, "layoutNo").performClick()
        assertEquals(PurchaseOptionsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("", PreferenceStore.getString(PrefKeys.KEY_USER_REMEMBERED_CHOICE))
        assertFalse(view(playback, "layoutNo").isSelected)
    }

    @Test
    fun catchUpPlaysFromTheServerTypeTheSettingShows() {
        login()
        call { done -> PurpleSDK.fetchLiveTv().onResponse { done() }.onError { done() }.execute() }
        fun playedUrl(): String {
            val screen = Robolectric.buildActivity(CatchupDetailActivity::class.java).setup().get()
            val programmes = screen.findViewById<RecyclerView>(R.id.loading_grid_right_list)!!
            until { (programmes.adapter?.itemCount ?: 0) == 2 }
            view(programmes.holder(0), "container").performClick()
            return shadowOf(screen).nextStartedActivity.getStringExtra("playing_url")!!
        }
        val catchUp = generalTab(openSettings(), 1)
        assertTrue(view(catchUp, "rightPanel").isSelected)   // nothing stored: the Xtream server
        playedUrl().let { assertTrue(it, it.contains("/streaming/timeshift.php?")) }
        view(catchUp, "leftPanel").performClick()
        playedUrl().let { assertTrue(it, it.contains("/timeshift/demo/demo123/")) }
    }

    @Test
    fun streamFormatDeviceTypeAndContinueWatchingAreKept() {
        val screen = openSettings()
        SettingActivity.selectSettingItem(screen, 3)
        view(screen, "textStreamFormat").performClick(); idle()
        field<PopupWindow>(screen, "popupWindow").contentView.findViewById<RecyclerView>(R.id.recycler_view)!!.row(1).performClick()
        assertEquals("m3u8", PreferenceStore.getString(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV))   // what live and catch-up URLs take
        SettingActivity.selectSettingItem(screen, 1)
        assertTrue(view(screen, "layoutM3u8").isSelected)   // the player section shows the format picked
        SettingActivity.selectSettingItem(screen, 14)
        view(screen, "layoutDeviceMobile").performClick()
        SettingActivity.selectSettingItem(screen, 20)
        view(screen, "layout6Hour").performClick()
        assertEquals(6 * 3600_000L, PreferenceStore.getLong(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT))
        val again = openSettings()
        SettingActivity.selectSettingItem(again, 3)
        assertEquals("M3U8", (view(again, "textStreamFormat") as TextView).text.toString())
        SettingActivity.selectSettingItem(again, 14)
        assertEquals(View.VISIBLE, view(again, "radioMobile").visibility)
        assertEquals(View.GONE, view(again, "radioTv").visibility)
        SettingActivity.selectSettingItem(again, 20)
        assertTrue(view(again, "layout6Hour").isSelected)
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val screen = openSettings()
        val file = File(screen.cacheDir, "images/a.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        SettingActivity.selectSettingItem(screen, 6)
        view(screen, "btnReset").performClick()
        assertFalse(file.exists())
        assertEquals(screen.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accountInfoShowsThePanelAccount() {
        login()
        val screen = openSettings()
        SettingActivity.selectSettingItem(screen, 0)
        fun text(name: String) = (view(screen, name) as TextView).text.toString()
        until { text("textInfoUsername") == "demo" }
        assertEquals(listOf("Demo", "Active", "2"), listOf(text("textInfoPlaylistName"), text("textInfoStatus"), text("textInfoMaxConnections")))
        assertEquals(screen.getString(R.string.playlist_type_xstream), text("textPlaylistType"))
        assertTrue(text("textInfoExpiryDate"), text("textInfoExpiryDate").contains("2030"))
    }

    @Test
    fun theDashboardsSportGuideOpensInTheWebViewer() {
        TokenStore.saveConfigModel(ConfigModel().apply { sport_guide_url = "$panelUrl/guide" })
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.imgHeaderSportGuide)!!.performClick()
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        val viewer = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals("$panelUrl/guide", shadowOf(viewer.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aPlaylistInEditModeOpensItsLoginForm() {
        login()
        val playlists = Robolectric.buildActivity(PlaylistActivity::class.java).setup().get()
        val grid = playlists.binding.vgvPlaylist
        until { grid.adapter?.itemCount == 2 }   // Demo and the add tile
        playlists.binding.bottomContainer.performClick(); idle()
        (grid.findViewHolderForAdapterPosition(0) as PlaylistAdapter.PlaylistHolder).binding.infoLayout.performClick()
        val started = shadowOf(playlists).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertEquals(9, started.getIntExtra("loginType", 0))   // the panel login form
        val edited = PurpleSDK.getConnection()!!
        assertTrue(started.getStringExtra("playlist_model")!!.contains("\"uid\":${edited.uid}"))
    }
}
