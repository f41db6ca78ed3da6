/*
 * Pairs a list of channels carrying EPG data with a callback, so the list reaches the callback
 * only when the action is invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class SearchAndSortByCategoryEPGAction(private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
                                       private val temp: List<LiveChannelWithEpgModel>
) {
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
