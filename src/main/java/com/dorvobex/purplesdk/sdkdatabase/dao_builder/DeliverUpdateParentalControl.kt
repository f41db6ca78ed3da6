/*
 * Calls the supplied callback a single time, with no arguments.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverUpdateParentalControl(
    onDbOperation: () -> Unit,
) {
    onDbOperation()
}
