/*
 * Forwards the channels with their EPG descriptions to onDbOperation as given, and the callback
 * finishes before this function returns.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel

internal suspend fun deliverEPGGroupByEpgChannelId(
    onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit,
    temp: List<LiveChannelWithEpgDescModel>
) {
    onDbOperation(temp)
}
