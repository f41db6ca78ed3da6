/*
 * Calling the object passes the Long fixed at construction to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class TotalLiveTvCountDbOperation(
    private val onDbOperation: (Long) -> Unit, private val temp: Long
) {
    operator fun invoke() {
        onDbOperation.invoke(this.temp)
    }
}
