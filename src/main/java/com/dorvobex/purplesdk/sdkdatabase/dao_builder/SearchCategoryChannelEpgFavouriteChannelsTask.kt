/*
 * Stores a list of channels with EPG data; nothing is filtered here, and run passes the list to
 * the callback exactly as given.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal class SearchCategoryChannelEpgFavouriteChannelsTask(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    private val temp: List<LiveChannelWithEpgModel>
) {

    suspend fun run(){
        onDbOperation.invoke(temp)
    }

}
