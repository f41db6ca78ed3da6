package settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.CommonDialog
import app.dialogs.InputDialog
import app.player.PreferenceStore
import com.alletec.player.activities.AnnouncementActivity
import com.alletec.player.activities.LoginActivity
import com.alletec.player.activities.PlaylistActivity
import com.alletec.player.activities.PurchaseOptionsActivity
import com.alletec.player.activities.SettingActivity
import com.alletec.player.utils.AppConfig
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.example.purpleiptv.R
import de.blinkt.openvpn.core.VPNLaunchHelper
import helpers.isPurchased
import managers.PurchaseManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import panel.BackendServer
import panel.PanelServer
import prefs.PrefKeys
import settings.Screens.call
import settings.Screens.field
import settings.Screens.openSettings
import settings.Screens.row
import settings.Screens.until
import settings.Screens.view
import store.TokenStore
import java.nio.file.Paths
import java.time.Duration

/** Purchase, announcements, VPN, logout (the config from the backend stand-in) and the update check. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountScreensTest {
    private val panel = PanelServer(Paths.get("stubs/panel-data"))
    private val panelUrl = "http://127.0.0.1:" + panel.start(0)
    private val backend = BackendServer(Paths.get("stubs/backend-data"), panelUrl)
    private val backendUrl = "http://127.0.0.1:" + backend.start(0)

    @After
    fun tearDown() {
        org.koin.core.context.GlobalContext.stopKoin()
        panel.stop(); backend.stop()
    }

    private fun loadConfig() = call { done -> PurpleSDK.getConfigFromAPI("$backendUrl/config.json").onResponse { done() }.onError { done() }.execute() }

    @Test
    fun purchaseShowsTheUnpaidState() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.y4)!!.performClick()   // the header's purchase button
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(PurchaseOptionsActivity::class.java.name, started.component!!.className)
        val purchase = Robolectric.buildActivity(PurchaseOptionsActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, view(purchase, "constraintQrCode").visibility)   // not activated: the QR code to buy / activate
        assertFalse(isPurchased(PurchaseManager.activePurchase))
        view(purchase, "btnActivate").performClick()   // no code typed: refused
        assertEquals(purchase.getString(R.string.o1), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anActivationCodeAddsItsPlaylistAndAnExpiredOneShowsTheMessage() {
        System.setProperty("app.host.checkip.justwatch.com", "$backendUrl/ip")   // the activation's IP check
        loadConfig()
        val settings = openSettings()
        settings.findViewById<View>(R.id.y4)!!.performClick()   // the header's purchase button
        val purchase = Robolectric.buildActivity(PurchaseOptionsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        (view(purchase, "emailInput") as TextView).text = "OLD999"
        view(purchase, "btnActivate").performClick()
        until { ShadowToast.getTextOfLatestToast() == "Code is Expired" }
        (view(purchase, "emailInput") as TextView).text = "ACT123"
        view(purchase, "btnActivate").performClick()
        until { (Screens.answer { done -> PurpleSDK.getDb().connection().getAllConnections(done) } as List<*>)
            .map { (it as ConnectionInfoModel).playlistName } == listOf("Living room") }
    }

    @Test
    fun announcementsFromTheConfigList() {
        loadConfig()
        val settings = openSettings()
        settings.findViewById<View>(R.id.v4)!!.performClick()
        val started = shadowOf(settings).nextStartedActivity
        val screen = Robolectric.buildActivity(AnnouncementActivity::class.java, started).setup().get()
        val list = view(screen, "vgvAnnouncement") as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, view(screen, "txtNoData").visibility)
        list.row(0).performClick()
        assertEquals("Maintenance", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitle)!!.text.toString())
    }

    @Test
    fun theVpnSectionListsTheServersAndAsksToConnect() {
        val settings = openVpnSection()
        view(settings, "textVpnServer").performClick()
        val servers = field<PopupWindow>(settings, "popupWindow").contentView.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(2, servers.adapter!!.itemCount)
        servers.row(1).performClick()   // Netherlands (Amsterdam)
        view(settings, "btnVpnConnect").performClick()   // no mode chosen yet: refused
        assertEquals(settings.getString(R.string.select_vpn_mode), ShadowToast.getTextOfLatestToast())
        val before = VPNLaunchHelper.lastStarted
        view(settings, "layoutVpnAuto").performClick()
        view(settings, "btnVpnConnect").performClick()
        val consent = shadowOf(settings).nextStartedActivityForResult   // the system asks the user to allow a VPN
        shadowOf(settings).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        until { VPNLaunchHelper.lastStarted !== before }
        assertTrue(VPNLaunchHelper.lastStarted!!.config.contains("remote 127.0.0.1 1194"))
        assertEquals("Netherlands", AppConfig.instance().getCurrentVpn().country)   // the server picked
        assertEquals("vpnuser", VPNLaunchHelper.lastStarted!!.mUsername)
    }

    @Test
    fun theManualVpnLoginKeepsItsDialogOnAnEmptyFieldAndSavesEachField() {
        val settings = openVpnSection()
        view(settings, "layoutVpnManual").performClick()
        val dialog = ShadowDialog.getLatestDialog() as InputDialog
        dialog.binding.usernameInput.setText("vpnme")
        dialog.binding.subtitleText.performClick()   // submit with the password empty: refused, the dialog stays
        assertEquals(settings.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.binding.passwordInput.setText("secret")
        dialog.binding.subtitleText.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("vpnme", "secret"), listOf(PreferenceStore.getString(PrefKeys.KEY_VPN_MANUAL_USERNAME), PreferenceStore.getString(PrefKeys.KEY_VPN_MANUAL_PASSWORD)))
        assertTrue(view(settings, "layoutVpnManual").isSelected)
    }

    /** The settings' VPN section, once it shows the first server of the list. */
    private fun openVpnSection(): SettingActivity {
        loadConfig()
        val settings = openSettings()
        SettingActivity.selectSettingItem(settings, 18)
        until { (view(settings, "textVpnServer") as TextView).text.toString() == "Germany (Frankfurt)" }
        return settings
    }

    private fun logout(): String {
        val settings = openSettings()
        settings.findViewById<View>(R.id.A4)!!.performClick()   // the header's logout button
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.txtDialogBtn1.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // a code login's deletion is given 700 ms
        until { shadowOf(settings).peekNextStartedActivity() != null }
        assertTrue(settings.isFinishing)
        return shadowOf(settings).nextStartedActivity.component!!.className
    }

    @Test
    fun logoutLeavesForThePlaylistsOrWithACodeLoginsPlaylistForLogin() {
        call { done -> PurpleSDK.xstreamLogin(panelUrl).setUsername("demo").setPassword("demo123").setPlaylistName("Demo")
            .onResponse { done() }.onError { done() }.execute() }
        AppConfig.instance().loadSettings()
        assertEquals(PlaylistActivity::class.java.name, logout())
        AppConfig.instance().connectionInfo.loginType = PSLoginType.LOGIN_WITH_CODE   // a code login's playlist goes with it
        assertEquals(LoginActivity::class.java.name, logout())
        assertEquals(0, (Screens.answer { done -> PurpleSDK.getDb().connection().getAllConnections(done) } as List<*>).size)
    }

    @Test
    fun aNewerVersionInTheConfigIsOfferedAtLogin() {
        TokenStore.saveConfigModel(ConfigModel().apply {   // the stored config names a newer version
            is_version_check_on = true; version_code = 14; version_name = "14.0"
            version_message = "Version 14 is out"; version_url = "$backendUrl/app"
        })
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("isFromPlaylist", true).putExtra("loginType", 9)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // checked a second after the screen opens
        val offer = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals("Version 14 is out", offer.binding.txtMessage.text.toString())
        offer.binding.txtDialogBtn1.performClick()   // update: the store page
        assertEquals(Intent.ACTION_VIEW, shadowOf(login).nextStartedActivityForResult.intent.action)
    }
}
