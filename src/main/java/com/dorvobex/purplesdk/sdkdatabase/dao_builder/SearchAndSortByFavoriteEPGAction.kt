/*
 * Wraps a list of channels with EPG data and a callback, and calling invoke hands that list to the
 * callback without changing it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class SearchAndSortByFavoriteEPGAction(private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
                                       private val temp: List<LiveChannelWithEpgModel>
) {
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
