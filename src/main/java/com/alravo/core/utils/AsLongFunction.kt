/*
 * Lazily reads a Gson element as Long, or null for a null element.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsLongFunction(private val element: JsonElement?) : () -> Long? {
    override fun invoke(): Long? {
        return element?.asLong
    }
}
