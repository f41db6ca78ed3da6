/*
 * Lazily reads a Gson element as String, or null for a null element.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsStringFunction(private val element: JsonElement?) : () -> String? {
    override fun invoke(): String? {
        return element?.asString
    }

}
