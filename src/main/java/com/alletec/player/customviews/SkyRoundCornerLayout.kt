/*
 * A FrameLayout that clips its children to a rounded rectangle, where each corner can be rounded
 * or square. The radius and corner flags are read from XML once at construction. They can be
 * changed later through the radius setter or setRoundedCorners, both of which request a redraw.
 * dispatchDraw rebuilds the clip path from the current values on every draw.
 */
package com.alletec.player.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.example.purpleiptv.R
import kotlin.jvm.JvmOverloads

class SkyRoundCornerLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context!!, attrs, defStyle) {

    companion object {
        private const val DEFAULT_RADIUS = 10f
    }


    /**
     * The radius is in pixels, and changing it redraws the view; assigning it during construction
     * also calls invalidate.
     */
    var radius: Float = DEFAULT_RADIUS
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Every corner is rounded unless an attribute or setRoundedCorners turns it off.
     */
    private var roundTopLeft = true
    private var roundTopRight = true
    private var roundBottomLeft = true
    private var roundBottomRight = true

    init {
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val defaultRadiusPx = dpToPx(DEFAULT_RADIUS)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SkyRoundCornerLayout)

        radius = a.getDimension(R.styleable.SkyRoundCornerLayout_radius, defaultRadiusPx)

        // When roundTop is present at all, it overrides roundTopLeft and roundTopRight. For
        // example, roundTop=false together with roundTopLeft=true leaves both top corners square.
        if (a.hasValue(R.styleable.SkyRoundCornerLayout_roundTop)) {
            val roundTop = a.getBoolean(R.styleable.SkyRoundCornerLayout_roundTop, true)
            roundTopLeft = roundTop
            roundTopRight = roundTop
        } else {
            roundTopLeft = a.getBoolean(R.styleable.SkyRoundCornerLayout_roundTopLeft, true)
            roundTopRight = a.getBoolean(R.styleable.SkyRoundCornerLayout_roundTopRight, true)
        }

        // Same precedence as the top edge: roundBottom, when set, wins over the per-corner bottom
        // flags.
        if (a.hasValue(R.styleable.SkyRoundCornerLayout_roundBottom)) {
            val roundBottom = a.getBoolean(R.styleable.SkyRoundCornerLayout_roundBottom, true)
            roundBottomLeft = roundBottom
            roundBottomRight = roundBottom
        } else {
            roundBottomLeft = a.getBoolean(R.styleable.SkyRoundCornerLayout_roundBottomLeft, true)
            roundBottomRight = a.getBoolean(R.styleable.SkyRoundCornerLayout_roundBottomRight, true)
        }

        // The TypedArray must be recycled after its last read, so every read above has to happen
        // before this.
        a.recycle()
    }

    private fun dpToPx(dp: Float): Float {
        val displayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            displayMetrics
        )
    }


    fun setRoundedCorners(
        topLeft: Boolean,
        topRight: Boolean,
        bottomLeft: Boolean,
        bottomRight: Boolean
    ) {
        roundTopLeft = topLeft
        roundTopRight = topRight
        roundBottomLeft = bottomLeft
        roundBottomRight = bottomRight
        invalidate()
    }

    /**
     * Only the children are clipped. The layout's own background is drawn before dispatchDraw and
     * stays unclipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val sc = canvas.save()
        val path = Path()
        // The clip uses the canvas size rather than the view's measured size.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        // Path.addRoundRect takes x/y radius pairs clockwise from the top-left: top-left,
        // top-right, bottom-right, bottom-left. This is why the bottom-right corner fills indices
        // 4 and 5.
        val radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        if (roundTopLeft) {
            radii[0] = this.radius
            radii[1] = this.radius
        }
        if (roundTopRight) {
            radii[2] = this.radius
            radii[3] = this.radius
        }
        if (roundBottomRight) {
            radii[4] = this.radius
            radii[5] = this.radius
        }
        if (roundBottomLeft) {
            radii[6] = this.radius
            radii[7] = this.radius
        }

        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        // Restoring to the saved count removes the clip, so drawing after the children, such as
        // the foreground, is not clipped.
        canvas.restoreToCount(sc)
    }
}
