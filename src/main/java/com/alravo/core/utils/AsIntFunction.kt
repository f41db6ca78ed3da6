/*
 * Lazily reads a Gson element as Int, or null for a null element.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsIntFunction(private val element: JsonElement?) : () -> Int? {
    override fun invoke(): Int? {
        return element?.asInt
    }
}
