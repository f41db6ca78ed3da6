/*
 * Runs the caller's callback once and returns; nothing is passed.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverUpdateTmdbLogo(
    onDbOperation: () -> Unit,
) {
    onDbOperation()
}
