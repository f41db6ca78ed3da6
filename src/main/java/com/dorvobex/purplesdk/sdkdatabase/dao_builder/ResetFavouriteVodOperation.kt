/*
 * Wraps a no-argument callback that run invokes once per call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class ResetFavouriteVodOperation(
    private val onDbOperation: () -> Unit
) {
    fun run() {
        onDbOperation.invoke()
    }
}
