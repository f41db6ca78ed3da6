/*
 * Keeps a Long set at construction and passes it to the callback on each call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class TotalEpgChannelsDbOperation(
    private val onDbOperation: (Long) -> Unit, private val temp: Long
) {
    operator fun invoke() {
        onDbOperation.invoke(this.temp)
    }
}
