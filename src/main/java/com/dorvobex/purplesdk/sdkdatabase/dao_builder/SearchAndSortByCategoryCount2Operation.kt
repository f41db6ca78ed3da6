/*
 * Holds a Long and calls the callback with it whenever run executes.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class SearchAndSortByCategoryCount2Operation(
    private val onDbOperation: (Long) -> Unit,
    private val temp: Long
) {
    fun run() {
        onDbOperation.invoke(temp)
    }
}
