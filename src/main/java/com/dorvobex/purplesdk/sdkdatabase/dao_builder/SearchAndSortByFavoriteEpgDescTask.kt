/*
 * Holds a list of channels with EPG description and hands that same list, unchanged, to the
 * callback when run is called.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel

internal class SearchAndSortByFavoriteEpgDescTask(
    private val onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit,
    private val temp: List<LiveChannelWithEpgDescModel>
) {

    suspend fun run(){
        onDbOperation.invoke(temp)
    }

}
