/*
 * Hands the Long value directly to the callback, unchanged, before returning to the caller.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun favoriteVodCountCallback(
    onDbOperation: (Long) -> Unit,
    value: Long,
) {
    onDbOperation(value)
}
