/*
 * Keeps a list of live channels and passes that same list to the callback each time run is called.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

internal class SearchAndSortPageTask(
    private val onDbOperation: (List<LiveChannelModel>) -> Unit,
    private val temp: List<LiveChannelModel>
) {

    suspend fun run(){
        onDbOperation.invoke(temp)
    }

}
