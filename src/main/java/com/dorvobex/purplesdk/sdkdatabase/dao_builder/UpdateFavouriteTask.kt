/*
 * Holds a no-argument callback and invokes it once per run call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class UpdateFavouriteTask(
    private val onDbOperation: () -> Unit,
) {

    suspend fun run(){
        onDbOperation.invoke()
    }

}
