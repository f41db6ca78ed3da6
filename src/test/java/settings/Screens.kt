package settings

import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alletec.player.activities.SettingActivity
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the settings tests share: running the main looper, reaching a screen's views, opening the settings screen. */
object Screens {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, its clock [step] a turn (for posted delays), until [done] holds or [seconds] pass; whether it held (the SDK answers on its own threads). */
    @JvmStatic
    fun waitFor(seconds: Int = 20, step: Duration = Duration.ZERO, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, not the looper's clock. If done already holds on entry,
        // the loop never runs and nothing is idled.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            // The sleep gives the SDK's own threads time to post their answers. Without it the
            // loop would spin on the main looper.
            Thread.sleep(20)
        }
        // done is checked once more after the deadline, so an answer that lands during the last
        // turn still counts.
        return done()
    }

    /** Runs the main looper until [done] holds. */
    fun until(step: Duration = Duration.ZERO, done: () -> Boolean) = assertTrue("timed out", waitFor(20, step, done))

    fun call(start: (() -> Unit) -> Unit) {
        // The callback answers null, not Unit, so a call whose callback carries no value still
        // passes answer's timeout check.
        answer { done -> start { done(null) } }
    }

    /** What [start]'s callback answers (none in 20 s fails). */
    fun answer(start: ((Any?) -> Unit) -> Unit): Any? = sdk.SdkState.answer(start).also { assertTrue("timed out", it !== Unit) }

    /**
     * Walks from the runtime class up through its superclasses, and the first one declaring name
     * wins. No match anywhere throws NoSuchElementException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(owner) as T

    /** The view [name] of [owner]'s binding (screens, fragments and view holders keep theirs private). */
    fun view(owner: Any, name: String): View {
        val binding = field<Any>(owner, "binding")
        // getField finds only public fields, so name must be a public field of the binding's
        // class.
        return binding.javaClass.getField(name).get(binding) as View
    }

    /** Row [p] of a list (lists here lay out a row at a time). */
    fun RecyclerView.holder(p: Int): RecyclerView.ViewHolder {
        // Waits until position p exists in the adapter, e.g. p = 3 needs at least 4 items.
        until { (adapter?.itemCount ?: 0) > p }
        scrollToPosition(p); idle()
        // This throws if row p is still not laid out after the scroll and idle.
        return findViewHolderForAdapterPosition(p)!!
    }

    fun RecyclerView.row(p: Int): View = holder(p).itemView

    /** Opens the settings screen (Robolectric hands its VPN service binding the stand-in's binder). */
    fun openSettings(): SettingActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(OpenVPNService::class.java).create().get()
        // After this, a bindService to OpenVPNService's component receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OpenVPNService::class.java), service.onBind(null))
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }
    }
}
