/*
 * Passes the given Long count straight to the callback, unchanged, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal fun allVodContentCountCallback(
    onDbOperation: (Long) -> Unit,
    value: Long,
) {
    onDbOperation(value)
}
