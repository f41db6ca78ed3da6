/*
 * Defers a no-argument callback until run is called, then invokes it once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class SetListFavouriteLiveChannelTask(
    private val onDbOperation: () -> Unit,
) {

    suspend fun run(){
        onDbOperation.invoke()
    }

}
