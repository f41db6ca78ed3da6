/*
 * Pairs a callback with a channel list given at construction, and each call passes that same list,
 * even when it is empty.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

internal class SearchAndSortDbOperation(
    private val onDbOperation: (List<LiveChannelModel>) -> Unit, private val temp: List<LiveChannelModel>
) {
    operator fun invoke() {
        onDbOperation.invoke(this.temp)
    }
}
