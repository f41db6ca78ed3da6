/*
 * Stores a count and a callback, and calling the object delivers that count.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class TotalCatchupChannelsForCategoryDbOperation(
    private val onDbOperation: (Long) -> Unit, private val temp: Long
) {
    operator fun invoke() {
        onDbOperation.invoke(this.temp)
    }
}
