/*
 * Lazily reads a Gson element as Float, or null for a null element.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsFloatFunction(private val element: JsonElement?) : () -> Float? {
    override fun invoke(): Float? {
        return element?.asFloat
    }
}
