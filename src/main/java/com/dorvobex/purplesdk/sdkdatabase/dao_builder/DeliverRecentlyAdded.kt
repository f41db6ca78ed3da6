package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

/**
 * Forwards the list unchanged; order and size are whatever the caller supplied.
 */
fun deliverRecentlyAdded(temp: List<LiveChannelModel>, onDbOperation: (List<LiveChannelModel>) -> Unit) {
    onDbOperation.invoke(temp)
}
