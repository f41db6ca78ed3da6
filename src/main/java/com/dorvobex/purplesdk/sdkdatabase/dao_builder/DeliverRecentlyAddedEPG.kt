/*
 * Forwards channels that are paired with EPG data to the callback unchanged and synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

fun deliverRecentlyAddedEPG(temp: List<LiveChannelWithEpgModel>, onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit) {
    onDbOperation.invoke(temp)
}
