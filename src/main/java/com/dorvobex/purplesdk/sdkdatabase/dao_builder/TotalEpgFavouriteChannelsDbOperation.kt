/*
 * Binds a Long to a callback, and every call hands over the same stored value.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class TotalEpgFavouriteChannelsDbOperation(
    private val onDbOperation: (Long) -> Unit, private val temp: Long
) {
    operator fun invoke() {
        onDbOperation.invoke(this.temp)
    }
}
