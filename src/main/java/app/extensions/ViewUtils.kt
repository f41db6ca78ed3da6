package app.extensions

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The view sizing helpers the screens call. Sizes are given for a 1920x1080 screen and scaled to
 * the real one; dpToPx turns dp into pixels.
 */
object ViewUtils {
    @JvmStatic fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
    @JvmStatic fun toScaledWidth(value: Int): Int = value * Resources.getSystem().displayMetrics.widthPixels / 1920
    @JvmStatic fun toScaledHeight(value: Int): Int = value * Resources.getSystem().displayMetrics.heightPixels / 1080

    @JvmStatic fun show(view: View) { view.visibility = View.VISIBLE }
    @JvmStatic fun hide(view: View) { view.visibility = View.GONE }

    private fun params(view: View): ViewGroup.LayoutParams =
        view.layoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun margins(view: View, block: (ViewGroup.MarginLayoutParams) -> Unit) {
        val p = params(view)
        if (p is ViewGroup.MarginLayoutParams) {
            block(p)
            view.layoutParams = p
        }
    }

    @JvmStatic fun setViewHeight(view: View, height: Int) { val p = params(view); p.height = toScaledHeight(height); view.layoutParams = p }
    @JvmStatic fun setHeight(view: View, height: Int) = setViewHeight(view, height)
    @JvmStatic fun setViewWidth(view: View, width: Int) { val p = params(view); p.width = toScaledWidth(width); view.layoutParams = p }
    @JvmStatic fun setLayoutSize(view: View, size: Int) { setViewWidth(view, size); setViewHeight(view, size) }
    @JvmStatic fun setIconSize(view: View, size: Int) = setLayoutSize(view, size)
    @JvmStatic fun resizeView(view: View, size: Int) = setLayoutSize(view, size)
    @JvmStatic fun scaleView(view: View, size: Int) = setLayoutSize(view, size)
    @JvmStatic fun setMinWidthDp(view: View, width: Int) { view.minimumWidth = dpToPx(width) }

    @JvmStatic fun setStartMargin(view: View, margin: Int) = margins(view) { it.marginStart = toScaledWidth(margin) }
    @JvmStatic fun setEndMargin(view: View, margin: Int) = margins(view) { it.marginEnd = toScaledWidth(margin) }
    @JvmStatic fun setTopMargin(view: View, margin: Int) = margins(view) { it.topMargin = toScaledHeight(margin) }
    @JvmStatic fun setMargin(view: View, margin: Int) = margins(view) {
        it.setMargins(toScaledWidth(margin), toScaledHeight(margin), toScaledWidth(margin), toScaledHeight(margin))
    }
    @JvmStatic fun applyMargin(view: View, margin: Int) = setMargin(view, margin)
    @JvmStatic fun applyPadding(view: View, padding: Int) =
        view.setPadding(toScaledWidth(padding), toScaledHeight(padding), toScaledWidth(padding), toScaledHeight(padding))

    @JvmStatic fun setTextSize(view: TextView, size: Int) = view.setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaledWidth(size).toFloat())
    @JvmStatic fun applyTextSize(view: TextView, size: Int) = setTextSize(view, size)
    @JvmStatic fun scaleText(view: TextView, size: Int) = setTextSize(view, size)
    @JvmStatic fun setTextSizeDp(view: TextView, size: Int) = view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    @JvmStatic fun setTextSizeSp(view: TextView, size: Int) = view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    @JvmStatic fun setTextLineHeight(view: TextView, size: Int) { view.setLineHeight(toScaledHeight(size)) }

    /** Text size and padding (scaled), and a margin when given. */
    @JvmStatic @JvmOverloads fun applyTextStyle(view: TextView, textSize: Int, padding: Int, margin: Int = Int.MIN_VALUE) {
        setTextSize(view, textSize)
        applyPadding(view, padding)
        if (margin != Int.MIN_VALUE) setMargin(view, margin)
    }
}
