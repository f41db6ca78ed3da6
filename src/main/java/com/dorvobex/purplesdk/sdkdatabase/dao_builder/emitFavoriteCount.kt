/*
 * Hands the count to the callback unchanged, calling it once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun emitFavoriteCount(onDbOperation: (Long) -> Unit, count: Long) {

    onDbOperation.invoke(count)

}
