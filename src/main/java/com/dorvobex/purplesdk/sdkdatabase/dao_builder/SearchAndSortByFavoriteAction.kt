/*
 * Carries a prepared list of live channels and forwards it to the callback each time the action is
 * invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class SearchAndSortByFavoriteAction(private val onDbOperation: (List<LiveChannelModel>) -> Unit,
                                    private val temp: List<LiveChannelModel>
) {
    operator fun invoke() {
        onDbOperation.invoke(temp)
    }
}
