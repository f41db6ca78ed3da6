/*
 * Single-method callback taking an Int code; usable as a Kotlin or Java lambda.
 */
package com.dorvobex.purplesdk.sdkparse

import androidx.annotation.Keep

@Keep
fun interface OnCompleteListener {
    fun onComplete(code: Int)
}
