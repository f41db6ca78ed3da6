package settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ParentalPinDialog
import app.player.PreferenceStore
import billing.PurchaseDetails
import com.alletec.player.activities.MovieSeriesCategoryActivity
import com.alletec.player.activities.SettingActivity
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import managers.PurchaseManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import panel.PanelServer
import prefs.PrefKeys
import viewmodels.ParentalControlViewModel
import settings.Screens.field
import settings.Screens.idle
import settings.Screens.openSettings
import settings.Screens.row
import settings.Screens.until
import settings.Screens.view
import java.nio.file.Paths

/** Parental control and hidden categories on a playlist downloaded from the panel stand-in (movies: Drama, Comedy). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ParentalControlTest {
    companion object {
        private val panel = PanelServer(Paths.get("stubs/panel-data"))
        private var port = 0

        @BeforeClass @JvmStatic fun startPanel() { port = panel.start(0) }
        @AfterClass @JvmStatic fun stopPanel() = panel.stop()
    }

    @org.junit.After fun stopKoin() { org.koin.core.context.GlobalContext.stopKoin(); PurchaseManager.activePurchase = null }

    @Before
    fun downloadPlaylist() = sdk.SdkState.downloadPlaylist(port)

    private fun SettingActivity.section(id: Int): Fragment = supportFragmentManager.findFragmentById(id)!!
    private fun SettingActivity.model() = field<Lazy<ParentalControlViewModel>>(this, "viewModel\$delegate").value

    /** The row of the list that shows [text]. */
    private fun RecyclerView.row(text: String, id: Int = R.id.categoryName): View {
        until { (adapter?.itemCount ?: 0) > 0 }
        return (0 until adapter!!.itemCount).map { row(it) }.firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
            ?: throw AssertionError("no row $text")
    }

    private fun movieTitles(screen: MovieSeriesCategoryActivity) =
        (screen.findViewById<RecyclerView>(R.id.vgvChannelList)!!.adapter as? app.adapters.ChannelListAdapter)?.items
            ?.map { (it as com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel).name } ?: emptyList()

    /** Parental control (a PIN is set: the section asks it first), then Lock categories. */
    private fun SettingActivity.openLockCategories() {
        SettingActivity.selectSettingItem(this, 2)
        idle()
        (view(section(R.id.frame_parental_control), "inputEditText") as TextView).text = "1234"
        idle()
        view(section(R.id.frame_parental_control), "secondaryText").performClick()
        idle()
    }

    @Test
    fun aLockedCategoryAsksThePinAndRefusesAWrongOne() {
        PurchaseManager.activePurchase = PurchaseDetails("premium", true)   // parental control is sold
        PreferenceStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "1234")
        val settings = openSettings()
        settings.openLockCategories()
        (view(settings.section(R.id.frame_parental_control), "secondGrid") as RecyclerView).row("Comedy").performClick()
        until { settings.model().selectedItem.value != null }   // stored

        val movies = Robolectric.buildActivity(MovieSeriesCategoryActivity::class.java,
            Intent().putExtra("STREAM_TYPE", PSStreamType.VOD)).setup().get()
        val groups = movies.findViewById<RecyclerView>(R.id.vgvChannelCategory)!!
        until { (groups.adapter?.itemCount ?: 0) == 6 }
        groups.row("Comedy", R.id.txtChannelCategory).performClick()   // locked: the PIN is asked
        val pin = ShadowDialog.getLatestDialog() as ParentalPinDialog
        pin.binding.inputEdit.setText("9999")
        pin.binding.subtitleView.performClick()
        assertEquals(movies.getString(R.string.pinIncorrect), ShadowToast.getTextOfLatestToast())
        assertTrue(pin.isShowing)
        pin.binding.inputEdit.setText("1234")
        until { !pin.isShowing && movieTitles(movies) == listOf("Laugh Track") }
    }

    @Test
    fun aHiddenCategoryNoLongerLists() {
        val settings = openSettings()
        SettingActivity.selectSettingItem(settings, 19)
        idle()
        (view(settings.section(R.id.frame_hidden_category), "secondGrid") as RecyclerView).row("Comedy").performClick()
        until { settings.model().loading.value == false }   // stored

        val movies = Robolectric.buildActivity(MovieSeriesCategoryActivity::class.java,
            Intent().putExtra("STREAM_TYPE", PSStreamType.VOD)).setup().get()
        val groups = movies.findViewById<RecyclerView>(R.id.vgvChannelCategory)!!
        until { (groups.adapter?.itemCount ?: 0) == 5 }   // All, Favorites, Recently Watched, Recently Added, Drama
        groups.row("Drama", R.id.txtChannelCategory)
    }

    /** The category names a section's [grid] lists. */
    private fun SettingActivity.names(frame: Int, grid: String) = (view(section(frame), grid) as RecyclerView).let { list ->
        (0 until (list.adapter?.itemCount ?: 0)).map { list.row(it).findViewById<TextView>(R.id.categoryName)!!.text.toString() } }

    /** Waits till a section's three grids list the live, movie and series categories, each kind in its own. */
    private fun SettingActivity.listed(frame: Int) = until { names(frame, "firstGrid") == listOf("News", "Sports") &&
        names(frame, "secondGrid") == listOf("Drama", "Comedy") && names(frame, "thirdGrid") == listOf("Documentary") }

    @Test
    fun hiddenCategoriesOpenedTwiceListEachKindInItsOwnGrid() {
        val settings = openSettings()
        repeat(2) {
            SettingActivity.selectSettingItem(settings, 19)
            idle()
            settings.listed(R.id.frame_hidden_category)
        }
    }

    @Test
    fun hideAndLockCategoriesListTheLiveCategoriesWhicheverOpensFirst() {   // each read whole before the other opens
        PurchaseManager.activePurchase = PurchaseDetails("premium", true)   // parental control is sold
        PreferenceStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "1234")
        fun SettingActivity.hide() {
            SettingActivity.selectSettingItem(this, 19)
            idle()
            listed(R.id.frame_hidden_category)
        }
        fun SettingActivity.lock() {
            openLockCategories()
            listed(R.id.frame_parental_control)
        }
        openSettings().apply { hide(); lock() }
        openSettings().apply { lock(); hide() }
    }
}
