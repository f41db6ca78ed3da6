package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 * Passes the count straight to the callback on the caller's coroutine, unchanged.
 */
internal suspend fun deliverSearchAndSortCount(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
