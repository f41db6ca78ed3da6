/*
 * Captures a Long and a callback, and each call forwards the value unchanged, zero included.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class TotalFavouriteCatchupChannelsDbOperation(
    private val onDbOperation: (Long) -> Unit, private val temp: Long
) {
    operator fun invoke() {
        onDbOperation.invoke(this.temp)
    }
}
