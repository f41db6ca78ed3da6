// Stand-in for the QR code generator library (com.github.alexzhirkevich:custom-qr-generator, not served by the
// registries here): the classes the activation screen calls. It draws a plain square, no real QR modules.
package com.github.alexzhirkevich.customqrgenerator

sealed class QrData {
    abstract fun encode(): String

    data class Url(val url: String) : QrData() {
        override fun encode() = url
    }
}
