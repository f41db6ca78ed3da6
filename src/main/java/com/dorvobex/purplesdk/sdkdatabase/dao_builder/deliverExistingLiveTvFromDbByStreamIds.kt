/*
 * Delivers the given channel list to onDbOperation unchanged, once, and never suspends despite
 * being declared suspend.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

internal suspend fun deliverExistingLiveTvFromDbByStreamIds(
    onDbOperation: (List<LiveChannelModel>) -> Unit,
    temp: List<LiveChannelModel>
) {
    onDbOperation(temp)
}
