/*
 * Wraps a no-argument callback, and calling the object runs it once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class ResetFavouriteLiveChannelDbOperation(
    private val onDbOperation: () -> Unit
) {
    operator fun invoke() {
        onDbOperation.invoke()
    }
}
