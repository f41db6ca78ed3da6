package extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.BaseGridView
import app.extensions.AnimationExtKt
import app.extensions.ContextDensityKt
import app.extensions.GridUtils
import app.extensions.ViewUtils

// The view helpers of app.extensions (ViewUtils, GridUtils, AnimationExtKt) as Kotlin callers use
// them: sizes for a 1920x1080 screen, scaled to the real one.

fun View.show() = ViewUtils.show(this)
/**
 * Forms for callers that pass the view as an argument.
 */
fun hide(view: View) = ViewUtils.hide(view)
fun setHeight(view: View, height: Int) = ViewUtils.setHeight(view, height)
fun setTextSize(view: TextView, size: Int) = ViewUtils.setTextSize(view, size)
/**
 * Horizontal padding scales by screen width and vertical padding by screen height, so each axis
 * follows its own ratio.
 */
fun applyPadding(view: View, horizontal: Int, vertical: Int) =
    view.setPadding(ViewUtils.toScaledWidth(horizontal), ViewUtils.toScaledHeight(vertical), ViewUtils.toScaledWidth(horizontal), ViewUtils.toScaledHeight(vertical))
fun dpToPxFromContext(dp: Int, context: Context): Int = ContextDensityKt.dpToPxFromContext(dp, context)

fun View.setTopMargin(margin: Int) = ViewUtils.setTopMargin(this, margin)
fun TextView.applyTextSize(size: Int) = ViewUtils.setTextSize(this, size)
fun TextView.applyScaledTextSize(size: Int) = ViewUtils.setTextSize(this, size)
fun View.applyScaledPadding(padding: Int) = ViewUtils.applyPadding(this, padding)
fun View.applyScaledHeight(height: Int) = ViewUtils.setViewHeight(this, height)
fun View.applyScaledMarginStart(margin: Int) = ViewUtils.setStartMargin(this, margin)
fun View.applyScaledMarginEnd(margin: Int) = ViewUtils.setEndMargin(this, margin)
/**
 * Turns a size designed for 1920x1080 into screen pixels: scaledWidth by the width ratio,
 * scaledHeight by the height ratio.
 */
val Int.scaledWidth: Int get() = ViewUtils.toScaledWidth(this)
val Int.scaledHeight: Int get() = ViewUtils.toScaledHeight(this)

/**
 * One column unless count says otherwise.
 */
fun setupGrid(grid: BaseGridView, count: Int = 1) = GridUtils.setupGrid(grid, count)
fun BaseGridView.setupColumns(count: Int) = GridUtils.setupGrid(this, count)
fun BaseGridView.setGridColumns(count: Int) = GridUtils.setupGrid(this, count)
/**
 * A call with an argument resolves to the RecyclerView member, since members win over extensions.
 * Only the no-argument form lands here, and its body calls that member with position 0.
 */
fun BaseGridView.scrollToPosition(position: Int = 0) = scrollToPosition(position)

/**
 * animationEnd defaults to doing nothing.
 */
fun View.slideInFromBottom(animationEnd: () -> Unit = {}) = AnimationExtKt.slideInFromBottom(this, animationEnd)
fun View.slideOutDown(animationEnd: () -> Unit = {}) = AnimationExtKt.slideOutDown(this, animationEnd)
fun View.slideInFromRight(animationEnd: () -> Unit = {}) = AnimationExtKt.slideInFromRight(this, animationEnd)
fun View.slideOutRight(animationEnd: () -> Unit = {}) = AnimationExtKt.slideOutRight(this, animationEnd)
