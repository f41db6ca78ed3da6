/*
 * Forwards the list to the callback without shuffling, filtering or copying it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

fun deliverRandom(temp: List<LiveChannelModel>, onDbOperation: (List<LiveChannelModel>) -> Unit) {
    onDbOperation.invoke(temp)
}
