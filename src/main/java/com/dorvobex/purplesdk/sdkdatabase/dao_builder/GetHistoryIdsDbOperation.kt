/*
 * Passes a possibly null id list unchanged to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal inline fun getHistoryIdsDbOperation(
    crossinline onDbOperation: (MutableList<String>?) -> Unit,
    temp: MutableList<String>?,
) {
    onDbOperation(temp)
}
