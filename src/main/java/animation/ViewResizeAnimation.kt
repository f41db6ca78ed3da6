/*
 * Animates a view's width, height, right margin and top margin from their start values to their
 * target values by rewriting its layout params on every animation frame.
 */
package animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ViewResizeAnimation(
        var view: View,
        val targetWidth: Int,
        var startWidth: Int,
        val targetHeight: Int,
        var startHeight: Int,
        var targetRightMargin: Int,
        var startRightMargin: Int,
        var targetTopMargin: Int,
        var startTopMargin: Int) : Animation() {

    /**
     * Returning true tells the framework that this animation changes the view's bounds.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
    }

    /**
     * Each value is interpolated linearly and truncated by toInt, so width 100 to 300 at
     * interpolatedTime 0.25 gives 100 + 200 * 0.25 = 150.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val height = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        val width = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        val rightMargin = (startRightMargin + (targetRightMargin - startRightMargin) * interpolatedTime).toInt()
        val topMargin = (startTopMargin + (targetTopMargin - startTopMargin) * interpolatedTime).toInt()
        "applyTransformation: width=$width   height=$height   interpolatedTime=$interpolatedTime"
        // The cast throws ClassCastException unless the parent supplies MarginLayoutParams;
        // requestLayout below makes the new sizes take effect.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = height
        layoutParams.width = width
        (layoutParams).rightMargin = rightMargin
        layoutParams.topMargin = topMargin
        view.requestLayout()
    }
}
