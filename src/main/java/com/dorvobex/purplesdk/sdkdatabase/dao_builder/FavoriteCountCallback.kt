/*
 * Forwards the Long value to the supplied callback as is, synchronously, with no checks.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun favoriteCountCallback(
    onDbOperation: (Long) -> Unit,
    value: Long,
) {
    onDbOperation(value)
}
