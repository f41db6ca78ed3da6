/*
 * Holds a callback and a fixed channel list, and calling the object hands that list to the
 * callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

internal class IsEpgCategoryDbOperation(
    private val onDbOperation: (List<LiveChannelModel>) -> Unit, private val temp: List<LiveChannelModel>
) {
    operator fun invoke() {
        onDbOperation.invoke(this.temp)
    }
}
