/*
 * Passes a stored Long to its callback whenever the object is called.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class TotalFavouriteLiveTvCountDbOperation(
    private val onDbOperation: (Long) -> Unit, private val temp: Long
) {
    operator fun invoke() {
        onDbOperation.invoke(this.temp)
    }
}
