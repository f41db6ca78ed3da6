/*
 * Passes a single nullable channel to onDbOperation unchanged, so a null value reaches the
 * callback as null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

internal suspend fun deliverChannelFromHistory(
    onDbOperation: (LiveChannelModel?) -> Unit,
    temp: LiveChannelModel?
) {
    onDbOperation(temp)
}
