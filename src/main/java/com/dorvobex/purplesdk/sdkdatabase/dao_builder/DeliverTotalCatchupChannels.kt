/*
 * Passes an already computed catch-up channel count straight to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun deliverTotalCatchupChannels(temp: Long, onDbOperation: (Long) -> Unit) {
    onDbOperation.invoke(temp)
}
