package settings

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.CommonDialog
import app.extensions.ActivityExtKt
import app.extensions.DateTimeUtilsKt
import app.player.PreferenceStore
import billing.PurchaseDetails
import com.alletec.player.activities.SettingActivity
import com.alletec.player.activities.SplashActivity
import com.alletec.player.utils.LocaleManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import managers.PurchaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PrefKeys
import settings.Screens.field
import settings.Screens.idle
import settings.Screens.openSettings
import settings.Screens.holder
import settings.Screens.row
import settings.Screens.view
import java.util.TimeZone

/** The settings screen: its menu, the parental PIN, and the choices it saves for the screens that read them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsScreenTest {
    // MyApplication starts Koin for each test; its context is global to the JVM.
    @org.junit.After fun stopKoin() { org.koin.core.context.GlobalContext.stopKoin(); PurchaseManager.activePurchase = null }

    @Test
    fun eachMenuRowOpensItsSection() {
        PurchaseManager.activePurchase = PurchaseDetails("premium", true)   // parental control is sold
        val screen = openSettings()
        val sections = mapOf("Account info" to "layoutAccountInfo", "Parental control" to "layoutParentalControl",
            "Hide categories" to "layoutCategoryHidden", "VPN" to "layoutVpn", "Device type" to "layoutDeviceType",
            "Player selection" to "layoutPlayerSelection", "Continue watching" to "layoutAutoPause", "Clear cache" to "layoutClearCache",
            "Change language" to "layoutChangeLanguage", "Privacy policy" to "layoutPrivacyPolicy",
            "General settings" to "layoutGeneralSetting", "Refresh data" to "layoutRefreshData")
        val menu = view(screen, "gridHorizontalList") as RecyclerView
        val opened = mutableListOf<String>()
        // Clicks every row, including the last one, which starts the system settings screen
        // instead of showing a section.
        for (p in 0 until menu.adapter!!.itemCount) {
            val row = menu.row(p)
            row.performClick(); idle()
            // The label is read after the click. A label missing from sections is skipped rather
            // than failed.
            val label = row.findViewById<TextView>(R.id.selected_view)!!.text.toString()
            val section = sections[label]
            // A section counts only if its layout is visible right after its row's click.
            if (section != null && view(screen, section).visibility == View.VISIBLE) opened += label
        }
        // Comparing sets ignores row order and any label matched twice.
        assertEquals(sections.keys - "VPN", opened.toSet())   // the VPN section shows once its server list is in
        assertEquals("android.settings.SETTINGS", shadowOf(screen).nextStartedActivity.action)   // the last row: system settings
    }

    @Test
    fun aParentalPinIsSetOnlyWhenBothFieldsMatchAndIsChanged() {
        PurchaseManager.activePurchase = PurchaseDetails("premium", true)   // parental control is sold
        val screen = openSettings()
        SettingActivity.selectSettingItem(screen, 2)   // no PIN yet: the set-PIN form
        idle()
        // The fragment is looked up on every call, so once the set-PIN form gives way to the
        // options, the current fragment's binding is read.
        fun form(name: String) = view(screen.supportFragmentManager.findFragmentById(R.id.frame_parental_control)!!, name)
        (form("edtPCSetPwd") as TextView).text = "1234"
        (form("edtPCSetConfirmPwd") as TextView).text = "4321"
        form("btnSubmit").performClick()
        assertEquals(screen.getString(R.string.password_not_matched), ShadowToast.getTextOfLatestToast())
        // A mismatched confirmation must leave no PIN stored.
        assertEquals("", PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD))
        (form("edtPCSetConfirmPwd") as TextView).text = "1234"
        form("btnSubmit").performClick()
        assertEquals("1234", PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD))
        idle()   // the options: change the PIN
        form("primaryText").performClick(); idle()
        (form("firstInput") as TextView).text = "0000"
        (form("secondInput") as TextView).text = "5678"
        (form("thirdInput") as TextView).text = "5678"
        // The old PIN given, 0000, is not the stored 1234, so the change must be refused.
        form("subtitleText").performClick()
        assertEquals(screen.getString(R.string.wrong_old_password), ShadowToast.getTextOfLatestToast())
        (form("firstInput") as TextView).text = "1234"
        form("subtitleText").performClick()
        // Only the right old PIN together with matching new fields replaces the stored PIN.
        assertEquals("5678", PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD))
    }

    @Test
    fun theTimeFormatChosenIsTheOneTimesShowIn() {
        // The UTC zone makes the millisecond values below read as UTC wall-clock times.
        PreferenceStore.put(PrefKeys.KEY_SETTINGS_TIME_ZONE, "UTC")
        val screen = openSettings()
        SettingActivity.selectSettingItem(screen, 5)
        view(screen, "layoutTimeFormat12h").performClick()
        // 13 × 3,600,000 + 30 × 60,000 = 48,600,000 ms after the epoch, which is 13:30 in UTC.
        assertEquals("01:30 PM", DateTimeUtilsKt.formatTime(13L * 3600_000 + 30 * 60_000, false))
        view(screen, "layoutTimeFormat24h").performClick()
        assertEquals("13:30", DateTimeUtilsKt.formatTime(13L * 3600_000 + 30 * 60_000, false))
    }

    @Test
    fun thePlayerChosenForMoviesIsTheOneAMovieOpensIn() {
        val screen = openSettings()
        SettingActivity.selectSettingItem(screen, 3)
        view(screen, "textPlayerMovie").performClick(); idle()
        val options = field<PopupWindow>(screen, "popupWindow").contentView.findViewById<RecyclerView>(R.id.recycler_view)!!
        options.row(0).performClick()   // VLC
        assertEquals("VLC", PreferenceStore.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE))
        // Opens a movie through the app's own path, which must read the player saved above.
        ActivityExtKt.openPlayer(screen, VodModel(), null, "http://127.0.0.1/movie.mp4", PSStreamType.VOD, 0, false)
        assertEquals("VLC", shadowOf(screen).nextStartedActivity.getStringExtra("which_player"))
    }

    @Test
    fun theLanguageChosenIsSavedAndTheAppStartsAgainInIt() {
        val screen = openSettings()
        SettingActivity.selectSettingItem(screen, 7)
        idle()
        val french = (view(screen, "gridVerticalList") as RecyclerView).holder(3)   // English, Hindi, Gujarati, French
        view(french, "contentLayout").performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.txtDialogBtn1.performClick()
        assertEquals("fr", LocaleManager.getSavedLanguageCode(screen))
        // The app restarts at SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The context applySavedLocale returns must carry the saved language as its first locale.
        assertEquals("fr", LocaleManager.applySavedLocale(screen).resources.configuration.locales[0].language)
    }
}
