/*
 * Passes a content count straight to the callback without changing it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverVodContentCount(
    onDbOperation: (temp: Long) -> Unit, count: Long
) {
    onDbOperation.invoke(count)
}
