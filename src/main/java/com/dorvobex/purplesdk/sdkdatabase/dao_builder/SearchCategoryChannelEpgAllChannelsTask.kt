/*
 * Wraps a list of channels with EPG data; run invokes the callback with it, and the callback
 * itself cannot suspend.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal class SearchCategoryChannelEpgAllChannelsTask(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    private val temp: List<LiveChannelWithEpgModel>
) {

    suspend fun run(){
        onDbOperation.invoke(temp)
    }

}
