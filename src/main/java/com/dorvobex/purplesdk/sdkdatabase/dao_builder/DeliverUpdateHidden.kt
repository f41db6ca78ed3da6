/*
 * Invokes the given callback once; no value is handed back.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverUpdateHidden(
    onDbOperation: () -> Unit,
) {
    onDbOperation()
}
