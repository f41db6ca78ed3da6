/*
 * Holds one list of live channels with a callback and delivers that list to the callback when
 * invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class SearchAndSortByCategoryPageAction(private val onDbOperation: (List<LiveChannelModel>) -> Unit,
                                        private val temp: List<LiveChannelModel>
) {
    /**
     * Repeated calls pass the same stored list each time, because the list is fixed at
     * construction.
     */
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
