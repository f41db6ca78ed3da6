/*
 * Just invokes the caller's no-argument callback once, passing no result.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverUpdateFavourite(
    onDbOperation: () -> Unit,
) {
    onDbOperation()
}
