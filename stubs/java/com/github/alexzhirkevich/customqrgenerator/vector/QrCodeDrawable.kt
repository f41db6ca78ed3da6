// Stand-in for the QR code generator library (see QrData.kt): a drawable of the options' dark colour inside the padding.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData

class QrVectorOptions private constructor(val padding: Float, val colors: com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors) {
    class Builder {
        private var padding = 0f
        private var colors = com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors()
        fun setPadding(padding: Float) = apply { this.padding = padding }
        fun setColors(colors: com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors) = apply { this.colors = colors }
        fun build() = QrVectorOptions(padding, colors)
    }
}

fun QrCodeDrawable(data: QrData, options: QrVectorOptions): Drawable = object : Drawable() {
    // Only dark is painted here; the library paints the finder-pattern centres in ball.
    private val paint = Paint().apply { color = options.colors.dark.color }

    override fun draw(canvas: Canvas) {
        val inset = bounds.width() * options.padding
        canvas.drawRect(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
