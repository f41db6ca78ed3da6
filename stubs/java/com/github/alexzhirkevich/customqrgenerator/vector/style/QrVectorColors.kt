// Stand-in for the QR code generator library (see QrData.kt): the colours of the code.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color

sealed class QrVectorColor(val color: Int) {
    class Solid(color: Int) : QrVectorColor(color)
}

class QrVectorColors(val dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK), val ball: QrVectorColor = dark)
