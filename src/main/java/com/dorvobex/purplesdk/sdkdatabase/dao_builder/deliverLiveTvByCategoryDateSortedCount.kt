/*
 * Passes the Long count straight to onDbOperation, and zero is delivered like any other value.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverLiveTvByCategoryDateSortedCount(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
