package app.dialogs

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alletec.player.activities.OnBoardingActivity
import com.alletec.player.fragments.onboarding.OnboardingFragment
import com.example.purpleiptv.R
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

/** The dialogs and the onboarding screen that nothing opens yet, opened as their own code opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UnopenedScreensTest {
    private val activity: Activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * This clears any global Koin context left by the screens opened here, so later tests start
     * from none.
     */
    @After
    fun tearDown() = org.koin.core.context.GlobalContext.stopKoin()

    @Test
    fun playbackConfirmationRunsTheChosenCallbackAfterClosing() {
        val calls = mutableListOf<String>()
        // The first lambda runs on continue, the second on stop.
        val dialog = PlaybackConfirmationDialog(activity, { calls += "continue" }, { calls += "stop" })
        dialog.showSafely()
        // In this layout the view bound as subtitleText is the Continue button.
        val continueButton = dialog.binding.subtitleText
        assertEquals("Continue", continueButton.text)
        continueButton.performClick()
        // The click closes the dialog. showSafely can then reopen the same instance for the stop
        // button.
        assertFalse(dialog.isShowing)
        dialog.showSafely()
        dialog.binding.titleText.performClick()
        // Each callback ran once, in the order of the clicks, and only after its click.
        assertEquals(listOf("continue", "stop"), calls)
    }

    @Test
    fun messageAndPromptShowAtOnceAndCloseOnTheirButton() {
        var clicks = 0
        // create shows the dialog at once, with no separate show call.
        val message = MessageDialog.Builder().withPlanInfo("Plan", "Activated", "Expired").withButtonListener { clicks++ }.create(activity)
        assertTrue(message.dialog!!.isShowing)
        assertEquals("Plan", message.binding.subtitleView.text)
        // detailView is the button that runs the listener and closes the dialog.
        message.binding.detailView.performClick()
        assertFalse(message.dialog!!.isShowing)
        val prompt = PromptDialog.PromptDialogBuilder().withClickListener { clicks++ }.create(activity)
        assertTrue(prompt.isShowing)
        // Clicking inputField closes the prompt and counts as the second click.
        prompt.binding.inputField.performClick()
        assertFalse(prompt.isShowing)
        assertEquals(2, clicks)
    }

    @Test
    fun onboardingShowsItsFragmentAndFinishesWithIt() {
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // The fragment transaction commits only when the main looper runs, so findFragmentById
        // needs this idle first.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.onboarding_fragment) as OnboardingFragment
        assertEquals("Explore App", screen.title)
        // The leanback start button ends onboarding by finishing its activity.
        fragment.requireView().findViewById<android.view.View>(androidx.leanback.R.id.button_start)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
