/*
 * Forwards the count to the callback as is, never suspending.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun emitFavoriteSeriesCount(onDbOperation: (Long) -> Unit, count: Long) {

    onDbOperation.invoke(count)

}
