/*
 * Holds a ready list of live channels and a callback, and hands that same list to the callback
 * whenever the action is invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class SearchAndSortByCategoryAction(private val onDbOperation: (List<LiveChannelModel>) -> Unit,
                                    private val temp: List<LiveChannelModel>
) {
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
