package start

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths

/** The start on a phone of 360 x 740 dp, with native graphics, by touch from the first screen: the update dialog's
 * "Later", the panel form's fields and its submit, the download screen's countdowns, the dashboard's tiles and settings. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest {
    @After
    fun stop() {
        StartHost.stopStandIns()
        org.koin.core.context.GlobalContext.stopKoin()
    }

    private fun View.find(name: String): View = findViewById(resources.getIdentifier(name, "id", context.packageName))!!

    /** Touches [view] at its centre on its window, as a finger does; fails if it is 0 px or not wholly on the screen. */
    private fun tap(view: View): View {
        val window = view.rootView
        val name = view.resources.getResourceEntryName(view.id)
        assertTrue("$name is not shown or 0 px", view.isShown && view.width > 0 && view.height > 0)
        val onScreen = IntArray(2).also(view::getLocationOnScreen)
        val screen = window.resources.displayMetrics
        assertTrue("$name is off the screen", onScreen[0] >= 0 && onScreen[1] >= 0 &&
                onScreen[0] + view.width <= screen.widthPixels && onScreen[1] + view.height <= screen.heightPixels)
        val inWindow = IntArray(2).also(view::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, inWindow[0] + view.width / 2f, inWindow[1] + view.height / 2f, 0))
        StartHost.idle()
        return view
    }

    /** The screen [activity] starts after a tap (a touch that another view takes starts none). */
    private fun started(activity: Activity): String =
        StartHost.classNames(StartHost.waitForStarts(activity, 20)).lastOrNull().orEmpty().substringAfterLast('.')

    @Test
    fun aPhoneReachesTheDashboardAndItsScreensByTouch() {
        val panelUrl = StartHost.startStandIns(Paths.get("stubs/backend-data"))
        val login = StartHost.follow(StartHost.startLauncher())
        val update = ShadowDialog.getLatestDialog()
        tap(update.window!!.decorView.find("txt_dialog_btn2"))
        assertFalse("the update offer stays", update.isShowing)
        val form = login.window.decorView
        for ((field, text) in listOf("edt_xstream_playlist_name" to "Demo", "edt_xstream_username" to "demo", "edt_xstream_pwd" to "demo123", "edt_xstream_url" to panelUrl)) {
            val edit = tap(form.find(field)) as TextView
            assertTrue("$field takes no touch", edit.isFocused)
            edit.text = text
        }
        tap(form.find("btn_xstream_submit"))
        val fetch = StartHost.open(StartHost.waitForStarts(login, 30).last())
        val board = StartHost.open(StartHost.waitForStartsAnsweringCountdowns(fetch, 60) { tap(it) }.last())
        for ((tile, screen) in listOf("bottom_bar" to "ChannelDetailActivity", "side_menu" to "MovieSeriesCategoryActivity",
                "info_panel" to "MovieSeriesCategoryActivity", "layout_catch_up" to "CatchupDetailActivity", "y4" to "SettingActivity")) {
            Thread.sleep(1000) // the dashboard takes one tap a second
            tap(board.window.decorView.find(tile))
            assertEquals(tile, screen, started(board))
        }
    }
}
