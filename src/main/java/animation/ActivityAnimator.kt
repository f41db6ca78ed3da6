package animation

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide

/**
 * The screens' animation helper: BaseActivity registers it for fragment callbacks (through
 * ThemeHolder) and calls it to fade views in and to load images with a placeholder.
 */
open class ActivityAnimator : FragmentManager.FragmentLifecycleCallbacks() {

    fun animateViews(duration: Long, vararg views: View) {
        // Alpha goes to 0 first, so every call fades in from fully transparent, even when the view
        // was already shown.
        views.forEach { it.alpha = 0f; it.animate().alpha(1f).setDuration(duration).start() }
    }

    fun fadeInViews(duration: Long, vararg views: View) {
        // Unlike animateViews, this also makes gone or invisible views visible before the fade.
        views.forEach { it.visibility = View.VISIBLE; it.alpha = 0f; it.animate().alpha(1f).setDuration(duration).start() }
    }

    /** [source] is a URL or a drawable id; [placeholder] a drawable id (anything else is ignored). */
    fun loadImage(view: ImageView, source: Any, placeholder: Any) {
        // An Int placeholder also serves as the error image, so a failed load shows it. Any other
        // placeholder type is dropped.
        val request = Glide.with(view).load(source)
        (if (placeholder is Int) request.placeholder(placeholder).error(placeholder) else request).into(view)
    }
}
