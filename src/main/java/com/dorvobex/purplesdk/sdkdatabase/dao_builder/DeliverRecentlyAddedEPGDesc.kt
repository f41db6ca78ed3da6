/*
 * Hands the list of channels with EPG descriptions to the callback as is, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel

fun deliverRecentlyAddedEPGDesc(temp: List<LiveChannelWithEpgDescModel>, onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit) {
    onDbOperation.invoke(temp)
}
