/*
 * Keeps a list of channels with EPG data until invoked, then gives it to the stored callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

class SearchAndSortByCategoryEPGDayWiseAction(private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
                                              private val temp: List<LiveChannelWithEpgModel>
) {
    /**
     * The callback runs synchronously on the calling thread, and any exception it throws leaves
     * invoke unchanged.
     */
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
