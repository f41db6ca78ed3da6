/*
 * Hands the list of stream id strings to onDbOperation unchanged, in one call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverChannelsStreamIdFromCategory(
    onDbOperation: (List<String>) -> Unit,
    temp: List<String>
) {
    onDbOperation(temp)
}
