/*
 * A card that changes its background colour, elevation and an outline stroke as it gains or loses
 * focus. readStyleAttributes loads the styles from XML first. The focus listener set in init then
 * calls applyFocusStyle, which swaps background and elevation and invalidates, so draw paints
 * drawStroke over the card's content. The setters store new values and repaint only when the
 * change touches the current focus state. A view holds a single OnFocusChangeListener, so setting
 * another replaces the one from init, and updateFocusStyle must then be called by hand.
 */
package com.alletec.player.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.example.purpleiptv.R

class FocusableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var strokeColor: Int = Color.TRANSPARENT
    private var focusedStrokeColor: Int = Color.TRANSPARENT
    private var strokeWidth: Float = 0f
    private var focusedStrokeWidth: Float = 0f
    private var focusedElevation: Float = 0f
    private var normalBackgroundColor: Int = Color.WHITE
    private var focusedBackgroundColor: Int = Color.WHITE
    private var normalElevation: Float = 0f

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val strokeBounds = RectF()

    init {
        // A ViewGroup skips drawing by default. Clearing that flag makes the overridden draw run,
        // so the stroke gets painted.
        setWillNotDraw(false)
        attrs?.let { readStyleAttributes(it) }

        // Keeps the elevation that CardView read from its own attributes, so losing focus restores
        // it.
        normalElevation = cardElevation
        setCardBackgroundColor(normalBackgroundColor)

        setOnFocusChangeListener { _, hasFocus ->
            applyFocusStyle(hasFocus)
        }
    }

    fun applyFocusStyle(hasFocus: Boolean) {
        if (hasFocus) {
            setCardBackgroundColor(focusedBackgroundColor)
            cardElevation = focusedElevation
        } else {
            setCardBackgroundColor(normalBackgroundColor)
            cardElevation = normalElevation
        }
        invalidate()
    }

    fun drawStroke(canvas: Canvas) {
        // hasFocus() is also true while a child holds focus, so the outline stays visible while
        // focus is anywhere inside the card.
        val focused = isFocused || hasFocus()
        val color = if (focused) focusedStrokeColor else strokeColor
        val width = if (focused) focusedStrokeWidth else strokeWidth
        // Nothing is drawn when the width is zero or negative, or when the colour is exactly
        // Color.TRANSPARENT.
        if (width <= 0f || color == Color.TRANSPARENT) return

        strokePaint.color = color
        strokePaint.strokeWidth = width

        val radius = radius
        // Inset by half the stroke so the whole stroke stays inside the view bounds
        val inset = width / 2f
        // Example: a 4px stroke on a 200x100 view gives the rect (2, 2, 198, 98), and the 4px line
        // is centred on those edges.
        strokeBounds.set(
            inset,
            inset,
            this.width.toFloat() - inset,
            this.height.toFloat() - inset
        )
        canvas.drawRoundRect(strokeBounds, radius, radius, strokePaint)
    }

    override fun draw(canvas: Canvas) {
        // The stroke is drawn after super.draw so it sits on top of the background and the
        // children.
        super.draw(canvas)
        drawStroke(canvas)
    }

    fun readStyleAttributes(attrs: AttributeSet) {
        // Each focused value falls back to its normal counterpart. Setting only fcvStrokeColor,
        // for instance, gives the same outline colour in both states.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusableCardView)
        try {
            strokeColor = typedArray.getColor(
                R.styleable.FocusableCardView_fcvStrokeColor,
                Color.TRANSPARENT
            )
            focusedStrokeColor = typedArray.getColor(
                R.styleable.FocusableCardView_fcvFocusedStrokeColor,
                strokeColor
            )
            strokeWidth = typedArray.getDimension(
                R.styleable.FocusableCardView_fcvStrokeWidth,
                0f
            )
            focusedStrokeWidth = typedArray.getDimension(
                R.styleable.FocusableCardView_fcvFocusedStrokeWidth,
                strokeWidth
            )
            normalBackgroundColor = typedArray.getColor(
                R.styleable.FocusableCardView_fcvCardBackgroundColor,
                Color.WHITE
            )
            focusedBackgroundColor = typedArray.getColor(
                R.styleable.FocusableCardView_fcvFocusedBackgroundColor,
                normalBackgroundColor
            )
            focusedElevation = typedArray.getDimension(
                R.styleable.FocusableCardView_fcvFocusedElevation,
                normalElevation
            )
        } finally {
            // Recycled in finally, so the typed array is returned even if a read throws.
            typedArray.recycle()
        }
    }

    /**
     * Lets a caller apply either look without the view actually changing focus.
     */
    fun updateFocusStyle(hasFocus: Boolean) {
        applyFocusStyle(hasFocus)
    }

    fun setFocusedBackgroundColor(color: Int) {
        focusedBackgroundColor = color
        // Applied at once only when this view itself is focused. Otherwise the value is stored for
        // the next applyFocusStyle(true).
        if (isFocused) setCardBackgroundColor(color)
    }

    fun setFocusedStrokeColor(color: Int) {
        focusedStrokeColor = color
        // The repaint makes drawStroke read the new value. When the view is not focused, nothing
        // changes until focus arrives.
        if (isFocused) invalidate()
    }

    fun setFocusedStrokeWidth(widthPx: Float) {
        focusedStrokeWidth = widthPx
        if (isFocused) invalidate()
    }

    fun setNormalBackgroundColor(color: Int) {
        normalBackgroundColor = color
        if (!isFocused) setCardBackgroundColor(color)
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        if (!isFocused) invalidate()
    }

    fun setStrokeWidth(widthPx: Float) {
        strokeWidth = widthPx
        if (!isFocused) invalidate()
    }

    /**
     * Only stored. The value takes effect the next time applyFocusStyle(true) runs.
     */
    fun setFocusedElevationDp(elevationPx: Float) {
        focusedElevation = elevationPx
    }
}
