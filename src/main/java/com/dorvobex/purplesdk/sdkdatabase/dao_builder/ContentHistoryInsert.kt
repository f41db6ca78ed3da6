/*
 * Invokes the given callback once, directly, with no dispatcher switch or new coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.contentHistoryInsert(
    onDbOperation: () -> Unit
) {
    onDbOperation()
}
