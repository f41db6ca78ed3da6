/*
 * Passes the Long given at construction to the callback on every run.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class SearchAndSortByCategoryCount1Operation(
    private val onDbOperation: (Long) -> Unit,
    private val temp: Long
) {
    fun run() {
        onDbOperation.invoke(temp)
    }
}
