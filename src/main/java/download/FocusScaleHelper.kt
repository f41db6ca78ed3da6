package download

import android.view.View

/** Grows a focused view (e.g. 1.1f) and returns it to its size (1f) when focus leaves. */
object FocusScaleHelper {
    /**
     * Scales about the view's pivot, which is its centre by default. A factor of 1f restores the
     * normal size.
     */
    @JvmStatic
    fun scale(view: View, factor: Float) {
        view.scaleX = factor
        view.scaleY = factor
    }

    /**
     * Every alias below does exactly what scale does.
     */
    @JvmStatic fun scaleView(view: View, factor: Float) = scale(view, factor)
    @JvmStatic fun applyScale(view: View, factor: Float) = scale(view, factor)
    @JvmStatic fun applyFocusScale(view: View, factor: Float) = scale(view, factor)
    @JvmStatic fun setFocusScale(view: View, factor: Float) = scale(view, factor)
    @JvmStatic fun setScale(view: View, factor: Float) = scale(view, factor)
}

/**
 * Top-level and extension forms of the same call, for Kotlin callers.
 */
fun scaleView(view: View, factor: Float) = FocusScaleHelper.scale(view, factor)

fun View.applyFocusScale(factor: Float) = FocusScaleHelper.scale(this, factor)
