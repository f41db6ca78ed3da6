package browse

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CatchupDescAdapter
import app.dialogs.CommonDialog
import app.dialogs.ParentalPinDialog
import billing.PurchaseDetails
import com.alletec.player.activities.CatchupDetailActivity
import com.alletec.player.activities.ChannelDetailActivity
import com.alletec.player.activities.GlobalSearchActivity
import com.alletec.player.activities.MovieSeriesCategoryActivity
import com.alletec.player.activities.PlayerActivity
import com.alletec.player.activities.SettingActivity
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import panel.PanelServer
import settings.Screens
import viewmodels.ParentalControlViewModel
import java.time.Duration

/** The browse screens on a playlist downloaded from the panel stand-in (2 live, 2 movie, 1 series categories). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BrowseScreensTest {
    /**
     * One server serves the whole class. It starts once before the first test, and its port is
     * kept because the expected stream URLs contain it.
     */
    companion object {
        // The panel stand-in on a copy of its data whose streams carry 20 s of mu-law silence (a movie plays on the device
        // clock that the tests move)
        private val panel = PanelServer(sdk.SdkState.panelDataWithSilence(20, muLaw = true))
        private var port = 0

        @BeforeClass @JvmStatic fun startPanel() { port = panel.start(0) }
        @AfterClass @JvmStatic fun stopPanel() = panel.stop()
    }

    // MyApplication starts Koin for each test; its context is global to the JVM.
    @org.junit.After fun stopKoin() = org.koin.core.context.GlobalContext.stopKoin()

    /** Runs the main looper, its clock 50 ms a step (the screens wait with postDelayed), until [done] holds. */
    private fun until(done: () -> Boolean) = Screens.until(Duration.ofMillis(50), done)

    /**
     * Every test starts from a freshly downloaded playlist.
     */
    @Before
    fun downloadPlaylist() = sdk.SdkState.downloadPlaylist(port)

    private fun grid(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)!!
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Clicks row [position] of [list] as a user would: the row's view that listens for clicks. */
    private fun click(list: RecyclerView, position: Int) {
        // A row has no view holder until it is laid out, so the list scrolls to it and waits
        // first.
        list.scrollToPosition(position)
        until { list.findViewHolderForAdapterPosition(position) != null }
        // Searches depth-first from the row itself and takes the first view with a click listener.
        // The !! fails the test if the row has none.
        fun listener(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { listener(g.getChildAt(it)) } }
        listener(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
    }

    /** Opens the screen that [activity] started last. */
    private fun next(activity: Activity): Activity {
        var intent: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns. The first one seen is
        // therefore kept in intent, so a later poll cannot lose it.
        until { intent != null || shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        // The screen is built with the started intent itself, so its extras reach the new screen.
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    @Test
    fun liveChannelListShowsACategorysChannelsWithTheirGuide() {
        val screen = Robolectric.buildActivity(ChannelDetailActivity::class.java).setup().get()
        // All holds 3 channels.
        until { count(screen.binding.vgvChannelList) == 3 }
        screen.binding.btnNextCategory.performClick()   // Favorites
        screen.binding.btnNextCategory.performClick()   // Recently Watched
        screen.binding.btnNextCategory.performClick()   // News (picked before the earlier answers are in)
        // Only the last pick, News with 2 channels, may remain once the earlier picks' answers
        // arrive.
        until { count(screen.binding.vgvChannelList) == 2 }
        assertEquals("News", screen.binding.txtCategoryType.text.toString())
        until { count(screen.binding.vgvCatchupDesc) == 2 }   // Demo News's two programmes
    }

    @Test
    fun aLockedLiveCategoryAsksThePin() {
        // activePurchase is static, so the finally block resets it and later tests never see the
        // parental section as sold.
        PurchaseManager.activePurchase = PurchaseDetails("test", true)   // the parental section is sold
        try {
            val settings = Screens.openSettings()
            SettingActivity.selectSettingItem(settings, 2); Screens.idle()   // no PIN yet: the set-PIN form
            fun form(name: String) = Screens.view(settings.supportFragmentManager.findFragmentById(R.id.frame_parental_control)!!, name)
            (form("edtPCSetPwd") as TextView).text = "1234"
            (form("edtPCSetConfirmPwd") as TextView).text = "1234"
            form("btnSubmit").performClick(); Screens.idle()
            form("secondaryText").performClick(); Screens.idle()   // lock categories
            val live = form("firstGrid") as RecyclerView
            until { count(live) == 2 }
            click(live, 1)   // Sports
            // viewModel$delegate is the backing field Kotlin generates for a `by lazy` property.
            // The channel screen must not open before the lock is stored.
            until { Screens.field<Lazy<ParentalControlViewModel>>(settings, "viewModel\$delegate").value.selectedItem.value != null }   // stored

            val screen = Robolectric.buildActivity(ChannelDetailActivity::class.java).setup().get()
            until { count(screen.binding.vgvChannelList) == 3 }
            click(screen.binding.vgvChannelList, 2)   // All's Demo Sports: the PIN before it plays
            // The PIN dialog shows and the channel does not start.
            assertTrue(ShadowDialog.getLatestDialog() is ParentalPinDialog && shadowOf(screen).nextStartedActivity == null)
            ShadowDialog.getLatestDialog().dismiss()
            screen.binding.btnPrevCategory.performClick()   // Sports: the PIN before it lists
            val pin = ShadowDialog.getLatestDialog() as ParentalPinDialog
            // While the PIN is pending, the list still shows All's 3 channels.
            assertEquals(3, count(screen.binding.vgvChannelList))
            // Typing the PIN, with no button press, is enough for Sports and its 1 channel to
            // show.
            pin.binding.inputEdit.setText("1234")
            until { screen.binding.txtCategoryType.text.toString() == "Sports" && count(screen.binding.vgvChannelList) == 1 }
        } finally {
            PurchaseManager.activePurchase = null
        }
    }

    @Test
    fun theStreamFormatChosenReachesTheLiveUrl() {
        val settings = Screens.openSettings()
        // Item 3 is the section that holds textStreamFormat.
        SettingActivity.selectSettingItem(settings, 3)
        Screens.view(settings, "textStreamFormat").performClick(); Screens.idle()
        click(Screens.field<PopupWindow>(settings, "popupWindow").contentView.findViewById(R.id.recycler_view)!!, 1)   // m3u8
        val screen = Robolectric.buildActivity(ChannelDetailActivity::class.java).setup().get()
        until { count(screen.binding.vgvChannelList) == 3 }
        click(screen.binding.vgvChannelList, 0)
        // The URL is /live/<user>/<password>/<stream id>.<format>; for Demo News (101) with m3u8
        // that gives .../live/demo/demo123/101.m3u8.
        assertEquals("http://127.0.0.1:$port/live/demo/demo123/101.m3u8", shadowOf(screen).nextStartedActivity.getStringExtra("playing_url"))
        val search = Robolectric.buildActivity(GlobalSearchActivity::class.java).setup().get()   // a live result plays the same
        search(search, "Demo News")
        until { count(search.binding.resultsGrid) == 1 }
        click(search.binding.resultsGrid, 0)
        assertEquals("http://127.0.0.1:$port/live/demo/demo123/101.m3u8", shadowOf(search).nextStartedActivity.getStringExtra("playing_url"))
    }

    /**
     * Empty until the list has a CatchupDescAdapter.
     */
    private fun shows(list: RecyclerView) = (list.adapter as? CatchupDescAdapter)?.currentList.orEmpty().map { it.programTitle }

    @Test
    fun catchUpListsAChannelsDaysNewestFirst() {
        val screen = Robolectric.buildActivity(CatchupDetailActivity::class.java).setup().get()
        val channels = grid(screen, R.id.loading_grid_left_list)
        val days = grid(screen, R.id.loading_grid_center_list)
        val programmes = grid(screen, R.id.loading_grid_right_list)
        until { count(channels) == 2 }   // Demo News and Demo Sports keep an archive
        until { shows(programmes).size == 2 }   // the first, Demo News: one day, two programmes
        click(channels, 1)   // Demo Sports: two days
        until { count(days) == 2 && shows(programmes) == listOf("Match Night") }   // the newest day first, its programme shown
        click(days, 1)
        until { shows(programmes) == listOf("Cup Replay") }
    }

    private fun categoryScreen(type: PSStreamType) = Robolectric.buildActivity(MovieSeriesCategoryActivity::class.java,
        Intent().putExtra("STREAM_TYPE", type)).setup().get()

    /**
     * Rows hold either movies or series; any other item fails the cast.
     */
    private fun titles(list: RecyclerView) = (list.adapter as? app.adapters.ChannelListAdapter)?.items.orEmpty().map {
        (it as? VodModel)?.name ?: (it as SeriesModel).name }

    @Test
    fun moviesListByCategorySortAndSearch() {
        val screen = categoryScreen(PSStreamType.VOD)
        val categories = grid(screen, R.id.vgvChannelCategory)
        val list = grid(screen, R.id.vgvChannelList)
        // Four fixed categories come first, then the panel's two, so Comedy is at index 5.
        until { count(categories) == 6 }   // All, Favorites, Recently Watched, Recently Added, Drama, Comedy
        until { titles(list) == listOf("The Long Road", "Laugh Track") }
        click(categories, 5)
        until { titles(list) == listOf("Laugh Track") }
        click(categories, 0)
        until { titles(list).size == 2 }
        screen.findViewById<View>(R.id.txtSortingType)!!.performClick()
        // The sort list lives in a popup, reached through the application's shadow because it is
        // outside the screen's view tree.
        val sorts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view)!!
        click(sorts, 3)   // A to Z
        until { titles(list) == listOf("Laugh Track", "The Long Road") }
        screen.findViewById<TextView>(R.id.searchInputText)!!.text = "road"
        screen.findViewById<View>(R.id.executeSearchButton)!!.performClick()
        until { titles(list) == listOf("The Long Road") }
    }

    @Test
    fun aSortPickedWhileAListLoadsEndsSorted() {
        val screen = categoryScreen(PSStreamType.VOD)
        val categories = grid(screen, R.id.vgvChannelCategory)
        val list = grid(screen, R.id.vgvChannelList)
        until { titles(list).size == 2 }
        click(categories, 5)   // Comedy
        until { titles(list) == listOf("Laugh Track") }
        screen.findViewById<View>(R.id.txtSortingType)!!.performClick()
        val sorts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Row 4, Z to A, must be laid out before the three picks below start.
        until { sorts.findViewHolderForAdapterPosition(4) != null }
        click(categories, 3); click(categories, 0); click(sorts, 4)   // Recently Added, All, Z to A: picked before the answers are in
        until { titles(list) == listOf("The Long Road", "Laugh Track") }
        // Half a second of wall-clock time lets any late answer arrive. The idle then runs it, so
        // it could still change the list.
        Thread.sleep(500); Screens.idle()
        assertEquals(listOf("The Long Road", "Laugh Track"), titles(list))   // no earlier answer lands after it
    }

    /** The movie screen's list, its first title's details opened with a click. */
    private fun movieDetails(): Activity {
        val movies = categoryScreen(PSStreamType.VOD)
        until { count(grid(movies, R.id.vgvChannelList)) == 2 }
        click(grid(movies, R.id.vgvChannelList), 0)
        return next(movies)
    }

    @Test
    fun aMoviesDetailsShow() {
        val details = movieDetails()
        assertEquals("The Long Road", text(details, R.id.browseTextFour))
        until { text(details, R.id.browseTextThree) == "A long journey home." }   // the panel's info
    }

    @Test
    fun aSeriesSeasonsAndEpisodesShow() {
        val series = categoryScreen(PSStreamType.SERIES)
        until { titles(grid(series, R.id.vgvChannelList)) == listOf("Deep Oceans") }
        click(grid(series, R.id.vgvChannelList), 0)
        val details = next(series)
        until { text(details, R.id.browseTextThree).isNotEmpty() }   // the panel's info, with the seasons
        details.findViewById<View>(R.id.browseImageFour)!!.performClick()
        val seasons = next(details)
        until { count(grid(seasons, R.id.row_grid_secondary)) == 2 }   // Season 1, Season 2
        until { count(grid(seasons, R.id.row_grid)) == 2 }             // Season 1's two episodes
        val season2 = grid(seasons, R.id.row_grid_secondary).findViewHolderForAdapterPosition(1)!!.itemView
        // The season row reacts to touch, not to performClick. The event is a down then an up at
        // (1, 1) with zero times.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))   // a tap on a phone
            season2.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        until { count(grid(seasons, R.id.row_grid)) == 1 }             // Season 2's episode
    }

    @Test
    fun aFavouriteToggledShowsUnderFavourites() {
        val details = movieDetails()
        details.findViewById<View>(R.id.browseImageFive)!!.performClick()
        val screen = categoryScreen(PSStreamType.VOD)
        val categories = grid(screen, R.id.vgvChannelCategory)
        // Waiting for the screen's own first answer (All) keeps that answer from landing after the
        // Favorites pick.
        until { count(grid(screen, R.id.vgvChannelList)) == 2 }   // the screen's own first pick (All) is in
        click(categories, 1)
        until { titles(grid(screen, R.id.vgvChannelList)) == listOf("The Long Road") }
    }

    /** Plays movie [position] of the movie screen from its details until its progress shows, then leaves it by Back and the exit dialog's Stop. */
    private fun watch(position: Int) {
        val movies = categoryScreen(PSStreamType.VOD)
        until { count(grid(movies, R.id.vgvChannelList)) == 2 }
        click(grid(movies, R.id.vgvChannelList), position)
        val details = next(movies)
        Screens.view(details, "btnPlay").performClick()
        val player = next(details) as PlayerActivity
        // Progress moves only as the device clock moves, on the 20 s of silence the streams carry.
        until { player.binding.seekBar.progress > 0 }   // the player's own progress
        // Back until the exit dialog shows (the first Back hides the controls)
        until { ShadowDialog.getLatestDialog()?.isShowing == true || !player.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.txtDialogBtn2.performClick()   // Stop
    }

    @Test
    fun recentlyWatchedListsTwoMoviesNewestFirst() {
        // The two movies are watched in order, so newest-first shows Laugh Track, then The Long
        // Road.
        watch(0); watch(1)   // The Long Road, then Laugh Track
        val screen = categoryScreen(PSStreamType.VOD)
        until { count(grid(screen, R.id.vgvChannelList)) == 2 }   // the screen's own first pick (All) is in
        click(grid(screen, R.id.vgvChannelCategory), 2)   // Recently Watched
        until { titles(grid(screen, R.id.vgvChannelList)) == listOf("Laugh Track", "The Long Road") }
    }

    private fun search(screen: GlobalSearchActivity, word: String) {
        screen.binding.queryInput.setText(word)
        screen.binding.searchImage.performClick()
    }

    @Test
    fun searchFindsATitleAndNothingForAnUnknownWord() {
        val screen = Robolectric.buildActivity(GlobalSearchActivity::class.java).setup().get()
        search(screen, "Oceans")
        until { count(screen.binding.resultsGrid) == 1 }
        search(screen, "zzqx")
        // An empty result must both empty the grid and show the empty text.
        until { count(screen.binding.resultsGrid) == 0 && screen.binding.emptyText.visibility == View.VISIBLE }
    }
}
