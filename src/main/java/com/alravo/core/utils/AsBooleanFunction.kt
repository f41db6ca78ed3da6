/*
 * Defers reading a Gson element as Boolean, yielding null when the element is null.
 */
package com.alravo.core.utils

import com.google.gson.JsonElement

internal class AsBooleanFunction(private val element: JsonElement?) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return element?.asBoolean
    }
}
