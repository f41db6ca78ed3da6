/*
 * Delays delivery of a list of channel models with EPG descriptions: construct it with the list
 * and a callback, then invoke it to pass the list along.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel

class SearchAndSortByCategoryEPGDescAction(private val onDbOperation:
                                           (List<LiveChannelWithEpgDescModel>) -> Unit,
                                           private val temp: List<LiveChannelWithEpgDescModel>
) {
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
