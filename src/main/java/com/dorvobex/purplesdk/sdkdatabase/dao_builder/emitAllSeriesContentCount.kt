/*
 * Passes the supplied count straight to the callback once, unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun emitAllSeriesContentCount(onDbOperation: (Long) -> Unit, count: Long) {

    onDbOperation.invoke(count)

}
