/*
 * A focusable view that paints a rounded-rectangle outline with a soft, layered halo, but only
 * while showGlow is true. init converts the dp defaults to pixels and builds the two stroke
 * paints. onSizeChanged then places innerRect inset from the view edges. onDraw paints the halo
 * rings from drawGlow first and the crisp stroke last, and any focus change forces a redraw.
 */
package com.alletec.player.custom

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class GlowView : View {

    companion object {
        private const val DEFAULT_RADIUS = 8f
        private const val DEFAULT_BLUR_RADIUS = 2f
        private const val DEFAULT_SPREAD = 8f
        private const val DEFAULT_STROKE_WIDTH = 3f
        private const val DEFAULT_GLOW_STROKE_WIDTH = 4f
        private const val DEFAULT_GLOW_COLOR = 0x4D07A4FD
        private const val DEFAULT_STROKE_COLOR = 0xFF07A4FD.toInt()

        private fun Float.dpToPx(context: Context): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics
        )
    }

    private var glowPaint: Paint? = null
    private val glowColor = DEFAULT_GLOW_COLOR
    private val strokeColor = DEFAULT_STROKE_COLOR

    private val innerRect = RectF()
    private val outerRect = RectF()

    private var radius = 0f
    private var blurRadius = 0f
    private var spread = 0f
    private var showGlow = false
    private var strokePaint: Paint? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // The blurred halo relies on BlurMaskFilter, which many Android versions only honour in
        // software rendering, so this view draws on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        isFocusable = true
        isFocusableInTouchMode = true

        // The defaults are in dp and are converted once here; onSizeChanged uses these pixel
        // values to size the inset.
        radius = DEFAULT_RADIUS.dpToPx(context)
        blurRadius = DEFAULT_BLUR_RADIUS.dpToPx(context)
        spread = DEFAULT_SPREAD.dpToPx(context)

        initGlowPaint()
        initStrokePaint()
    }

    private fun initStrokePaint() {
        strokePaint = Paint().apply {
            isAntiAlias = true
            color = strokeColor
            strokeWidth = DEFAULT_STROKE_WIDTH.dpToPx(context)
            style = Paint.Style.STROKE
        }
    }

    private fun initGlowPaint() {
        glowPaint = Paint().apply {
            isAntiAlias = true
            color = glowColor
            style = Paint.Style.STROKE
            strokeWidth = DEFAULT_GLOW_STROKE_WIDTH.dpToPx(context)
        }
    }

    fun setShowGlow(show: Boolean) {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (showGlow) {
            drawGlow(canvas)
            // The stroke is drawn after the halo so the sharp outline sits on top of the blurred
            // rings.
            canvas.drawRoundRect(innerRect, radius, radius, strokePaint!!)
        }
    }

    private fun drawGlow(canvas: Canvas) {
        val steps = 5
        // The rings run from the innermost (i = 5) outward. At i = 5, progress is 1, so the ring
        // gets the full blur, no spread and alpha 0x66 (102). At i = 1, progress is 0.2, so the
        // ring gets 0.2 of the blur, 0.8 of the spread and alpha 20. Outer rings therefore come
        // out fainter and sharper.
        for (i in steps downTo 1) {
            val progress = i.toFloat() / steps
            val currentBlurRadius = blurRadius * progress
            val currentSpread = spread * (1 - progress)

            val glowRect = RectF(
                innerRect.left - currentSpread,
                innerRect.top - currentSpread,
                innerRect.right + currentSpread,
                innerRect.bottom + currentSpread
            )

            // Alpha fades as the rect spreads outward
            val alpha = (0x66 * progress).toInt()
            // This replaces the colour set in initGlowPaint for every ring, so only the alpha
            // computed above decides each ring's strength.
            glowPaint!!.color = Color.argb(alpha, 0x07, 0xA4, 0xFD)

            // The blur radius differs per ring, so a new filter is built each pass. Because
            // progress never drops below 0.2, the radius stays positive whenever blurRadius is.
            glowPaint!!.maskFilter = BlurMaskFilter(currentBlurRadius, BlurMaskFilter.Blur.NORMAL)

            canvas.drawRoundRect(glowRect, radius, radius, glowPaint!!)
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        invalidate() // Redraw when focus changes
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Take density 1 as an example: offset is 2 + 8 = 10 px, so a 100x60 view gets innerRect
        // (10, 10, 90, 50). This leaves room for the widest ring (6.4 px spread plus blur) inside
        // the bounds. A view narrower than 2 × offset yields an inverted rect.
        val offset = blurRadius + spread
        innerRect.set(offset, offset, w - offset, h - offset)
        outerRect.set(
            innerRect.left - spread,
            innerRect.top - spread,
            innerRect.right + spread,
            innerRect.bottom + spread
        )
    }
}
