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

/** What the settings tests share: running the main looper, reaching a screen's views, opening the settings screen. */
object Screens {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the SDK answers on its own threads). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    fun call(start: (() -> Unit) -> Unit) {
        answer { done -> start { done(Unit) } }
    }

    /** What [start]'s callback answers. */
    fun answer(start: ((Any?) -> Unit) -> Unit): Any? {
        var result: Any? = null
        var finished = false
        start { result = it; finished = true }
        until { finished }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }.apply { isAccessible = true }.get(owner) as T

    /** The view [name] of [owner]'s binding (screens, fragments and view holders keep theirs private). */
    fun view(owner: Any, name: String): View {
        val binding = field<Any>(owner, "binding")
        return binding.javaClass.getField(name).get(binding) as View
    }

    /** Row [p] of a list (lists here lay out a row at a time). */
    fun RecyclerView.holder(p: Int): RecyclerView.ViewHolder {
        until { (adapter?.itemCount ?: 0) > p }
        scrollToPosition(p); idle()
        return findViewHolderForAdapterPosition(p)!!
    }

    fun RecyclerView.row(p: Int): View = holder(p).itemView

    /** Opens the settings screen (Robolectric hands its VPN service binding the stand-in's binder). */
    fun openSettings(): SettingActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(OpenVPNService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OpenVPNService::class.java), service.onBind(null))
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }
    }
}
