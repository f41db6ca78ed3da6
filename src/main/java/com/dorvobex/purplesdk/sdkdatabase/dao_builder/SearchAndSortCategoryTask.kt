/*
 * Stores a list of live channels and, on each run call, passes exactly that list to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

internal class SearchAndSortCategoryTask(
    private val onDbOperation: (List<LiveChannelModel>) -> Unit,
    private val temp: List<LiveChannelModel>
) {

    suspend fun run(){
        onDbOperation.invoke(temp)
    }

}
