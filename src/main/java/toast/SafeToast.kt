package toast

import android.content.Context
import android.widget.Toast
import me.drakeet.support.toast.ToastCompat

/**
 * The toast used on Android 7.1 (API 25), whose Toast can crash when its window token is gone:
 * a ToastCompat, whose context swallows that window error when the toast's window is added later
 * on the main looper.
 */
class SafeToast private constructor(private val toast: Toast) {
    fun show() {
        try {
            toast.show()
        } catch (e: RuntimeException) {
            // the window was already gone: nothing to show
        }
    }

    companion object {
        @JvmStatic
        fun makeText(context: Context, text: CharSequence, duration: Int): SafeToast =
            SafeToast(ToastCompat.makeText(context, text, duration))
    }
}
